/*
 * Builds two navigation actions, one per action id resource, each carrying one required
 * PlayerDataModel. The static factories are the only way to create an action, since both
 * constructors are private and reject null. Each action reports its id through a() and packs the
 * model into a Bundle under "playerDataModel" through b(); VideoViewLiveFragmentArgs and
 * VideoViewVodFragmentArgs read it back under the same key. Two actions are equal when they hold
 * equal models and the same id.
 */
package app.player.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import java.io.Serializable;
import java.util.HashMap;

import r1.o_2;

public class VideoPlayerDirections {
    /**
     * Throws IllegalArgumentException for a null model, raised by the private constructor.
     */
    public static ActionToVideoViewLiveFragment actionToVideoViewLiveFragment(
            PlayerDataModel playerDataModel) {
        return new ActionToVideoViewLiveFragment(playerDataModel);
    }

    public static ActionToVideoViewVodFragment actionToVideoViewVodFragment(
            PlayerDataModel playerDataModel) {
        return new ActionToVideoViewVodFragment(playerDataModel);
    }

    public static class ActionToVideoViewLiveFragment implements o_2 {
        /**
         * Holds the model under "playerDataModel"; the constructor always puts it, so the key is
         * present in every instance.
         */
        private final HashMap arguments = new HashMap();

        private ActionToVideoViewLiveFragment(PlayerDataModel playerDataModel) {
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerDataModel", playerDataModel);
        }

        @Override
        public int a() {
            return R.id.action_transparent_fragment2_to_videoViewLiveFragment;
        }

        /**
         * b() creates a new Bundle on each call. The model is stored with putParcelable when
         * PlayerDataModel implements Parcelable or the value is null, otherwise with
         * putSerializable when it implements Serializable, and otherwise an
         * UnsupportedOperationException is thrown; the fromBundle readers accept the same two
         * cases.
         */
        @Override
        public Bundle b() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("playerDataModel")) {
                PlayerDataModel playerDataModel = (PlayerDataModel) this.arguments.get("playerDataModel");
                if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
                    __outBundle.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
                } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                    __outBundle.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
                } else {
                    throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public PlayerDataModel getPlayerDataModel() {
            return (PlayerDataModel) this.arguments.get("playerDataModel");
        }

        /**
         * Compares key presence, then the models with a null-safe equals, then a(); the class
         * check keeps this action from equalling an ActionToVideoViewVodFragment even when both
         * hold the same model.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToVideoViewLiveFragment that = (ActionToVideoViewLiveFragment) object;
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
            if (a() == that.a()) {
                return true;
            }
            return false;
        }

        /**
         * Folds the model hash and a() with multiplier 31: a model hash of 5 and an id of 100 give
         * (31 + 5) * 31 + 100 = 1216; a null model counts as 0.
         */
        public int hashCode() {
            int result = 1 * 31;
            return ((result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0)) * 31) + a();
        }

        public String toString() {
            return "ActionTransparentFragment2ToVideoViewLiveFragment(actionId=" + a() + "){" + "playerDataModel=" + getPlayerDataModel() + "}";
        }
    }

    /**
     * Same layout and rules as ActionToVideoViewLiveFragment; only the id from a() differs, so
     * equal models still give unequal actions across the two classes.
     */
    public static class ActionToVideoViewVodFragment implements o_2 {
        private final HashMap arguments = new HashMap();

        private ActionToVideoViewVodFragment(PlayerDataModel playerDataModel) {
            if (playerDataModel == null) {
                throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerDataModel", playerDataModel);
        }

        @Override
        public int a() {
            return R.id.action_transparent_fragment2_to_videoViewVodFragment;
        }

        /**
         * Same storage choice as the live action's b(): Parcelable first, then Serializable, else
         * UnsupportedOperationException.
         */
        @Override
        public Bundle b() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("playerDataModel")) {
                PlayerDataModel playerDataModel = (PlayerDataModel) this.arguments.get("playerDataModel");
                if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
                    __outBundle.putParcelable("playerDataModel", (Parcelable) Parcelable.class.cast(playerDataModel));
                } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
                    __outBundle.putSerializable("playerDataModel", (Serializable) Serializable.class.cast(playerDataModel));
                } else {
                    throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        public PlayerDataModel getPlayerDataModel() {
            return (PlayerDataModel) this.arguments.get("playerDataModel");
        }

        /**
         * Equal only to another ActionToVideoViewVodFragment with the same key presence, an equal
         * or equally null model, and the same a().
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToVideoViewVodFragment that = (ActionToVideoViewVodFragment) object;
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
            if (a() == that.a()) {
                return true;
            }
            return false;
        }

        /**
         * Uses the same formula as the live action, so equal models give different hashes across
         * the two classes whenever the ids differ.
         */
        public int hashCode() {
            int result = 1 * 31;
            return ((result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0)) * 31) + a();
        }

        public String toString() {
            return "ActionTransparentFragment2ToVideoViewVodFragment(actionId=" + a() + "){" + "playerDataModel=" + getPlayerDataModel() + "}";
        }
    }
}
