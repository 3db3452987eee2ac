package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

/**
 * Holds every view of the menu screen. headerBinding and guidelineTextBinding are bindings of
 * included layouts, not plain views, so their own views are reached through them.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout sectionOneLayout;

  @NonNull
  public final LinearLayout sectionTwoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout sectionThreeLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final LinearLayout listLayoutFirst;

  @NonNull
  public final LinearLayout listLayoutSecond;

  @NonNull
  public final ProfileAvatarBinding5 headerBinding;

  @NonNull
  public final AbstractGuidelineTextBinding guidelineTextBinding;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomLabelFirst;

  @NonNull
  public final TextView bottomLabelSecond;

  @NonNull
  public final TextView bottomLabelThird;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatarImage;

  /**
   * All 27 view arguments are positional. Eight of them are TextViews and several are
   * LinearLayouts or ImageViews, so passing two of one type in the wrong order compiles and
   * silently binds the wrong view. Keep this parameter list in step with every subclass call.
   */
  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ProgressBar progressBar, ConstraintLayout contentLayout,
      LinearLayout sectionOneLayout, LinearLayout sectionTwoLayout, TextView titleText,
      LinearLayout sectionThreeLayout, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, TextView labelFirst, TextView labelSecond, TextView labelThird,
      LinearLayout listLayoutFirst, LinearLayout listLayoutSecond,
      ProfileAvatarBinding5 headerBinding, AbstractGuidelineTextBinding guidelineTextBinding,
      FrameLayout frameContainer, LinearLayout bottomLayout, TextView bottomLabelFirst,
      TextView bottomLabelSecond, TextView bottomLabelThird, RecyclerView menuRecycler,
      NestedScrollView scrollView, TextView versionText, View divider, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.titleText = titleText;
    this.sectionThreeLayout = sectionThreeLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.listLayoutFirst = listLayoutFirst;
    this.listLayoutSecond = listLayoutSecond;
    this.headerBinding = headerBinding;
    this.guidelineTextBinding = guidelineTextBinding;
    this.frameContainer = frameContainer;
    this.bottomLayout = bottomLayout;
    this.bottomLabelFirst = bottomLabelFirst;
    this.bottomLabelSecond = bottomLabelSecond;
    this.bottomLabelThird = bottomLabelThird;
    this.menuRecycler = menuRecycler;
    this.scrollView = scrollView;
    this.versionText = versionText;
    this.divider = divider;
    this.avatarImage = avatarImage;
  }

  /**
   * Inflates with the default component and no parent.
   */
  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached. Its layout_
    // attributes only take effect once the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
  }
}
