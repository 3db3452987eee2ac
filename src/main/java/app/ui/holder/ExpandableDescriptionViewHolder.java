/*
 * Shows an episode description capped at five lines, with a control that expands it to full
 * length. The line count exists only after layout, so bind first resets the text to unlimited
 * lines and restores the control's inflated visibility, then posts the length check. Clicking the
 * control removes the cap and hides the control.
 */
package app.ui.holder;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodesSeasonDescriptionBinding;

import app.content2.ContentListener;
import app.content2.EpisodeItem;

public class ExpandableDescriptionViewHolder extends RecyclerView.ViewHolder {
    private final EpisodesSeasonDescriptionBinding binding;
    private final ContentListener callback;
    /**
     * The expand control's visibility as inflated, restored on every bind. On tablets the binding's
     * descriptionLayout is the row's root, which starts visible.
     */
    private final int controlVisibility;

    public ExpandableDescriptionViewHolder(View view, ContentListener callback) {
        super(view);

        this.binding = EpisodesSeasonDescriptionBinding.bind(view);
        this.callback = callback;
        this.controlVisibility = this.binding.descriptionLayout.getVisibility();
    }

    public void bind(EpisodeItem item) {
        // Removing any cap left by a previous bind lets the posted check count the full text.
        this.binding.descriptionText.setMaxLines(Integer.MAX_VALUE);
        this.binding.descriptionLayout.setVisibility(controlVisibility);
        this.binding.descriptionText.setText(item.description);
        // Scrolling movement lets the text scroll inside its bounds.
        this.binding.descriptionText.setMovementMethod(new ScrollingMovementMethod());
        // Posting waits until the new text has been laid out; getLineCount is not reliable before
        // that.
        this.binding.descriptionText.post(new Runnable() {
            @Override
            public void run() {
                // Example: an 8-line text is cut to 5 and the control appears. A 3-line text is
                // left whole, with the control at its inflated visibility.
                if (ExpandableDescriptionViewHolder.this.binding.descriptionText.getLineCount() > 5) {
                    ExpandableDescriptionViewHolder.this.binding.descriptionText.setMaxLines(5);
                    ExpandableDescriptionViewHolder.this.binding.descriptionLayout.setVisibility(View.VISIBLE);

                    ExpandableDescriptionViewHolder.this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExpandableDescriptionViewHolder.this.binding.descriptionText.setMaxLines(Integer.MAX_VALUE);
                            ExpandableDescriptionViewHolder.this.binding.descriptionLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
}
