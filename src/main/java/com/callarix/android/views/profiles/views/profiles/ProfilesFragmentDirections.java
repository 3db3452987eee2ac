/*
 * Offers the navigation requests that leave the profiles list screen. Three factories return
 * argument-free actions for profile creation, profile editing and home. One factory requires a
 * Profile and wraps it in ActionLoadProfileEditFragment, which stores the profile in a private map
 * at construction. The navigation library then reads that class's action id and argument bundle,
 * where the profile goes in as a Parcelable or a Serializable, chosen by how Profile is declared.
 */
package com.callarix.android.views.profiles.views.profiles;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.profilesModel.Profile;

import java.io.Serializable;
import java.util.HashMap;

public class ProfilesFragmentDirections {

    @NonNull
    public static NavDirections actionToProfileCreate() {
        return new ActionOnlyNavDirections(R.id.action_to_profile_create);
    }

    @NonNull
    public static ActionLoadProfileEditFragment actionLoadProfileEditFragment(@NonNull Profile profile) {
        return new ActionLoadProfileEditFragment(profile);
    }

    @NonNull
    public static NavDirections actionToProfileEdit() {
        // Unlike actionLoadProfileEditFragment, this action uses its own id and carries an empty
        // argument set, so no profile reaches the destination through it.
        return new ActionOnlyNavDirections(R.id.action_to_profile_edit);
    }

    /**
     * Goes to the home screen through the graph's global action.
     */
    @NonNull
    public static NavDirections actionProfilesFragmentToHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_load_home_fragment);
    }

    public static class ActionLoadProfileEditFragment implements NavDirections {
        /**
         * Filled once by the constructor with the profile under the key "profile" and never
         * changed afterwards.
         */
        private final HashMap arguments = new HashMap();

        private ActionLoadProfileEditFragment(@NonNull Profile profile) {
            // The @NonNull annotation is not checked at runtime, so this test is what rejects
            // null; because of it, getProfile never returns null for an instance built through the
            // factory.
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The constructor always stores the key, so this block always runs for instances made
            // through the factory.
            if (arguments.containsKey("profile")) {
                Profile profile = (Profile) arguments.get("profile");
                // The test is on the declared class, not on the instance, so the branch is fixed
                // by how Profile is declared; a null would also take this branch, since Class.cast
                // returns null for null.
                if (Parcelable.class.isAssignableFrom(Profile.class) || profile == null) {
                    __outArguments.putParcelable("profile", Parcelable.class.cast(profile));
                } else if (Serializable.class.isAssignableFrom(Profile.class)) {
                    // Reached only when Profile is Serializable but not Parcelable.
                    __outArguments.putSerializable("profile", Serializable.class.cast(profile));
                } else {
                    // Raised each time getArguments is called, not at construction, so an
                    // unsuitable Profile is only reported when the bundle is built.
                    throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @NonNull
        public Profile getProfile() {
            return (Profile) arguments.get("profile");
        }

        @Override
        public int getActionId() {
            return R.id.action_load_profile_edit_fragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoadProfileEditFragment that = (ActionLoadProfileEditFragment) object;
            if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
                return false;
            }
            // Profiles are compared with Profile.equals, so two requests holding distinct but
            // equal Profile objects count as equal.
            if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With profile hash h the result becomes 31*(31 + h) plus the action id, computed in
            // wrapping int arithmetic.
            result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLoadProfileEditFragment(actionId=" + getActionId() + "){"
                    + "profile=" + getProfile()
                    + "}";
        }
    }
}
