/*
 * Reads the PlayerDataModel argument for the VOD video fragment out of a Bundle, the counterpart
 * of the VOD action's getArguments. fromBundle is the only way to get an instance, and it throws
 * when the key is missing, the value is null, or the model class is neither Parcelable nor
 * Serializable.
 */
package app.player2;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Argumentos para el paso del modelo de datos del player para VOD
 */
@SuppressWarnings("unused")
public class VideoViewVodFragmentArgs {
  /**
   * Holds one entry after fromBundle succeeds.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private final HashMap arguments = new HashMap();

  private VideoViewVodFragmentArgs() {
  }

  @SuppressWarnings("unused")
  public static VideoViewVodFragmentArgs fromBundle(Bundle bundle) {
    VideoViewVodFragmentArgs __result = new VideoViewVodFragmentArgs();
    // Sets this class's loader so the app's own Parcelable or Serializable classes can be
    // unmarshalled.
    bundle.setClassLoader(VideoViewVodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("playerDataModel")) {
      PlayerDataModel playerDataModel;
      if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
        // bundle.get returns whatever was stored, so the Parcelable and Serializable forms both
        // work here.
        playerDataModel = (PlayerDataModel) bundle.get("playerDataModel");
      } else {
        throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is refused just like a missing key.
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("playerDataModel", playerDataModel);
    } else {
      throw new IllegalArgumentException("Required argument \"playerDataModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public PlayerDataModel getPlayerDataModel() {
    return (PlayerDataModel) arguments.get("playerDataModel");
  }

  @SuppressWarnings("unused")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VideoViewVodFragmentArgs that = (VideoViewVodFragmentArgs) object;
    if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
      return false;
    }
    // Two instances are equal when their models are equal by the model's equals, or both are null.
    return getPlayerDataModel() != null ? getPlayerDataModel().equals(that.getPlayerDataModel()) : that.getPlayerDataModel() == null;
  }

  @SuppressWarnings("All")
  @Override
  public int hashCode() {
    int result = 1;
    // Only the model goes into the hash; e.g. model hash 7 gives 31 + 7 = 38.
    result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unused")
  @Override
  public String toString() {
    return "VideoViewVodFragmentArgs{"
      + "playerDataModel=" + getPlayerDataModel()
      + "}";
  }
}
