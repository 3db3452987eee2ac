/*
 * Forwards each click on its view to the owner's onItemClick, along with the position fixed when
 * this listener was created.
 */
package app.cast.ui;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final CastControls owner;
    final long position;

    ItemClickListener(CastControls owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View source) {
        owner.onItemClick(source, position);
    }
}
