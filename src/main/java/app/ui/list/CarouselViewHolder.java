/*
 * Binds a carousel header row and, when expanded, its horizontal list of items. bind sets the
 * title, the item count, and an icon color and description chosen by the highlighted flag. With
 * expand, it installs a horizontal layout manager and a new ActionsAdapter, turns off change
 * animations, plays a slide-in layout animation and sets the list height. setExpanded updates the
 * favorite icon and, on tablets, shows the info and detail containers, clamping long descriptions
 * to three lines with a read-more button. refreshItem passes a position to the list adapter.
 */
package app.ui.list;

import episodes.detail.Carousel;
import episodes.detail.ItemListener;

import app.actions.ActionsAdapter;
import app.util.AppUtils;
import es.belbefen.yomvi.R;

import databinding.CarouselBinding;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    private final CarouselBinding binding;

    public CarouselViewHolder(View itemView) {
        super(itemView);
        binding = CarouselBinding.bind(itemView);
    }

    private int countItems(Carousel c) {
        // A null items list counts as 0, so the header shows "0" instead of failing.
        return c.items != null ? c.items.size() : 0;
    }

    public void bind(Carousel c, boolean expand, ItemListener listener, CardViewHolder.IdMatcher idMatcher, boolean isSportFile, boolean isMatchday) {
        binding.title.setText(c.title);
        binding.count.setText(String.valueOf(countItems(c)));
        binding.statusIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), c.highlighted ? 2131099756 : 2131099765));
        binding.statusIcon.setContentDescription(binding.statusIcon.getContext().getResources().getString(c.highlighted ? 2131951687 : 2131951686));

        // When expand is false, the list keeps whatever adapter and layout it had before.
        if (expand) {
            RecyclerView dataCarousel = binding.list;
            if (dataCarousel != null) {
                dataCarousel.setLayoutManager(new LinearLayoutManager(dataCarousel.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));

                // A fresh adapter on every expanded bind replaces the previous carousel's items.
                ActionsAdapter adapter = new ActionsAdapter(c.items, listener, idMatcher, isSportFile, isMatchday);
                binding.list.setAdapter(adapter);
                // The cast requires the default animator type; without change animations,
                // rebinding a changed item is not cross-faded.
                if (binding.list.getItemAnimator() != null) {
                    ((SimpleItemAnimator) binding.list.getItemAnimator()).setSupportsChangeAnimations(false);
                    //Disable payload change animator
                }
                dataCarousel.setLayoutAnimation(
                        AnimationUtils.loadLayoutAnimation(dataCarousel.getContext(), R.anim.layout_animation_from_right));
                // The cast requires the list's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.list.getLayoutParams();
                // Sport files get a 228 dp list without description text; other carousels get 351
                // dp and fill the info text, which needs c.description to be non-null.
                if (isSportFile) {
                    params.height = AppUtils.dpToPxInt(binding.list.getContext(), 228);
                } else {
                    if (binding.info != null) {
                        binding.info.text.setText(c.description.text);
                        binding.info.text.setMovementMethod(new ScrollingMovementMethod());
                    }

                    params.height = AppUtils.dpToPxInt(binding.list.getContext(), 351);
                }
                binding.list.setLayoutParams(params);
            }
        }
    }

    public void setFavoriteIcon(boolean isFavorite) {
        binding.favoriteIcon.setImageResource(
                isFavorite ? 2131231134 : 2131231133);
    }

    /**
     * The favorite icon always updates, but containers change only on tablets whose binding has an
     * info section. Info shows when isFavorite and not isCollapsed, and the detail container shows
     * whenever isFavorite.
     */
    public void setExpanded(boolean isFavorite, boolean isCollapsed) {

        setFavoriteIcon(isFavorite);

        if (AppUtils.isTablet() && (binding.info != null)) {
            binding.info.container.setVisibility(isFavorite && !isCollapsed ? View.VISIBLE : View.GONE);
            binding.detailContainer.setVisibility(isFavorite ? View.VISIBLE : View.GONE);

            if (isFavorite && !isCollapsed) {

                // Posting waits until layout has run, so getLineCount reflects the wrapped text
                // instead of 0.
                binding.info.text.post(new Runnable() {
                    @Override
                    public void run() {
                        // More than three lines clamps to three and reveals read-more; a click
                        // restores unlimited lines and hides the control.
                        if (CarouselViewHolder.this.binding.info.text.getLineCount() > 3) {
                            CarouselViewHolder.this.binding.info.text.setMaxLines(3);
                            CarouselViewHolder.this.binding.info.readMoreLayout.setVisibility(View.VISIBLE);

                            CarouselViewHolder.this.binding.info.readMoreButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CarouselViewHolder.this.binding.info.text.setMaxLines(Integer.MAX_VALUE);
                                    CarouselViewHolder.this.binding.info.readMoreLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            }

            if (binding.list.getAdapter() != null) {
                binding.list.getAdapter().n();
            }
        }
    }


    /**
     * Does nothing when the list or its adapter is missing, for example before an expanded bind.
     */
    public void refreshItem(int position) {
        if (binding.list != null && binding.list.getAdapter() != null) {
            binding.list.getAdapter().o(position);
        }
    }


}
