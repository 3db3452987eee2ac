/*
 * Binds the nine views of a remember-prompt layout (root, four guidelines, an exit image, three
 * text views) to the typed fields of AutologinRememberAkFragmentBinding. The public constructor
 * collects the views into an array by id, and the private constructor hands them to the superclass
 * by index. The layout has no variables, so each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AutologinRemeberAkFragmentBindingSw600dpImpl extends AutologinRememberAkFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The second number is the view's slot in the array that mapBindings returns. Slot 0 is
		// the root, so the casts in the private constructor must use these same numbers; for
		// example, the exit ImageView is at 5.
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_guideline_start, 1);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_guideline_end, 2);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_guideline_start_remember, 3);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_guideline_button_remember, 4);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.remember_fragment_button_exit, 5);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_remember_textview_title, 6);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_remember_textview_subtitle, 7);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.autologin_remember_button_accept, 8);
	}

	/**
	 * All bits are set at construction, so hasPendingBindings is true until the first
	 * executeBindings; invalidateAll later sets only 1.
	 */
	private long mDirtyFlags = -1L;

	public AutologinRemeberAkFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the array size: the root plus the eight ids above. A new view needs both a higher
		// count and a new map entry, or its slot stays out of range.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass is given a local field count of 0, so no observed field exists and no
		// change can request a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so clearing the flags is the whole pass and
			// makes hasPendingBindings return false.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings return true; requestRebind then schedules
			// the pass that resets it.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private AutologinRemeberAkFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts are positional against the superclass parameter order. Four Guidelines and
		// three TextViews share types, so a wrong index compiles and silently binds the wrong
		// view.
		super(bindingComponent, root, 0, (Guideline)bindings[4], (Guideline)bindings[2], (Guideline)bindings[1], (Guideline)bindings[3], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (ConstraintLayout)bindings[0], (ImageView)bindings[5]);
		this.rootLayout.setTag(null);
		// Records this binding on the root view so it can be found from the inflated view later.
		setRootTag(root);
		// Schedules the first binding pass right after construction.
		invalidateAll();
	}
}
