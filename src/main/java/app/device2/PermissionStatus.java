/*
 * Lists the two outcomes a permission check maps to: denied or granted.
 */
package app.device2;

public enum PermissionStatus{
	denied,
	granted;
}
