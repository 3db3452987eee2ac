/*
 * Concrete binding for the conditions popup layout. mapBindings fills an eight-slot array with the
 * root ConstraintLayout at index 0 and seven id-tagged views at indices 1 to 7. The private
 * constructor hands the seven views to DownloadConditionsPopupBinding and keeps the root itself.
 * No variables or observables are bound, so the class tracks only a dirty flag. invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ConditionsPopupBinding extends DownloadConditionsPopupBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.popup_condiciones_textview_title, 1);
        sViewsWithIds.put(R.id.popup_condiciones_info_textview_text, 2);
        sViewsWithIds.put(R.id.popup_condiciones_info2_textview_text, 3);
        sViewsWithIds.put(R.id.popup_condiciones_continuar, 4);
        sViewsWithIds.put(R.id.linear_check_condiciones, 5);
        sViewsWithIds.put(R.id.condiciones_descarga_check_icon, 6);
        sViewsWithIds.put(R.id.condiciones_descarga_check_text, 7);
    }

    // views
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public ConditionsPopupBinding(DataBindingComponent bindingComponent, View root) {
         // The count 8 must equal the largest index in sViewsWithIds plus one; adding an id
         // without raising it would put that index outside the array's range.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected  void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    //internal
    private ConditionsPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the array order: slot 6
        // comes first and slot 1 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on the root view.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
