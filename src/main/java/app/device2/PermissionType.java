/*
 * Names the permissions reported; createAll fills its slots in this order.
 */
package app.device2;

public enum PermissionType{
	push,
	location;
}
