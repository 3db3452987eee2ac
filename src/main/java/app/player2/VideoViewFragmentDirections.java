/*
 * Navigation actions that carry a PlayerDataModel from the transparent fragment to the live or the
 * VOD video fragment. Each static factory wraps the model in an action object that keeps it in a
 * raw HashMap under the key "playerDataModel". Navigation reads getActionId for the destination
 * and getArguments for a Bundle, which VideoViewLiveFragmentArgs or VideoViewVodFragmentArgs read
 * back on the receiving side. The two action classes differ only in their class and action id.
 */
package app.player2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

public class VideoViewFragmentDirections {

    /**
     * Throws IllegalArgumentException for a null model, as the constructor checks it.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActionTransparentFragment2ToVideoViewLiveFragment actionTransparentFragment2ToVideoViewLiveFragment(
            @NonNull PlayerDataModel playerDataModel) {
        return new ActionTransparentFragment2ToVideoViewLiveFragment(playerDataModel);
    }

    /**
     * Same as the live factory, but the action carries the VOD action id.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static ActionTransparentFragment2ToVideoViewVodFragment actionTransparentFragment2ToVideoViewVodFragment(
            @NonNull PlayerDataModel playerDataModel) {
        return new ActionTransparentFragment2ToVideoViewVodFragment(playerDataModel);
    }

    /**
     * Action toward the live fragment; its map is written only in the constructor, so the model
     * never changes afterwards.
     */
    @SuppressWarnings({"unused", "EmptyClassCheck"})
    public static class ActionTransparentFragment2ToVideoViewLiveFragment implements NavDirections {
        // Raw map keyed by argument name, holding a single entry.
        @SuppressWarnings("FieldCanBeLocal")
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionTransparentFragment2ToVideoViewLiveFragment(@NonNull PlayerDataModel playerDataModel) {
            // Runtime check, since @NonNull does not by itself stop a null argument.
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerDataModel", playerDataModel);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call.
            Bundle __result = new Bundle();
            if (arguments.containsKey("playerDataModel")) {
                PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
                // Decided by the class, not the value: Parcelable types go through putParcelable,
                // otherwise Serializable types go through putSerializable, else
                // UnsupportedOperationException; a null value takes the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
                    __result.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
                } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                    __result.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
                } else {
                    throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph.
            return R.id.action_transparentFragment2_to_videoViewLiveFragment;
        }

        @SuppressWarnings("unused")
        @NonNull
        public PlayerDataModel getPlayerDataModel() {
            // Unchecked cast from the raw map; non-null because the constructor refuses null.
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
            ActionTransparentFragment2ToVideoViewLiveFragment that = (ActionTransparentFragment2ToVideoViewLiveFragment) object;
            // Equal only when both have the key in the same state, hold models equal by their own
            // equals, and share the action id.
            if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
                return false;
            }
            if (getPlayerDataModel() != null ? !getPlayerDataModel().equals(that.getPlayerDataModel()) : that.getPlayerDataModel() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @SuppressWarnings("All")
        @Override
        public int hashCode() {
            int result = 1;
            // Combines the model hash and action id with the 31 multiplier; e.g. model hash 7 and
            // action id 100 give (31 + 7) * 31 + 100 = 1278.
            result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unused")
        @Override
        public String toString() {
            // Includes the model's own toString, for logging.
            return "ActionTransparentFragment2ToVideoViewLiveFragment(actionId=" + getActionId() + "){"
                    + "playerDataModel=" + getPlayerDataModel()
                    + "}";
        }
    }

    /**
     * Same structure as the live action; because equals compares classes, a VOD action never
     * equals a live one.
     */
    @SuppressWarnings({"unused", "EmptyClassCheck"})
    public static class ActionTransparentFragment2ToVideoViewVodFragment implements NavDirections {
        @SuppressWarnings("FieldCanBeLocal")
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionTransparentFragment2ToVideoViewVodFragment(@NonNull PlayerDataModel playerDataModel) {
            // Same null check as the live constructor.
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerDataModel", playerDataModel);
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("playerDataModel")) {
                PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
                // Same Parcelable-then-Serializable choice as the live action.
                if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
                    __result.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
                } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                    __result.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
                } else {
                    throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the VOD action in the navigation graph.
            return R.id.action_transparentFragment2_to_videoViewVodFragment;
        }

        @SuppressWarnings("unused")
        @NonNull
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
            ActionTransparentFragment2ToVideoViewVodFragment that = (ActionTransparentFragment2ToVideoViewVodFragment) object;
            if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
                return false;
            }
            if (getPlayerDataModel() != null ? !getPlayerDataModel().equals(that.getPlayerDataModel()) : that.getPlayerDataModel() != null) {
                return false;
            }
            // Model and action id must both match, as in the live action.
            return getActionId() == that.getActionId();
        }

        @SuppressWarnings("All")
        @Override
        public int hashCode() {
            int result = 1;
            // Same formula as the live action, so equal models differ only through the action id.
            result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unused")
        @Override
        public String toString() {
            return "ActionTransparentFragment2ToVideoViewVodFragment(actionId=" + getActionId() + "){"
                    + "playerDataModel=" + getPlayerDataModel()
                    + "}";
        }
    }
}
