/*
 * Typed holder for the EPG events fragment views. A generated subclass sets the fields once, and
 * the static inflate methods build the layout through the data binding library and return it as
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class EpgEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView eventsList;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields.
   */
  protected EpgEventsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, LinearLayout contentLayout, LinearLayout footerLayout,
      RecyclerView eventsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.eventsList = eventsList;
  }

  @NonNull
  public static EpgEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root's layout_ attributes are not resolved, and
    // the caller must add the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.epg_events_fragment, null, false, component);
  }
}
