package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the menu layout with two included headers. It observes those headers as local fields 0 and
 * 1, which is why localFieldCount is 2.
 */
public class MenuBinding extends MenuFragmentBinding {

	private static final IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	static {
		// 26 slots, matching the size passed to mapBindings.
		sIncludes = new IncludedLayouts( 26 );
		// Both headers are included inside slot 1, the FrameLayout, and take slots 2 and 3 in the
		// order of the names and layout ids given.
		sIncludes.setIncludes( 1, new String[]{"layout_header_unlogged", "layout_header_logged"}, new int[]{2, 3},
				new int[]{es.belbefen.yomvi.R.layout.layout_header_unlogged, es.belbefen.yomvi.R.layout.layout_header_logged} );
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_scrollview, 4 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_layout_mid_buttons, 5 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_menu_button_1, 6 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_menu_button_2, 7 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_menu_button_3, 8 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_recyclerview_menu, 9 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_view_list_gradient_overlay, 10 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_layout_footer_buttons, 11 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_layout_footer_upper_buttons, 12 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_button_account, 13 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_imageview_account, 14 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_label_account, 15 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_button_settings, 16 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_imageview_settings, 17 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_label_settings, 18 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_button_help, 19 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_imageview_help, 20 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_label_help, 21 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_button_logout, 22 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.menu_fragment_text_view_username_code, 23 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.layout_loading, 24 );
		sViewsWithIds.put( es.belbefen.yomvi.R.id.loading, 25 );
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Bit 0x1 is the unlogged header, 0x2 the logged header and 0x4 this layout as a whole. -1
	 * sets them all.
	 */
	private long mDirtyFlags = -1L;

	public MenuBinding( DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 26, sIncludes, sViewsWithIds ) );
	}

	/**
	 * Checks whether a rebind is still pending here or in the included headers
	 *
	 * @return true if any dirty flag is set or an included header has pending bindings
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		// The headers keep their own flags, so a pending header counts as pending here too.
		if( guestHeader.hasPendingBindings() ) {
			return true;
		}
		if( loggedHeader.hasPendingBindings() ) {
			return true;
		}
		return false;
	}

	/**
	 * Marks this binding and the included headers as dirty and schedules a rebind
	 */
	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// Sets only bit 0x4. The header bits stay clear because each header is invalidated
			// directly below.
			mDirtyFlags = 4L;
		}
		guestHeader.invalidateAll();
		loggedHeader.invalidateAll();
		requestRebind();
	}

	/**
	 * Handles changes of the observed included headers
	 *
	 * @param variableId      the local id of the changed field
	 * @param variableValue   the observable that changed
	 * @param valueUpdateFlag the id of the property that changed
	 * @return true if the layout needs to be refreshed
	 */
	@Override
	protected boolean onFieldChange( int variableId, Object variableValue, int valueUpdateFlag ) {
		switch( variableId ) {
			case 0:
				// Field id 0 is the unlogged header and 1 the logged header, matching bits 0x1 and
				// 0x2. Any other id is ignored.
				return onHeaderUnloggedChange( ( LayoutHeaderUnloggedBinding ) variableValue, valueUpdateFlag );
			case 1:
				return onHeaderLoggedChange( ( LayoutHeaderLoggedBinding ) variableValue, valueUpdateFlag );
		}
		return false;
	}

	/**
	 * Sets the lifecycle owner here and on the included headers
	 *
	 * @param lifecycleOwner the lifecycle owner to use
	 */
	@Override
	public void setLifecycleOwner( LifecycleOwner lifecycleOwner ) {
		// Forwarded so LiveData in the headers follows the same lifecycle as this layout.
		super.setLifecycleOwner( lifecycleOwner );
		guestHeader.setLifecycleOwner( lifecycleOwner );
		loggedHeader.setLifecycleOwner( lifecycleOwner );
	}

	/**
	 * Clears the dirty flags and executes the included header bindings
	 */
	@Override
	protected void executeBindings() {
		synchronized( this ) {
			mDirtyFlags = 0;
		}
		// Runs the headers' pending bindings in the same pass, after this layout's flags are
		// cleared.
		ViewDataBinding.executeBindingsOn( guestHeader );
		ViewDataBinding.executeBindingsOn( loggedHeader );
	}

	private MenuBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent, root, 2,
				( ConstraintLayout ) bindings[ 24 ],
				( ProgressBar ) bindings[ 25 ],
				null,
				( LinearLayout ) bindings[ 13 ],
				( LinearLayout ) bindings[ 19 ],
				( TextView ) bindings[ 22 ],
				( LinearLayout ) bindings[ 16 ],
				( ImageView ) bindings[ 14 ],
				( ImageView ) bindings[ 20 ],
				( ImageView ) bindings[ 17 ],
				( TextView ) bindings[ 15 ],
				( TextView ) bindings[ 21 ],
				( TextView ) bindings[ 18 ],
				( LinearLayout ) bindings[ 11 ],
				( LinearLayout ) bindings[ 12 ],
				( LayoutHeaderLoggedBinding ) bindings[ 3 ],
				( LayoutHeaderUnloggedBinding ) bindings[ 2 ],
				( FrameLayout ) bindings[ 1 ],
				( LinearLayout ) bindings[ 5 ],
				( TextView ) bindings[ 6 ],
				( TextView ) bindings[ 7 ],
				( TextView ) bindings[ 8 ],
				( androidx.recyclerview.widget.RecyclerView ) bindings[ 9 ],
				( androidx.core.widget.NestedScrollView ) bindings[ 4 ],
				( TextView ) bindings[ 23 ],
				( View ) bindings[ 10 ],
				null );
		rootLayout = ( ConstraintLayout ) bindings[ 0 ];
		rootLayout.setTag( null );
		// Registers the headers as children of this binding so they are rebound along with it.
		setContainedBinding( loggedHeader );
		setContainedBinding( guestHeader );
		// The header container is tagged in the layout, and its tag is cleared like the root's.
		frameContainer.setTag( null );
		setRootTag( root );
		invalidateAll();
	}

	private boolean onHeaderLoggedChange( LayoutHeaderLoggedBinding HeaderLogged, int fieldId ) {
		// Field id 0 is the whole-object change. A change to a single property in the header does
		// not dirty this layout.
		if( fieldId != 0 ) {
			return false;
		}
		synchronized( this ) {
			// Only sets the bit. A true return is what makes the caller request a rebind.
			mDirtyFlags |= 0x2L;
		}
		return true;
	}

	private boolean onHeaderUnloggedChange( LayoutHeaderUnloggedBinding HeaderUnlogged, int fieldId ) {
		if( fieldId != 0 ) {
			return false;
		}
		synchronized( this ) {
			mDirtyFlags |= 0x1L;
		}
		return true;
	}
}
