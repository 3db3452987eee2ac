/*
 * Holds the single required profile argument read from a Bundle, with equality and hashing based
 * only on that profile. The constructor is private, so fromBundle is the only way to build one.
 * fromBundle throws for a bundle that lacks the key or holds null under it, so every instance
 * holds a non-null profile.
 */
package app.profiles.edit;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.profilesModel.Profile;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileEditFragmentArgs {
  private final HashMap arguments = new HashMap();
  private ProfileEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ProfileEditFragmentArgs fromBundle(Bundle bundle) {
    ProfileEditFragmentArgs __result = new ProfileEditFragmentArgs();
    // Sets the class loader before the value is read so the bundle can unparcel the app's own
    // Profile class.
    bundle.setClassLoader(ProfileEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profile")) {
      // Checks the Profile type itself at runtime, not the stored value, and throws if it is
      // neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(Profile.class) && !Serializable.class.isAssignableFrom(Profile.class)) {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Profile profile;
      // A value of another type stored under the key makes this cast throw ClassCastException.
      profile = (Profile) bundle.get("profile");
      if (profile == null) {
        throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profile", profile);
    } else {
      throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public Profile getProfile() {
    return (Profile) arguments.get("profile");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileEditFragmentArgs that = (ProfileEditFragmentArgs) object;
    // The key is present on both sides for any instance built by fromBundle, so in practice the
    // profile comparison decides equality.
    if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
      return false;
    }
    if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileEditFragmentArgs{"
        + "profile=" + getProfile()
        + "}";
  }
}
