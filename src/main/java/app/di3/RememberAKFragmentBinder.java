/*
 * Lets dagger-android inject RememberAKFragment members. The nested Builder is the factory for
 * that injector.
 */
package app.di3;

import com.callarix.android.views.login.views.login.RememberAKFragment;
import dagger.android.AndroidInjector;

public interface RememberAKFragmentBinder extends AndroidInjector<RememberAKFragment> {
    interface Builder extends AndroidInjector.Factory<RememberAKFragment> {}
}
