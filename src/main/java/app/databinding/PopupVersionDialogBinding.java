/*
 * Holds the root LinearLayout and two TextViews of a version popup layout and creates a binding by
 * inflating that layout. The protected constructor only stores the views; inflate is the entry
 * point for callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class PopupVersionDialogBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView textView1;

  public final TextView textView2;

  protected PopupVersionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView textView1,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  public static PopupVersionDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default component, so the caller need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupVersionDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with a null parent and attachToParent false, so the result is detached and the
    // caller must place its root in a window or view tree.
    return ViewDataBinding.<PopupVersionDialogBinding>inflateInternal(inflater, R.layout.popup_version_dialog_fragment, null, false, component);
  }
}
