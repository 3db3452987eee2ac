/*
 * Stands in for a native crash reporter that may become available later. Until the deferred
 * component reports a reporter, the queries answer false or return file locations that are all
 * null; afterwards they forward to the delegate kept in an atomic reference. Opening a session
 * does not read the delegate and goes to the deferred component instead.
 */
package app.crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import component.ComponentProvider;
import component.DeferredComponent;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import session.SessionData;

public final class DeferredNativeCrashReporter implements NativeCrashReporter {

    private final DeferredComponent<NativeCrashReporter> deferredComponent;
    /**
     * Null until onNativeComponentAvailable stores the provided reporter. Each query reads it once
     * into a local, so a concurrent set cannot change it between the null check and the call.
     */
    private final AtomicReference<NativeCrashReporter> delegate;

    /**
     * Shared, stateless fallback whose directory getters all return null. getFilesForSession
     * returns it while no delegate is set, so in that case callers get an object rather than null.
     */
    private static final AppComponent noOpFiles = new NoOpNativeFiles();

    public DeferredNativeCrashReporter(DeferredComponent<NativeCrashReporter> deferredReporter) {
        this.deferredComponent = deferredReporter;
        delegate = new AtomicReference<>(null);
        // Registered in the constructor, so the delegate is filled in as soon as the component
        // becomes available; before that, isAvailable, hasCrashDataForSession and
        // getFilesForSession all see null.
        deferredReporter.whenAvailable((component) -> onNativeComponentAvailable(component));
    }

    private void onNativeComponentAvailable(ComponentProvider<NativeCrashReporter> component) {
        AppLogger
                .getLogger()
                .debug("Crashlytics native component now available.");
        delegate.set(component.get());
    }

    @Override
    public boolean isAvailable() {
        final NativeCrashReporter reporter = delegate.get();
        return reporter != null && reporter.isAvailable();
    }

    @Override
    public boolean hasCrashDataForSession(@NonNull String sessionId) {
        final NativeCrashReporter reporter = delegate.get();
        return reporter != null && reporter.hasCrashDataForSession(sessionId);
    }

    @Nullable
    @Override
    public AppComponent getFilesForSession(@NonNull String sessionId) {
        final NativeCrashReporter reporter = delegate.get();
        return reporter == null ? noOpFiles : reporter.getFilesForSession(sessionId);
    }

    @Override
    public void openSession(@NonNull String sessionId, @NonNull String generator, long startedAtSeconds, @NonNull SessionData settingsData) {
        AppLogger.getLogger().info("Deferring native open session: " + sessionId);
        // Unlike the queries, this goes through whenAvailable rather than the delegate field, so
        // it does not depend on onNativeComponentAvailable having already run and uses the
        // reporter that the component provider supplies.
        deferredComponent.whenAvailable(
                component -> openSessionOnDelegate(sessionId, generator, startedAtSeconds, settingsData, component));
    }

    private static void openSessionOnDelegate(
            String sessionId, String generator, long startedAtSeconds, SessionData settingsData, ComponentProvider<NativeCrashReporter> component) {
        component
                .get()
                .openSession(sessionId, generator, startedAtSeconds, settingsData);
    }

    private static final class NoOpNativeFiles implements AppComponent {

        @Nullable
        @Override
        public File getNativeReportsDir() {
            return null;
        }

        @Nullable
        @Override
        public File getNativeSessionsDir() {
            return null;
        }

        @Nullable
        @Override
        public File getNativeMetadataDir() {
            return null;
        }

        @Nullable
        @Override
        public File getNativeBinariesDir() {
            return null;
        }

        @Nullable
        @Override
        public File getNativeSymbolsDir() {
            return null;
        }

        @Nullable
        @Override
        public File getNativeTempDir() {
            return null;
        }

    }
}
