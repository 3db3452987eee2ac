package app.di;

import com.callarix.android.views.login.views.loginMultiOffers.LoginMultiOffersFragment;

/**
 * Both type arguments name LoginMultiOffersFragment. The Builder is addressed as
 * LoginMultiOffersFragmentBinding.Builder.
 */
public interface LoginMultiOffersFragmentBinding extends dagger.android.a_2<LoginMultiOffersFragment> {
  interface Builder extends dagger.android.a_2.a_3<LoginMultiOffersFragment> {}
}
