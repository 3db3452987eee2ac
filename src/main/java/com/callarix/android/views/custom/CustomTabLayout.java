/*
 * Draws a thin separator line near the bottom of a TabLayout, centred and as wide as the tabs
 * resized by equalizeTabWidths. Until that method runs the line has zero length; setUnderlineAlpha
 * controls its opacity.
 */
package com.callarix.android.views.custom;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import es.belbefen.yomvi.R;

public class CustomTabLayout extends TabLayout {
    private Paint separatorPaint;
    private float bottomOffset;
    private float underlineWidth;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        separatorPaint = new Paint();
        separatorPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorTabSeparator));
        separatorPaint.setAntiAlias(true);
        separatorPaint.setStrokeWidth(AppUtils.dpToPx(1f, getContext()));
        bottomOffset = AppUtils.dpToPx(8f, getContext());
    }

    /**
     * Needs a laid-out view and a non-zero tabCount, since the width is divided by it; e.g. width
     * 1000 and tabCount 4 give 250 per tab. Tabs whose params are not LinearLayout params keep
     * their width, which is added unchanged.
     */
    public void equalizeTabWidths(int tabCount) {
        int unitWidth = getWidth() / tabCount;
        int modifiedTabWidths = 0;
        for (int i = 0; i < getTabCount(); i++) {
            ViewGroup.LayoutParams params = getTabAt(i).view.getLayoutParams();
            try {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                linearParams.weight = 0;
                linearParams.width = unitWidth;
                getTabAt(i).view.setLayoutParams(linearParams);
                modifiedTabWidths += unitWidth;
            } catch (Exception e) {
                modifiedTabWidths += params.width;
            }
        }
        underlineWidth = modifiedTabWidths;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the line: an underline of 800 in a width of 1000 starts at x 100.
        float startX = (getWidth() - underlineWidth) / 2f;
        float y = getHeight() - bottomOffset;
        canvas.drawLine(startX, y, startX + underlineWidth, y, separatorPaint);
    }

    public void setUnderlineAlpha(float alpha) {
        // Caps alpha at 0.11, which gives 28 of 255.
        if (alpha > 0.11f) alpha = 0.11f;
        separatorPaint.setAlpha((int) (alpha * 255));
        invalidate();
    }
}
