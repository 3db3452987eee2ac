package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Holds the views of popup_title_text_button_fragment: a title, a text and one button. A subclass
 * finds them.
 */
public abstract class PopupTitleTextButtonBinding extends ViewDataBinding {

    public final AppCompatTextView buttonText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    protected PopupTitleTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView buttonText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonText = buttonText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static PopupTitleTextButtonBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_title_text_button_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
