/*
 * Abstract binding that exposes seven views of the download conditions popup layout as public
 * final fields, set once by the protected constructor that a subclass must call. The static
 * inflate methods create the layout with no parent and cast the library's binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class DownloadConditionsPopupBinding extends ViewDataBinding {

    public final ImageView imageIcon;

    public final TextView condicionesDescargaCheckText;

    public final LinearLayout layoutButtons;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final AppCompatTextView textThird;

    public final AppCompatTextView popupCondicionesTextviewTitle;

    /**
     * The four AppCompatTextView parameters share a type, so their position alone decides which
     * field each one fills.
     */
    protected DownloadConditionsPopupBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, ImageView imageIcon, TextView condicionesDescargaCheckText, LinearLayout layoutButtons, AppCompatTextView textFirst,
                                             AppCompatTextView textSecond, AppCompatTextView textThird, AppCompatTextView popupCondicionesTextviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.condicionesDescargaCheckText = condicionesDescargaCheckText;
        this.layoutButtons = layoutButtons;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.popupCondicionesTextviewTitle = popupCondicionesTextviewTitle;
    }

    public static DownloadConditionsPopupBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload, passing DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadConditionsPopupBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no layout params
        // from a container. The caller must attach it somewhere itself.
        return (DownloadConditionsPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_condiciones_descarga_fragment, null, false, component);
    }
}
