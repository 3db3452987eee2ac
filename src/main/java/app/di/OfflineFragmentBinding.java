package app.di;

import com.callarix.android.views.offline.views.OfflineFragment;

/**
 * Both type arguments name OfflineFragment. The Builder is addressed as
 * OfflineFragmentBinding.Builder.
 */
public interface OfflineFragmentBinding extends dagger.android.a_2<OfflineFragment> {
  interface Builder extends dagger.android.a_2.a_3<OfflineFragment> {}
}
