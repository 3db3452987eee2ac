/*
 * Forwards each click on its view to the owner's onTertiaryClick, passing the clicked view
 * unchanged.
 */
package app.cast.ui;

import android.view.View;

final class TertiaryClickListener implements View.OnClickListener {
    final CastControls owner;

    TertiaryClickListener(CastControls owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View source) {
        owner.onTertiaryClick(source);
    }
}
