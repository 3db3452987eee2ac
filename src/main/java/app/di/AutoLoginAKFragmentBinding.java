package app.di;

import com.callarix.android.views.login.views.login.AutoLoginAKFragment;

/**
 * Both type arguments name AutoLoginAKFragment. The Builder is addressed as
 * AutoLoginAKFragmentBinding.Builder.
 */
public interface AutoLoginAKFragmentBinding extends dagger.android.a_2<AutoLoginAKFragment> {
  interface Builder extends dagger.android.a_2.a_3<AutoLoginAKFragment> {}
}
