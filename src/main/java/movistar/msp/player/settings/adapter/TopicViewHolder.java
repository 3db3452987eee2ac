/*
 * Row holder for a list of topics, each with a checkbox. bind fills the text, check state and
 * separator, and forwards only user-driven check changes to the TopicCheckListener. A tap anywhere
 * on the row is routed to the checkbox, so the row and the box toggle the same state.
 */
package movistar.msp.player.settings.adapter;

import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected TextView textViewTopic;

    protected CheckBox checkBoxTopic;

    protected View separatorTopic;

    private final View rootView;

    TopicViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);
    }


    public void bind(
            final String text,
            final boolean checked,
            final TopicCheckListener listener,
            boolean hideSeparator,
            Typeface typeFaceRegular) {

        rootView.setOnClickListener(this);
        textViewTopic.setTypeface(typeFaceRegular);
        textViewTopic.setText(text);
        // This runs while the previous bind's listener is still attached. The pressed check in
        // that listener keeps the programmatic change from being reported.
        checkBoxTopic.setChecked(checked);

        checkBoxTopic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made in code, for example by recycling the row with a new checked value,
                // are filtered out. Only changes while the box or the row is pressed notify the
                // listener.
                if (checkBoxTopic.isPressed() || rootView.isPressed()) {
                    listener.onTopicCheckedChanged(text, isChecked);
                }
            }
        });

        // INVISIBLE hides the line but keeps its space, so rows keep the same height.
        separatorTopic.setVisibility(hideSeparator ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        // Clicking the box toggles it and triggers the check-change listener set in bind.
        checkBoxTopic.performClick();
    }

    public interface TopicCheckListener {
        void onTopicCheckedChanged(String text, boolean isChecked);
    }
}
