/*
 * Holds three AppCompatTextView references for a dialog layout as final fields, set once by a
 * subclass through the protected constructor, which passes the component, root and
 * observable-field count straight through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PopupRootDeviceDialogFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.appcompat.widget.AppCompatTextView thirdText;

  protected PopupRootDeviceDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView firstText
      , androidx.appcompat.widget.AppCompatTextView secondText
      , androidx.appcompat.widget.AppCompatTextView thirdText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
  }

}
