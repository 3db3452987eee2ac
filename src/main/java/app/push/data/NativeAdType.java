/*
 * Two native ad kinds, whose getValue returns 0 for basic_native and 1 for custom.
 */
package app.push.data;

public enum NativeAdType {
    basic_native(0),
    custom(1);

    private final Integer value;

    NativeAdType(Integer value) {
        this.value = value;
    }

    public final Integer getValue() {
        return value;
    }
}
