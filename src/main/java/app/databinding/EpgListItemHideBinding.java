/*
 * Abstract binding with no view fields; its constructor only forwards the component, the root and
 * the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EpgListItemHideBinding extends ViewDataBinding {

  protected EpgListItemHideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
