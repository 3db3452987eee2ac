package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of profile_list_avatars: the avatar list and its text. A subclass finds them.
 */
public abstract class ProfileListAvatarsBinding extends ViewDataBinding {

    public final RecyclerView profileListAvatarsRecyclerview;

    public final TextView profileListAvatarsTextview;

    protected ProfileListAvatarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView profileListAvatarsRecyclerview, TextView profileListAvatarsTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileListAvatarsRecyclerview = profileListAvatarsRecyclerview;
        this.profileListAvatarsTextview = profileListAvatarsTextview;
    }

    public static ProfileListAvatarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProfileListAvatarsBinding) ViewDataBinding.inflateInternal(inflater,
                es.belbefen.yomvi.R.layout.profile_list_avatars, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
