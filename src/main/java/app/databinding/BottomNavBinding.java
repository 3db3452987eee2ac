/*
 * Abstract binding for a bottom navigation layout. It holds two Lottie animation views, a menu
 * button, a divider, a curved bottom app bar and the binding of an included avatar layout, all set
 * once by the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callarix.android.views.custom.CurvedBottomAppBar;
import com.callarix.android.views.custom.NavBarMenuButton;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final NavBarMenuButton menuButton;
    public final LottieAnimationView secondAnimationView;
    /**
     * This is a nested binding, not a view; ProfileHeaderBinding is one concrete subclass of its
     * type.
     */
    public final LayoutFragmentSummaryBinding avatarLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final CurvedBottomAppBar bottomBar;

    protected BottomNavBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                               final LottieAnimationView animationView,
                               final NavBarMenuButton menuButton, final LottieAnimationView secondAnimationView, final LayoutFragmentSummaryBinding avatarLayout,
                               final View divider,
                               final CurvedBottomAppBar bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.menuButton = menuButton;
        this.secondAnimationView = secondAnimationView;
        this.avatarLayout = avatarLayout;
        this.divider = divider;
        this.bottomBar = bottomBar;
    }
}
