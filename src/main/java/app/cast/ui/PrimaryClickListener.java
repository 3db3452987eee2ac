/*
 * Forwards each click on its view to the owner's onPrimaryClick, passing the clicked view
 * unchanged.
 */
package app.cast.ui;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
    final CastControls owner;

    PrimaryClickListener(CastControls owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View source) {
        owner.onPrimaryClick(source);
    }
}
