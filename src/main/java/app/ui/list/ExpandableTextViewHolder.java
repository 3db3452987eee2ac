/*
 * Shows a text block that collapses to five lines with a read-more control when it is longer. bind
 * first restores unlimited lines and hides the control, so a reused row starts clean. It then
 * posts a check that runs after layout and clamps the text if it needs more than five lines. The
 * read-more button expands the text again and hides itself.
 */
package app.ui.list;

import episodes.detail.ItemListener;
import episodes.detail.TextItem;

import databinding.ExpandableBinding;

import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableTextViewHolder extends RecyclerView.ViewHolder {

    private final ExpandableBinding binding;
    private final ItemListener listener;

    public ExpandableTextViewHolder(View itemView, ItemListener listener) {
        super(itemView);
        this.binding = ExpandableBinding.bind(itemView);
        this.listener = listener;
    }

    public void bind(TextItem textItem) {
        binding.text.setText(textItem.text);
        binding.text.setMovementMethod(new ScrollingMovementMethod());
        // Without this reset, a recycled holder could keep the five-line limit from its previous
        // text and measure too few lines.
        binding.text.setMaxLines(Integer.MAX_VALUE);
        binding.readMoreLayout.setVisibility(View.GONE);

        binding.text.post(new Runnable() {
            @Override
            public void run() {
                // The count is read after layout; for example, 8 lines show 5 plus read-more,
                // while exactly 5 lines show no button.
                if (ExpandableTextViewHolder.this.binding.text.getLineCount() > 5) {
                    ExpandableTextViewHolder.this.binding.text.setMaxLines(5);
                    ExpandableTextViewHolder.this.binding.readMoreLayout.setVisibility(View.VISIBLE);

                    ExpandableTextViewHolder.this.binding.readMoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExpandableTextViewHolder.this.binding.text.setMaxLines(Integer.MAX_VALUE);
                            ExpandableTextViewHolder.this.binding.readMoreLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
}
