/*
 * Abstract binding for custom_binge_watching that exposes nine views of the layout as public final
 * fields, each set once in the constructor. inflate supplies the default binding component and
 * delegates to inflateWithComponent, which inflates the layout id through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

/**
 *
 * Binding of layout file custom_binge_watching.xml
 */

public abstract class BingeWatchingBinding extends ViewDataBinding {

    public final TextView btnNext;
    public final TextView btnSkip;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout progressLayout;
    public final Guideline guidelineEndBW;
    public final Guideline guidelineStartCountdown;
    public final Guideline topGuideline;
    /**
     * A custom circular progress view; percentText is a separate TextView, and this class does not
     * connect the two.
     */
    public final CircleProgressBar progressBar;
    public final TextView percentText;

    protected BingeWatchingBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                   final TextView btnNext, final TextView btnSkip, final ConstraintLayout cardLayout,
                                   final ConstraintLayout progressLayout, final Guideline guidelineEndBW, final Guideline guidelineStartCountdown,
                                   final Guideline topGuideline, final CircleProgressBar progressBar, final TextView percentText) {
        // The local field count tells the base class how many observables a subclass may register;
        // this class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.cardLayout = cardLayout;
        this.progressLayout = progressLayout;
        this.guidelineEndBW = guidelineEndBW;
        this.guidelineStartCountdown = guidelineStartCountdown;
        this.topGuideline = topGuideline;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    /**
     * Follows LayoutInflater rules: root supplies the layout parameters, and when attachToRoot is
     * true the inflated view is also added to root.
     */
    public static BingeWatchingBinding inflate(final LayoutInflater inflater,
                                               final ViewGroup root, final boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BingeWatchingBinding inflateWithComponent(final LayoutInflater inflater,
                                                                             final ViewGroup root, final boolean attachToRoot, final Object component) {
        // The cast assumes the binding class generated for this layout derives from this type.
        return (BingeWatchingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_binge_watching, root, attachToRoot, component);
    }
}
