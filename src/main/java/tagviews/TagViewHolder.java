package tagviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearcherLinearTagBinding;

import com.callarix.android.views.searcher.customViews.SearcherTagView;

/**
 * Holder of a tag row; layoutMode 0 holds two tags a row, any other mode one tag.
 */
public abstract class TagViewHolder extends RecyclerView.ViewHolder {

    protected TagViewHolder(View itemView) {
        super(itemView);
    }

    public static TagViewHolder create(ViewGroup parent, int layoutMode) {
        if (layoutMode == 0) {
            return new TagPairViewHolder(SearcherLinearTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new TagSingleViewHolder(new SearcherTagView(parent.getContext()));
    }
}
