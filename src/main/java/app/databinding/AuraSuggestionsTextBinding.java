/*
 * Abstract data binding for the item_aura_suggestions_text layout that holds its one TextView.
 * bind passes the default component to bindWithComponent, which looks up the binding by layout id
 * on a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binding of layout file item_aura_suggestions_text.xml
 */

public abstract class AuraSuggestionsTextBinding extends ViewDataBinding {

    public final TextView suggestionsText;

    protected AuraSuggestionsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView suggestionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionsText = suggestionsText;
    }

    public static AuraSuggestionsTextBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuraSuggestionsTextBinding bindWithComponent(View view,
                                                                                Object component) {
        // The cast holds only if the binding class registered for this layout id derives from this
        // type.
        return (AuraSuggestionsTextBinding)ViewDataBinding.bind(component, view, R.layout.item_aura_suggestions_text);
    }
}
