/*
 * Abstract binding for the item_filter_text list row. It holds a title, an icon, a check image and
 * the root layout as final fields, set once by the protected constructor. The inflate methods let
 * a caller attach the row to a parent, or only borrow the parent's layout params, and return the
 * concrete binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ItemFilterTextBinding extends ViewDataBinding {

    public final AppCompatImageView checkImage;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    protected ItemFilterTextBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView titleText
            , AppCompatImageView iconImage
            , AppCompatImageView checkImage
            , ConstraintLayout rootLayout
    ) {
        // The base class receives the number of observable fields it must track; the views are
        // then stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.checkImage = checkImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemFilterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, the row takes layout params from root but
        // is not added to it, which is how a RecyclerView adapter expects new rows.
        return (ItemFilterTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_text, root, attachToRoot, bindingComponent);
    }
}
