/*
 * Abstract binding for the fragment_live_video_view layout that exposes its 22 views as public
 * final fields. A subclass finds the views and passes them to the protected constructor, which
 * only stores them. inflate and inflateWithComponent create an instance by inflating the layout
 * through the data binding library and casting the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.callarix.android.views.custom.AntiFraudLayout;
import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

/**
 * This class only holds views. It finds none itself, so every field is set exactly once in the
 * constructor.
 */
public abstract class LiveVideoViewBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final CustomCastButton castButton;
    @androidx.annotation.NonNull
    public final ImageButton closeButton;
    @androidx.annotation.NonNull
    public final ImageButton fullscreenButton;
    @androidx.annotation.NonNull
    public final LottieAnimationView loadingAnimation;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final Guideline guideline1;
    @androidx.annotation.NonNull
    public final Guideline guideline2;
    @androidx.annotation.NonNull
    public final Guideline guideline3;
    @androidx.annotation.NonNull
    public final Guideline guideline4;
    @androidx.annotation.NonNull
    public final Guideline guideline5;
    @androidx.annotation.NonNull
    public final Guideline guideline6;
    @androidx.annotation.NonNull
    public final Guideline guideline7;
    @androidx.annotation.NonNull
    public final Guideline guideline8;
    @androidx.annotation.NonNull
    public final AntiFraudLayout antiFraudLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout overlayLayout;
    @androidx.annotation.NonNull
    public final StyledPlayerView playerView;
    @androidx.annotation.NonNull
    public final View separatorView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;
    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * The parameter order differs from the field order: fullscreenButton comes before closeButton
     * here. Subclasses must pass views in the order of this list, not the field list.
     */
    protected LiveVideoViewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton backButton
        , CustomCastButton castButton
        , ImageButton fullscreenButton
        , ImageButton closeButton
        , LottieAnimationView loadingAnimation
        , ImageView logoImage
        , ConstraintLayout rootLayout
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , Guideline guideline4
        , Guideline guideline5
        , Guideline guideline6
        , Guideline guideline7
        , Guideline guideline8
        , AntiFraudLayout antiFraudLayout
        , ConstraintLayout overlayLayout
        , StyledPlayerView playerView
        , View separatorView
        , TextView titleText
        , ConstraintLayout containerLayout
        , WebView webView
    ) {
        // localFieldCount sizes ViewDataBinding's array of listeners for observed variables and is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.castButton = castButton;
        this.fullscreenButton = fullscreenButton;
        this.closeButton = closeButton;
        this.loadingAnimation = loadingAnimation;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.antiFraudLayout = antiFraudLayout;
        this.overlayLayout = overlayLayout;
        this.playerView = playerView;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public static LiveVideoViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with the component DataBindingUtil holds as its default, which is null unless
        // one was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LiveVideoViewBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent and the caller must add it to a view tree. The cast holds because the
        // library returns the binding generated for this layout.
        return (LiveVideoViewBinding)inflateInternal(inflater, R.layout.fragment_live_video_view, null, false, bindingComponent);
    }

}
