/*
 * Concrete binding for a layout whose root ConstraintLayout holds a circle area, two image views,
 * a text view, a CircleProgressBar and two Lottie animation views. The public constructor has
 * mapBindings walk the inflated tree into an 8-slot array: slot 0 holds the root and slots 1 to 7
 * follow the viewIds table. The private constructor casts those slots into the parent's view
 * fields. Pending state is one long that starts at -1, is set to 1 by invalidateAll and is cleared
 * by executeBindings; with no observable fields, onFieldChange marks nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callarix.android.views.custom.CircleProgressBar;

import es.belbefen.yomvi.R;

public class CircleProgressBinding extends NavBarMenuButtonBinding {

    /**
     * Root view from slot 0, kept here because the parent constructor receives only the child
     * views.
     */
    private final ConstraintLayout rootLayout12;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Constructor principal.
     *
     * @param bindingComponent      Componente del binding
     * @param view                  Vista raíz del layout
     */

    public CircleProgressBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the slot count, the root plus the seven ids registered in the static block, so
        // every viewIds value must stay below 8.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    private long dirtyFlags;

    {
        this.dirtyFlags = -1;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private CircleProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 goes first and
        // slot 1 fifth. Reordering these casts would hand views to the wrong fields, or fail with
        // ClassCastException where the types differ.
        super(bindingComponent, view, 0,

                (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (LottieAnimationView) bindings[7],
                (LottieAnimationView) bindings[1], (CircleProgressBar) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);

        this.rootLayout12 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.rootLayout12.setTag(null);

        setRootTag(view);
        // Runs last, so the rebind it requests is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    static {

        viewIds.put(R.id.lottie_menu, 1);
        viewIds.put(R.id.layout_circle, 2);
        viewIds.put(R.id.image_circle, 3);
        viewIds.put(R.id.text_circle, 4);
        viewIds.put(R.id.image_dots_circle, 5);
        viewIds.put(R.id.lottie_progress, 6);
        viewIds.put(R.id.lottie_circle, 7);
    }
}
