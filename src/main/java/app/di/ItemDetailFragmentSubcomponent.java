/*
 * Injector for ItemDetailFragment. Its nested Builder is the factory that creates the injector.
 */
package app.di;

import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import dagger.android.AndroidInjector;

public interface ItemDetailFragmentSubcomponent extends AndroidInjector<ItemDetailFragment> {
  interface Builder extends AndroidInjector.Factory<ItemDetailFragment> { }
}
