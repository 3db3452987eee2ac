/*
 * Holds typed references to the views of the action button layout (two images, a progress overlay
 * and a title text) and inflates that layout through the data binding library. The three-argument
 * inflate supplies the default binding component and hands off to the deprecated four-argument
 * form, which inflates action_button_3_layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.ProgressOverlayLayout;

public abstract class ActionButtonLayoutBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final ImageView imageView;
    public final ProgressOverlayLayout overlayLayout;
    public final TextView titleText;
    /**
     * Parameters arrive in a different order from the field declarations, and each is stored by
     * name, so a subclass must pass its views in this parameter order.
     */
    protected ActionButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ProgressOverlayLayout overlayLayout, TextView titleText,
        ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
    }

    public static ActionButtonLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ActionButtonLayoutBinding) ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.action_button_3_layout, root, attachToRoot, bindingComponent);
    }
}
