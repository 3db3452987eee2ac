package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

/**
 * Exposes the views of item_module as public final fields, plus one nested binding.
 */
public abstract class ModuleItemBinding extends ViewDataBinding {
  public final CircleProgressBar progressBar;

  public final CircleProgressBar secondProgressBar;

  public final ImageView iconImage;

  public final LinearLayout firstLayout;

  public final ConstraintLayout rootLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through it.
   */
  public final ListContentBinding headerInclude;

  /**
   * Two CircleProgressBars and three LinearLayouts share types. Passing them out of order compiles
   * but fills the wrong fields.
   */
  @SuppressWarnings("deprecation")
  protected ModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar progressBar, CircleProgressBar secondProgressBar, ImageView iconImage,
      LinearLayout firstLayout, ConstraintLayout rootLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      ListContentBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.secondProgressBar = secondProgressBar;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.rootLayout = rootLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerInclude = headerInclude;
  }

  public static ModuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards the default DataBindingUtil component, so any adapters registered there apply.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while item_module inflates to this binding type. Otherwise it throws
    // ClassCastException.
    return (ModuleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_module, root, attachToRoot, component);
  }
}
