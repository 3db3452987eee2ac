/*
 * Binds a three-slot splash layout to SplashFragmentBinding: the root ConstraintLayout at 0 and
 * two Lottie animation views found by id. The layout has no variables, so a binding pass only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class SplashLoadingBinding extends SplashFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// splash_loading_2 takes slot 1 and splash_loading_1 takes slot 2, the reverse of their
		// names.
		sViewsWithIds.put(es.belbefen.yomvi.R.id.splash_loading_2, 1);
		sViewsWithIds.put(es.belbefen.yomvi.R.id.splash_loading_1, 2);
	}

	private long mDirtyFlags = -1L;

	public SplashLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 is the root plus the two ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field count 0, so there is nothing to observe.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions exist, so clearing the flags ends the pass.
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
			// Any nonzero value keeps hasPendingBindings true until the scheduled pass runs.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private SplashLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass receives slot 2 (splash_loading_1) before slot 1 (splash_loading_2). Keep
		// this crossing if the map above changes.
		super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (LottieAnimationView)bindings[2], (LottieAnimationView)bindings[1]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
