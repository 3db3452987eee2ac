package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binds the filter item with text and icon. Nothing is observed, so localFieldCount is 0.
 */
public class FilterBinding extends ItemFilterTextIconBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.image_filter, 1 );
		sViewsWithIds.put( R.id.layout_icon_text, 2 );
		sViewsWithIds.put( R.id.filter_icon, 3 );
		sViewsWithIds.put( R.id.filter_text, 4 );
	}

	/**
	 * Non-zero until the first executeBindings. Any non-zero value means a rebind is pending.
	 */
	private long mDirtyFlags = -1L;

	public FilterBinding( DataBindingComponent bindingComponent, View root ) {
		// Five slots: the ConstraintLayout root at 0 and the four ids above at 1 to 4.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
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

	private FilterBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// Slots 1 and 3 are both AppCompatImageView. Swapping them would still run, but the two
		// images would be bound the wrong way round.
		super( bindingComponent, root, 0,
				( AppCompatImageView ) bindings[ 3 ],
				( AppCompatTextView ) bindings[ 4 ],
				( AppCompatImageView ) bindings[ 1 ],
				( LinearLayout ) bindings[ 2 ],
				( ConstraintLayout ) bindings[ 0 ] );
		// Clears the root's binding tag after mapping.
		rootLayout10.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

}
