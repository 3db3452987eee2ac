/*
 * Holds the menu screen's views. These are a loading overlay with its progress bar, the content
 * layout, the account, help and settings items with their icons and texts, a three-button row, a
 * recycler inside a scroll view, a user name text and the two header bindings. The constructor
 * only stores what it is given, in parameter order. The static inflate methods create it from
 * menu_fragment with no parent, using the default component or a given one.
 */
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
 * Holds every view of the menu screen. loggedHeader and guestHeader are bindings of
 * included layouts, not plain views, so their own views are reached through them.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout accountItem;

  @NonNull
  public final LinearLayout helpItem;

  @NonNull
  public final TextView closeLoginButton;

  @NonNull
  public final LinearLayout settingsItem;

  /**
   * iconFirst, iconSecond and iconThird are named only by position; which item each one sits
   * beside is decided by the layout, not by this class.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final LinearLayout footMenuLayout;

  @NonNull
  public final LinearLayout listLayoutSecond;

  @NonNull
  public final LayoutHeaderLoggedBinding loggedHeader;

  @NonNull
  public final LayoutHeaderUnloggedBinding guestHeader;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout buttonMenuLayout;

  /**
   * Like the icons, firstButton, secondButton and thirdButton are named only by position, so their
   * roles come from the layout.
   */
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView thirdButton;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View divider;

  /**
   * Typed as an ImageView, so only ImageView operations apply to it.
   */
  @NonNull
  public final ImageView externalLayout;

  /**
   * Takes 27 views in a fixed order. Neighbors often share a type, such as the three icons, the
   * three button texts and the item LinearLayouts, so a swapped argument compiles and only shows
   * as the wrong view in a field.
   */
  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingView, ProgressBar progressBar, ConstraintLayout contentLayout,
      LinearLayout accountItem, LinearLayout helpItem, TextView closeLoginButton,
      LinearLayout settingsItem, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, TextView accountText, TextView helpText, TextView settingsText,
      LinearLayout footMenuLayout, LinearLayout listLayoutSecond,
      LayoutHeaderLoggedBinding loggedHeader, LayoutHeaderUnloggedBinding guestHeader,
      FrameLayout frameContainer, LinearLayout buttonMenuLayout, TextView firstButton,
      TextView secondButton, TextView thirdButton, RecyclerView menuRecycler,
      NestedScrollView scrollView, TextView userNameText, View divider, ImageView externalLayout) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass that calls
    // this constructor chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.accountItem = accountItem;
    this.helpItem = helpItem;
    this.closeLoginButton = closeLoginButton;
    this.settingsItem = settingsItem;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.accountText = accountText;
    this.helpText = helpText;
    this.settingsText = settingsText;
    this.footMenuLayout = footMenuLayout;
    this.listLayoutSecond = listLayoutSecond;
    this.loggedHeader = loggedHeader;
    this.guestHeader = guestHeader;
    this.frameContainer = frameContainer;
    this.buttonMenuLayout = buttonMenuLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.menuRecycler = menuRecycler;
    this.scrollView = scrollView;
    this.userNameText = userNameText;
    this.divider = divider;
    this.externalLayout = externalLayout;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component on DataBindingUtil is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and its layout_ attributes
    // get no LayoutParams until a caller adds getRoot() to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
  }
}
