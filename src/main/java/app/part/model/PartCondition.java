/*
 * Holds the four condition values a returned part can carry.
 */
package app.part.model;

public enum PartCondition {
    GOOD,
    BAD,
    DOA,
    WPB
}
