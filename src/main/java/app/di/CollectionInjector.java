/*
 * Dagger Android subcomponent contract that injects CollectionFragment, along with its factory.
 */
package app.di;

import com.callarix.android.views.collection.CollectionFragment;

import dagger.android.AndroidInjector;

public interface CollectionInjector extends AndroidInjector<CollectionFragment> {

    interface Builder extends AndroidInjector.Factory<CollectionFragment> {
    }
}
