/*
 * Lets dagger-android inject STBMiniFragment members. The nested Builder creates that injector.
 */
package app.di3;

import com.callarix.android.views.cast.stb.STBMiniFragment;
import dagger.android.AndroidInjector;

public interface STBMiniFragmentBinder extends AndroidInjector<STBMiniFragment> {
    interface Builder extends AndroidInjector.Factory<STBMiniFragment> {}
}
