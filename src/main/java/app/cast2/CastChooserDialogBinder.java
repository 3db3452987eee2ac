package app.cast2;

import app.pixel.PixelTracker.PixelTrackerBuilder;

/**
 * Clase binder para inyección de CastChooserDialogFragment
 */
public final class CastChooserDialogBinder {

  /**
   * Writes the package-private tracker field. Call it before the fragment builds its dialog.
   */
  public static void setCastSelector(CastChooserDialogFragment f, PixelTrackerBuilder tracker) {
    f.castSelector = tracker;
  }
}
