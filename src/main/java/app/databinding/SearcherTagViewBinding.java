/*
 * Holds five final view references, four images or dividers and one title text, each assigned once
 * in the protected constructor right after the base constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of searcher_tag_view. It has no inflate helpers, so a subclass or
 * caller must create it.
 */
public abstract class SearcherTagViewBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;
    public final View divider;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView titleText;

    /**
     * Views are stored by position, so a subclass that swaps the three image arguments would
     * compile but bind the wrong views.
     */
    protected SearcherTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
             AppCompatImageView logoImage, View divider,
             AppCompatImageView iconImage, AppCompatImageView arrowImage,
             AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.divider = divider;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

}
