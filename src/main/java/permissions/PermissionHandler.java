/*
 * Marker type for the permission handler passed to a tab's web view client.
 */
package permissions;

public interface PermissionHandler {
}
