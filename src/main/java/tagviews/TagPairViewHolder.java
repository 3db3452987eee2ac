package tagviews;

import android.util.Pair;
import android.view.View;

import app.databinding.SearcherLinearTagBinding;

import com.callarix.android.models.database.entities.catalogModel.Tag;
import com.callarix.android.views.searcher.customViews.SearcherTagView;

import tags.TagClickListener;

/**
 * Two tags in one row; the second view is hidden when the pair has no second tag.
 */
public class TagPairViewHolder extends TagViewHolder {

    private final SearcherLinearTagBinding binding;

    TagPairViewHolder(SearcherLinearTagBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Pair<Tag, Tag> pair, TagClickListener listener) {
        TagSingleViewHolder.bindTag(binding.firstTag, pair.first, listener);
        if (pair.second != null) {
            TagSingleViewHolder.bindTag(binding.secondTag, pair.second, listener);
            binding.secondTag.setVisibility(View.VISIBLE);
        } else {
            binding.secondTag.setVisibility(View.INVISIBLE);
        }
    }
}
