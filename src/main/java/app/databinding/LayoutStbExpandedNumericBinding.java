/*
 * Exposes a layout's views as public final fields, so code can reach them without looking them up
 * by id. The superclass constructor registers the binding with its component and root, and this
 * constructor then stores each supplied view unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two images, one included layout_stb_expanded_remote_trick_play, eleven
 * guidelines and eleven text views. No inflate method is declared here, so instances come through a
 * subclass constructor.
 */
public abstract class LayoutStbExpandedNumericBinding extends ViewDataBinding {
    /**
     * Both images share the AppCompat type, so only the field name tells them apart.
     */
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView imageView2;
    /**
     * This field holds the nested binding of the included layout, not a View; its views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final LayoutStbExpandedRemoteTrickPlayBinding includedLayout;
    /**
     * Guidelines carry only positioning constraints and draw nothing, but they are exposed like
     * the other views.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final Guideline guideline9;
    @NonNull
    public final Guideline guideline10;
    @NonNull
    public final Guideline guideline11;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    /**
     * Unlike the other ten text fields, this one is typed as a plain TextView, so only the
     * TextView API is available through it without a cast.
     */
    @NonNull
    public final TextView textView8;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView11;

    /**
     * Most parameters share a type, so the compiler cannot catch a subclass passing two guidelines
     * or two text views in swapped order. Each field just receives the argument at its position.
     */
    protected LayoutStbExpandedNumericBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageView1, AppCompatImageView imageView2,
            LayoutStbExpandedRemoteTrickPlayBinding includedLayout, Guideline guideline1, Guideline guideline2,
            Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
            Guideline guideline7, Guideline guideline8, Guideline guideline9,
            Guideline guideline10, Guideline guideline11, AppCompatTextView textView1,
            AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
            AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
            TextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
            AppCompatTextView textView11) {
        // _localFieldCount tells the superclass how many observable fields a subclass will
        // register, which sets the size of its listener storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.includedLayout = includedLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }
}
