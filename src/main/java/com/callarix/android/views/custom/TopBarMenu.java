/*
 * A top bar view that inflates its own layout and holds a left icon, a right action icon, a middle
 * logo or title with a helper title, and a cast icon whose visibility comes from an asynchronous
 * network check. A host list's scroll callbacks drive hide() and show(), which slide the whole bar
 * by its height with a translation animation; the animating flag, set and cleared by the
 * animation's start and end actions, stops overlapping runs. Clicks on the left icon and on right
 * icon 2 become MenuIcon values passed to the registered TopMenuClickListener, while touches only
 * dim the pressed icon. The title setters swap the middle icon for text, and the alpha and
 * translation setters let the host animate both titles.
 */
package com.callarix.android.views.custom;

import app.util.PlayServicesCheck;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.App;

import es.belbefen.yomvi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class TopBarMenu extends ConstraintLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Values passed to the listener; onClick only ever produces LEFT_ICON and RIGHT_ICON_2.
     */
    public enum MenuIcon {
        LEFT_ICON, RIGHT_ICON_1, RIGHT_ICON_2
    }

    /**
     * Scaled touch slop read in initViews; onScrolled ignores any delta no larger than half of it.
     */
    private int touchSlop = 0;
    private ImageView leftIcon;
    /**
     * Bound to the right_icon_2 view; the right icon 1 slot is looked up by id only in
     * refreshCastButton.
     */
    private ImageView rightIcon;
    private ImageView middleIcon;
    private TextView middleTitle;
    private TextView middleHelperTitle;
    private TopMenuClickListener menuListener;
    /**
     * True between the start and end actions of a hide or show animation; while it is set, neither
     * method starts a new run unless show(true) clears it first.
     */
    private boolean animating = false;

    public TopBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The layout is inflated with this view as its parent, so the findViewById calls below
        // resolve its children.
        inflate(getContext(), R.layout.top_bar_menu_layout, this);

        middleTitle = findViewById(R.id.top_bar_menu_middle_title);
        middleHelperTitle = findViewById(R.id.top_bar_menu_middle_helper_title);
        leftIcon = findViewById(R.id.top_bar_menu_left_icon);
        middleIcon = findViewById(R.id.top_bar_menu_middle_icon);
        rightIcon = findViewById(R.id.top_bar_menu_right_icon_2);


        // Skipped in the layout preview because refreshCastButton casts the application context to
        // App and checks the network.
        if (!isInEditMode())
            refreshCastButton();

        // Only the left icon and right icon 2 get touch and click listeners; the middle views and
        // right icon 1 have none here.
        leftIcon.setOnTouchListener(this);
        rightIcon.setOnTouchListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);

        //Hide everything by default
        middleTitle.setVisibility(View.GONE);
        middleHelperTitle.setVisibility(View.GONE);
        // Alpha starts at 0, so setHelperTitle makes the helper title visible but it stays
        // see-through until setHelperTitleAlpha raises it.
        middleHelperTitle.setAlpha(0);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);

        // Shows the middle icon in place of the text title.
        setTitleVisibilityDefault();

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_top_bar));
    }

    /**
     * These four callbacks only toggle the animating flag, and hide() and show() attach them to
     * their animations.
     */
    private void onHideStart() {
        animating = true;
    }

    private void onHideEnd() {
        animating = false;
    }

    private void onShowStart() {
        animating = true;
    }

    private void onShowEnd() {
        animating = false;
    }

    /**
     * The cast button (right icon 1, not rightIcon) is shown only when a connection is reported
     * and Play Services are available. INVISIBLE keeps its layout space. Exceptions are swallowed
     * so a late callback cannot crash.
     */
    public void refreshCastButton() {
        ((App) getContext().getApplicationContext())
                .checkNetworkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean connection) {
                        try {
                            // With no connection the icon becomes INVISIBLE, so it keeps its
                            // space. A null result would fail on unboxing and be caught below,
                            // leaving visibility as it was.
                            int visibility = connection && PlayServicesCheck.isPlayServicesAvailable(getContext()) ? VISIBLE : INVISIBLE;
                            findViewById(R.id.top_bar_menu_right_icon_1).setVisibility(visibility);
                        } catch (Exception ex) {
                            //Prevent app to crash, don't throw any exception
                        }
                    }

                    @Override public void onError(Throwable e) {
                        try {
                            // On error the network state is unknown, so only Play Services
                            // availability decides.
                            int visibility = PlayServicesCheck.isPlayServicesAvailable(getContext()) ? VISIBLE : INVISIBLE;
                            findViewById(R.id.top_bar_menu_right_icon_1).setVisibility(visibility);
                        } catch (Exception ex) {
                            //Prevent app to crash, don't throw any exception
                        }
                    }
                });
    }

    public void hide() {
        // Starts only from a fully shown, idle bar; with a height of 56 px it slides to -56 over
        // 500 ms.
        if (!animating && getTranslationY() == 0) {
            animate().translationY(-getHeight())
                    .setDuration(500L)
                    .setInterpolator(new DecelerateInterpolator())
                    .withStartAction(this::onHideStart)
                    .withEndAction(this::onHideEnd)
                    .start();
        }
    }

    public boolean isHidden() {
        // Any nonzero offset counts as hidden, including a bar that is part way through an
        // animation.
        return getTranslationY() != 0;
    }

    public void onScrollIdle(RecyclerView recyclerView, int newState) {
        // When scrolling stops near the top, with an offset of 120 and a bar height of 150, a
        // hidden bar is shown at once without waiting for a running animation.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                recyclerView.computeVerticalScrollOffset() <= getHeight()) {
               if (isHidden())
                   show(true);
        }
    }
    public void onScrolled(int scrollDelta) {
        // Integer division: with a slop of 16, deltas from -8 to 8 are ignored and 9 or more act.
        // A positive delta hides the bar and a negative one shows it.
        if (Math.abs(scrollDelta) > touchSlop/2) {
            if (scrollDelta > 0) {
                hide();
            } else {
                show(false);
            }
        }
    }

    public void setLeftIcon(Integer resources, Integer contentDescription) {
        // A null resource leaves the icon as it was, so this method cannot hide the left icon.
        if (resources == null) return;
        leftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), resources));
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setContentDescription(contentDescription != null ? getResources().getString(contentDescription) : "");
    }

    public void setRightIcon(Integer icon, Integer contentDescription) {
        // The description is cleared first, so a null description or a null icon leaves no stale
        // text behind.
        rightIcon.setContentDescription("");
        if (icon != null) {
            rightIcon.setImageResource(icon);
            rightIcon.setVisibility(VISIBLE);
            if (contentDescription != null) {
                rightIcon.setContentDescription(getResources().getString(contentDescription));
            }
        } else rightIcon.setVisibility(GONE);
    }

    public void setTitleVisibilityDefault() {
        middleIcon.setVisibility(View.VISIBLE);
        middleTitle.setVisibility(View.GONE);
    }

    public void show(boolean skipAnimation) {
        // Cancelling and clearing the flag lets a forced show interrupt a running hide.
        if (skipAnimation) {
            animate().cancel();
            animating = false;
        }

        if (!animating && getTranslationY() != 0) {
            // Shows over 100 ms, much faster than the 500 ms hide.
            animate().translationY(0)
                    .setDuration(100L)
                    .withStartAction(this::onShowStart)
                    .withEndAction(this::onShowEnd)
                    .start();
        }
    }

    public void setBarBackground(Drawable drawable) {
        this.setBackground(drawable);
    }

    public String getTitle() {
        try {
            return middleTitle.getText().toString();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {

        MenuIcon icon = null;
        // A view with any other id leaves without notifying the listener.
        if (v.getId() == R.id.top_bar_menu_left_icon) {
            icon = MenuIcon.LEFT_ICON;
        } else if (v.getId() == R.id.top_bar_menu_right_icon_2) {
            icon = MenuIcon.RIGHT_ICON_2;
        }else return;

        if (menuListener != null && icon != null) {
            menuListener.onTopBarMenuClicked(icon);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN dims the icon; any later action, such as move, up or cancel, restores
        // full opacity. Returning false lets the click listener still fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.6f);
        } else {
            v.setAlpha(1f);
        }

        return false;
    }

    public void setHelperTitle(String title) {
        middleHelperTitle.setText(title);
        middleHelperTitle.setVisibility(VISIBLE);
    }

    public void setHelperTitleAlpha(float alpha) {
        middleHelperTitle.setAlpha(alpha);
    }

    public void setHelperTitleTranslation(float translation) {
        middleHelperTitle.setTranslationY(translation);
    }

    /**
     * Showing the text title hides the middle icon; setTitleVisibilityDefault reverses this.
     */
    public void setTitle(String title) {
        middleTitle.setText(title);
        middleTitle.setVisibility(VISIBLE);
        middleIcon.setVisibility(View.GONE);
    }

    public void setTitleAlpha(float alpha) {
        middleTitle.setAlpha(alpha);
    }

    public void setTitleTranslation(float translation) {
        middleTitle.setTranslationY(translation);
    }

    public void setTopMenuClickListener(TopMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public interface TopMenuClickListener {
        void onTopBarMenuClicked(TopBarMenu.MenuIcon menuIcon);
    }
}
