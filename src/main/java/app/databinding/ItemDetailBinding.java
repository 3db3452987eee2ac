/*
 * Collects typed references to the item detail screen: an app bar with a collapsing toolbar, a
 * poster, a loading animation, a tab layout with a pager, a top menu, and two nested bindings for
 * the normal and sports toolbar headers. Creation goes through inflate, which supplies the default
 * binding component and delegates to inflateWithComponent. The layout is inflated with no parent
 * and is not attached, so the caller must add the returned root to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.callarix.android.views.custom.CustomAppBarLayout;
import com.callarix.android.views.custom.CustomTabLayout;
import com.callarix.android.views.custom.NestedScrollableHost;
import com.callarix.android.views.custom.TopBarMenu;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomAppBarLayout appBar;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding for the included normal toolbar header; its views are reached through this
   * object rather than through fields on this class.
   */
  @NonNull
  public final ItemDetailToolbarNormalBinding headerBinding;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final Guideline matchParentGuideline;

  @NonNull
  public final ItemDetailToolbarSportsBinding tagItemBinding;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View overlayView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopBarMenu topBarMenu;

  /**
   * Parameter order differs from field order, with the two nested bindings and the guideline at
   * the end. Every field is assigned by name, so a subclass must match this parameter list
   * exactly.
   */
  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout actionsLayout, ConstraintLayout contentLayout, ImageView posterImage,
      View overlayView, LottieAnimationView loadingAnimation, LinearLayout headerLayout,
      NestedScrollableHost scrollHost, View dividerView, CustomTabLayout tabLayout,
      View bottomDivider, TopBarMenu topBarMenu, ViewPager2 pager, Toolbar toolbar,
      ItemDetailToolbarNormalBinding headerBinding, ItemDetailToolbarSportsBinding tagItemBinding,
      Guideline matchParentGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionsLayout = actionsLayout;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerView = dividerView;
    this.headerBinding = headerBinding;
    this.headerLayout = headerLayout;
    this.loadingAnimation = loadingAnimation;
    this.matchParentGuideline = matchParentGuideline;
    this.tagItemBinding = tagItemBinding;
    this.posterImage = posterImage;
    this.pager = pager;
    this.overlayView = overlayView;
    this.scrollHost = scrollHost;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topBarMenu = topBarMenu;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, which is also what getDefaultComponent returns when no default has
   * been set.
   */
  @Deprecated
  @NonNull
  public static ItemDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container, and the view comes back detached.
    return (ItemDetailBinding)ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.item_detail, null, false, component);
  }
}
