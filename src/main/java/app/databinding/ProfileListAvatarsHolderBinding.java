/*
 * Provides a holder layout's LinearLayoutCompat root and its included avatar-with-name binding as
 * fields. It also inflates profile_list_avatars_holder through the data binding runtime, with the
 * three-argument form supplying the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ProfileListAvatarsHolderBinding extends ViewDataBinding {
    public final ProfileAvatarWithNameBinding avatars;
    public final LinearLayoutCompat root;

    /**
     * Unlike the field declarations, the parameter list puts the root before the included binding.
     */
    protected ProfileListAvatarsHolderBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat,
                                              ProfileAvatarWithNameBinding profileAvatarWithNameBinding) {
        super(obj, view, i);
        this.root = linearLayoutCompat;
        this.avatars = profileAvatarWithNameBinding;
    }

    @NonNull
    public static ProfileListAvatarsHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileListAvatarsHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The result is cast to this type, so the layout must map to a subclass of it.
        return (ProfileListAvatarsHolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.profile_list_avatars_holder, viewGroup, z, obj);
    }

}
