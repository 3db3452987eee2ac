/*
 * Kinds of action buttons; ActionItem.fromType turns each constant into an item with its icons.
 */
package actions;

public enum ActionType {
    TYPE_MENU,
    TYPE_RECORD,
    TYPE_DOWNLOAD,
    TYPE_FAVOURITE,
    TYPE_LIKE,
    TYPE_SHARE,
    TYPE_RESTART,
    TYPE_STOP_WATCHING,
    TYPE_EPISODES,
    TYPE_PLAY,
    TYPE_EMPTY,
    TYPE_DOWNLOAD_EPISODES,
    TYPE_TRAILER,
    TYPE_INFO
}
