/*
 * Lets dagger-android inject ProfileErrorPopup members, through an injector that the nested
 * Builder factory creates.
 */
package app.di3;

import dagger.android.AndroidInjector;
import profiles.ProfileErrorPopup;

public interface CastFragmentBinder extends AndroidInjector<ProfileErrorPopup> {
    interface Builder extends AndroidInjector.Factory<ProfileErrorPopup> {}
}
