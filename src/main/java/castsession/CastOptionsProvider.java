/*
 * Interface through which a Context yields the CastOptions and a list of DownloadsDao objects.
 */
package castsession;

import android.content.Context;

import java.util.List;

public interface CastOptionsProvider {
    CastOptions getCastOptions(Context context);

    List<DownloadsDao> getAdditionalSessionProviders(Context context);
}
