package app.epg;

import app.content.MapViewModelFactory;

import com.callarix.android.views.epg.EpgGridFragment;

public final class EpgGridFragmentInjector {
  /** Injects members to the given {@code EpgGridFragment} instance. */
  public static void injectFactoryViewModel(EpgGridFragment epgGridFragment, MapViewModelFactory factoryViewModel) {
    epgGridFragment.factoryViewModel = factoryViewModel;
  }
}
