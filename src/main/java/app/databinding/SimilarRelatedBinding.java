package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import es.belbefen.yomvi.R;

/**
 * Binds the similar-items layout. Nothing is observed, so onFieldChange always returns false.
 */
public class SimilarRelatedBinding extends SimilarItemsFragmentBinding {

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Slots 0 and 1 are absent because the scroll view root and the inner LinearLayout are found
	 * by their layout tags, not by id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.content_similar_related_title, 2 );
		sViewsWithIds.put( R.id.content_similar_related_size, 3 );
		sViewsWithIds.put( R.id.content_similar_related_shimmer, 4 );
		sViewsWithIds.put( R.id.content_similar_related_recycler, 5 );
	}

	/**
	 * Kept here because the superclass takes no parameter for slot 1. It is held so its tag can be
	 * cleared.
	 */
	private final LinearLayout contentLayout;

	private long mDirtyFlags = -1L;

	public SimilarRelatedBinding( DataBindingComponent bindingComponent, View root ) {
		// Six slots, indices 0 to 5.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
	}

	/**
	 * Checks whether a rebind is still pending
	 *
	 * @return true if any dirty flag is set
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks the binding as dirty and schedules a rebind
	 */
	@Override
	public void invalidateAll() {
		synchronized( this ) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * Handles changes of observed fields; this layout observes none
	 *
	 * @param variableId      the local id of the changed field
	 * @param variableValue   the observable that changed
	 * @param valueUpdateFlag the id of the property that changed
	 * @return true if the layout needs to be refreshed
	 */
	@Override
	protected boolean onFieldChange( int variableId, Object variableValue, int valueUpdateFlag ) {
		return false;
	}

	/**
	 * Clears the dirty flags; this layout has no expressions to bind
	 */
	@Override
	protected void executeBindings() {
		synchronized( this ) {
			mDirtyFlags = 0;
		}
	}

	private SimilarRelatedBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent, root, 0,
				( RecyclerView ) bindings[ 5 ],
				( ShimmerFrameLayout ) bindings[ 4 ],
				( TextView ) bindings[ 3 ],
				( TextView ) bindings[ 2 ],
				( NestedScrollView ) bindings[ 0 ] );
		scrollView.setTag( null );
		contentLayout = ( LinearLayout ) bindings[ 1 ];
		// Clears the binding tag left on the inner layout, as is done for the root.
		contentLayout.setTag( null );
		setRootTag( root );
		// Schedules the first pass. executeBindings then clears the flags, so hasPendingBindings
		// turns false.
		invalidateAll();
	}

}
