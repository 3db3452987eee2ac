/*
 * Binds a LinearLayout root and ten views from a tracks dialog layout to the fields of
 * PopupTracksDialogBinding. These include audio and subtitle headers, titles and RecyclerViews.
 * mapBindings fills eleven slots from sViewsWithIds. The constructor casts them in superclass
 * parameter order and then marks the binding dirty. No data is bound: executeBindings only clears
 * the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public class TracksDialogBinding extends PopupTracksDialogBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Assigns slots 1 to 10 by id; slot 0 is the root LinearLayout.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tracks_header, 1);
		sViewsWithIds.put(R.id.tracks_audio, 2);
		sViewsWithIds.put(R.id.tracks_title_dialog_audio, 3);
		sViewsWithIds.put(R.id.rv_audio, 4);
		sViewsWithIds.put(R.id.llmiddle, 5);
		sViewsWithIds.put(R.id.auxiliarViewLeft, 6);
		sViewsWithIds.put(R.id.auxiliarViewRight, 7);
		sViewsWithIds.put(R.id.tracks_subtitles, 8);
		sViewsWithIds.put(R.id.tracks_title_dialog_subtitle, 9);
		sViewsWithIds.put(R.id.rv_subtitle, 10);
	}
	// views
	private final LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public TracksDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Eleven slots: the root plus the ten ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private TracksDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order. For example,
		// bindings[6] (auxiliarViewLeft) comes first and bindings[1] (tracks_header) comes
		// seventh.
		super(bindingComponent, root, 0
			, (View) bindings[6]
			, (View) bindings[7]
			, (LinearLayout) bindings[5]
			, (RecyclerView) bindings[4]
			, (RecyclerView) bindings[10]
			, (LinearLayout) bindings[2]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[8]
			, (TextView) bindings[3]
			, (TextView) bindings[9]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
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
		synchronized (this) {
			// Bit 1 is the only flag used. Setting it makes hasPendingBindings true until the
			// scheduled pass runs.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
