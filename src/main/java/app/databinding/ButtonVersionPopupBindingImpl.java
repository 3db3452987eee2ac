/*
 * Binds a layout whose only mapped view is its root TextView, which the superclass receives as
 * versionText. No id map is needed, so mapBindings fills a single slot. invalidateAll sets the
 * pending flag and executeBindings clears it, with no view values set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ButtonVersionPopupBindingImpl extends ButtonVersionPopupBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because no view other than the root needs a slot.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;

	public ButtonVersionPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ButtonVersionPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[0]
			);
		// versionText is the root view itself, bindings[0], so its tag is cleared before
		// setRootTag stores this binding on it.
		this.versionText.setTag(null);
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

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
