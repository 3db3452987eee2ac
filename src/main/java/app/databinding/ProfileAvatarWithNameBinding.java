/*
 * Abstract binding for the profile_avatar_with_name layout. It exposes a name TextView and, as
 * auraBaseLayout, the binding of an included layout rather than a view. Static inflate methods
 * build the layout, optionally attached to a parent, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ProfileAvatarWithNameBinding extends ViewDataBinding {

    public final TextView nameText;

    /**
     * A nested binding object; the included layout's views are reached through its own fields.
     */
    public final ProfileAvatarImageCustomBinding auraBaseLayout;

    protected ProfileAvatarWithNameBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, TextView nameText, ProfileAvatarImageCustomBinding auraBaseLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.auraBaseLayout = auraBaseLayout;
    }

    public static ProfileAvatarWithNameBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        // Delegates to the deprecated overload, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileAvatarWithNameBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, Object component) {
        // If attachToRoot is true the view is added to root; otherwise root, which may be null,
        // only supplies layout params.
        return (ProfileAvatarWithNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_avatar_with_name, root, attachToRoot, component);
    }
}
