/*
 * Member injector for VideoViewVodFragment; the nested Builder is the AndroidInjector.Factory that
 * creates it.
 */
package app.di3;

import com.callarix.android.views.player.VideoViewVodFragment;

import dagger.android.AndroidInjector;

public interface VodVideoFragmentBinding extends AndroidInjector<VideoViewVodFragment> {
    interface Builder extends AndroidInjector.Factory<VideoViewVodFragment> {
    }
}
