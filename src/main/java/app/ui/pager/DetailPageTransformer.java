package app.ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the detail pager: a page fades out as it slides away from the centre and is
 * fully opaque once settled.
 */
public class DetailPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
