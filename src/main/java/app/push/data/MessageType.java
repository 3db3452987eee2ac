/*
 * Four message kinds, each with the lowercase string that getType returns, plus NONE.
 */
package app.push.data;

public enum MessageType {
    PUSH("push"),
    INAPP("inapp"),
    CHAT("chat"),
    NONE("none");

    private final String type;

    MessageType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
