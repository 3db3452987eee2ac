/*
 * Typed holder for one suggestion text row, obtained by binding an already inflated view rather
 * than by inflating one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAuraSuggestionsTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemAuraSuggestionsTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemAuraSuggestionsTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuraSuggestionsTextBinding bind(@NonNull View view, Object component) {
    // Binds against item_aura_suggestions_text_hor and casts the result, so the view passed in
    // must come from that layout.
    return (ItemAuraSuggestionsTextBinding)bind(component, view, es.belbefen.yomvi.R.layout.item_aura_suggestions_text_hor);
  }
}
