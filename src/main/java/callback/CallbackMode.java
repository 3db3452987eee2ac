/*
 * Lists three callback modes, each with a fixed lowercase string that getMode returns.
 */
package callback;

public enum CallbackMode {
    NONE("none"),
    WEBHOOK("webhook"),
    DEFAULT("default");

    private final String mode;

    CallbackMode(String mode) {
        this.mode = mode;
    }

    public final String getMode() {
        return mode;
    }

}
