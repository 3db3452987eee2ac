/*
 * Renders one action button whose icon, accessibility text and name all come from the ActionItem
 * set by setBaseAction, with a CircleProgressBar ring layered over it for download and favourite
 * progress. The action must be set, through the XML attribute or setBaseAction, before refresh,
 * onClick or any getter runs, because each of them reads it. A click first updates local state
 * (starting the indeterminate ring or toggling the selection) and only then reports the type, the
 * selection and the earlier progress state to the ActionListener. Outside click listeners are
 * refused, so every tap goes through onClick.
 */
package com.callarix.android.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import actions.ActionItem;
import actions.ActionType;

import es.belbefen.yomvi.R;


public class ActionButtonView2 extends FrameLayout implements View.OnClickListener {

    /**
     * Receives clicks; progress tells whether the ring was already showing before this click,
     * since onClick reads it before changing anything.
     */
    public interface ActionListener {
        void onActionClick(ActionButtonView2 buttonView, ActionType type, boolean selected, boolean progress);
    }

    private ActionItem action;
    private ImageView icon;
    private ImageView errorIcon;
    private CircleProgressBar progressBar;
    private CircleProgressBar borderProgress;
    private ActionListener listener;
    /**
     * True only for download, download-episodes and favourite actions; for any other type
     * isProgressVisible reports false even if the ring is on screen.
     */
    private boolean interactive = false;
    
    /**
     * Shows the ring before animating so the first frame is visible; a negative value switches the
     * bar to its spinning indeterminate mode instead of animating.
     */
    private void animateProgress(int newProgress) {
        if (progressBar.getVisibility() != VISIBLE) setProgressVisible(true);
        progressBar.setProgressWithAnimation((float) newProgress);
    }

    private void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible? VISIBLE : INVISIBLE);
    }

    public ActionButtonView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setOnClickListener(this);
        // The click listener is registered first, while the view has none, so the overridden
        // setOnClickListener accepts it; every later call throws.
        inflate(getContext(), R.layout.action_button_layout, this);

        progressBar = findViewById(R.id.action_button_progress);
        icon = findViewById(R.id.action_button_icon);
        errorIcon = findViewById(R.id.icon_error_download);
        borderProgress = findViewById(R.id.action_button_border);


        // The attribute holds an ActionType ordinal, e.g. 2 selects ActionType.values()[2]; an
        // absent or negative value leaves the action unset.
        int actionNum = -1;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ActionButtonView2, 0, 0);
            if (a.hasValue(0))
                actionNum = a.getInt(0, -1);
            a.recycle();
        }

        if (actionNum >= 0) setBaseAction(ActionItem.fromType(ActionType.values()[actionNum]));
    }

    /**
     * Favourite and record texts depend on the selected state, so this must rerun after each
     * toggle; types not listed get an empty description.
     */
    private void updateContentDescription() {
        int resource;
        switch (action.getType()) {
            case TYPE_FAVOURITE:
                resource = action.isSelected()? R.string.acc_favourite_delete : R.string.acc_favourite_add;
                break;
            case TYPE_DOWNLOAD:
            case TYPE_DOWNLOAD_EPISODES:
                resource = R.string.acc_download;
                break;
            case TYPE_RESTART:
                resource = R.string.acc_restart;
                break;
            case TYPE_MENU:
                resource = R.string.acc_menu;
                break;
            case TYPE_RECORD:
                resource = action.isSelected()? R.string.acc_record_delete : R.string.acc_record_add;
                break;
            case TYPE_LIKE:
                resource = R.string.acc_like;
                break;
            case TYPE_SHARE:
                resource = R.string.acc_share;
                break;
            case TYPE_STOP_WATCHING:
                resource = R.string.acc_stop_watching;
                break;
            case TYPE_TRAILER:
                resource = R.string.acc_trailer;
                break;
            case TYPE_EPISODES:
                resource = R.string.acc_serie;
                break;
            default:
                resource = -1;
        }

        setContentDescription(resource == -1? "" : getResources().getString(resource));
    }

    private void updateIcon() {
        icon.setImageResource(action.getIconRes());
    }

    /**
     * Flips the selection, then redraws icon and description so they match the new state; onClick
     * uses this for restart.
     */
    public void refresh() {
        action.toggleSelected();
        updateIcon();
        updateContentDescription();
    }

    /**
     * Stores -1 and hides the ring; the bar's indeterminate flag stays as it was until the next
     * showProgress call sets it again.
     */
    public void hideProgress() {
        progressBar.setProgress(-1f);
        setProgressVisible(false);
    }

    public boolean isProgressVisible() {
        return interactive && progressBar.getVisibility() == VISIBLE;
    }

    public boolean isActive() {
        return action.isSelected();
    }

    /**
     * Same type mapping as the content description, but here only record changes with the
     * selection; types not listed yield "No name".
     */
    public String getButtonName() {
        int resource;
        switch (action.getType()) {
            case TYPE_FAVOURITE:
                resource = R.string.action_button_favourites;
                break;
            case TYPE_DOWNLOAD:
            case TYPE_DOWNLOAD_EPISODES:
                resource = R.string.action_button_download;
                break;
            case TYPE_RESTART:
                resource = R.string.action_button_restart;
                break;
            case TYPE_MENU:
                resource = R.string.action_button_menu;
                break;
            case TYPE_RECORD:
                resource = action.isSelected()? R.string.action_button_remove_recording : R.string.action_button_add_recording;
                break;
            case TYPE_LIKE:
                resource = R.string.action_button_rate;
                break;
            case TYPE_SHARE:
                resource = R.string.action_button_share;
                break;
            case TYPE_STOP_WATCHING:
                resource = R.string.action_button_stop_watching;
                break;
            case TYPE_TRAILER:
                resource = R.string.action_button_trailer;
                break;
            case TYPE_EPISODES:
                resource = R.string.action_button_episodes;
                break;
            default:
                resource = -1;
        }
        return resource != -1? getResources().getString(resource) : "No name";
    }

    public ActionType getButtonType() {
        return action.getType();
    }

    /**
     * Returns -1 while hidden; otherwise the bar's current value truncated, which mid-animation is
     * the interpolated value, e.g. 42.7 gives 42.
     */
    public int getProgress() {
        return (int) (progressBar.getVisibility() == VISIBLE? progressBar.getProgress() : -1);
    }

    public void showIndeterminate() {
        showProgress(-1);
    }

    /**
     * Both the animation start and the colour change happen in this one call, so the ring shows
     * blue.
     */
    public void showProgress(int progress) {
        animateProgress(progress);
        progressBar.setColor(ContextCompat.getColor(getContext(), R.color.color_blue));
    }

    @Override
    public void onClick(View v) {
        // Read before the switch so the listener learns the state from before this click started
        // the spinner.
        boolean progressVisible = isProgressVisible();
        switch (action.getType()) {
            case TYPE_DOWNLOAD:
            case TYPE_DOWNLOAD_EPISODES:
                // A second tap on a running download leaves the ring as it is but still notifies
                // the listener.
                if (!progressVisible)
                    showIndeterminate();
                break;
            case TYPE_RESTART:
                refresh();
                break;
            case TYPE_FAVOURITE:
                // While a favourite update shows progress, taps are swallowed entirely and the
                // listener is not called.
                if (progressVisible) return;
                showIndeterminate();
                break;
        }
        // For restart the listener sees the selection already toggled by refresh; the cast holds
        // because this view registers only itself as click listener.
        if (listener != null)
            listener.onActionClick((ActionButtonView2) v, action.getType(), action.isSelected(), progressVisible);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // hasOnClickListeners is true once initView has registered this view, so any later
        // listener is rejected with a RuntimeException.
        if (hasOnClickListeners())
            throw new RuntimeException("Cannot set OnClickListener for this View. Use setActionListener(OnActionClickListener listener) instead.");
        super.setOnClickListener(l);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Recomputes interactivity from the type and redraws icon and description; the progress ring
     * is left untouched.
     */
    public void setBaseAction(ActionItem action) {
        this.action = action;
        interactive = this.action.getType() == ActionType.TYPE_DOWNLOAD || this.action.getType() == ActionType.TYPE_FAVOURITE || this.action.getType() == ActionType.TYPE_DOWNLOAD_EPISODES;
        updateIcon();
        updateContentDescription();
    }
}
