/*
 * Member injector for VideoViewLiveFragment; the nested Builder is the AndroidInjector.Factory
 * that creates it for each fragment.
 */
package app.di3;

import com.callarix.android.views.player.VideoViewLiveFragment;

import dagger.android.AndroidInjector;

public interface LiveVideoFragmentBinding extends AndroidInjector<VideoViewLiveFragment> {
    interface Builder extends AndroidInjector.Factory<VideoViewLiveFragment> {
    }
}
