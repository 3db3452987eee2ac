/*
 * Binds a ContentGroup as a season block: a header with the title, item count and a tint that
 * follows group.collapsed, plus, when requested, a horizontal nested list of the group's items.
 * That list is 228 dp high in collapsed mode and 351 dp otherwise. toggleDescription flips the
 * arrow and, on tablets, switches between the season selector and the scroll host, capping the
 * description at three lines behind an expand control. notifyItemChanged forwards single-item
 * updates to the nested adapter.
 */
package app.ui.holder;

import app.util.AppUtils;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.EpisodesSeasonBinding;

import es.belbefen.yomvi.R;

import app.content2.ContentGroup;
import app.content2.ContentListener;

import app.chapter.ChapterListAdapter;

public class SimilarSeriesViewHolder extends RecyclerView.ViewHolder {
    private final EpisodesSeasonBinding binding;

    public SimilarSeriesViewHolder(View view) {
        super(view);

        this.binding = EpisodesSeasonBinding.bind(view);
    }

    private int countItems(ContentGroup group) {
        // A null item list counts as 0 rather than failing.
        return group.items != null ? group.items.size() : 0;
    }

    public void bind(ContentGroup group, boolean showSimilar, ContentListener callback,
                     ContentViewHolder.DownloadChecker checker, boolean collapsedMode, boolean singleSelection) {
        this.binding.seasonTitle.setText(group.title);
        this.binding.seasonChaptersNumber.setText(String.valueOf(countItems(group)));

        // The tint and the accessibility text both follow group.collapsed, so they always agree.
        int tintRes = group.collapsed ? R.color.color_blue : R.color.color_gray_highlighted;
        this.binding.actionButton.setColorFilter(ContextCompat.getColor(this.itemView.getContext(), tintRes));
        this.binding.actionButton.setContentDescription(this.binding.actionButton.getContext()
                .getResources().getString(group.collapsed ? R.string.acc_serie_tracked : R.string.acc_serie_no_tracked));

        // The list section is built only when requested and when this layout contains the
        // recycler; otherwise only the header is bound.
        if (showSimilar && this.binding.recyclerView != null) {
            // Orientation 0 is horizontal, not reversed.
            this.binding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(this.binding.recyclerView.getContext(), 0, false));

            // A new adapter is created on every bind, so the nested list always holds this group's
            // items.
            ChapterListAdapter adapter =
                    new ChapterListAdapter(group.items, callback, checker, collapsedMode, singleSelection);
            this.binding.recyclerView.setAdapter(adapter);

            // Disabling change animations stops the row from cross-fading when notifyItemChanged
            // updates a single item.
            if (this.binding.recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }

            this.binding.recyclerView.setLayoutAnimation(
                    AnimationUtils.loadLayoutAnimation(
                            this.binding.recyclerView.getContext(), R.anim.layout_similar_animation));

            // The cast requires the recycler's parent to be a FrameLayout.
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) this.binding.recyclerView.getLayoutParams();

            if (collapsedMode) {
                params.height = AppUtils.dpToPxInt(this.binding.recyclerView.getContext(), 228);
            } else {
                if (this.binding.seasonSelector != null) {
                    // In full mode, group.header must be non-null when the layout has a season
                    // selector.
                    this.binding.seasonSelector.descriptionText.setText(group.header.description);
                    this.binding.seasonSelector.descriptionText.setMovementMethod(new ScrollingMovementMethod());
                }

                params.height = AppUtils.dpToPxInt(this.binding.recyclerView.getContext(), 351);
            }

            // Setting the params again applies the new height.
            this.binding.recyclerView.setLayoutParams(params);
        }
    }

    public void updateArrow(boolean collapsed) {
        // collapsed shows the up arrow; otherwise the down arrow is shown.
        int resId = collapsed
                ? R.drawable.ic__0_icono_flecha_arriba_boton_principal_circulo_grande
                : R.drawable.ic__0_icono_flecha_abajo_boton_principal_circulo_grande;

        this.binding.imageView.setImageResource(resId);
    }

    public void toggleDescription(boolean collapsed, boolean collapsedMode) {
        updateArrow(collapsed);

        // Only tablets change layout sections; on phones only the arrow changes. The season layout
        // shows only when collapsed and not in collapsed mode, while the scroll host shows
        // whenever the block is collapsed.
        if (AppUtils.isTablet()) {
            this.binding.seasonSelector.seasonLayout.setVisibility(
                    (!collapsed || collapsedMode) ? View.GONE : View.VISIBLE);

            this.binding.scrollHost.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            if (collapsed && !collapsedMode) {
                // Posted so the line count reflects laid-out text; more than three lines are
                // capped to three and the expand control appears.
                this.binding.seasonSelector.descriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (SimilarSeriesViewHolder.this.binding.seasonSelector.descriptionText.getLineCount() > 3) {
                            SimilarSeriesViewHolder.this.binding.seasonSelector.descriptionText.setMaxLines(3);
                            SimilarSeriesViewHolder.this.binding.seasonSelector.descriptionLayout.setVisibility(View.VISIBLE);

                            SimilarSeriesViewHolder.this.binding.seasonSelector.actionButton.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SimilarSeriesViewHolder.this.binding.seasonSelector.descriptionText
                                                    .setMaxLines(Integer.MAX_VALUE);
                                            SimilarSeriesViewHolder.this.binding.seasonSelector.descriptionLayout
                                                    .setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }
                });
            }

            // Needs the adapter that bind sets only when showSimilar is true and the recycler
            // exists.
            this.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void notifyItemChanged(int index) {
        // Does nothing until bind has attached an adapter.
        if (this.binding.recyclerView != null && this.binding.recyclerView.getAdapter() != null) {
            this.binding.recyclerView.getAdapter().notifyItemChanged(index);
        }
    }
}
