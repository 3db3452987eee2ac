/*
 * Collects float samples per key into x1.h_2 holders, creating each holder on first use. Recording
 * happens only after Composition.setPerformanceTracking has enabled the tracker, which starts
 * disabled. Samples under the key __container are also pushed to every registered listener.
 */
package lottie;

import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PerformanceTracker {

  private final Set<Listener> listeners = new o.b_2<>();
  private final Map<String, x1.h_2> values = new HashMap<>();
  private boolean enabled = false;

  public void recordValue(String key, float newValue) {
    if (!enabled) {
      return;
    }
    x1.h_2 values = this.values.get(key);
    if (values == null) {
      values = new x1.h_2();
      this.values.put(key, values);
    }
    values.a(newValue);
    if (key.equals("__container")) {
      for (Listener listener : listeners) {
        listener.onValueChanged(newValue);
      }
    }
  }

  /**
   * Package-private, so code outside the lottie package cannot call it directly.
   */
  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public interface Listener {

    void onValueChanged(float msOut);
  }

  // Orders entries by their value, largest first
  private final Comparator<Pair<String, Float>> comparator = (ts, t1) -> {
    float value1 = ts.second;
    float value2 = t1.second;
    if (value2 > value1) {
      return 1;
    }
    if (value1 > value2) {
      return -1;
    }
    // Equal values, and any pair involving NaN, compare as 0.
    return 0;
  };
}
