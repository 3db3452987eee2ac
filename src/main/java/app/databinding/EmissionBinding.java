package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.CustomPlayButton;

import es.belbefen.yomvi.R;

public class EmissionBinding extends ItemDetailToolbarEmissionInfoBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textEmission, 1);
        sViewsWithIds.put(R.id.containerDateTime, 2);
        sViewsWithIds.put(R.id.textDateTime, 3);
        sViewsWithIds.put(R.id.containerProgress, 4);
        sViewsWithIds.put(R.id.textProgressStart, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.textProgressEnd, 7);
        sViewsWithIds.put(R.id.containerRightsOrButton, 8);
        sViewsWithIds.put(R.id.textInfoRights, 9);
        sViewsWithIds.put(R.id.button, 10);
        sViewsWithIds.put(R.id.textAdditional, 11);
    }

    /**
     * -1L sets every bit, so a new binding counts as pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public EmissionBinding(DataBindingComponent bindingComponent, View root) {
         // 12 is root slot 0 plus the eleven ids mapped to slots 1 to 11.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        // The flag changes under the instance lock, which hasPendingBindings also takes. requestRebind() is
        // called after the lock is released.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    //internal
    private EmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ItemDetailToolbarEmissionInfoBinding's constructor parameters. The root LinearLayout at
        // slot 0 sits fifth among them. The seven TextViews are interchangeable for the compiler,
        // so a reorder silently binds the wrong text.
        super(bindingComponent, root, 0
            , (CustomPlayButton) bindings[10]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // the root layout is held by the parent binding
        this.layoutProgress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
