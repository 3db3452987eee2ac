/*
 * Declares the views of an EPG list item as public final fields, so code holding the binding can
 * set the header image, logo, texts and progress bar without looking views up. The only behaviour
 * is the protected constructor. It initialises ViewDataBinding with the component, root and
 * observable-field count, then stores the fourteen views passed by the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the views of epg_list_item. A subclass maps the layout and passes every view
 * to the constructor, and each field is set once.
 */
public abstract class EpgListItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageHeader;
    /**
     * Typed as a plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    public final View viewOverlay;
    public final AppCompatImageView imageLogo;
    public final ConstraintLayout layoutContent;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutTop;
    public final FrameLayout frameContainer;
    public final ProgressBar progressLoading;
    public final AppCompatTextView textGenre;
    public final AppCompatTextView textDescription;
    public final AppCompatTextView textDuration;
    public final AppCompatTextView textHourStart;
    public final AppCompatTextView textRating;
    public final AppCompatTextView textYear;

    /**
     * Parameters of the same type sit together (six AppCompatTextViews, two LinearLayouts, two
     * AppCompatImageViews), so a subclass must keep this exact order. A swap would compile but
     * bind the wrong view.
     */
    protected EpgListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageHeader, View viewOverlay, AppCompatImageView imageLogo, ConstraintLayout layoutContent, LinearLayout layoutBottom, LinearLayout layoutTop, FrameLayout frameContainer, ProgressBar progressLoading, AppCompatTextView textGenre, AppCompatTextView textDescription, AppCompatTextView textDuration, AppCompatTextView textHourStart, AppCompatTextView textRating, AppCompatTextView textYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHeader = imageHeader;
        this.viewOverlay = viewOverlay;
        this.imageLogo = imageLogo;
        this.layoutContent = layoutContent;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.frameContainer = frameContainer;
        this.progressLoading = progressLoading;
        this.textGenre = textGenre;
        this.textDescription = textDescription;
        this.textDuration = textDuration;
        this.textHourStart = textHourStart;
        this.textRating = textRating;
        this.textYear = textYear;
    }

}
