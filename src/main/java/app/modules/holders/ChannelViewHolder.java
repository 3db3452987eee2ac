/*
 * Binds a channel row in a RecyclerView: bindViews caches the child views and sets their widths
 * once at construction, then bind fills them for each channel. bind shows the shimmer, sets the
 * progress bar from the first pase's start and end, shows titles only when that progress could be
 * computed, loads the logo with Glide and dims the row when the channel lacks rights. The Glide
 * listener hides the shimmer when the load finishes or fails. Clicks reach the adapter's
 * DownloadAlert only for channels with rights.
 */
package app.modules.holders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;

import java.sql.Timestamp;

import app.util.AppUtils;

import app.home2.ChannelAdapter;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
    protected View rootView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView logoView;
    protected ProgressBar progressBar;
    protected ImageView iconView;

    protected ShimmerFrameLayout shimmerLayout;


    public ChannelViewHolder(View itemView, int layoutWidth) {
        super(itemView);

        bindViews(itemView, layoutWidth);
    }

    /**
     * Forwards the adapter position to onChannelSelected only when the channel has rights; taps on
     * other channels do nothing, and the clicked view is not used.
     */
    private static void onItemClick(ChannelModel channel, ChannelAdapter.DownloadAlert clickEvent, int position, View caller) {
        if (channel.getHasRights()) {
            clickEvent.onChannelSelected(position);
        }
    }

    /**
     * Returns true only when the bar is left visible; bind passes this result to bindTitles, so
     * titles appear only for channels whose first pase has both times. The bar is reset to 0 and
     * hidden first because the holder is reused for other channels.
     */
    private boolean updateProgress(ChannelModel model) {
        // Comprobar si hemos rellenado bien la vista de progress.
        if (progressBar == null) return false;

        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);

        if (model.getPases() == null || model.getPases().isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        Timestamp sysdate = new Timestamp(System.currentTimeMillis());

        String startTimeString = model.getPases().get(0).getFechaHoraInicio();
        String endTimeString = model.getPases().get(0).getFechaHoraFin();

        if (startTimeString == null || endTimeString == null) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        // Start and end are compared with System.currentTimeMillis below, so they are epoch
        // milliseconds held as strings; a non-numeric value makes parseLong throw out of bind.
        long timeStart = Long.parseLong(startTimeString);
        long timeEnd = Long.parseLong(endTimeString);

        long difference = timeEnd - timeStart;

        // Equal start and end would divide by zero below, so the bar is shown empty instead.
        if (difference == 0) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }

        long elapsed = sysdate.getTime() - timeStart; // Porcentaje transcurrido.

        // Multiplying before dividing keeps an integer percentage: start 1000, end 5000, now 3000
        // gives 2000 * 100 / 4000 = 50. Times before the start or after the end give values below
        // 0 or above 100, which are passed on unchanged.
        elapsed *= 100;
        elapsed /= difference;

        progressBar.setProgress((int) elapsed);
        progressBar.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * With titleEnabled false both labels are hidden. A missing or empty pase list returns without
     * touching the labels, so they keep whatever the previous bind set.
     */
    private void bindTitles(ChannelModel channel, boolean titleEnabled) {
        if (!titleEnabled) {
            if (titleView != null) titleView.setVisibility(View.GONE);
            if (subtitleView != null) subtitleView.setVisibility(View.GONE);
            return;
        }

        if (channel.getPases() == null || channel.getPases().isEmpty()) return;

        String line1 = channel.getPases().get(0).getTituloVerLinea1();
        String line2 = channel.getPases().get(0).getTituloVerLinea2();

        if (titleView == null) return;

        if (line1 == null) {
            titleView.setVisibility(View.GONE);
            if (subtitleView != null) subtitleView.setVisibility(View.GONE);
            return;
        }

        // Without a second line the title may wrap to two lines and the subtitle is hidden; with
        // one, each label gets a single line.
        if (line2 == null || line2.length() == 0) {
            titleView.setMaxLines(2);
            if (subtitleView != null) {
                subtitleView.setVisibility(View.GONE);
            }
        } else {
            titleView.setLines(1);
            titleView.setMaxLines(1);
            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(line2);
            }
        }

        titleView.setText(line1);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the alpha to every direct child of the item view rather than to the item view
     * itself; an item view that is not a ViewGroup is left unchanged. Channels with rights get 1,
     * so a row dimmed by an earlier bind is restored.
     */
    private void applyRightsAlpha(ChannelModel channel) {
        // Si no se tienen los permisos se aplica un alpha del 25%
        View view = this.itemView;
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;

        if (group == null) return;

        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setAlpha(channel.getHasRights() ? 1f : 0.25f);
        }
    }

    public void bind(ChannelModel channel, ChannelAdapter.DownloadAlert click, int position, boolean titleEnabled) {
        // A new listener is set on each bind so the click captures this channel and position
        // instead of those of a recycled row.
        itemView.setOnClickListener(v -> onItemClick(channel, click, position, v));

        showShimmer();

        // Rellenar la información de progreso.
        boolean progress = updateProgress(channel);

        // Rellenar la información de títulos.
        bindTitles(channel, progress);

        // Título accesible
        this.logoView.setContentDescription(channel.getNombre());

        // Cargar la imagen.
        Glide.with(logoView.getContext())
                .load(pickLogoUrl(channel))
                .M0(new com.bumptech.glide.a_2<>())
                .j0(AppUtils.getStorage())
                .E0(new RequestListener<Drawable>() {
                    // Both callbacks hide the shimmer so it stops whether the logo loads or fails;
                    // returning false lets Glide still apply the result or its fallback to
                    // logoView.
                    @Override
                    public boolean onResourceReady(Drawable m, Object model, J2.i_2<Drawable> target, s2.a_2 dataSource, boolean isFirstResource) {
                        hideShimmer();

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, J2.i_2<Drawable> target, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }
                })
                .i(2131231685)
                .into(logoView);

        // Runs right after the load is queued, so the dimming does not wait for the logo to
        // arrive.
        applyRightsAlpha(channel);
    }

    /**
     * Prefers the URI of the first logo whose id is "mux"; if none matches, falls back to the
     * channel's single logo field.
     */
    protected String pickLogoUrl(ChannelModel channel) {
        for (Logo item : channel.getLogos()) {
            if (item.getId().equals("mux")) {
                return item.getUri();
            }
        }
        return channel.getLogo();
    }

    /**
     * Called from the constructor; views missing from the layout stay null and are checked before
     * use, except logoView, which bind uses directly. The width casts require these views to carry
     * ConstraintLayout parameters.
     */
    public void bindViews(View inflatedView, int layoutWidth) {
        this.rootView = inflatedView;

        // Asignar manualmente los views.
        titleView = inflatedView.findViewById(2131362257);
        subtitleView = inflatedView.findViewById(2131362258);
        logoView = inflatedView.findViewById(2131362256);
        progressBar = inflatedView.findViewById(2131362281);
        iconView = inflatedView.findViewById(2131362279);
        shimmerLayout = inflatedView.findViewById(2131363435);

        if(logoView != null)((ConstraintLayout.LayoutParams) logoView.getLayoutParams()).width = layoutWidth;
        if(titleView != null) ((ConstraintLayout.LayoutParams) titleView.getLayoutParams()).width = layoutWidth;
        if(subtitleView != null) ((ConstraintLayout.LayoutParams) subtitleView.getLayoutParams()).width = layoutWidth;
    }

    protected void showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.d(true);
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the shimmer's space in the layout after loading ends.
     */
    protected void hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.f();
            shimmerLayout.a();
            shimmerLayout.setVisibility(View.INVISIBLE);
        }

    }
}
