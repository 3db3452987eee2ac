/*
 * Injector type for DownloadErrorDialogFragment; the nested Builder, as AndroidInjector.Factory,
 * creates one from a dialog instance so inject can fill its members.
 */
package app.di3;

import com.callarix.android.views.popups.DownloadErrorDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for DownloadErrorDialogFragment injection.
 */
public interface PopupSubcomponent extends AndroidInjector<DownloadErrorDialogFragment> {
    interface Builder extends AndroidInjector.Factory<DownloadErrorDialogFragment> {
    }
}
