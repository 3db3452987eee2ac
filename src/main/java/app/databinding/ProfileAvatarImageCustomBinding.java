/*
 * Holds typed references to a profile avatar layout's views: a root ConstraintLayout, six
 * guidelines and four ImageViews. A subclass passes each view it has found into the constructor.
 * The constructor hands the binding component, the root and the local field count to
 * ViewDataBinding, then stores each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileAvatarImageCustomBinding extends ViewDataBinding {

    /**
     * Each argument is stored as given; the NonNull marks mean callers must pass real views.
     */
    protected ProfileAvatarImageCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guidelineBottomEnd
        , Guideline guidelineCenterBottom
        , Guideline guidelineCenterEnd
        , Guideline guidelineCenterStart
        , Guideline guidelineCenterTop
        , Guideline guidelineEndBottom
        , ImageView imageBack
        , ImageView avatarEditIcon
        , ImageView avatarImage
        , ImageView selectIndicator
    ) {
        // The superclass is set up first, before any of the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guidelineBottomEnd = guidelineBottomEnd;
        this.guidelineCenterBottom = guidelineCenterBottom;
        this.guidelineCenterEnd = guidelineCenterEnd;
        this.guidelineCenterStart = guidelineCenterStart;
        this.guidelineCenterTop = guidelineCenterTop;
        this.guidelineEndBottom = guidelineEndBottom;
        this.imageBack = imageBack;
        this.avatarEditIcon = avatarEditIcon;
        this.avatarImage = avatarImage;
        this.selectIndicator = selectIndicator;
    }
    /**
     * These public final fields are set once in the constructor and read directly by callers.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guidelineBottomEnd;
    @NonNull
    public final Guideline guidelineCenterBottom;
    @NonNull
    public final Guideline guidelineCenterEnd;
    @NonNull
    public final Guideline guidelineCenterStart;
    @NonNull
    public final Guideline guidelineCenterTop;
    @NonNull
    public final Guideline guidelineEndBottom;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView avatarEditIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView selectIndicator;
}
