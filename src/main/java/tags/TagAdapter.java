/*
 * RecyclerView adapter for tags in one of two layouts chosen by layoutMode: 0 shows two tags per
 * row using pairs built once in the constructor, 1 shows one tag per row. The mode also decides
 * which view holder TagViewHolder.create makes, and onBindViewHolder casts to that holder type, so
 * mode and holder must match.
 */
package tags;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.catalogModel.Tag;

import tagviews.TagPairViewHolder;
import tagviews.TagSingleViewHolder;
import tagviews.TagViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private final List<Tag> tags;
    private final int layoutMode;
    private final TagClickListener listener;
    /**
     * Built only in mode 0 and only once, so later changes to the tags list are not reflected in
     * the rows.
     */
    private List<Pair<Tag, Tag>> pairs;

    public TagAdapter(List<Tag> tags, int layoutMode, TagClickListener listener) {
        this.tags = tags;
        this.layoutMode = layoutMode;
        this.listener = listener;

        if (layoutMode == 0) buildPairs();
    }

    // Groups the tags two by two; an odd last tag is paired with null
    private void buildPairs() {
        pairs = new ArrayList<>();
        Tag left = null;
        Tag right = null;

        // Example with tags A, B, C, D, E: pairs become (A,B) and (C,D), then E is left over and
        // added as (E,null), giving 3 rows.
        for (int i = 0; i < tags.size(); i++) {
            if (left == null) left = tags.get(i);
            else right = tags.get(i);

            if (right != null) {
                pairs.add(new Pair<>(left, right));
                left = null;
                right = null;
            }
        }

        if (left != null) pairs.add(new Pair<>(left, null));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        if (layoutMode == 0) ((TagPairViewHolder) holder).bind(pairs.get(position), listener);
        else if (layoutMode == 1) ((TagSingleViewHolder) holder).bind(tags.get(position), listener);
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TagViewHolder.create(parent, layoutMode);
    }

    @Override
    public int getItemCount() {
        return layoutMode == 0 ? pairs.size() : tags.size();
    }
}
