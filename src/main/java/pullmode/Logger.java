/*
 * Single-method sink for diagnostic text; the callers shown here skip it when null.
 */
package pullmode;

public interface Logger {

    void log(String message);
}
