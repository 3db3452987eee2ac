/*
 * Paints soft shadows for rounded shapes, a radial gradient for corners and a vertical linear
 * gradient for straight edges. Both fade between three alpha levels of one shadow color: 68 at the
 * outer color, 20 in the middle, and 0 at the inner color. Callers pass a matrix to place each
 * piece and a bounds rectangle that the draw methods change in place.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

  private static final int COLOR_START_ALPHA = 68;
  private static final int COLOR_MID_ALPHA = 20;

  private final Path path = new Path();

  private final Paint clearPaint;

  private final Paint radialPaint;

  private final Paint linearPaint;

  private final Paint paint;

  private int outerColor;

  private int middleColor;

  private int innerColor;

  /**
   * Static gradient arrays are shared by every instance and rewritten on each draw call just
   * before the gradient is built.
   */
  private static final float[] radialPositions = new float[] {0, 0, .5f, 1};

  private static final int[] radialColors = new int[4];

  private static final float[] linearPositions = new float[] {0, .5f, 1};

  private static final int[] linearColors = new int[3];

  public Paint getPaint() {
    return paint;
  }

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  public ShadowRenderer(int shadowColor) {
    paint = new Paint();
    setShadowColor(shadowColor);
    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);
    radialPaint = new Paint(Paint.DITHER_FLAG);
    radialPaint.setStyle(Paint.Style.FILL);
    linearPaint = new Paint(radialPaint);
  }

  public void setShadowColor(int shadowColor) {
    // All three stored colors keep the RGB of shadowColor and differ only in alpha, so changing
    // the color updates both gradients on the next draw.
    outerColor = ColorUtils.setAlphaComponent(shadowColor, COLOR_START_ALPHA);
    middleColor = ColorUtils.setAlphaComponent(shadowColor, COLOR_MID_ALPHA);
    innerColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    paint.setColor(outerColor);
  }

  public void drawCornerShadow(
          Canvas canvas, Matrix matrix, RectF bounds, int cornerShadowSize, float startAngle,
          float sweepAngle) {

    // A negative sweep picks a gradient that fades outward, with no cutout and no widening of the
    // bounds.
    boolean counterclockwise = (sweepAngle < 0);

    Path path = this.path;

    if (counterclockwise) {

      radialColors[0] = 0;
      radialColors[1] = innerColor;
      radialColors[2] = middleColor;
      radialColors[3] = outerColor;

    } else {

      // Wedge of the inner arc, cut out of the shadow below
      path.rewind();
      path.moveTo(bounds.centerX(), bounds.centerY());
      path.arcTo(bounds, startAngle, sweepAngle);
      path.close();

      // A clockwise corner grows the caller's bounds by the shadow size on every side, so the
      // shadow band lies outside the original arc.
      bounds.inset(-cornerShadowSize, -cornerShadowSize);

      radialColors[0] = 0;
      radialColors[1] = outerColor;
      radialColors[2] = middleColor;
      radialColors[3] = innerColor;
    }

    float radius = bounds.width() / 2f;
    if (radius <= 0) {
      return;
    }

    // The gradient is transparent inside edgeFraction and shaded beyond it; for radius 20 and
    // shadow size 8, edgeFraction is 1 - 8/20 = 0.6 and the middle stop is 0.8.
    float edgeFraction = (1 - cornerShadowSize / radius);

    radialPositions[1] = edgeFraction;
    radialPositions[2] = edgeFraction + ((1 - edgeFraction) / 2f);

    RadialGradient radialGradient =
            new RadialGradient(
                    bounds.centerX(),
                    bounds.centerY(),
                    radius,
                    radialColors,
                    radialPositions,
                    Shader.TileMode.CLAMP);

    radialPaint.setShader(radialGradient);

    canvas.save();
    canvas.concat(matrix);
    // Scaling y by height/width stretches the circular gradient to fill non-square bounds.
    canvas.scale(1, bounds.height() / bounds.width());

    if (!counterclockwise) {
      // Clipping away the wedge keeps the shadow from painting inside the corner shape itself.
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      canvas.drawPath(path, clearPaint);
    }

    canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint);
    canvas.restore();
  }

  public void drawEdgeShadow(
          Canvas canvas, Matrix matrix, RectF bounds, int cornerShadowSize) {
    // Net effect moves only the top edge up by the shadow size; with top 10, bottom 20 and size 5,
    // the rectangle becomes 5 to 20.
    bounds.bottom += cornerShadowSize;
    bounds.offset(0, -cornerShadowSize);
    linearColors[0] = innerColor;
    linearColors[1] = middleColor;
    linearColors[2] = outerColor;

    // The gradient runs straight down the rectangle, from fully transparent at the top to the
    // strongest shadow alpha at the bottom.
    LinearGradient linearGradient =
            new LinearGradient(
                    bounds.left,
                    bounds.top,
                    bounds.left,
                    bounds.bottom,
                    linearColors,
                    linearPositions,
                    Shader.TileMode.CLAMP);
    linearPaint.setShader(linearGradient);
    canvas.save();
    canvas.concat(matrix);
    canvas.drawRect(bounds, linearPaint);
    canvas.restore();
  }

}
