/*
 * Four log severities numbered 1 for DEBUG up to 4 for ERROR, so a higher level is more severe.
 */
package app.push.data;

public enum LogLevel {
    DEBUG(1), INFO(2), WARNING(3), ERROR(4);

    private final Integer level;

    LogLevel(Integer level) {
        this.level = level;
    }

    public final Integer getLevel() {
        return level;
    }
}
