/*
 * Holds one resource identifier as a constant, assigned once in a static initializer.
 */
package app.resources3;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131363702;
    }
}
