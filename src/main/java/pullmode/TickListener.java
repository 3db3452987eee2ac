/*
 * Called by RefreshTask on the timer's thread once a scheduled delay has elapsed.
 */
package pullmode;

interface TickListener {

    void onTick();
}
