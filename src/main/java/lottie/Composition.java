/*
 * Holds one parsed animation: its frame range and rate, bounds, layers with an id lookup,
 * precomposition layer lists, images, fonts, characters and markers. init fills all of these in
 * one call. It must run before the getters, getMarker or toString, which use the stored values
 * directly. Warnings are passed to x1.f_2.c and collected in a set, so a repeated warning is kept
 * once. A counter and a PerformanceTracker sit alongside.
 */
package lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Composition {

  private final PerformanceTracker performanceTracker = new PerformanceTracker();
  private final HashSet<String> warnings = new HashSet<>();
  private Rect bounds;
  private float startFrame;
  private float endFrame;
  private float frameRate;
  private List<t1.e_2> layers;
  private o.d_2<t1.e_2> layerMap;

  private Map<String, List<t1.e_2>> precomps;
  private Map<String, q1.c_2> characters;
  private o.h_2<q1.d_2> fonts;
  private List<q1.h_2> markers;
  private int counter = 0;
  private boolean performanceTrackingEnabled;

  public void addWarning(String warning) {
    x1.f_2.c(warning);
    warnings.add(warning);
  }

  public Rect getBounds() {
    return bounds;
  }

  /**
   * Divides frames by rate, multiplies by 1000 and truncates to a whole number through long. For
   * example, 100 frames at 30 fps give 3333.33, returned as 3333.0. A zero rate yields infinity,
   * which saturates to Long.MAX_VALUE. If the frame range is also empty the result is NaN, which
   * casts to 0.
   */
  public float getDurationMs() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  public float getEndFrame() {
    return endFrame;
  }

  public Map<String, q1.c_2> getCharacters() {
    return characters;
  }

  public float getFrameForProgress(float progress) {
    return x1.i_2.k(startFrame, endFrame, progress);
  }

  public float getFrameRate() {
    return frameRate;
  }

  public o.h_2<q1.d_2> getFonts() {
    return fonts;
  }

  public List<t1.e_2> getLayers() {
    return layers;
  }

  /**
   * Linear scan that returns the first marker for which marker.a(markerName) is true, or null when
   * none matches.
   */
  public q1.h_2 getMarker(String markerName) {
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      q1.h_2 marker = markers.get(i);
      if (marker.a(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public int getCounter() {
    return counter;
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  /**
   * Returns null for an id with no entry.
   */
  public List<t1.e_2> getPrecomposedLayers(String id) {
    return precomps.get(id);
  }

  public float getStartFrame() {
    return startFrame;
  }

  public t1.e_2 getLayerAt(long id) {
    return layerMap.g(id);
  }

  public Map<String, l1.f_2> getImages() {
    return images;
  }

  private Map<String, l1.f_2> images;

  public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
          List<t1.e_2> layers, o.d_2<t1.e_2> layerMap,
          Map<String, List<t1.e_2>> precomps, Map<String, l1.f_2> images, o.h_2<q1.d_2> fonts,
          Map<String, q1.c_2> characters, List<q1.h_2> markers) {
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.images = images;
    this.fonts = fonts;
    this.characters = characters;
    this.markers = markers;
  }

  public boolean isPerformanceTrackingEnabled() {
    return performanceTrackingEnabled;
  }

  /**
   * Adds any amount, negative ones included, and int overflow wraps around.
   */
  public void incrementCounter(int i) {
    counter += i;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (t1.e_2 layer : layers) {
      sb.append(layer.y("\t"));
    }
    return sb.toString();
  }

  public void setPerformanceTrackingEnabled(boolean performanceTrackingEnabled) {
    this.performanceTrackingEnabled = performanceTrackingEnabled;
  }

  /**
   * Only this method reaches the tracker. The performanceTrackingEnabled flag is stored separately
   * and does not switch tracking.
   */
  public void setPerformanceTracking(boolean enabled) {
    performanceTracker.setEnabled(enabled);
  }
}
