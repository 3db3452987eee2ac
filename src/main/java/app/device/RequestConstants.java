/*
 * An empty final class with no members that cannot be subclassed.
 */
package app.device;

public final class RequestConstants {
}
