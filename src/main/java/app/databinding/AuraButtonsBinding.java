package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import es.belbefen.yomvi.R;

/**
 * Binds the help and keyboard icons and the mic animation. Nothing is observed, so localFieldCount
 * is 0.
 */
public class AuraButtonsBinding extends AuraNormalButtonsLayoutBinding {

	private static final IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.aura_normal_buttons_help, 1 );
		sViewsWithIds.put( R.id.aura_normal_buttons_mic, 2 );
		sViewsWithIds.put( R.id.aura_normal_buttons_keyboard, 3 );
	}

	/**
	 * -1 keeps the binding pending until the first executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;

	public AuraButtonsBinding( DataBindingComponent bindingComponent, View root ) {
		// Four slots: the root at 0 and the three buttons at 1 to 3.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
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

	private AuraButtonsBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// Slots 1 and 3 are both ImageView, so swapping them would pass the cast and wire help and
		// keyboard the wrong way round.
		super( bindingComponent, root, 0,
				( ImageView ) bindings[ 1 ],
				( ImageView ) bindings[ 3 ],
				( LottieAnimationView ) bindings[ 2 ],
				( ConstraintLayout ) bindings[ 0 ] );
		// Clears the root's binding tag after mapping.
		auraControlsContainer.setTag( null );
		setRootTag( root );
		// Runs last, so all fields are set before the first rebind runs.
		invalidateAll();
	}

}
