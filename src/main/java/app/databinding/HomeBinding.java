package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.callarix.android.views.custom.TopBarMenu;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import es.belbefen.yomvi.R;

/**
 * Binds the home layout, which has no expressions or observed fields, so localFieldCount is 0 and
 * it only hands the mapped views to the superclass.
 */
public class HomeBinding extends HomeFragmentBinding {

	private static final IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, found by
	 * its layout tag rather than by id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put( R.id.guideline_recycler_top_start, 1 );
		sViewsWithIds.put( R.id.guideline_recycler_top_end, 2 );
		sViewsWithIds.put( R.id.guideline_pager_bottom_start, 3 );
		sViewsWithIds.put( R.id.swipeRefreshHome, 4 );
		sViewsWithIds.put( R.id.layout_portada, 5 );
		sViewsWithIds.put( R.id.guideline_top_circles, 6 );
		sViewsWithIds.put( R.id.guideline_start, 7 );
		sViewsWithIds.put( R.id.guideline_end, 8 );
		sViewsWithIds.put( R.id.view_pager, 9 );
		sViewsWithIds.put( R.id.worm_dots_indicator, 10 );
		sViewsWithIds.put( R.id.recyclerView, 11 );
		sViewsWithIds.put( R.id.home_top_bar_menu, 12 );
	}

	/**
	 * Starts with every bit set, so a new binding counts as pending until its first
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public HomeBinding( DataBindingComponent bindingComponent, View root ) {
		// The size 13 is one more than the highest slot (12). Adding a view means raising it.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 13, sIncludes, sViewsWithIds ) );
	}

	/**
	 * Checks whether a rebind is still pending
	 *
	 * @return true if any dirty flag is set
	 */
	@Override
	public boolean hasPendingBindings() {
		// Reads under the same lock that invalidateAll and executeBindings write under.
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

	private HomeBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// Six slots are Guidelines, so a wrong index here passes the cast and binds the wrong
		// guideline instead of throwing.
		super( bindingComponent, root, 0,
				( androidx.constraintlayout.widget.Guideline ) bindings[ 8 ],
				( androidx.constraintlayout.widget.Guideline ) bindings[ 3 ],
				( androidx.constraintlayout.widget.Guideline ) bindings[ 2 ],
				( androidx.constraintlayout.widget.Guideline ) bindings[ 1 ],
				( androidx.constraintlayout.widget.Guideline ) bindings[ 7 ],
				( androidx.constraintlayout.widget.Guideline ) bindings[ 6 ],
				( TopBarMenu ) bindings[ 12 ],
				( ConstraintLayout ) bindings[ 5 ],
				( MotionLayout ) bindings[ 0 ],
				( RecyclerView ) bindings[ 11 ],
				( SwipeRefreshLayout ) bindings[ 4 ],
				( ViewPager2 ) bindings[ 9 ],
				( WormDotsIndicator ) bindings[ 10 ] );
		// Clears the layout's binding tag on the root once it has been mapped.
		motionLayout.setTag( null );
		// Stores this binding on the root so it can be found again from the view.
		setRootTag( root );
		invalidateAll();
	}

}
