/*
 * Holds one fixed integer resource identifier as a compile-time constant.
 */
package app.resources;

public final class ResourceIdsSingle {
    public static final int resourceId = 2130969722;
}
