package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/searcher_fragment: finds its views for SearcherFragmentBinding.
 * The layout has no expressions.
 */
public class SearchResultsBindingImpl extends SearcherFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_no_results_end, 1);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_no_results_start, 2);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_tag_end, 3);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.guideline_top_tag_start, 4);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_buttons_top, 5);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_no_results, 6);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_results, 7);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_search_view, 8);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_tags, 9);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_tags_vertical, 10);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_top, 11);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_top_search, 12);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.layout_top_tag, 13);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler_contents, 14);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler_tags, 15);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.recycler_tags_vertical, 16);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.third_container, 17);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_contents, 18);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_num_contents, 19);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_num_tags, 20);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_num_tags_vertical, 21);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_tags, 22);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_tags_propose, 23);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_tags_vertical, 24);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.text_view_tags_vertical_propose, 25);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_tag_close, 26);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_tag_icon, 27);
        sViewsWithIds.put(es.belbefen.yomvi.R.id.top_tag_text, 28);
    }

    private long mDirtyFlags = -1L;

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.callarix.android.views.searcher.customViews.SearcherTopButtonsView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.callarix.android.views.searcher.customViews.SearcherSearchView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
