/*
 * Forwards each click on its view to the owner's onSecondaryClick, passing the clicked view
 * unchanged.
 */
package app.cast.ui;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
    final CastControls owner;

    SecondaryClickListener(CastControls owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View source) {
        owner.onSecondaryClick(source);
    }
}
