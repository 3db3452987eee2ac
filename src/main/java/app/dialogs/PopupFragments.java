/*
 * Declares only an empty final class with no members.
 */
package app.dialogs;

public final class PopupFragments {
}
