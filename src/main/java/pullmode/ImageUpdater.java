/*
 * Receives the encoded image bytes of the entry that should now be displayed.
 */
package pullmode;

interface ImageUpdater {

    void onImage(byte[] bytes);
}
