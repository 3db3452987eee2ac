/*
 * Gives typed access to the views of the login_multi_offers_fragment layout: two horizontal
 * guidelines, accept and cancel text buttons, an image, a ListView of offers, and a title and
 * subtitle. The inflate methods build the layout through the data binding library and return it as
 * this type, while a subclass constructor supplies the actual views.
 */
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

public abstract class LoginMultiOffersBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineHorizontalBottom;
    @NonNull
    public final Guideline guidelineHorizontalTop;
    @NonNull
    public final TextView loginMultiOffersFragmentButtonAccept;
    @NonNull
    public final TextView loginMultiOffersFragmentButtonCancel;
    @NonNull
    public final ImageView imageView;
    /**
     * This is a ListView, so its rows come from an adapter set elsewhere, not from this binding.
     */
    @NonNull
    public final ListView offersList;
    @NonNull
    public final TextView loginMultiOffersFragmentTextviewSubtitle;
    @NonNull
    public final TextView loginMultiOffersFragmentTextviewTitle;

    /**
     * Arguments are stored in the order given, and several share the TextView type. A subclass
     * must keep this exact order for the buttons, title and subtitle to land in the right fields.
     */
    protected LoginMultiOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineHorizontalBottom, Guideline guidelineHorizontalTop, TextView loginMultiOffersFragmentButtonAccept,
            TextView loginMultiOffersFragmentButtonCancel, ImageView imageView, ListView offersList, TextView loginMultiOffersFragmentTextviewSubtitle,
            TextView loginMultiOffersFragmentTextviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineHorizontalBottom = guidelineHorizontalBottom;
        this.guidelineHorizontalTop = guidelineHorizontalTop;
        this.loginMultiOffersFragmentButtonAccept = loginMultiOffersFragmentButtonAccept;
        this.loginMultiOffersFragmentButtonCancel = loginMultiOffersFragmentButtonCancel;
        this.imageView = imageView;
        this.offersList = offersList;
        this.loginMultiOffersFragmentTextviewSubtitle = loginMultiOffersFragmentTextviewSubtitle;
        this.loginMultiOffersFragmentTextviewTitle = loginMultiOffersFragmentTextviewTitle;
    }

    @NonNull
    public static LoginMultiOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginMultiOffersBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // The layout is inflated with no parent and is not attached, so the caller must add its
        // root to a container.
        return (LoginMultiOffersBinding) ViewDataBinding.<LoginMultiOffersBinding>inflateInternal(
            inflater, es.belbefen.yomvi.R.layout.login_multi_offers_fragment, null, false, component);
    }
}
