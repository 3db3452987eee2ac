/*
 * Recovers the required PlayerDataModel from a Bundle under "playerDataModel", matching what
 * ActionToVideoViewVodFragment.b() writes. The constructor is private, so fromBundle is the only
 * way to obtain an instance, and it either returns one holding a non-null model or throws.
 */
package app.player.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class VideoViewVodFragmentArgs {
    private final HashMap arguments = new HashMap();

    private VideoViewVodFragmentArgs() {
    }

    public static VideoViewVodFragmentArgs fromBundle(Bundle bundle) {
        VideoViewVodFragmentArgs __result = new VideoViewVodFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild the PlayerDataModel class when it
        // unpacks stored values.
        bundle.setClassLoader(VideoViewVodFragmentArgs.class.getClassLoader());
        // Checks run in this order: key present, class Parcelable or Serializable, value non-null;
        // the first failure throws.
        if (bundle.containsKey("playerDataModel")) {
            if (!Parcelable.class.isAssignableFrom(PlayerDataModel.class) && !Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PlayerDataModel playerDataModel = (PlayerDataModel) bundle.get("playerDataModel");
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("playerDataModel", playerDataModel);
        } else {
            throw new IllegalArgumentException("Required argument \"playerDataModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public PlayerDataModel getPlayerDataModel() {
        return (PlayerDataModel) this.arguments.get("playerDataModel");
    }

    /**
     * Compares only key presence and the model, so two instances built from Bundles holding equal
     * models are equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoViewVodFragmentArgs that = (VideoViewVodFragmentArgs) object;
        if (this.arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
            return false;
        }
        if (getPlayerDataModel() != null) {
            if (!getPlayerDataModel().equals(that.getPlayerDataModel())) {
                return false;
            }
        } else if (that.getPlayerDataModel() != null) {
            return false;
        }
        return true;
    }

    /**
     * Returns 31 plus the model hash, or 31 for a null model; for example a hash of 7 gives 38.
     */
    public int hashCode() {
        int result = 1 * 31;
        return result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
    }

    public String toString() {
        return "VideoViewVodFragmentArgs{playerDataModel=" + getPlayerDataModel() + "}";
    }
}
