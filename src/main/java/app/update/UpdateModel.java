/*
 * Declares no members, so it serves only as a shared type for implementers.
 */
package app.update;

public interface UpdateModel {
}
