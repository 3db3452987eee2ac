/*
 * Holds the views of the item_module layout: a title, a RecyclerView, a no-data text, two
 * CircleProgressBars with their containers, a dots row, and a nested binding for a tab title. A
 * concrete subclass fills the fields through the protected constructor, and the static inflate
 * methods create that subclass from item_module.
 */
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

public abstract class ModuleItemBinding extends ViewDataBinding {
  public final CircleProgressBar progressBar;

  public final CircleProgressBar circleTabProgressBar;

  public final ImageView dotsImage;

  public final LinearLayout layoutDots;

  public final ConstraintLayout rootLayout;

  public final LinearLayout progressBarLayout;

  public final LinearLayout progressTabBarLayout;

  public final RecyclerView recycler;

  public final TextView title;

  public final TextView tvNoData;

  /**
   * A binding object rather than a view, so the tab title's own views are reached through its
   * fields.
   */
  public final ViewTabModuleTitleBinding viewTabModuleTitle;

  /**
   * progressBar and circleTabProgressBar share the type CircleProgressBar, the three LinearLayout
   * parameters share a type, and title and tvNoData are both TextView. Only their position keeps
   * each pair or group apart, so a subclass passing them in the wrong order compiles but wires the
   * wrong views.
   */
  @SuppressWarnings("deprecation")
  protected ModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar progressBar, CircleProgressBar circleTabProgressBar, ImageView dotsImage,
      LinearLayout layoutDots, ConstraintLayout rootLayout, LinearLayout progressBarLayout,
      LinearLayout progressTabBarLayout, RecyclerView recycler, TextView title, TextView tvNoData,
      ViewTabModuleTitleBinding viewTabModuleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.circleTabProgressBar = circleTabProgressBar;
    this.dotsImage = dotsImage;
    this.layoutDots = layoutDots;
    this.rootLayout = rootLayout;
    this.progressBarLayout = progressBarLayout;
    this.progressTabBarLayout = progressTabBarLayout;
    this.recycler = recycler;
    this.title = title;
    this.tvNoData = tvNoData;
    this.viewTabModuleTitle = viewTabModuleTitle;
  }

  public static ModuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates item_module; the cast throws ClassCastException if the binding it
    // returns does not extend this class.
    return (ModuleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_module, root, attachToRoot, component);
  }
}
