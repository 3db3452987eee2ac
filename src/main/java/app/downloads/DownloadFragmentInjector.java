/*
 * Writes a map view-model factory and a DownloadsViewModel into a DownloadFragment's fields, one
 * static setter per field, with no checks and no ordering between them.
 */
package app.downloads;

import app.content.MapViewModelFactory;

import com.callarix.android.views.downloads.newArch.DownloadFragment;

public final class DownloadFragmentInjector {

    public static void injectFactoryViewModel(DownloadFragment fragment, MapViewModelFactory factoryViewModel) {
        fragment.factoryViewModel = factoryViewModel;
    }

    public static void injectDownloadPresenter(DownloadFragment fragment, DownloadsViewModel downloadsViewModel) {
        fragment.downloadsViewModel = downloadsViewModel;
    }
}
