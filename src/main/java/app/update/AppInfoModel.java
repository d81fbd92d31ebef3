/*
 * Marker interface with no members. AppInfo implements it, so code can refer to the update info by
 * this type.
 */
package app.update;

public interface AppInfoModel {
}
