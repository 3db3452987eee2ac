/*
 * Drives one download row's action button: a ConstraintLayout that inflates a layout with a
 * background image (imageFirst), a foreground icon (imageSecond) and a progress circle. setIcon
 * picks one of four cached drawables and sets the ring's visibility and colour and the
 * background's alpha to match. setActionListener sends root clicks to handleClick, which picks the
 * callback from whichever drawable is showing. So each click's action follows the latest setIcon
 * call, not the item's state at binding time.
 */
package com.callarix.android.views.downloads.customViews;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;

import es.belbefen.yomvi.R;

import logging.Logger;
import app.databinding.ProgressIconBinding;

public class DownloadsItemActionView extends ConstraintLayout {

    /**
     * Assigned once by initBinding in the constructor; every other method dereferences it without
     * a null check.
     */
    private ProgressIconBinding binding;

    /**
     * handleClick compares icons by reference, so these four instances must be the only drawables
     * passed to binding.imageSecond; a fresh copy of the same resource would match none of the branches.
     */
    private final Drawable playIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_download_play_button, null);

    private final Drawable pauseIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_download_pause_button, null);

    private final Drawable downloadIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_download_download_button, null);

    private final Drawable retryIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_download_retry_button, null);

    /**
     * Only the attribute-set constructor exists, and it inflates the layout, so the binding is
     * ready as soon as construction returns.
     */
    public DownloadsItemActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    private void initBinding() {
        // With attach set to true, the inflated views are added as children of this
        // ConstraintLayout rather than returned detached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.downloads_item_action_view, this, true);
    }

    /**
     * If the shown drawable matches none of the four icons, for example null after Icon.NONE, the
     * click falls through every branch and no callback runs.
     */
    private void handleClick(ActionListener actionListener, SpecDownloadItem item, View view) {
        // The action is chosen by the icon currently shown
        Drawable drawable = binding.imageSecond.getDrawable();

        if (drawable == playIcon) {
            Logger.d("ICON_PLAY");
            actionListener.onPlay(item);
        } else if (drawable == pauseIcon) {
            Logger.d("ICON_PAUSE");
            actionListener.onPause(item);
        } else if (drawable == downloadIcon) {
            Logger.d("ICON_DOWNLOAD");
            actionListener.onDownload(item);
        } else if (drawable == retryIcon) {
            Logger.d("ICON_RETRY");
            actionListener.onRetry(item);
        }
    }

    /**
     * imageFirst is the circle behind the icon; only PLAY makes it fully opaque, and the other
     * three icons dim it to 0.3.
     */
    private void setCircleAlpha(CircleAlpha alpha) {
        switch (alpha) {
            case OPAQUE:
                binding.imageFirst.setAlpha(1f);
                break;

            case TRANSLUCENT:
                binding.imageFirst.setAlpha(0.3f);
                break;
        }
    }

    /**
     * BLUE maps to the app's colorPrimary resource and WHITE to the white colour resource.
     */
    private void setProgressColor(ProgressColor color) {
        switch (color) {
            case BLUE:
                binding.progressCircle.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                break;

            case WHITE:
                binding.progressCircle.setColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
        }
    }

    private void setProgressVisibility(int visibility) {
        binding.progressCircle.setVisibility(visibility);
    }

    public void setActionListener(ActionListener actionListener, SpecDownloadItem item) {
        // The item is captured in the lambda; a later call replaces both the listener and the item
        // on the root view.
        binding.getRoot().setOnClickListener(view -> handleClick(actionListener, item, view));
    }

    public void setDescription(String description) {
        binding.imageSecond.setContentDescription(description);
    }

    /**
     * Visibility is reset on every call, but progress, colour and alpha change only when the
     * drawable differs. Example: PAUSE then PAUSE touches only visibility on the second call,
     * while PAUSE then DOWNLOAD keeps the ring visible and switches its colour from blue to white.
     */
    public void setIcon(Icon icon) {
        switch (icon) {
            case PLAY:
                binding.imageSecond.setVisibility(VISIBLE);
                binding.imageFirst.setVisibility(VISIBLE);

                if (binding.imageSecond.getDrawable() != playIcon) {
                    binding.imageSecond.setImageDrawable(playIcon);
                    // PLAY does not set a progress colour, since the ring is hidden.
                    setProgressVisibility(INVISIBLE);
                    setCircleAlpha(CircleAlpha.OPAQUE);
                }
                break;

            case PAUSE:
                binding.imageSecond.setVisibility(VISIBLE);
                binding.imageFirst.setVisibility(VISIBLE);

                if (binding.imageSecond.getDrawable() != pauseIcon) {
                    binding.imageSecond.setImageDrawable(pauseIcon);
                    setProgressVisibility(VISIBLE);
                    setProgressColor(ProgressColor.BLUE);
                    setCircleAlpha(CircleAlpha.TRANSLUCENT);
                }
                break;

            case DOWNLOAD:
                binding.imageSecond.setVisibility(VISIBLE);
                binding.imageFirst.setVisibility(VISIBLE);

                if (binding.imageSecond.getDrawable() != downloadIcon) {
                    binding.imageSecond.setImageDrawable(downloadIcon);
                    setProgressVisibility(VISIBLE);
                    setProgressColor(ProgressColor.WHITE);
                    setCircleAlpha(CircleAlpha.TRANSLUCENT);
                }
                break;

            case RETRY:
                binding.imageSecond.setVisibility(VISIBLE);
                binding.imageFirst.setVisibility(VISIBLE);

                if (binding.imageSecond.getDrawable() != retryIcon) {
                    binding.imageSecond.setImageDrawable(retryIcon);
                    // RETRY hides the ring but keeps the circle translucent, unlike PLAY.
                    setProgressVisibility(INVISIBLE);
                    setCircleAlpha(CircleAlpha.TRANSLUCENT);
                }
                break;

            // The drawable is cleared, so the next setIcon with any icon runs the
            // reconfiguration block.
            case NONE:
                binding.imageSecond.setImageDrawable(null);
                binding.imageSecond.setVisibility(INVISIBLE);
                binding.imageFirst.setVisibility(INVISIBLE);
                setProgressVisibility(INVISIBLE);
                break;
        }
    }

    public void setProgress(float progress) {
        // The float comparison is exact, so the ring is updated only when the value really
        // changes.
        if (progress != binding.progressCircle.getProgress()) {
            binding.progressCircle.setProgress(progress);
        }
    }

    /**
     * Each method matches one of the four clickable icons; handleClick calls exactly one per
     * click, with the item given to setActionListener.
     */
    public interface ActionListener {

        void onPlay(SpecDownloadItem item);

        void onDownload(SpecDownloadItem item);

        void onPause(SpecDownloadItem item);

        void onRetry(SpecDownloadItem item);
    }

    public enum CircleAlpha {
        OPAQUE, TRANSLUCENT
    }

    public enum ProgressColor {
        BLUE, WHITE
    }

    public enum Icon {
        /**
         * NONE is never matched in handleClick, because it leaves no drawable to compare.
         */
        PLAY, PAUSE, DOWNLOAD, RETRY, NONE
    }
}
