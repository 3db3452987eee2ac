package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding one final reference per view. Each field is assigned exactly once, in the
 * constructor, and is marked non-null.
 */
public abstract class AuraBaseBinding extends ViewDataBinding {

    protected AuraBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , Guideline guidelineTop
        , Guideline guidelineBottom
        , Guideline guidelineCenter
        , Guideline guidelineHalf
        , ImageView imageBack
        , ImageView avatarEditIcon
        , ImageView avatarImage
        , ImageView selectIndicator
    ) {
        // _localFieldCount sizes the observable-field slots that the base class keeps for
        // subclasses.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineHalf = guidelineHalf;
        this.imageBack = imageBack;
        this.avatarEditIcon = avatarEditIcon;
        this.avatarImage = avatarImage;
        this.selectIndicator = selectIndicator;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineHalf;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView avatarEditIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView selectIndicator;
}
