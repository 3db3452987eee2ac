/*
 * Binding for the item_aura_help layout, holding its root and help text views, plus static bind
 * helpers that attach it to an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ItemAuraHelpBinding extends ViewDataBinding {

    public final ConstraintLayout layoutRoot;

    public final TextView textHelp;

    protected ItemAuraHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, TextView textHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textHelp = textHelp;
    }

    public static ItemAuraHelpBinding bind(View view) {
        // Delegates with the default component set on DataBindingUtil, which is null when none was
        // set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuraHelpBinding bind(View view,
            Object component) {
        // The cast assumes the view was inflated from item_aura_help, because that layout id
        // decides which concrete binding the library creates.
        return (ItemAuraHelpBinding)ViewDataBinding.bind(component, view, R.layout.item_aura_help);
    }
}
