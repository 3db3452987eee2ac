/*
 * Builds the three navigation directions that leave the transparent fragment for the aura, menu
 * and search screens. Each one carries only an action id and no arguments, so navigating with it
 * needs no extra data.
 */
package app.home;

import es.belbefen.yomvi.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TransparentFragmentDirections {
    public static NavDirections toAuraFragment() {
        return new ActionOnlyNavDirections(R.id.action_transparentFragment_to_auraFragment);
    }

    public static NavDirections toMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_transparentFragment_to_menuFragment);
    }

    public static NavDirections toSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_transparentFragment_to_searchFragment);
    }
}
