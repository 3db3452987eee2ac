package app.di3;

import com.callarix.android.views.popups.BlockedErrorDialogFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for BlockedErrorDialogFragment injection.
 */
public interface SecondPopupSubcomponent extends AndroidInjector<BlockedErrorDialogFragment> {
    /**
     * Creates this injector for one BlockedErrorDialogFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<BlockedErrorDialogFragment> {
    }
}
