package push.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Bitmap utilities
 */
public class BitmapUtils {

    /**
     * Calculates bitmap for some given resourceId and tintColor
     *
     * @param context {@link Context}
     * @param resourceId {@link int}
     * @param tintColor {@link String}
     * @return {@link Bitmap}
     */
    public static Bitmap loadTintedBitmap(Context context, int resourceId, String tintColor) {
        // Returns null when the resource yields no drawable; the drawable is rasterized at its
        // intrinsic size and then tinted.
        Bitmap bitmap = null;
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resourceId, null);

        if (drawable != null) {
            Canvas canvas = new Canvas();
            // Bitmap.createBitmap throws when the intrinsic width or height is not positive, so
            // only drawables with a real intrinsic size work here.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            bitmap = tintBitmap(bitmap, tintColor);
        }
        return bitmap;
    }

    /**
     * Creates a new bitmap using the current bitmap and for some target color
     *
     * @param bitmap {@link Bitmap}
     * @param tintColor {@link String}
     * @return {@link Bitmap}
     */
    public static Bitmap tintBitmap(Bitmap bitmap, String tintColor) {
        Paint paint = new Paint();
        // SRC_IN keeps each source pixel's alpha and replaces its colour with the tint, so
        // "#FF0000" turns every visible pixel red with its transparency kept. Color.parseColor
        // throws IllegalArgumentException on an unparsable string.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_IN));
        // The result is a new ARGB_8888 bitmap and the input bitmap is left unchanged.
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }
}
