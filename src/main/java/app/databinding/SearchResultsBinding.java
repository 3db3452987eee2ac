/*
 * Binds the search screen layout to SearcherFragmentBinding. The layout has a top area with the
 * search view and top buttons, a tag header, a no-results layout, horizontal and vertical tag
 * lists and a contents list. The public constructor maps the root and twenty-seven ids into a
 * twenty-eight slot array. The private constructor casts each slot and passes it to the superclass
 * in that class's parameter order. No variables are bound, so marking the binding dirty only leads
 * to a rebind that clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.views.searcher.customViews.SearcherSearchView;
import com.callarix.android.views.searcher.customViews.SearcherTopButtonsView;

import es.belbefen.yomvi.R;

public class SearchResultsBinding extends SearcherFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Binding indices of the views with ids; index 0 is the root
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Indices run from 1 through 27 without gaps. Each must be unique and below the slot count
        // passed to mapBindings; otherwise a view lands in the wrong slot or outside the array.
        viewsWithIds.put(R.id.layout_top, 1);
        viewsWithIds.put(R.id.layout_top_search, 2);
        viewsWithIds.put(R.id.layout_buttons_top, 3);
        viewsWithIds.put(R.id.layout_search_view, 4);
        viewsWithIds.put(R.id.layout_top_tag, 5);
        viewsWithIds.put(R.id.guideline_top_tag_start, 6);
        viewsWithIds.put(R.id.guideline_top_tag_end, 7);
        viewsWithIds.put(R.id.top_tag_icon, 8);
        viewsWithIds.put(R.id.top_tag_text, 9);
        viewsWithIds.put(R.id.top_tag_close, 10);
        viewsWithIds.put(R.id.layout_no_results, 11);
        viewsWithIds.put(R.id.guideline_no_results_start, 12);
        viewsWithIds.put(R.id.guideline_no_results_end, 13);
        viewsWithIds.put(R.id.layout_tags, 14);
        viewsWithIds.put(R.id.text_view_tags, 15);
        viewsWithIds.put(R.id.text_view_tags_propose, 16);
        viewsWithIds.put(R.id.text_view_num_tags, 17);
        viewsWithIds.put(R.id.recycler_tags, 18);
        viewsWithIds.put(R.id.layout_tags_vertical, 19);
        viewsWithIds.put(R.id.text_view_tags_vertical, 20);
        viewsWithIds.put(R.id.text_view_tags_vertical_propose, 21);
        viewsWithIds.put(R.id.text_view_num_tags_vertical, 22);
        viewsWithIds.put(R.id.recycler_tags_vertical, 23);
        viewsWithIds.put(R.id.layout_results, 24);
        viewsWithIds.put(R.id.text_view_contents, 25);
        viewsWithIds.put(R.id.text_view_num_contents, 26);
        viewsWithIds.put(R.id.recycler_contents, 27);
    }

    private long dirtyFlags = -1;
    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots: index 0 for the root plus indices 1 to 27 from viewsWithIds. Adding an id
        // means adding a map entry, raising this count and extending the superclass call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }
    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order does not follow slot order. It starts with the no-results
        // guidelines (slots 13 and 12), then the top-tag guidelines (7 and 6). It ends with the
        // top tag close LinearLayout (10), icon (8) and text (9). The root ConstraintLayout from
        // slot 0 comes in the middle, after the three RecyclerViews.
        super(bindingComponent, root, 0
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (SearcherTopButtonsView) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[24]
            , (SearcherSearchView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (LinearLayout) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // thirdContainer is set by the superclass from bindings[0]. Its tag is cleared before
        // setRootTag stores this binding on the root.
        this.thirdContainer.setTag(null);
        
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() { synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
    }
    }
}
