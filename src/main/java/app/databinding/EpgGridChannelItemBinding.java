/*
 * Holds the views of one EPG grid channel row: a channel image, a VerticalTextView name, a
 * RecyclerView of programs and a FrameLayout container. A subclass fills them through the
 * protected constructor, and inflate builds that subclass through ViewDataBinding.inflateInternal.
 * Unlike the parentless inflate methods elsewhere, these take a parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.VerticalTextView;

import es.belbefen.yomvi.R;

public abstract class EpgGridChannelItemBinding extends ViewDataBinding {

  public final ImageView channelImage;

  public final VerticalTextView channelName;

  public final FrameLayout container;

  public final RecyclerView programsRecycler;

  /**
   * The constructor takes programsRecycler before container, the reverse of the field order.
   */
  protected EpgGridChannelItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView channelImage, VerticalTextView channelName, RecyclerView programsRecycler,
      FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.programsRecycler = programsRecycler;
    this.container = container;
  }

  public static EpgGridChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if bindingComponent is not needed.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}} instead.
   */
  @Deprecated
  public static EpgGridChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent is passed through so its layout params apply. Inside a RecyclerView adapter,
    // attachToRoot must be false because the RecyclerView adds the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.epg_grid_channel_item, root, attachToRoot, component);
  }
}
