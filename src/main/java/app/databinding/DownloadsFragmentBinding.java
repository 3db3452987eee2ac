/*
 * Holds the downloads screen's views: three guidelines, the recycler, the no-results layout and
 * the top bar. The static inflate methods build it from downloads_fragment through the data
 * binding library. The constructor stores each view in the order it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public abstract class DownloadsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarMenu topBarMenu;

  /**
   * The three Guideline parameters share a type, so swapping two of them compiles and stores each
   * in the other's field.
   */
  protected DownloadsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      LinearLayout layoutNoResults, RecyclerView recycler, TopBarMenu topBarMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.layoutNoResults = layoutNoResults;
    this.recycler = recycler;
    this.topBarMenu = topBarMenu;
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and its layout_
    // attributes get no LayoutParams; a caller must add getRoot() to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.downloads_fragment, null, false, component);
  }
}
