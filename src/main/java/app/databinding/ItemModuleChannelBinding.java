/*
 * Abstract binding base holding six view references: header and logo images, title and subtitle
 * texts, a progress bar and a ShimmerFrameLayout. Each is assigned once from the protected
 * constructor, which a subclass calls after mapping its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemModuleChannelBinding extends ViewDataBinding {
  public final ImageView imageHeader;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView imageLogo;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The two ImageView and two TextView parameters share types, so callers must keep their order:
   * header before logo, title before subtitle.
   */
  protected ItemModuleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHeader, TextView titleText, TextView subtitleText, ImageView imageLogo,
      ProgressBar progressBar, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeader = imageHeader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
  }
}
