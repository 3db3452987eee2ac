package app.di;

import com.callarix.android.views.modules.ModulesFragment;

/**
 * Both type arguments name ModulesFragment. The Builder is addressed as
 * ModulesFragmentBinding.Builder.
 */
public interface ModulesFragmentBinding extends dagger.android.a_2<ModulesFragment> {
  interface Builder extends dagger.android.a_2.a_3<ModulesFragment> {}
}
