/*
 * Exposes the views of one `epg_grid_event_item` layout as final fields: its title, hour, type and
 * subtitle texts, three images, an icon, a divider and the layouts around them. Its inflate
 * methods take a parent and an attach flag, which suits rows built inside a list or grid.
 * Inflation goes through ViewDataBinding.inflateInternal, and the subclass it creates fills the
 * fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class EpgGridEventItemBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayout infoLayout;

  public final ImageView icon;

  public final ImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final ImageView imageThree;

  public final TextView epgGridEventType;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView epgGridEventTitle;

  public final TextView epgGridEventHour;

  /**
   * imageTwo is typed as AppCompatImageView while imageOne and imageThree are plain ImageView, so
   * a subclass must cast each slot to the matching type.
   */
  protected EpgGridEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView epgGridEventHour, ConstraintLayout rootLayout, TextView subtitleText,
      TextView epgGridEventTitle, TextView epgGridEventType, LinearLayout infoLayout, View divider,
      ImageView imageOne, AppCompatImageView imageTwo, ImageView imageThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.epgGridEventHour = epgGridEventHour;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.epgGridEventTitle = epgGridEventTitle;
    this.epgGridEventType = epgGridEventType;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  /**
   * When attachToRoot is true the new view is added to root. When it is false, root still supplies
   * layout parameters but the caller adds the view later, as list adapters usually require.
   */
  public static EpgGridEventItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpgGridEventItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<EpgGridEventItemBinding>inflateInternal(inflater, R.layout.epg_grid_event_item, root, attachToRoot, component);
  }
}
