/*
 * Holds the four action text views of the record_dialog_fragment layout and inflates that layout
 * with no parent. The returned root is therefore detached and has no parent layout params, and the
 * caller must place it. inflate only fills in the default binding component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class RecordDialogFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView textAction1;

  public final AppCompatTextView textAction2;

  public final AppCompatTextView textAction3;

  public final AppCompatTextView textAction4;

  protected RecordDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textAction1, AppCompatTextView textAction2,
      AppCompatTextView textAction3, AppCompatTextView textAction4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAction1 = textAction1;
    this.textAction2 = textAction2;
    this.textAction3 = textAction3;
    this.textAction4 = textAction4;
  }

  public static RecordDialogFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordDialogFragmentBinding inflateWithComponent(
      LayoutInflater inflater, Object _bindingComponent) {
    // The cast relies on the binding registered for R.layout.record_dialog_fragment extending this
    // class.
    return (RecordDialogFragmentBinding)inflateInternal(inflater, R.layout.record_dialog_fragment, null, false, _bindingComponent);
  }
}
