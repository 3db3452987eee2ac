/*
 * Holds the icon, container frame, progress bar and label of the custom_detail_main_button layout,
 * and inflates that layout into a binding. Unlike the parent-less inflaters, inflate takes a
 * parent and an attach flag and forwards both, together with the default binding component, to
 * inflateInternal. The parent therefore supplies layout params, and when attachToParent is true
 * the new root is also added to that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class CustomDetailMainButtonBinding extends ViewDataBinding {
  public final ImageView imageIcon;

  public final FrameLayout frameContainer;

  public final ProgressBar progressBar;

  public final TextView textLabel;

  protected CustomDetailMainButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, FrameLayout frameContainer, ProgressBar progressBar, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.textLabel = textLabel;
  }

  public static CustomDetailMainButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDetailMainButtonBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object _bindingComponent) {
    // The cast relies on the binding registered for R.layout.custom_detail_main_button extending
    // this class.
    return (CustomDetailMainButtonBinding)inflateInternal(inflater, R.layout.custom_detail_main_button, parent, attachToParent, _bindingComponent);
  }
}
