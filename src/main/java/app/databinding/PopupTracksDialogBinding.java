/*
 * Declares the typed view references of the tracks popup and two ways to inflate it. Both calls
 * end in inflateInternal with the popup layout, no parent and no attachment; the one-argument form
 * supplies the default binding component held by DataBindingUtil. The concrete binding that fills
 * the fields is picked for the layout during inflation, and this class only stores what its
 * constructor receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupTracksDialogBinding extends ViewDataBinding {
  public final View overlayView;

  public final View backgroundView;

  public final LinearLayout tracksContainer;

  public final RecyclerView tracksList;

  public final RecyclerView subtitlesList;

  public final LinearLayout audioContainer;

  public final LinearLayout tracksHeader;

  public final LinearLayout tracksSubtitles;

  public final TextView titleText2;

  public final TextView subtitleText2;

  /**
   * Assigns each view exactly once. All ten fields are final, so the references never change after
   * construction.
   */
  protected PopupTracksDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, View backgroundView, LinearLayout tracksContainer, RecyclerView tracksList,
      RecyclerView subtitlesList, LinearLayout audioContainer, LinearLayout tracksHeader,
      LinearLayout tracksSubtitles, TextView titleText2, TextView subtitleText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.backgroundView = backgroundView;
    this.tracksContainer = tracksContainer;
    this.tracksList = tracksList;
    this.subtitlesList = subtitlesList;
    this.audioContainer = audioContainer;
    this.tracksHeader = tracksHeader;
    this.tracksSubtitles = tracksSubtitles;
    this.titleText2 = titleText2;
    this.subtitleText2 = subtitleText2;
  }

  public static PopupTracksDialogBinding inflate(LayoutInflater inflater) {
    // Delegates with the default component; callers without a component of their own use this
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTracksDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns the popup's root unattached and without
    // parent-based layout parameters. The caller must add it to a window or container itself.
    return (PopupTracksDialogBinding)ViewDataBinding.<PopupTracksDialogBinding>inflateInternal(inflater, es.belbefen.yomvi.R.layout.popup_tracks_dialog, null, false, bindingComponent);
  }
}
