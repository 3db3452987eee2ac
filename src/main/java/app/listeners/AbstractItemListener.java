/*
 * Adapts the t_2 callback interface for e_2 items down to two abstract hooks. Y forwards to
 * onItemOpened, m0 and y0 both forward to onItemClosed, and every other callback is left empty, so
 * subclasses implement only those two methods.
 */
package app.listeners;

import i3.e_2;
import i3.t_2;

public abstract class AbstractItemListener implements t_2<e_2> {

    @Override
    public void s0(e_2 item, int position) {}

    @Override
    public void Y(e_2 item) {
        onItemOpened(item);
    }

    @Override
    public void r0(e_2 item, int position) {}

    /**
     * The toggled flag is ignored; onItemClosed runs for either value.
     */
    @Override
    public void m0(e_2 item, boolean toggled) {
        onItemClosed(item);
    }

    @Override
    public void k(e_2 item, String tag) {}

    @Override
    public void y(e_2 item, int position) {}

    @Override
    public void y0(e_2 item, String title) {
        onItemClosed(item);
    }

    @Override
    public void K0(e_2 item) {}

    @Override
    public void L0(e_2 item, int position) {}

    public abstract void onItemOpened(e_2 item);

    public abstract void onItemClosed(e_2 item);
}
