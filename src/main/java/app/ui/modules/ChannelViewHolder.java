/*
 * Binds one channel entry of a RecyclerView list. bind wires a click that forwards the position
 * only when the item has rights, then starts a shimmer. It sets the progress bar from the first
 * broadcast slot and shows or hides the title lines depending on whether progress could be shown.
 * It then loads the logo with Glide, whose listener stops the shimmer on success or failure. Views
 * are looked up once in initViews at construction and reused across binds, so each bind resets
 * whatever it touches. Items without rights are dimmed through the alpha of the item's direct
 * children.
 */
package app.ui.modules;

import app.util.AppUtils;
import app.catalog.adapter.ChannelModuleAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;

import java.sql.Timestamp;

/** ViewHolder para el canal **/
public class ChannelViewHolder extends RecyclerView.ViewHolder {

    /* Vistas del holder */
    protected View rootView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView logoView;
    protected ProgressBar progressBar;
    protected ImageView playButtonView;

    protected ShimmerFrameLayout shimmerLayout;

    /**
     * The width is applied to the logo, title and subtitle so every channel card in the row gets
     * the same fixed width.
     */
    public ChannelViewHolder(View view, int width) {
        super(view);
        initViews(view, width);
    }

    public void bind(ChannelModel item, ChannelModuleAdapter.ChannelClickListener listener, int position, boolean isLast) {
        // The listener is replaced on every bind and captures the position passed in, not the
        // adapter's current position; clicks on items without rights are swallowed.
        itemView.setOnClickListener(view -> {
            if (item.getHasRights()) {
                listener.onChannelSelected(position);
            }
        });
        // The shimmer starts before the load, and both Glide callbacks hide it, so it stays
        // visible only while the logo request is pending.
        showShimmer();
        // The returned flag is false when there is no progress bar, no slots, or a missing start
        // or end time, and then both title views are hidden.
        boolean showInfo = updateProgress(item);
        bindTitles(item, showInfo);
        logoView.setContentDescription(item.getNombre());
        Glide.with(logoView.getContext())
                .load(getLogoUrl(item))

                .transition(new GenericTransitionOptions<>())
                .apply(AppUtils.createStorage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        hideShimmer();
                        // Returning false lets Glide still deliver the drawable to logoView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }
                })
                .placeholder(es.belbefen.yomvi.R.drawable.placeholder_hor)
                .into(logoView);

        // Dimming runs after the load is started, so the logo is dimmed together with the other
        // children.
        applyRightsAlpha(item);
    }

    /**
     * A logo whose id is "mux" wins over the item's single logo URL; the first match is used.
     */
    protected String getLogoUrl(ChannelModel item) {
        for (Logo logo : item.getLogos()) {
            if (logo.getId().equals("mux")) {
                return logo.getUri();
            }
        }
        return item.getLogo();
    }

    /**
     * Método para inicializar las vistas del item
     */
    public void initViews(View view, int width) {
        rootView = view;
        titleView = view.findViewById(es.belbefen.yomvi.R.id.channel_textViewTitle);
        subtitleView = view.findViewById(es.belbefen.yomvi.R.id.channel_textview_subtitle);
        logoView = view.findViewById(es.belbefen.yomvi.R.id.channel_logo_imageView);
        progressBar = view.findViewById(es.belbefen.yomvi.R.id.child_progressbar);
        playButtonView = view.findViewById(es.belbefen.yomvi.R.id.child_buttonPlay);
         shimmerLayout = view.findViewById(es.belbefen.yomvi.R.id.shimmerLayout);

        // The casts require these views to sit in a ConstraintLayout; other layout params would
        // throw ClassCastException.
        if (logoView != null) {
            ViewGroup.LayoutParams params = logoView.getLayoutParams();
            ((ConstraintLayout.LayoutParams) params).width = width;
        }
        if (titleView != null) {
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            ((ConstraintLayout.LayoutParams) params).width = width;
        }
        if (subtitleView != null) {
            ViewGroup.LayoutParams params = subtitleView.getLayoutParams();
            ((ConstraintLayout.LayoutParams) params).width = width;
        }
    }

    private boolean updateProgress(ChannelModel item) {
        if (progressBar == null) {
            return false;
        }
        // Reset first because the holder is reused and may still show the previous item's bar.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);

        if (item.getPases() == null || item.getPases().isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        Timestamp now = new Timestamp(System.currentTimeMillis());
        String startStr = item.getPases().get(0).getFechaHoraInicio();
        String endStr = item.getPases().get(0).getFechaHoraFin();

        if (startStr == null || endStr == null) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        // Start and end are parsed as longs and compared with System.currentTimeMillis, so they
        // are epoch milliseconds.
        long start = Long.parseLong(startStr);
        long end = Long.parseLong(endStr);
        long duration = end - start;

        // A zero duration would divide by zero below, so an empty but visible bar is shown
        // instead.
        if (duration == 0) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }

        // The product is computed in long before dividing, so precision is kept until the int
        // cast; for example start 1000, end 5000 and now 3000 give 100*2000/4000 = 50. Times
        // outside the slot give values below 0 or above 100.
        int progress = (int) (100 * (now.getTime() - start) / duration);
        progressBar.setProgress(progress);
        progressBar.setVisibility(View.VISIBLE);
        return true;
    }

    private void bindTitles(ChannelModel item, boolean showInfo) {
        if (!showInfo) {
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            return;
        }
        if (item.getPases() == null || item.getPases().isEmpty()) {
            return;
        }

        String titleString = item.getPases().get(0).getTituloVerLinea1();
        String subtitleString = item.getPases().get(0).getTituloVerLinea2();

        if (titleView != null) {
            if (titleString != null) {
                // With a non-empty subtitle the title is held to one line and the subtitle is
                // shown; without one the title may use two lines and the subtitle is hidden.
                if (subtitleString != null && !subtitleString.isEmpty()) {
                    titleView.setLines(1);
                    titleView.setMaxLines(1);

                    if (subtitleView != null) {
                        subtitleView.setVisibility(View.VISIBLE);
                        subtitleView.setText(subtitleString);
                    }
                } else {
                    titleView.setMaxLines(2);
                    if (subtitleView != null) {
                        subtitleView.setVisibility(View.GONE);
                    }
                }

                titleView.setText(titleString);
                titleView.setVisibility(View.VISIBLE);
            } else {
                // A null title hides both lines, even if a subtitle exists.
                titleView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the direct children of itemView are dimmed, not itemView itself: alpha 1.0 with rights
     * and 0.25 without. A non-ViewGroup item is left untouched.
     */
    private void applyRightsAlpha(ChannelModel item) {

        View viewForSetAlpha = itemView;
        ViewGroup viewGroupForSetAlpha = viewForSetAlpha instanceof ViewGroup ? (ViewGroup) viewForSetAlpha : null;

        if (viewGroupForSetAlpha == null) {
            return;
        }


        for (int i = 0; i < viewGroupForSetAlpha.getChildCount(); i++) {
            viewGroupForSetAlpha.getChildAt(i).setAlpha(item.getHasRights() ? 1.0f : .25f);
        }
    }

    protected void showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.showShimmer(true);
        }
    }

    protected void hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.hideShimmer();
            // INVISIBLE rather than GONE keeps the shimmer's space in the layout.
            shimmerLayout.setVisibility(View.INVISIBLE);
        }
    }
}
