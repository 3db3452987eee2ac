/*
 * Abstract binding for the login error layout that exposes four guidelines, one ImageView and six
 * TextViews as public final fields. A subclass supplies the views through the protected
 * constructor, which stores each once. The static inflate methods build the layout without a
 * parent and cast the library's binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class LoginErrorFragmentBinding extends ViewDataBinding {

    public final Guideline guidelineTop;

    public final Guideline guidelineBottom;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final TextView loginErrorFragmentButtonClose;

    public final ImageView loginErrorFragmentButtonExit;

    public final TextView loginErrorFragmentTextviewActivateKeys;

    public final TextView loginErrorFragmentTextviewExplication;

    public final TextView loginErrorFragmentTextviewForgottenLinks;

    public final TextView loginErrorFragmentTextviewSubtitle;

    public final TextView loginErrorFragmentTextviewTitle;

    /**
     * The four Guidelines come first, in top, bottom, start, end order, followed by six TextViews
     * with one ImageView among them. Same-typed parameters are matched by position only, so
     * swapping two of them compiles silently.
     */
    protected LoginErrorFragmentBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd,
                                        TextView loginErrorFragmentButtonClose, ImageView loginErrorFragmentButtonExit, TextView loginErrorFragmentTextviewActivateKeys, TextView loginErrorFragmentTextviewExplication, TextView loginErrorFragmentTextviewForgottenLinks,
                                        TextView loginErrorFragmentTextviewSubtitle, TextView loginErrorFragmentTextviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.loginErrorFragmentButtonClose = loginErrorFragmentButtonClose;
        this.loginErrorFragmentButtonExit = loginErrorFragmentButtonExit;
        this.loginErrorFragmentTextviewActivateKeys = loginErrorFragmentTextviewActivateKeys;
        this.loginErrorFragmentTextviewExplication = loginErrorFragmentTextviewExplication;
        this.loginErrorFragmentTextviewForgottenLinks = loginErrorFragmentTextviewForgottenLinks;
        this.loginErrorFragmentTextviewSubtitle = loginErrorFragmentTextviewSubtitle;
        this.loginErrorFragmentTextviewTitle = loginErrorFragmentTextviewTitle;
    }

    public static LoginErrorFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload, passing DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginErrorFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates login_error_fragment with a null parent and attachToRoot false, so the root has
        // no container layout params until the caller adds it. If the generated binding for that
        // layout is of another type, the cast throws ClassCastException.
        return (LoginErrorFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_error_fragment, null, false, component);
    }
}
