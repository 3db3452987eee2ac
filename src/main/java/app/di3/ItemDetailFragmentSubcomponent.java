/*
 * Injector type for ItemDetailFragment; the nested Builder, an AndroidInjector.Factory, creates
 * one from the fragment whose members inject then fills.
 */
package app.di3;

import com.callarix.android.views.detail.itemdetail.ItemDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for ItemDetailFragment injection.
 */
public interface ItemDetailFragmentSubcomponent extends AndroidInjector<ItemDetailFragment> {
    interface Builder extends AndroidInjector.Factory<ItemDetailFragment> {
    }
}
