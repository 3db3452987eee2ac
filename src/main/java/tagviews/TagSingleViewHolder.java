package tagviews;

import com.callarix.android.models.database.entities.catalogModel.Tag;
import com.callarix.android.views.searcher.customViews.SearcherTagView;

import tags.TagClickListener;

/**
 * One tag in its own SearcherTagView.
 */
public class TagSingleViewHolder extends TagViewHolder {

    private final SearcherTagView tagView;

    TagSingleViewHolder(SearcherTagView tagView) {
        super(tagView);
        this.tagView = tagView;
    }

    public void bind(Tag tag, TagClickListener listener) {
        bindTag(tagView, tag, listener);
    }

    static void bindTag(SearcherTagView view, Tag tag, TagClickListener listener) {
        view.setText(tag.getName());
        view.setIcon(tag.getType());
        view.bindTag(listener, tag);
    }
}
