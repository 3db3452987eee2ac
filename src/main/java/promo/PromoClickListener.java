package promo;

import android.widget.ImageView;

import com.callarix.android.models.database.entities.promoModel.Promocion;

import java.util.List;

/**
 * Callbacks of PromoAdapter: a tap on a page, and a page asking for its fanart and overlay images.
 */
public interface PromoClickListener {

    void onPromoClick(List<Promocion> promocions, int index);

    void onPromoImageRequested(Promocion promo, ImageView imageBackground, ImageView imageForeground);
}
