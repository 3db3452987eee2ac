/*
 * Wraps the novideo_popup_fragment layout and exposes its four AppCompat text views as final
 * fields, set once by a subclass constructor. Static inflate methods create the layout and return
 * it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NoVideoPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;

    protected NoVideoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
            AppCompatTextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static NoVideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component, so both overloads inflate
        // the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NoVideoPopupBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself.
        return (NoVideoPopupBinding) ViewDataBinding.<NoVideoPopupBinding>inflateInternal(
            inflater, es.belbefen.yomvi.R.layout.novideo_popup_fragment, null, false, component);
    }
}
