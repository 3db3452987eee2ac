/*
 * Binds a chapter list item that has no variables. Its views are an image, eight ActionButtonView3
 * buttons including play, title and availability texts, a progress bar, a description, a guideline
 * and two LinearLayout containers. The public constructor maps 17 views into an array. The private
 * one passes slots 1 to 16 to the base class in the base constructor's own parameter order and
 * keeps the root ConstraintLayout in a private field. The dirty-flag methods share mDirtyFlags,
 * which only records whether an empty pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.custom.ActionButtonView3;

import es.belbefen.yomvi.R;

public class ChapterBinding extends EpisodeChapterItemBinding  {

    @SuppressWarnings("unused")
    final private static ViewDataBinding.IncludedLayouts
            includedLayouts = null;
    final private static SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.guideline_end_image, 1);
        viewIdToIndex.put(R.id.chapter_image, 2);
        viewIdToIndex.put(R.id.chapter_btn_play, 3);
        viewIdToIndex.put(R.id.chapter_header_texts, 4);
        viewIdToIndex.put(R.id.chapter_title, 5);
        viewIdToIndex.put(R.id.chapter_availability, 6);
        viewIdToIndex.put(R.id.buttons_container, 7);
        viewIdToIndex.put(R.id.chapter_btn_info, 8);
        viewIdToIndex.put(R.id.chapter_btn_downloads, 9);
        viewIdToIndex.put(R.id.chapter_btn_record, 10);
        viewIdToIndex.put(R.id.chapter_btn_restart, 11);
        viewIdToIndex.put(R.id.chapter_btn_stop_watching, 12);
        viewIdToIndex.put(R.id.chapter_btn_share, 13);
        viewIdToIndex.put(R.id.chapter_btn_like, 14);
        viewIdToIndex.put(R.id.chapter_progressbar, 15);
        // Ids take slots 1 to 16 and slot 0 is the root, which is why mapBindings is given 17.
        viewIdToIndex.put(R.id.chapter_description, 16);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so a single flag bit is enough to mark the layout as
                // needing a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ChapterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array must contain index 16, the highest one in viewIdToIndex, so its length is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
    }
    private ChapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. Slot 7, the buttons container, comes first and slot
        // 3, the play button, comes sixth. Reordering either this list or the base parameters
        // changes which view each base field receives.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (ActionButtonView3) bindings[9]
            , (ActionButtonView3) bindings[8]
            , (ActionButtonView3) bindings[14]
            , (ActionButtonView3) bindings[3]
            , (ActionButtonView3) bindings[10]
            , (ActionButtonView3) bindings[11]
            , (ActionButtonView3) bindings[13]
            , (ActionButtonView3) bindings[12]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[15]
            , (TextView) bindings[5]
            , (Guideline) bindings[1]
            );
        // The root is the only view this class keeps itself, because the base class receives every
        // slot except 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
            // This call runs after the field initializer has set all dirty bits. It narrows them
            // to 1 and requests the first rebind.
            invalidateAll();
    }

}
