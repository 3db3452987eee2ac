/*
 * Binds a LinearLayout root and two SearcherTagView children to the fields of
 * SearcherLinearTagBinding without binding any data. mapBindings fills three slots: the root in
 * slot 0 and the two tag views through sViewsWithIds. The pending flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.searcher.customViews.SearcherTagView;

import es.belbefen.yomvi.R;

public class SearcherTagsBinding extends SearcherLinearTagBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Places tag_view_first in slot 1 and tag_view_second in slot 2; slot 0 is reserved for the
	 * root.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tag_view_first, 1);
		sViewsWithIds.put(R.id.tag_view_second, 2);
	}
	// views
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public SearcherTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three slots: the root plus the two mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private SearcherTagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (SearcherTagView) bindings[1]
			, (SearcherTagView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root is kept here rather than passed up; its tag is cleared before setRootTag stores
		// this binding on it.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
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
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	/**
	 * No expressions are bound, so a pass only clears the pending flag.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
