package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of epg_events_fragment that every variant has: the shimmer of placeholder rows,
 * the hour line, the footer that holds the loading rows, and the list of events. A subclass finds
 * them.
 */
public abstract class EpgListBindingBase extends ViewDataBinding {

    public final ShimmerFrameLayout hideContainer;

    public final LinearLayout hourLineContainer;

    public final LinearLayout footerLayout;

    public final RecyclerView recycler;

    protected EpgListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout hideContainer, LinearLayout hourLineContainer, LinearLayout footerLayout,
            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hideContainer = hideContainer;
        this.hourLineContainer = hourLineContainer;
        this.footerLayout = footerLayout;
        this.recycler = recycler;
    }
}
