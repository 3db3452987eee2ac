package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract holder for the views of item_module_ver_mas_channels, which subclasses supply. The
 * constructor takes them in a different order from the field declarations: image, title, subtitle,
 * progress bar, then shimmer. Keep callers aligned with that order.
 */
public abstract class ItemModuleVerMasChannelsBinding extends ViewDataBinding {

    // views
    @NonNull public final ImageView imageView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;

    protected ItemModuleVerMasChannelsBinding(Object obj, View view, int rId, ImageView imageView,TextView titleView,TextView subtitleView,
                             ProgressBar progressBar, ShimmerFrameLayout shimmerLayout) {
        // rId is passed to ViewDataBinding as its local field count.
        super(obj, view, rId);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
    }

}
