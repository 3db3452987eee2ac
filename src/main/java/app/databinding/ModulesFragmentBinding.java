/*
 * Abstract binding for the modules_fragment layout. It exposes three guidelines, a top bar, a
 * SwipeRefreshLayout, a RecyclerView, and an empty container with its title and message as public
 * final fields. A subclass fills them once through the protected constructor. The static inflate
 * methods build the layout without a parent and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callarix.android.views.custom.TopBarMenu;

import es.belbefen.yomvi.R;

public abstract class ModulesFragmentBinding extends ViewDataBinding {

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final Guideline guidelineTop;

    public final LinearLayout emptyContainer;

    public final TopBarMenu topBar;

    public final TextView emptyMessage;

    public final TextView emptyTitle;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The guidelines arrive in end, start, top order, and a subclass must follow that order rather
     * than the order of the field names.
     */
    protected ModulesFragmentBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
                                     LinearLayout emptyContainer, TopBarMenu topBar, TextView emptyMessage, TextView emptyTitle,
                                     RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.emptyContainer = emptyContainer;
        this.topBar = topBar;
        this.emptyMessage = emptyMessage;
        this.emptyTitle = emptyTitle;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static ModulesFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates to the deprecated overload, passing DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModulesFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root view carries no layout params from a container until the
        // caller adds it.
        return (ModulesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modules_fragment, null, false, component);
    }
}
