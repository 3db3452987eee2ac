package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Holds the views of offline_fragment, the screen shown without a connection. A subclass finds
 * them.
 */
public abstract class OfflineFragmentBinding extends ViewDataBinding {

    public final Guideline guidelineTopTagStart;

    public final TextView offlineFragmentGoDownloads;

    public final ConstraintLayout offlineFragmentLayout;

    public final TextView offlineFragmentSubtitle;

    public final TextView titleText;

    protected OfflineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineTopTagStart, TextView offlineFragmentGoDownloads, ConstraintLayout offlineFragmentLayout,
            TextView offlineFragmentSubtitle, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTopTagStart = guidelineTopTagStart;
        this.offlineFragmentGoDownloads = offlineFragmentGoDownloads;
        this.offlineFragmentLayout = offlineFragmentLayout;
        this.offlineFragmentSubtitle = offlineFragmentSubtitle;
        this.titleText = titleText;
    }

    public static OfflineFragmentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.offline_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
