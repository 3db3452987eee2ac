/*
 * Holds typed references to an episodes layout's container, its RecyclerView and a shimmer
 * placeholder, and creates a binding by inflating that layout. A subclass supplies the views
 * through the protected constructor; callers normally use inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

public abstract class ItemDetailEpisodesBinding extends ViewDataBinding {
  public final LinearLayout episodesContainer;

  public final RecyclerView episodesList;

  public final ShimmerFrameLayout shimmerLayout;

  protected ItemDetailEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout episodesContainer,
      RecyclerView episodesList, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodesContainer = episodesContainer;
    this.episodesList = episodesList;
    this.shimmerLayout = shimmerLayout;
  }

  public static ItemDetailEpisodesBinding inflate(LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailEpisodesBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // its layout params are not resolved against any parent; the caller must add it to a view
    // tree.
    return ViewDataBinding.<ItemDetailEpisodesBinding>inflateInternal(inflater, R.layout.item_detail_episodios, null, false, component);
  }
}
