/*
 * Three assignment states, each carrying the lowercase string that getType returns.
 */
package app.push.data;

public enum AssignStatus {
    NO_ASSIGN("none"),
    ENABLED("enabled"),
    DISABLED("disabled");

    private final String type;

    AssignStatus(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
