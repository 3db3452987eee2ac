/*
 * Binds the login layout's views to fields. The static id table gives each view id a slot in the
 * array filled by mapBindings, and the private constructor casts those slots into the superclass
 * fields. The layout has no variables or observed fields, so the dirty flag only tracks whether a
 * binding pass is pending: it starts at -1, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

public class LoginBinding extends LoginAfterUnlinkedFragmentBinding {

	/**
	 * With no included layouts, mapBindings receives null here and fills slots only from the root
	 * and the ids in sViewsWithIds.
	 */
	private static final IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its index in the bindings array; index 0 is left for the root, so these
	 * slots run from 1 to 20.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( es.belbefen.yomvi.R.id.guideline, 1 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.button_exit, 2 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_title, 3 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.layout_login_movistar_plus, 4 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_subtitle, 5 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.image_view_avatar, 6 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_user, 7 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.edit_text_layout_password, 8 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.edit_text_password, 9 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_forgot_pass, 10 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_are_you_not, 11 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.button_login, 12 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.layout_login_movistar_credentials, 13 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_subtitle_credentials, 14 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.image_view_avatar_credentials, 15 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_user_credentials, 16 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.text_view_text_credentials, 17 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.button_single_sign_on, 18 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.layout_loading, 19 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.loading, 20 );
	}

	/**
	 * -1 sets every bit, so hasPendingBindings returns true from construction until the first
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public LoginBinding( DataBindingComponent bindingComponent, View root ) {
		// 21 is the array size: the root in slot 0 plus the 20 id slots, so the highest index in
		// the table must stay below 21.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 21, sIncludes, sViewsWithIds ) );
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
		// Returning false means no field change ever marks this binding dirty; only invalidateAll
		// does.
		return false;
	}

	/**
	 * Clears the dirty flags; this layout has no expressions to bind
	 */
	@Override
	protected void executeBindings() {
		synchronized( this ) {
			// With nothing to bind, clearing the flag is the whole pass; hasPendingBindings then
			// returns false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}

	private LoginBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// The cast order follows the superclass constructor, not the id table: slot 2
		// (button_exit) comes first as an ImageView, and slot 0, the root, is thirteenth.
		super( bindingComponent, root, 0,
				( ImageView ) bindings[ 2 ],
				( TextView ) bindings[ 12 ],
				( TextView ) bindings[ 18 ],
				( com.google.android.material.textfield.TextInputLayout ) bindings[ 8 ],
				( com.google.android.material.textfield.TextInputEditText ) bindings[ 9 ],
				( Guideline ) bindings[ 1 ],
				( ProfileAvatarWithNameView ) bindings[ 6 ],
				( ProfileAvatarWithNameView ) bindings[ 15 ],
				( ConstraintLayout ) bindings[ 19 ],
				( ConstraintLayout ) bindings[ 13 ],
				( ConstraintLayout ) bindings[ 4 ],
				( ProgressBar ) bindings[ 20 ],
				( ConstraintLayout ) bindings[ 0 ],
				( TextView ) bindings[ 11 ],
				( TextView ) bindings[ 10 ],
				( TextView ) bindings[ 5 ],
				( TextView ) bindings[ 14 ],
				( TextView ) bindings[ 17 ],
				( TextView ) bindings[ 3 ],
				( TextView ) bindings[ 7 ],
				( TextView ) bindings[ 16 ] );
		layoutFour.setTag( null );
		// Stores this binding on the root view so it can be looked up from that view later.
		setRootTag( root );
		// Sets the flag to 1 and schedules the first binding pass.
		invalidateAll();
	}

}
