/*
 * Abstract holder for the share dialog views: the constructor gives ViewDataBinding the component,
 * root and local field count and stores thirteen views in public final fields. The static inflate
 * methods create it from R.layout.share_dialog_fragment. The one-argument inflate uses the default
 * binding component and delegates to the deprecated two-argument form, which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * View holder for the share dialog: four icon and text pairs, a title, subtitle and text, a more
 * button and a Group.
 */
public abstract class ShareDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView shareDialogFragmentTextviewSubtitle;

    @NonNull
    public final AppCompatTextView shareDialogFragmentTextviewText;

    @NonNull
    public final AppCompatTextView shareDialogFragmentTextviewTitle;

    /**
     * Group is a ConstraintLayout helper: setting its visibility or elevation applies to every
     * view it references in the layout.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final AppCompatTextView shareDialogFragmentButtonMore;

    /**
     * Parameter order differs from field order: shareDialogFragmentButtonMore comes third, between the second and
     * third icons. Every parameter but contentGroup shares its type with another, so a wrong order
     * still compiles.
     */
    protected ShareDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView iconFirst, ImageView iconSecond, AppCompatTextView shareDialogFragmentButtonMore, ImageView iconThird,
                                         ImageView iconFourth, Group contentGroup, TextView textFirst, TextView textSecond,
                                         TextView textThird, TextView textFourth, AppCompatTextView shareDialogFragmentTextviewSubtitle,
                                         AppCompatTextView shareDialogFragmentTextviewText, AppCompatTextView shareDialogFragmentTextviewTitle) {
        // The views are not passed up; ViewDataBinding gets only the component, root and local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.shareDialogFragmentButtonMore = shareDialogFragmentButtonMore;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.contentGroup = contentGroup;
        // AppCompatTextView extends TextView, so the four AppCompatTextView views would also fit
        // these TextView parameters; the type split does not guard the order either.
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.shareDialogFragmentTextviewSubtitle = shareDialogFragmentTextviewSubtitle;
        this.shareDialogFragmentTextviewText = shareDialogFragmentTextviewText;
        this.shareDialogFragmentTextviewTitle = shareDialogFragmentTextviewTitle;
    }

    @NonNull
    public static ShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was last set on DataBindingUtil, or null
        // if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns the root detached, so the caller must
        // attach it. The cast throws ClassCastException if the binding made for this layout is of
        // another type.
        return (ShareDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_dialog_fragment,
                null, false, component);
    }
}
