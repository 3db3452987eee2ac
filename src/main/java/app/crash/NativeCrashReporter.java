/*
 * Contract for a native crash reporter: open a session, report availability and per-session crash
 * data, and give a session's file locations, which may be null.
 */
package app.crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import session.SessionData;

/**
 * Native crash reporting component used by Crashlytics.
 */
public interface NativeCrashReporter {
  void openSession(
      @NonNull String sessionId, @NonNull String generator, long startedAtSeconds, @NonNull SessionData settingsData);

  boolean hasCrashDataForSession(@NonNull String sessionId);

  boolean isAvailable();

  @Nullable
  AppComponent getFilesForSession(@NonNull String sessionId);

}
