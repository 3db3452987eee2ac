package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of the multi-offer list: one offer descriptor a row, the chosen row shown selected.
 */
public class OfferAdapter extends ArrayAdapter<String> {

    private int selectedPosition = -1;

    public OfferAdapter(Context context, int resource, List<String> offers) {
        super(context, resource, offers);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setSelected(position == selectedPosition);
        return view;
    }
}
