/*
 * Holds typed references to the EPG grid views and the nested bindings of included layouts. A
 * concrete subclass passes them to the protected constructor, which stores each one in a public
 * final field. The static inflate methods build R.layout.epg_grid_fragment and return it as this
 * type, so callers reach views through these fields instead of looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.custom.TopBarMenu;
import com.callarix.android.views.epg.widget.HorizontalDragLayout;

import es.belbefen.yomvi.R;

public abstract class EpgGridFragmentBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is a binding of an included layout, not a view, so its own views are reached through it.
   * The same holds for filterText and epgHeader.
   */
  public final ItemFilterIconBinding filterIcon;

  public final ItemFilterTextBinding filterText;

  public final HorizontalDragLayout dragLayout;

  public final EpgGridEventBottomSheetBinding epgHeader;

  /**
   * Typed as a plain View, so only View-level operations are available without a cast.
   */
  public final View epgGridCurrentHour;

  public final View epgGridFilterDim;

  public final SeekBar seekBar;

  public final LinearLayout leftLayout;

  public final AppCompatImageView filterAllChannels;

  public final LinearLayout layoutStart;

  public final LinearLayout layoutEnd;

  public final RecyclerView channelsRecycler;

  public final RecyclerView programsRecycler;

  public final RecyclerView recyclerGenres;

  public final TopBarMenu topBarMenu;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The other
   * arguments are assigned one to one with no checks, so a null passed in stays null in its field.
   */
  protected EpgGridFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ItemFilterIconBinding filterIcon,
      ItemFilterTextBinding filterText, HorizontalDragLayout dragLayout,
      EpgGridEventBottomSheetBinding epgHeader, View epgGridCurrentHour, View epgGridFilterDim, SeekBar seekBar,
      LinearLayout leftLayout, AppCompatImageView filterAllChannels, LinearLayout layoutStart,
      LinearLayout layoutEnd, RecyclerView channelsRecycler, RecyclerView programsRecycler,
      RecyclerView recyclerGenres, TopBarMenu topBarMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.dragLayout = dragLayout;
    this.epgHeader = epgHeader;
    this.epgGridCurrentHour = epgGridCurrentHour;
    this.epgGridFilterDim = epgGridFilterDim;
    this.seekBar = seekBar;
    this.leftLayout = leftLayout;
    this.filterAllChannels = filterAllChannels;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.channelsRecycler = channelsRecycler;
    this.programsRecycler = programsRecycler;
    this.recyclerGenres = recyclerGenres;
    this.topBarMenu = topBarMenu;
  }

  public static EpgGridFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the application-wide default DataBindingComponent, which is null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpgGridFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToParent false, so the root's XML layout params are
    // not resolved against a parent and the caller must attach the root itself. The cast assumes
    // the layout's binding is this type or a subclass of it.
    return (EpgGridFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.epg_grid_fragment, null, false, component);
  }
}
