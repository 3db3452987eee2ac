/*
 * Holds one int constant, ID, set once in a static initializer.
 */
package lottie;

public final class ResourceIds {
    public static final int ID;

    static {
        ID = 2130969389;
    }
}
