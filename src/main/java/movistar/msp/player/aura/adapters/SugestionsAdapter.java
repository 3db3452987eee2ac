/*
 * Shows a list of Suggestion texts in a RecyclerView and reports a tapped suggestion to the
 * caller's OnItemClickListener. The adapter picks one of three item layouts from the ButtonStyle
 * given at construction. ButterKnife binds each ViewHolder to its views in the holder's
 * constructor, and bind stores the current Suggestion and sets its text. The generated binding
 * then calls holderClicked, which passes that stored Suggestion to the listener.
 */
package movistar.msp.player.aura.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.e_2;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import java.util.List;

import movistar.msp.player.aura.data.model.suggestions.Suggestion;

public class SugestionsAdapter extends RecyclerView.Adapter<SugestionsAdapter.ViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(Suggestion item);
    }


    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
     * the caller's list defines what is shown.
     */
    private List<Suggestion> items;

    private movistar.msp.player.aura.constants.ButtonStyle layoutStyle;

    private OnItemClickListener listener;

    private Activity activity;

    public SugestionsAdapter(Activity activity, List<Suggestion> items, movistar.msp.player.aura.constants.ButtonStyle layoutStyle, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.layoutStyle = layoutStyle;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, items.get(position));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FULLSCREEN_CENTER_TEXT uses the text layout and MINIAURA_LEFT_BUTTON the left button
        // layout; every other style uses the centred button layout. viewType is ignored, so all
        // rows share one layout, and layoutStyle must not be null because equals is called on it.
        if (layoutStyle.equals(movistar.msp.player.aura.constants.ButtonStyle.FULLSCREEN_CENTER_TEXT))
            return new ViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sugestions_text, parent, false), listener);
        else if (layoutStyle.equals(movistar.msp.player.aura.constants.ButtonStyle.MINIAURA_LEFT_BUTTON))
            return new ViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sugestions_button, parent, false), listener);
        else
            return new ViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sugestions_button_center, parent, false), listener);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sugestion;

        LinearLayout ll_sugestion;

        private View itemView;
        private Suggestion item;
        private OnItemClickListener listener;
        private Context context;

        public ViewHolder(Context context, View itemView, OnItemClickListener listener) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            this.listener = listener;
            ButterKnife.bind(this, this.itemView);
        }


        public void bind(int posiion, Suggestion item) {
            this.item = item;
            tv_sugestion.setText(item.getText());
        }

        /**
         * Does nothing unless the Context given at construction is an e_2. Otherwise the layout is
         * disabled at once and a Handler on the calling thread re-enables it 1000 ms later.
         * Further taps on the same row are therefore ignored for about a second while the listener
         * handles the stored item.
         */
        public void holderClicked() {
            if (!(context instanceof e_2)) {
                return;
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_sugestion.setEnabled(true);
                }
            }, 1000);
            ll_sugestion.setEnabled(false);
            listener.onItemClick(this.item);
        }

        public TextView getTextView() {
            return this.tv_sugestion;
        }

        public View getLayout() {
            return this.ll_sugestion;
        }
    }

}
