/*
 * Forwards each click on its view to the owner's onPositionClick, passing the clicked view and the
 * position fixed at construction.
 */
package app.cast.ui;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final CastControls owner;
    final long position;

    PositionClickListener(CastControls owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View source) {
        owner.onPositionClick(source, position);
    }
}
