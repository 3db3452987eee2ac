/*
 * Typed navigation action from the incidence-mode screen to the player activity, carrying one
 * PlayerDataModel argument. The static factory builds the action, the constructor stores the model
 * in a map under the key "playerDataModel", and getArguments turns that map into the Bundle the
 * navigation component hands to the destination. getActionId supplies the graph action, and
 * equals, hashCode and toString are all built from the stored model and that action id.
 */
package com.callarix.android.views.incidencemode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import es.belbefen.yomvi.R;

import java.io.Serializable;
import java.util.HashMap;

public class IncidenceModeFragmentDirections {

  public static ActionIncidenceModeFragmentToPlayerActivity actionIncidenceModeFragmentToPlayerActivity(
      PlayerDataModel playerDataModel) {
    return new ActionIncidenceModeFragmentToPlayerActivity(playerDataModel);
  }

  public static class ActionIncidenceModeFragmentToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIncidenceModeFragmentToPlayerActivity(PlayerDataModel playerDataModel) {
      // Rejecting null here means every instance holds a non-null model under the key, so
      // getPlayerDataModel never returns null for objects built through the factory.
      if (playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerDataModel", playerDataModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) arguments.get("playerDataModel");
        // The storage form is chosen from the PlayerDataModel class, not the runtime object: a
        // Parcelable class is written with putParcelable, otherwise a Serializable one with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
          __result.putParcelable("playerDataModel", Parcelable.class.cast(playerDataModel));
        } else if (Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
          __result.putSerializable("playerDataModel", Serializable.class.cast(playerDataModel));
        } else {
          // Reached only when the class implements neither interface, so getArguments fails
          // instead of returning a Bundle without the model.
          throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_incidenceModeFragment_to_playerActivity;
    }

    @SuppressWarnings("unchecked")
    public PlayerDataModel getPlayerDataModel() {
      return (PlayerDataModel) arguments.get("playerDataModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidenceModeFragmentToPlayerActivity that = (ActionIncidenceModeFragmentToPlayerActivity) object;
      if (arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
        return false;
      }
      if (getPlayerDataModel() != null ? !getPlayerDataModel().equals(that.getPlayerDataModel()) : that.getPlayerDataModel() != null) {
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
      // Worked example: with model hash h and action id a, the result is 31 * (31 + h) + a, that
      // is 961 + 31h + a.
      result = 31 * result + (getPlayerDataModel() != null ? getPlayerDataModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncidenceModeFragmentToPlayerActivity(actionId=" + getActionId() + "){"
          + "playerDataModel=" + getPlayerDataModel()
          + "}";
    }
  }
}
