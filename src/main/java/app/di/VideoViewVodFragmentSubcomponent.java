/*
 * Dagger-Android subcomponent that injects a VideoViewVodFragment, created through its Builder
 * factory.
 */
package app.di;

import com.callarix.android.views.player.VideoViewVodFragment;
import dagger.android.AndroidInjector;

public interface VideoViewVodFragmentSubcomponent extends AndroidInjector<VideoViewVodFragment> {
    interface Builder extends AndroidInjector.Factory<VideoViewVodFragment> {
    }
}
