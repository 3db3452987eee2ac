/*
 * Dagger-Android subcomponent that injects a VideoViewLiveFragment, created through its Builder
 * factory.
 */
package app.di;

import com.callarix.android.views.player.VideoViewLiveFragment;
import dagger.android.AndroidInjector;

public interface VideoViewLiveFragmentSubcomponent extends AndroidInjector<VideoViewLiveFragment> {
    interface Builder extends AndroidInjector.Factory<VideoViewLiveFragment> {
    }
}
