/*
 * Forwards an alpha layer save to Canvas.saveLayerAlpha, returning the resulting save count.
 */
package app.graphics;

import android.graphics.Canvas;

public class CanvasLayers {

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
