package app.home;

import es.belbefen.yomvi.R;

import t0.a_2;
import t0.o_2;

/**
 * Each call returns a new object built from a generated R.id action. Renaming one of these actions
 * in resources breaks compilation here.
 */
public class TransparentFragmentDirections {
    public static o_2 toAuraFragment() {
        return new a_2(R.id.action_transparentFragment_to_auraFragment);
    }

    public static o_2 toMenuFragment() {
        return new a_2(R.id.action_transparentFragment_to_menuFragment);
    }

    public static o_2 toSearchFragment() {
        return new a_2(R.id.action_transparentFragment_to_searchFragment);
    }
}
