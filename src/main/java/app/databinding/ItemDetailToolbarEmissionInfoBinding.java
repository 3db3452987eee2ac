/*
 * Exposes the views of a detail toolbar emission info item as public fields: the play button, two
 * frames, a controls row and a progress row, a progress bar, and six text views. The protected
 * constructor first initialises ViewDataBinding with the binding component, root and
 * observable-field count. It then stores each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomPlayButton;

/**
 * Abstract holder of the views of item_detail_toolbar_emission_info. A subclass supplies each one
 * through the constructor, and the fields never change afterwards.
 */
public abstract class ItemDetailToolbarEmissionInfoBinding extends ViewDataBinding {

    /**
     * A custom view type, so callers use that class's own API rather than that of a standard
     * widget.
     */
    public final CustomPlayButton buttonPlay;
    public final FrameLayout frameFirst;
    public final LinearLayout layoutControls;
    public final FrameLayout frameSecond;
    public final LinearLayout layoutProgress;
    public final ProgressBar progressBar;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textTime;
    public final TextView textDuration;
    public final TextView textLive;
    public final TextView textAction;

    /**
     * Six TextView parameters sit next to each other, so a subclass that swaps two of them still
     * compiles but fills the wrong text field.
     */
    protected ItemDetailToolbarEmissionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomPlayButton buttonPlay, FrameLayout frameFirst, LinearLayout layoutControls, FrameLayout frameSecond, LinearLayout layoutProgress, ProgressBar progressBar, TextView textTitle, TextView textSubtitle, TextView textTime, TextView textDuration, TextView textLive, TextView textAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlay = buttonPlay;
        this.frameFirst = frameFirst;
        this.layoutControls = layoutControls;
        this.frameSecond = frameSecond;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textTime = textTime;
        this.textDuration = textDuration;
        this.textLive = textLive;
        this.textAction = textAction;
    }

}
