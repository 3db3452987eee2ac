package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no inflate method. Instances come only from a concrete subclass that passes the two views to
 * the constructor.
 */
public abstract class ListContentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View emptyView;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
