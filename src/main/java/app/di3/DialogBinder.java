/*
 * Lets dagger-android inject members into RecordingErrorDialogFragment. The nested Builder is the
 * factory that creates that injector.
 */
package app.di3;

import com.callarix.android.views.popups.RecordingErrorDialogFragment;
import dagger.android.AndroidInjector;

public interface DialogBinder extends AndroidInjector<RecordingErrorDialogFragment> {
    interface Builder extends AndroidInjector.Factory<RecordingErrorDialogFragment> {}
}
