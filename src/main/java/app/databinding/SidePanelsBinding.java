package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps two included IconTextBinding children. There are no inflate helpers, so only a subclass
 * creates this binding.
 */
public abstract class SidePanelsBinding extends ViewDataBinding {
  public final IconTextBinding leftButton;

  public final IconTextBinding rightButton;

  protected SidePanelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextBinding leftButton, IconTextBinding rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
