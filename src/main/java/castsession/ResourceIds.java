/*
 * Holds two compile-time int constants, which are inlined into any code that reads them.
 */
package castsession;

public final class ResourceIds {
    public static final int buttonLayoutId = 2130968781;
    public static final int dialogLayoutId = 2130968771;
}
