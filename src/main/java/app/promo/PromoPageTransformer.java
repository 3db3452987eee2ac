package app.promo;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import es.belbefen.yomvi.R;

public class PromoPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Both views must exist in every page, or the translations below throw.
        ImageView title = page.findViewById(R.id.image_promo_title);
        ImageView poster = page.findViewById(R.id.image_promo);
        // Parallax: the title follows the page, the poster moves against it at a quarter of the width
        if (position <= 1 && position >= -1) {
            // For width 1080 and position 0.5, the title moves 540 and the poster moves -135.
            title.setTranslationX(page.getWidth() / 1f * position);
            poster.setTranslationX(-position * (page.getWidth() / 4f));
        }
    }

}
