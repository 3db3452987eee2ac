package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binds the profile password form. Nothing is observed, so localFieldCount is 0.
 */
public class ProfilesPasswordFragmentBindingImpl extends ProfilesPasswordFragmentBinding {

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Ids take slots 1 to 11. Slot 0 is the root, found by its layout tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.guideline_top, 1 );
		sViewsWithIds.put( R.id.guideline_user, 2 );
		sViewsWithIds.put( R.id.button_close, 3 );
		sViewsWithIds.put( R.id.text_title, 4 );
		sViewsWithIds.put( R.id.text_subtitle, 5 );
		sViewsWithIds.put( R.id.text_user, 6 );
		sViewsWithIds.put( R.id.layout_password, 7 );
		sViewsWithIds.put( R.id.edittext_password, 8 );
		sViewsWithIds.put( R.id.text_forgot_pass, 9 );
		sViewsWithIds.put( R.id.text_are_you_not, 10 );
		sViewsWithIds.put( R.id.button_login, 11 );
	}

	private long mDirtyFlags = -1L;

	public ProfilesPasswordFragmentBindingImpl( DataBindingComponent bindingComponent, View root ) {
		// 12 slots, one past the highest index 11.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 12, sIncludes, sViewsWithIds ) );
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
			// There is nothing to apply, so clearing the flags is the whole pass and
			// hasPendingBindings then turns false.
			mDirtyFlags = 0;
		}
	}

	private ProfilesPasswordFragmentBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// Slots 4, 5 and 6 are all AppCompatTextView and slots 1 and 2 are both Guideline, so
		// their order against the superclass parameters is not checked at run time.
		super( bindingComponent, root, 0,
				( AppCompatImageView ) bindings[ 3 ],
				( TextView ) bindings[ 11 ],
				( com.google.android.material.textfield.TextInputEditText ) bindings[ 8 ],
				( Guideline ) bindings[ 1 ],
				( Guideline ) bindings[ 2 ],
				( ConstraintLayout ) bindings[ 0 ],
				( com.google.android.material.textfield.TextInputLayout ) bindings[ 7 ],
				( TextView ) bindings[ 10 ],
				( TextView ) bindings[ 9 ],
				( androidx.appcompat.widget.AppCompatTextView ) bindings[ 5 ],
				( androidx.appcompat.widget.AppCompatTextView ) bindings[ 4 ],
				( androidx.appcompat.widget.AppCompatTextView ) bindings[ 6 ] );
		// contentLayout is slot 0, the root. Its tag is cleared after mapping.
		contentLayout.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

}
