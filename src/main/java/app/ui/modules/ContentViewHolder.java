/*
 * Binds a catalog content item into a card whose texts sit over the image or, in vertical mode,
 * below it. bind first resets the per-bind state (inner icon flag, channel logo URL, text count).
 * It classifies the item from its first VOD item or first slot, which also fills the cita date
 * line and picks a channel logo. It then lays out titles, progress and the play button, and loads
 * the main image with Glide while a shimmer runs. Inner icons are sized in a posted runnable,
 * because their max size comes from the measured image. textCount counts the shown cita, title and
 * subtitle and drives the line limits.
 */
package app.ui.modules;

import app.util.AppUtils;
import app.util3.DateTimeUtils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.acommon.Logo;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

import logging.Logger;

import java.util.Date;
import java.util.List;

/**
 * ViewHolder para el item contenido
 **/
public class ContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Variables de configuración
     **/
    private boolean showProgress; // Si se muestra la barra de progreso o no
    /**
     * Defaults to false and is set only by the four-argument constructor, so a holder built with
     * the two-argument constructor never shows title or subtitle.
     */
    private boolean showInfo; // Si se muestra la información o no

    /**
     * Vistas del holder
     **/
    protected View rootView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView titleOuterView;
    protected TextView subtitleOuterView;
    protected TextView citaView;
    protected ImageView imageView;
    protected ImageView textsShadowView;
    protected ImageView innerIconView;
    protected ImageView channelInnerIconView;
    protected ProgressBar progressBar;

    protected ImageView playButtonView;
    protected View infoLayout;
    protected View infoLayoutOuter;

    /**
     * Counts the cita, title and subtitle shown in the current bind, at most 3; the cita is
     * counted first because bindCita runs before bindTexts.
     */
    protected int textCount = 0;
    protected final int maxLines = 3;

    protected ShimmerFrameLayout shimmerLayout;

    /**
     * Constructor por defecto
     */
    public ContentViewHolder(View view, int width) {
        // Leaves showProgress and showInfo false, so neither the progress bar nor the texts are
        // shown.
        super(view);
        initViews(view, width);
    }

    /**
     * Constructor con parámetros
     *
     * @param view         Vista del holder
     * @param showProgress Si se muestra la barra de progreso o no
     */
    public ContentViewHolder(View view, int width, boolean showProgress, boolean showInfo) {
        super(view);
        initViews(view, width);
        this.showProgress = showProgress;
        this.showInfo = showInfo;
    }

    /**
     * Set by bindContentType and read later by updateInnerIcons once the image has been laid out.
     */
    private boolean hasInnerIcon = false;
    /**
     * Método para hacer el binding de la preview y el contenido
     **/
    public void bind(Contenido item, boolean isSelected, boolean available, boolean showInfo) {
        // These resets must precede bindContentType, which sets hasInnerIcon and channelLogoUrl
        // and may increment textCount through the cita; bindTexts must follow it so its line
        // limits include the cita.
        hasInnerIcon = false;
        channelLogoUrl = null;
        showShimmer();
        textCount = 0;
        bindContentType(item, showInfo);
        bindTexts(item, this.showInfo, showInfo);
        bindProgress(item, isSelected);
        // Without editorial data both the description and the image URL are null, so only the
        // placeholder is shown.
        imageView.setContentDescription(item.getDatosEditoriales() != null ? item.getDatosEditoriales().getTituloAccessible() : null);
        Glide.with(imageView.getContext())
                .load(item.getDatosEditoriales() != null ? getImageUrl(item.getDatosEditoriales()) : null)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        hideShimmer();
                        return false;
                    }
                })
                .placeholder(itemView.getId() == es.belbefen.yomvi.R.id.vertical_content ? es.belbefen.yomvi.R.drawable.placeholder_ver : es.belbefen.yomvi.R.drawable.placeholder_hor)
                .into(imageView);
        // Only the image is dimmed when unavailable, not the texts or icons.
        setImageAlpha(available);
        // Esperamos a conocer las dimensiones de la imagen base para ajustar los iconos internos
        imageView.post(this::updateInnerIcons);
    }

    private void updateInnerIcons(){
        // Any exception here is logged rather than propagated, since the runnable may run after
        // the view's context is gone.
        try {
            if (innerIconView != null && hasInnerIcon) {
                innerIconView.setMaxWidth(imageView.getWidth());
                innerIconView.setMaxHeight(imageView.getHeight());
                innerIconView.setVisibility(View.VISIBLE);
            }
            // The channel icon is loaded only after layout, using channelLogoUrl as
            // bindContentType left it.
            if (channelInnerIconView != null) {
                channelInnerIconView.setMaxWidth(imageView.getWidth());
                channelInnerIconView.setMaxHeight(imageView.getHeight());
                loadChannelIcon();
            }
        } catch (Exception e) {
            Logger.logError(e, "Error loading inner icon, activity destroyed");
        }
    }

    /**
     * Método que informa los textos de los contenidos
     *
     * @return subtitulo
     **/
    protected String getSubtitle(Contenido item) {
        // Si no tiene rellenamos vacio
        return "";
    }

    /**
     * Método que informa textos de los contenidos
     *
     * @return titulo
     **/
    protected String getTitle(Contenido item) {
        // Si no tiene rellenamos vacio
        return "";
    }

    /**
     * Método que informa la URL de la imagen, que debería cambiar o acomodarse según se necesite
     *
     * @param datosEditoriales datosEditoriales del elemento del que se quiere obtener la imagen
     * @return url imagen
     **/
    protected String getImageUrl(DatosEditoriales datosEditoriales) {
        // An image whose id is "default" wins over the single image URL; the first match is used.
        for (Imagene imagene : datosEditoriales.getImagenes()) {
            if (imagene.getId() != null && imagene.getId().equals("default")) {
                return imagene.getUri();
            }
        }

        return datosEditoriales.getImagen();
    }

    /**
     * Método para hacer la vista de textos
     **/
    protected void bindTexts(Contenido item, boolean show, boolean forceTexts) {
        // En caso de que no queramos mostrar la info
        resetTexts();

        if (!show) {
            return;
        }
        boolean episode = false;
        try {
            // Any failure while reading the type, such as missing editorial data, counts as not an
            // episode.
            episode = item.getDatosEditoriales().getTipoContenido().equals("Episodio");
        } catch (Exception ignored) {
        }
        String titleString = getTitle(item);
        String subtitleString = getSubtitle(item);
        // A vertical card with no title and no subtitle gets the episode colours and line counts.
        boolean shouldBeBig = TextUtils.isEmpty(titleString) && TextUtils.isEmpty(subtitleString) && forceTexts;
        episode = episode || shouldBeBig;
        applyTextColors(episode, forceTexts);
        //Title set if !blank
        if (!TextUtils.isEmpty(titleString)) {
            // textCount may already be 1 from the cita, so 3 means cita, title and subtitle are
            // all present.
            ++textCount;
        }
        //Subtitle set !blank
        if (!TextUtils.isEmpty(subtitleString)) {
            ++textCount;
        }
        int titleLines = 1;
        int subtitleLines = 1;
        // Episodes keep the title to one line and give the subtitle two lines unless all three
        // texts exist; for example an episode with title and subtitle but no cita has textCount 2,
        // so the subtitle gets 2 lines. Other items give the title two lines unless all three
        // exist, in which case both get one.
        if (episode) {
            titleLines = 1;
            subtitleLines = textCount == 3 ? 1 : 2;
        } else {
            if(textCount == 3){
                titleLines = 1;
                subtitleLines = 1;
            }else{
                titleLines = 2;
                subtitleLines = 1;
            }
        }
        pickTitleView(forceTexts).setMaxLines(titleLines);
        pickSubtitleView(forceTexts).setMaxLines(subtitleLines);

        // Solo para vertical
        if (forceTexts) {
            // A subtitle gives both outer views one line; no texts gives the title one line; a
            // title alone gets two lines and the subtitle zero. Because setLines fixes the height,
            // vertical cards line up whatever their text.
            int titleOuterLines = 1;
            int subtitleOuterLines = 1;
            if(!TextUtils.isEmpty(subtitleString)){
                titleOuterLines = 1;
                subtitleOuterLines = 1;
            }else if(TextUtils.isEmpty(titleString) && TextUtils.isEmpty(subtitleString)){
                titleOuterLines = 1;
            } else{
                titleOuterLines = 2;
                subtitleOuterLines = 0;
            }
            titleOuterView.setLines(titleOuterLines);
            subtitleOuterView.setLines(subtitleOuterLines);
            // The outer views are made visible even when empty, so they keep their space below the
            // image.
            titleOuterView.setVisibility(View.VISIBLE);
            subtitleOuterView.setVisibility(View.VISIBLE);
            infoLayoutOuter.setVisibility(View.VISIBLE);
        }

        // Si hay algún texto
        if (!TextUtils.isEmpty(titleString) || !TextUtils.isEmpty(subtitleString)) {
            if (!TextUtils.isEmpty(titleString)) {
                pickTitleView(forceTexts).setText(titleString);
                pickTitleView(forceTexts).setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(subtitleString)) {
                pickSubtitleView(forceTexts).setText(subtitleString);
                pickSubtitleView(forceTexts).setVisibility(View.VISIBLE);
            }
            if (forceTexts) {
                infoLayoutOuter.setVisibility(View.VISIBLE);
            } else {
                // In the inner layout the shadow behind the texts appears only when there is some
                // text.
                textsShadowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Método para inicializar las vistas del item
     **/
    public void initViews(View view, int width) {
        rootView = view;
        titleView = view.findViewById(es.belbefen.yomvi.R.id.content_title);
        subtitleView = view.findViewById(es.belbefen.yomvi.R.id.content_subtitle);
        titleOuterView = view.findViewById(es.belbefen.yomvi.R.id.content_title_outer);
        subtitleOuterView = view.findViewById(es.belbefen.yomvi.R.id.content_subtitle_outer);
        citaView = view.findViewById(es.belbefen.yomvi.R.id.content_cita);
        imageView = view.findViewById(es.belbefen.yomvi.R.id.content_image);
        textsShadowView = view.findViewById(es.belbefen.yomvi.R.id.content_texts_shadow);
        innerIconView = view.findViewById(es.belbefen.yomvi.R.id.content_inner_icon);
        channelInnerIconView = view.findViewById(es.belbefen.yomvi.R.id.content_channel_inner_icon);
        progressBar = view.findViewById(es.belbefen.yomvi.R.id.content_progressbar);
        playButtonView = view.findViewById(es.belbefen.yomvi.R.id.content_button_play);
        infoLayout = view.findViewById(es.belbefen.yomvi.R.id.content_info_layout);
        infoLayoutOuter = view.findViewById(es.belbefen.yomvi.R.id.content_info_layout_outer);
        shimmerLayout = view.findViewById(es.belbefen.yomvi.R.id.shimmerLayout);

        // Only the image gets the fixed width; the text views follow the layout.
        if (imageView != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = width;
        }
    }


    private void resetTexts() {
        // These views are used without null checks here and in bindTexts, so every layout given to
        // this holder must contain them. The shadow is not reset here because bindCita already hid
        // it earlier in the same bind.
        titleView.setText("");
        titleView.setVisibility(View.GONE);
        subtitleView.setText("");
        subtitleView.setVisibility(View.GONE);
        titleOuterView.setText("");
        titleOuterView.setVisibility(View.GONE);
        subtitleOuterView.setText("");
        subtitleOuterView.setVisibility(View.GONE);
        infoLayoutOuter.setVisibility(View.GONE);
    }

    /**
     * Tipos de vistas de la cita
     **/
    private enum ContentType {
        /**
         * Chosen from the first VOD item's asset type, LIVE when only slots exist, and SEASON when
         * neither exists.
         */
        VOD, U7D, SOON, RECORD, SEASON, LIVE, LTCU, OTHER
    }

    /**
     * Filled by findShadowedLogo, cleared for VOD and LTCU items, and read by loadChannelIcon.
     */
    private String channelLogoUrl = null;

    /**
     * Takes the first logo whose id is "shadowed4"; an exception such as a null list leaves the
     * URL as it was, which after bind's reset is null.
     */
    private void findShadowedLogo(List<Logo> logos) {
        try {
            for (Logo logo : logos) {
                if (logo.getId() != null && logo.getId().equals("shadowed4")) {
                    channelLogoUrl = logo.getUri();
                    return;
                }
            }
        } catch (Exception e) {
            return;
        }
    }
private SpannableStringBuilder formatDate(String fechaHora) {

    // The relative date text is expected to contain a "|": text before it keeps the default colour
    // and text from the bar on gets the secondary colour. Without a bar, indexOf returns -1,
    // substring throws, and bindCita logs the exception and shows no cita.
    String fechaMostrar = DateTimeUtils.formatRelativeDate(Long.parseLong(fechaHora), false);
    int indexBarra = fechaMostrar.indexOf("|");
    SpannableStringBuilder fechaMostrarColored = new SpannableStringBuilder();
    fechaMostrarColored.append(fechaMostrar.substring(0, indexBarra));
    fechaMostrarColored.append(fechaMostrar.substring(indexBarra), new ForegroundColorSpan(ContextCompat.getColor(citaView.getContext(), es.belbefen.yomvi.R.color.color_modules_collection_secondary)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return fechaMostrarColored;
}
    /**
     * SOON items use the first VOD item's emission date and LIVE items the first slot's start
     * time; other types get no cita. Vertical cards centre the text.
     */
    private void bindCita(Contenido item, ContentType type, boolean isVertical) {
        textsShadowView.setVisibility(View.GONE);
        citaView.setText("");
        citaView.setVisibility(View.GONE);
        citaView.setTextAlignment(isVertical ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START);

        String fecha = null;
        try {
            switch (type) {
                case SOON:
                    fecha = item.getVodItems().get(0).getFechaEmision();
                    break;
                case LIVE:
                    fecha = item.getPases().get(0).getHoraInicio();
                    break;
            }
        } catch (Exception ignored) {
        }

        // A missing value, or any failure while reading it, leaves fecha null and the cita hidden.
        if (fecha != null) {
            try {
                SpannableStringBuilder fechaMostrarColored = formatDate(fecha);
                citaView.setText(fechaMostrarColored);
                citaView.setVisibility(View.VISIBLE);
                textsShadowView.setVisibility(View.VISIBLE);
                // Counting the cita here makes bindTexts tighten its line limits when a cita is
                // present.
                ++textCount;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private void loadChannelIcon() {
        channelInnerIconView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(channelLogoUrl)) {
            Glide.with(channelInnerIconView.getContext())
                    .load(channelLogoUrl)
                    .apply(AppUtils.createStorage())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(channelInnerIconView);
            // The view is made visible immediately, not when the load finishes.
            channelInnerIconView.setVisibility(View.VISIBLE);
        }
    }

    private void bindContentType(Contenido item, boolean isVertical) {
        ContentType tipo;
        if (item.getVodItems() != null && item.getVodItems().size() > 0) {
            VodItem vodItem = item.getVodItems().get(0);
            String assetType = vodItem.getAssetType() != null ? vodItem.getAssetType() : "";

            // The channel logo comes from the VOD item's channel. VOD and LTCU then clear it, so
            // they never show a channel icon, while NPVR, SOON, U7D and other types keep it.
            if (vodItem.getCadena() != null) {
                findShadowedLogo(vodItem.getCadena().getLogos());
            }

            switch (assetType) {
                case "NPVR":
                    tipo = ContentType.RECORD;
                    break;
                case "SOON":
                    tipo = ContentType.SOON;
                    break;
                case "U7D":
                    tipo = ContentType.U7D;
                    break;
                case "VOD":
                    channelLogoUrl = null;
                    tipo = ContentType.VOD;
                    break;
                case "LTCU":
                    channelLogoUrl = null;
                    tipo = ContentType.LTCU;
                    break;
                default:
                    tipo = ContentType.OTHER;
            }
        } else if (item.getPases() != null && item.getPases().size() > 0) {
            Pase pase = item.getPases().get(0);
            if (pase.getCanal() != null) {
                findShadowedLogo(pase.getCanal().getLogos());
            }
            tipo = ContentType.LIVE;
        } else {
            tipo = ContentType.SEASON;
        }
        // The cita is bound before the text layout so textCount already includes it.
        bindCita(item, tipo, isVertical);
        // The icon is cleared on every bind because the holder is reused; only U7D, RECORD, and
        // LIVE with a recording set an icon.
        innerIconView.setImageResource(0);
        innerIconView.setVisibility(View.GONE);
        switch (tipo) {
            case U7D:
                innerIconView.setImageResource(es.belbefen.yomvi.R.drawable.ic_u7d_shadowed);
                hasInnerIcon = true;
                break;
            case RECORD:
            case LIVE:
                // Un directo solo muestra el icono de grabación si tiene grabación
                if (tipo == ContentType.LIVE && item.getRecording() == null) {
                    break;
                }
                innerIconView.setImageResource(es.belbefen.yomvi.R.drawable.ic_record_shadowed);
                hasInnerIcon = true;
                break;

            case LTCU:
            case VOD:
            case OTHER:
                break;
        }
    }

    private void bindProgress(Contenido item, boolean isSelected) {
        // Porgresbar
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            if (showProgress) {
                float progress = -1;
                // Bookmark progress takes priority: for example a bookmark of 900 on a 3600-second
                // item gives 25. Otherwise the first slot's elapsed time is used, and -1 means no
                // bar.
                if (item.getBookmark() != 0 && item.getDatosEditoriales() != null) {
                    // Progreso por bookmark
                    progress = (float) item.getBookmark() / (float) item.getDatosEditoriales().getDuracionEnSegundos() * 100;
                } else if (item.getPases() != null && !item.getPases().isEmpty()) {
                    // Progreso por pases
                    progress = getPaseProgress(item.getPases().get(0));
                }

                // A value of 0 still shows the bar, including the 0 that getPaseProgress returns
                // on error.
                if (progress >= 0) {
                    progressBar.setProgress((int) progress);
                    progressBar.setVisibility(View.VISIBLE);
                    textsShadowView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The play button depends only on selection, not on showProgress.
        if (playButtonView != null) {
            if (isSelected) {
                playButtonView.setVisibility(View.VISIBLE);
            } else {
                playButtonView.setVisibility(View.GONE);
            }
        }
    }

    private float getPaseProgress(Pase pase) {
        float result = 0;
        try {
            Date now = new Date();
            Date fechaInicio = new Date(Long.parseLong(pase.getHoraInicio()));
            // Elapsed milliseconds since the start, floored at 0, divided by the duration in
            // seconds times 1000; for example 600000 ms into a 1800-second slot gives about 33.3,
            // cast to 33 by the caller. A parse failure leaves 0.
            result = Math.max(now.getTime() - fechaInicio.getTime(), 0) / (pase.getDuracion() * 1000f) * 100;
        } catch (Exception ignored) {
        }
        return result;
    }

    private TextView pickSubtitleView(boolean isVertical) {
        // Vertical mode uses the outer views below the image; otherwise the views over the image
        // are used.
        return isVertical ? subtitleOuterView : subtitleView;
    }

    private TextView pickTitleView(boolean isVertical) {
        return isVertical ? titleOuterView : titleView;
    }


    private void applyTextColors(boolean episode, boolean isVertical) {

        // Episodes swap the colours: the title takes the secondary colour and the subtitle white.
        // Other items are the reverse.
        if (episode) {
            pickTitleView(isVertical).setTextColor(itemView.getContext().getColor(es.belbefen.yomvi.R.color.color_modules_collection_secondary));
            pickSubtitleView(isVertical).setTextColor(itemView.getContext().getColor(es.belbefen.yomvi.R.color.font_white));
        } else {
            pickTitleView(isVertical).setTextColor(itemView.getContext().getColor(es.belbefen.yomvi.R.color.font_white));
            pickSubtitleView(isVertical).setTextColor(itemView.getContext().getColor(es.belbefen.yomvi.R.color.color_modules_collection_secondary));
        }
    }


    private void setImageAlpha(boolean available) {
        float alpha = available ? 1 : 0.25f;
        imageView.setAlpha(alpha);
    }

    private void showShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.showShimmer(true);
        }
    }

    private void hideShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
            shimmerLayout.hideShimmer();
            // INVISIBLE rather than GONE keeps the shimmer's space in the layout.
            shimmerLayout.setVisibility(View.INVISIBLE);
        }
    }
}
