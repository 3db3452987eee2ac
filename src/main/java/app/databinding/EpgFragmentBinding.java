/*
 * Abstract typed holder for the epg_fragment layout. A subclass constructor passes the layout's
 * fourteen views into these final fields, including two drag layouts, two text switchers, a
 * ViewPager, a MotionLayout and a top bar menu. The static inflate methods build the layout with
 * no parent and return the subclass instance that inflateInternal selects for the device
 * configuration.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.epg.widget.HorizontalDragLayout;

import es.belbefen.yomvi.R;

public abstract class EpgFragmentBinding extends ViewDataBinding {
  /**
   * This is the first of the two HorizontalDragLayouts. programDragLayout has the same type and is
   * passed two places after it, in the fifth and sixth constructor parameters.
   */
  @NonNull
  public final HorizontalDragLayout channelDragLayout;

  /**
   * This is one of the two error texts of the same type, layoutErrorText1 and layoutErrorText2.
   * Only their parameter order tells them apart.
   */
  @NonNull
  public final AppCompatTextView layoutErrorText1;

  @NonNull
  public final LinearLayout loadingContainerInitial;

  @NonNull
  public final ImageView arrowPrevious;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextSwitcher titleSwitcher;

  @NonNull
  public final TopBarMenu topBarMenu;

  @NonNull
  public final AppCompatTextView layoutErrorText2;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextSwitcher subtitleSwitcher;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final HorizontalDragLayout programDragLayout;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The parameter order matches neither the field order nor the layout grouping: arrowContainer is
   * first, motionLayout is eleventh and topBarMenu is last. Subclasses pass views positionally, so
   * three LinearLayouts, two TextSwitchers and two HorizontalDragLayouts could silently swap if
   * this list is reordered.
   */
  protected EpgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout arrowContainer, ImageView arrowNext, ImageView arrowPrevious,
      TextSwitcher titleSwitcher, HorizontalDragLayout channelDragLayout,
      HorizontalDragLayout programDragLayout, LinearLayout layoutError,
      AppCompatTextView layoutErrorText1, AppCompatTextView layoutErrorText2, LinearLayout loadingContainerInitial,
      MotionLayout motionLayout, ViewPager viewPager, TextSwitcher subtitleSwitcher,
      TopBarMenu topBarMenu) {
    // _localFieldCount is the number of observed fields the concrete subclass tracks; this class
    // adds none of its own.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments use a different order from the parameters, but each is matched by name, so
    // the order is harmless here. The swap risk lies only in the positional call a subclass makes.
    this.channelDragLayout = channelDragLayout;
    this.layoutErrorText1 = layoutErrorText1;
    this.arrowNext = arrowNext;
    this.arrowPrevious = arrowPrevious;
    this.titleSwitcher = titleSwitcher;
    this.topBarMenu = topBarMenu;
    this.layoutErrorText2 = layoutErrorText2;
    this.subtitleSwitcher = subtitleSwitcher;
    this.programDragLayout = programDragLayout;
    this.loadingContainerInitial = loadingContainerInitial;
    this.motionLayout = motionLayout;
    this.layoutError = layoutError;
    this.viewPager = viewPager;
    this.arrowContainer = arrowContainer;
  }

  @NonNull
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root's layout_ attributes are not resolved
    // against a container until the caller adds it.
    return (EpgFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.epg_fragment, null, false, component);
  }
}
