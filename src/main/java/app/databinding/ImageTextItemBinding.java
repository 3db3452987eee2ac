/*
 * Holds an ImageView and a TextView for a subclass to fill. There is no inflate or bind method, so
 * instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView textView;

  protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
