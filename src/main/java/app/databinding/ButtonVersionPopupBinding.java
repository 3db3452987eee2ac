package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Holds the view of button_version_popup, the text of one button of the version popup. A subclass
 * finds it.
 */
public abstract class ButtonVersionPopupBinding extends ViewDataBinding {

    public final TextView versionText;

    protected ButtonVersionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
    }

    public static ButtonVersionPopupBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.button_version_popup, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
