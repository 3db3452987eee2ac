/*
 * Describes one action button: its ActionType, a normal icon resource, an optional icon for the
 * selected state, and a mutable selected flag. Static factories build each kind with fixed icons
 * and selection off, and fromType picks the factory for a given ActionType. Callers read
 * getIconRes after each toggleSelected to redraw, since the returned icon follows the flag only
 * for kinds created with a second icon (favourite and record).
 */
package actions;

import es.belbefen.yomvi.R;

public class ActionItem {
    private final ActionType type;
    private final int iconRes;
    /**
     * Null for kinds whose icon does not change with selection; getIconRes then ignores the
     * selected flag.
     */
    private final Integer selectedIconRes;
    /**
     * Not final, because toggleSelected flips it after construction while the type and icons stay
     * fixed.
     */
    private boolean selected;

    public ActionItem(ActionType type, int iconRes, Integer selectedIconRes, boolean selected) {
        this.type = type;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.selected = selected;
    }

    public static ActionItem createDownload() {
        return new ActionItem(ActionType.TYPE_DOWNLOAD, R.drawable.ic_download_borderless, null, false);
    }

    public static ActionItem createDownloadEpisodes() {
        return new ActionItem(ActionType.TYPE_DOWNLOAD_EPISODES, R.drawable.ic_download_borderless, null, false);
    }

    public static ActionItem createEmpty() {
        // Uses 0 as the icon resource and has no selected icon, so getIconRes returns 0 whatever
        // the flag.
        return new ActionItem(ActionType.TYPE_EMPTY, 0, null, false);
    }

    public static ActionItem createEpisodes() {
        return new ActionItem(ActionType.TYPE_EPISODES, R.drawable.ic_episodes_borderless, null, false);
    }

    public static ActionItem createFavourite() {
        // When selected, the no-favourite icon is swapped in: after one toggleSelected, getIconRes
        // returns ic_no_favourite_borderless instead of ic_favourite_borderless.
        return new ActionItem(ActionType.TYPE_FAVOURITE, R.drawable.ic_favourite_borderless, R.drawable.ic_no_favourite_borderless, false);
    }

    public static ActionItem createInfo() {
        return new ActionItem(ActionType.TYPE_INFO, R.drawable.ic_info_new, null, false);
    }

    public static ActionItem createLike() {
        return new ActionItem(ActionType.TYPE_LIKE, R.drawable.ic_like_borderless, null, false);
    }

    public static ActionItem createMenu() {
        return new ActionItem(ActionType.TYPE_MENU, R.drawable.ic_menu_borderless, null, false);
    }

    public static ActionItem createPlay() {
        return new ActionItem(ActionType.TYPE_PLAY, R.drawable.ic_play_detail_new, null, false);
    }

    public static ActionItem createRecord() {
        // Record swaps to the stop icon when selected: unselected returns ic_record_borderless,
        // after toggleSelected returns ic_stop_record_borderless, and a second toggle returns the
        // record icon again.
        return new ActionItem(ActionType.TYPE_RECORD, R.drawable.ic_record_borderless, R.drawable.ic_stop_record_borderless, false);
    }

    public static ActionItem createRestart() {
        return new ActionItem(ActionType.TYPE_RESTART, R.drawable.ic_from_start_borderless, null, false);
    }

    public static ActionItem createShare() {
        return new ActionItem(ActionType.TYPE_SHARE, R.drawable.ic_share_borderless, null, false);
    }

    public static ActionItem createStopWatching() {
        return new ActionItem(ActionType.TYPE_STOP_WATCHING, R.drawable.ic_stop_watching_borderless, null, false);
    }

    public static ActionItem createTrailer() {
        return new ActionItem(ActionType.TYPE_TRAILER, R.drawable.ic_trailer_borderless, null, false);
    }

    /**
     * Maps each ActionType constant to its factory, so the result is a fresh unselected item with
     * the same icons as calling the factory directly; a constant without a case reaches the
     * default and throws RuntimeException.
     */
    public static ActionItem fromType(ActionType type) {
        switch (type) {
            case TYPE_MENU:
                return ActionItem.createMenu();
            case TYPE_RECORD:
                return ActionItem.createRecord();
            case TYPE_DOWNLOAD:
                return ActionItem.createDownload();
            case TYPE_FAVOURITE:
                return ActionItem.createFavourite();
            case TYPE_LIKE:
                return ActionItem.createLike();
            case TYPE_SHARE:
                return ActionItem.createShare();
            case TYPE_RESTART:
                return ActionItem.createRestart();
            case TYPE_STOP_WATCHING:
                return ActionItem.createStopWatching();
            case TYPE_EPISODES:
                return ActionItem.createEpisodes();
            case TYPE_DOWNLOAD_EPISODES:
                return ActionItem.createDownloadEpisodes();
            case TYPE_EMPTY:
                return ActionItem.createEmpty();
            case TYPE_PLAY:
                return ActionItem.createPlay();
            case TYPE_TRAILER:
                return ActionItem.createTrailer();
            case TYPE_INFO:
                return ActionItem.createInfo();
            default:
                throw new RuntimeException("The BaseActionType provided does not exist");
        }
    }

    public ActionType getType() {
        return type;
    }

    // The selected icon is only used when one exists and the item is selected
    public int getIconRes() {
        if (selectedIconRes != null && selected)
            return selectedIconRes;
        return (iconRes);
    }

    public boolean isSelected() {
        return (selected);
    }

    /**
     * Flips the flag in place; there is no setter, so callers must check isSelected to reach a
     * wanted state.
     */
    public void toggleSelected() {
        selected = !selected;
    }
}
