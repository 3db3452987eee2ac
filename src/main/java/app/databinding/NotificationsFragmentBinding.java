/*
 * Abstract binding for notifications_fragment. It exposes five guidelines, the root layout, a
 * header image, a recycler view and title and description texts. Subclasses pass the views to the
 * protected constructor, which stores them. inflate uses the default component, and
 * inflateWithComponent inflates the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.belbefen.yomvi.R;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final Guideline guideline1;
    @androidx.annotation.NonNull
    public final Guideline guideline2;
    @androidx.annotation.NonNull
    public final Guideline guideline3;
    @androidx.annotation.NonNull
    public final Guideline guideline4;
    @androidx.annotation.NonNull
    public final Guideline guideline5;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final ImageView headerImage;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView textviewDescriptionNotifications;
    @androidx.annotation.NonNull
    public final TextView textviewTitleNotifications;

    /**
     * The parameter order matches the field order: the first five views are guidelines, then root,
     * header image, recycler, description and title.
     */
    protected NotificationsFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guideline3
        , Guideline guideline4
        , Guideline guideline5
        , ConstraintLayout rootLayout
        , ImageView headerImage
        , RecyclerView recyclerView
        , TextView textviewDescriptionNotifications
        , TextView textviewTitleNotifications
    ) {
        // localFieldCount is passed straight to ViewDataBinding, where it sizes the listeners for
        // observed variables.
        super(bindingComponent, root, localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.textviewDescriptionNotifications = textviewDescriptionNotifications;
        this.textviewTitleNotifications = textviewTitleNotifications;
    }

    @androidx.annotation.NonNull
    public static NotificationsFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component DataBindingUtil holds, which is null unless one was set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static NotificationsFragmentBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflated with a null parent and attachToParent false, so the returned root is not
        // attached and the caller must add it. The cast depends on the library returning this
        // layout's generated binding.
        return (NotificationsFragmentBinding)inflateInternal(inflater, R.layout.notifications_fragment, null, false, bindingComponent);
    }

}
