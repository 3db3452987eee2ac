/*
 * Forwards each click on its view to the owner's onQuaternaryClick, passing the clicked view
 * unchanged.
 */
package app.cast.ui;

import android.view.View;

final class QuaternaryClickListener implements View.OnClickListener {
    final CastControls owner;

    QuaternaryClickListener(CastControls owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View source) {
        owner.onQuaternaryClick(source);
    }
}
