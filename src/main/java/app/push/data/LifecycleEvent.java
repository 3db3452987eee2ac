/*
 * Five lifecycle stages, each with the lowercase string that getType returns, plus NONE for no
 * event.
 */
package app.push.data;

public enum LifecycleEvent {
    NONE("none"),
    CREATE("create"),
    FOREGROUND("foreground"),
    BACKGROUND("background"),
    DESTROY("destroy");

    private final String type;

    LifecycleEvent(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
