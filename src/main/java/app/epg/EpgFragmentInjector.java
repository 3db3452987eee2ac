/*
 * Sets the EPG fragment's factoryViewModel field to the given MapViewModelFactory, with no checks.
 */
package app.epg;

import app.content.MapViewModelFactory;

import com.callarix.android.views.epg.EpgFragment;

public final class EpgFragmentInjector {
	public static void injectFactoryViewModel(EpgFragment fragment, MapViewModelFactory viewModelFactory) {
		fragment.factoryViewModel = viewModelFactory;
	}
}
