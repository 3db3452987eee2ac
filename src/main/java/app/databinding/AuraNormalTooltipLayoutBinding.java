/*
 * Abstract binding base that stores an image view, a ConstraintLayout and a text view handed in by
 * a subclass. It first passes the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding three view references, passed in as imageView, auraHintRoot, textView.
 */
public abstract class AuraNormalTooltipLayoutBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout auraHintRoot;

  public final TextView textView;

  protected AuraNormalTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout auraHintRoot, TextView textView) {
    // The local field count tells the base class how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.auraHintRoot = auraHintRoot;
    this.textView = textView;
  }
}
