/*
 * Empty final class with no members.
 */
package app.detail;

public final class DetailArgsPlaceholder {
}
