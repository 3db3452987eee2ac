/*
 * Holds the icon, title, divider and two guidelines of the item_topic layout. A concrete subclass
 * supplies them through the protected constructor, and the static inflate methods create that
 * subclass from item_topic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class TopicItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final Guideline constraintEnd;

  public final Guideline constraintStart;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View divider;

  public final TextView titleText;

  /**
   * constraintEnd and constraintStart have the same type, so only their position keeps them apart.
   */
  @SuppressWarnings("deprecation")
  protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, Guideline constraintEnd, Guideline constraintStart, View divider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.constraintEnd = constraintEnd;
    this.constraintStart = constraintStart;
    this.divider = divider;
    this.titleText = titleText;
  }

  public static TopicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException unless the binding that inflateInternal returns for
    // item_topic extends this class. With attachToRoot false, root only supplies layout
    // parameters.
    return (TopicItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }
}
