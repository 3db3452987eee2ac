package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps two included SearcherButtonStateBinding children. There are no inflate helpers, so only a subclass
 * creates this binding.
 */
public abstract class SearcherTopButtonsBinding extends ViewDataBinding {
  public final SearcherButtonStateBinding leftButton;

  public final SearcherButtonStateBinding rightButton;

  protected SearcherTopButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearcherButtonStateBinding leftButton, SearcherButtonStateBinding rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
