package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class SettingsItemBinding extends ItemSettingsListBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.constraint_start, 1 );
		sViewsWithIds.put( R.id.constraint_end, 2 );
		sViewsWithIds.put( R.id.textview_item_settings, 3 );
		sViewsWithIds.put( R.id.separator_topic, 4 );
	}

	/**
	 * The root is kept only here because the superclass has no parameter for it. It is held so its
	 * tag can be cleared.
	 */
	private final ConstraintLayout constraintRoot;

	private long mDirtyFlags = -1L;

	public SettingsItemBinding( DataBindingComponent bindingComponent, View root ) {
		// Five slots: the root at 0 and the ids at 1 to 4.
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

	private SettingsItemBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// Guidelines 2 and 1 share a type, so nothing checks the order of these two arguments at
		// run time.
		super( bindingComponent, root, 0,
				( Guideline ) bindings[ 2 ],
				( Guideline ) bindings[ 1 ],
				( View ) bindings[ 4 ],
				( TextView ) bindings[ 3 ] );
		constraintRoot = ( ConstraintLayout ) bindings[ 0 ];
		constraintRoot.setTag( null );
		setRootTag( root );
		// Runs last, so every field is assigned before the first rebind can run.
		invalidateAll();
	}

}
