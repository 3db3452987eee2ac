package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.viewmodel.TabStateViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

/** The screens get their view models from the injected class-to-creator map. */
public class MapViewModelFactoryTest {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();

    @Test
    public void providerCreatesTheRegisteredModelOncePerStore() {
        creators.put(SelectionViewModel.class, SelectionViewModel::new);
        creators.put(TabStateViewModel.class, TabStateViewModel::new);
        ViewModelStore store = new ViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(store, MapViewModelFactoryProvider.newInstance(creators));

        SelectionViewModel selection = provider.get(SelectionViewModel.class);
        assertSame(selection, provider.get(SelectionViewModel.class));
        assertEquals(TabStateViewModel.class, provider.get(TabStateViewModel.class).getClass());
        assertNotSame(selection, new ViewModelProvider(new ViewModelStore(),
                new MapViewModelFactory(creators)).get(SelectionViewModel.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownModelClassFails() {
        creators.put(SelectionViewModel.class, SelectionViewModel::new);
        new MapViewModelFactory(creators).create(TabStateViewModel.class);
    }

    @Test
    public void supertypeRequestGetsARegisteredSubtype() {
        creators.put(SelectionViewModel.class, SelectionViewModel::new);
        assertEquals(SelectionViewModel.class, new MapViewModelFactory(creators).create(ViewModel.class).getClass());
    }
}
