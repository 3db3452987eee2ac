package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for login_multi_offers_fragment: two guidelines, title and subtitle, an image,
 * the offers ListView and two footers.
 */
public abstract class LoginMultiOffersBinding extends ViewDataBinding {
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView imageView;
    /**
     * The offers ListView is held as a plain field. Filling it is left to the code that owns this
     * binding.
     */
    @NonNull
    public final ListView offersList;
    @NonNull
    public final TextView footerText1;
    @NonNull
    public final TextView footerText2;

    protected LoginMultiOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline topGuideline, Guideline bottomGuideline, TextView titleText,
            TextView subtitleText, ImageView imageView, ListView offersList, TextView footerText1,
            TextView footerText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.offersList = offersList;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
    }

    @NonNull
    public static LoginMultiOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component currently held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginMultiOffersBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return (LoginMultiOffersBinding) ViewDataBinding.<LoginMultiOffersBinding>inflateInternal(
            inflater, es.belbefen.yomvi.R.layout.login_multi_offers_fragment, null, false, component);
    }
}
