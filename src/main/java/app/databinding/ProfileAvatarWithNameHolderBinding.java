/*
 * Abstract binding for a profile avatar with a name holder: avatar is the binding of a nested
 * ProfileAvatarWithNameBinding layout, and nameHolder is a LinearLayout. The inflate methods
 * create profile_avatar_with_name_holder and return the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public abstract class ProfileAvatarWithNameHolderBinding extends ViewDataBinding {

  @NonNull
  public final ProfileAvatarWithNameBinding avatar;

  @NonNull
  public final LinearLayout nameHolder;

  protected ProfileAvatarWithNameHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileAvatarWithNameBinding avatar, LinearLayout nameHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameHolder = nameHolder;
  }

  @NonNull
  public static ProfileAvatarWithNameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileAvatarWithNameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters, if one is given.
    return ViewDataBinding.<ProfileAvatarWithNameHolderBinding>inflateInternal(inflater, R.layout.profile_avatar_with_name_holder, root, attachToRoot, component);
  }
}
