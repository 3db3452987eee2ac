/*
 * Declares Task-based lookups of a Firebase installation ID and token, with optional forced
 * refresh.
 */
package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationTokenProvider {
    Task<String> getInstallationId();

    Task<InstallationTokenResult> getInstallationToken(boolean forceRefresh);
}
