package app.installations;

import com.google.firebase.installations.f_2;

public interface InstallationTokenProvider {
    Q3.g_2<String> getInstallationId();

    /**
     * Only the token call takes a refresh flag; the id call has none.
     */
    Q3.g_2<f_2> getInstallationToken(boolean forceRefresh);
}
