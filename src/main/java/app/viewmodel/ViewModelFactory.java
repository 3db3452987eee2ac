/*
 * Lets ViewModelProvider build ViewModels from a map of class to Provider. create looks up the
 * requested class, falls back to a map key that is a subtype of it, and asks the matching provider
 * for an instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>>
                                    creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T>
                                                    modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // With no exact key, the first entry whose key is modelClass or a subtype of it wins,
            // and map iteration order decides which entry if several match.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>
                 entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // A class with no exact or subtype match throws IllegalArgumentException.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " +
                    modelClass);
        }

        try {
            // The cast is unchecked, and any exception from the provider is rethrown wrapped in a
            // RuntimeException.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
