/*
 * Shows the media-route chooser dialog and, when it is created, fills the tracker builder given to
 * its constructor with fixed pixel fields and then calls build on it. The builder must be non-null
 * before onCreate runs.
 */
package app.cast2;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import app.pixel.PixelConstants;
import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Diálogo para seleccionar dispositivo cast
 */
public class CastChooserDialog extends MediaRouteChooserDialog {

  private final PixelTrackerBuilder castSelector;

  public CastChooserDialog(Context context, int theme, PixelTrackerBuilder tracker) {
    super(context, theme);
    this.castSelector = tracker;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the tracker is built once per dialog creation.
    castSelector.setTypeCode(13)
      .setPageTitle(PixelConstants.MARKED_TYPE)
      .setPixelHost(PixelConstants.VIEW_TYPE)
      .setFeatureName(PixelConstants.LAUNCH_AND_WATCH_ACTION)
      .setSourceName(PixelConstants.DEVICES_SECTION)
      .build();
  }
}
