/*
 * Assigns the Glide DrawableTransitionOptions supplied by the caller directly to the fragment's
 * transitionOptions field.
 */
package app.navigation;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment;

public final class LoginAfterUnlinkedFragmentInjector {

    public static void injectFragment(@NonNull LoginAfterUnlinkedFragment fragment,
                                      @NonNull DrawableTransitionOptions _moves) {
        fragment.transitionOptions = _moves;
    }
}
