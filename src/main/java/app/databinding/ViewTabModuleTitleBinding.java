/*
 * Abstract binding that holds a RecyclerView and a plain View as public final fields, set once by
 * the protected constructor. TabModuleBinding uses it as the type of its included title layout in
 * slot 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewTabModuleTitleBinding extends ViewDataBinding {

    public final RecyclerView rvTabs;

    public final View viewTabGradient;

    /**
     * A subclass must pass rvTabs first, then viewTabGradient.
     */
    protected ViewTabModuleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView rvTabs, View viewTabGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTabs = rvTabs;
        this.viewTabGradient = viewTabGradient;
    }
}
