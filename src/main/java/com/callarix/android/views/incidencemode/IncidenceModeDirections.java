/*
 * Builds a navigation action that carries one PlayerDataModel from the incidence-mode screen to
 * the player activity. The static factory creates the action object, which keeps the model in a
 * private map under the key "playerDataModel". A navigator reads the destination from getActionId
 * and the packed arguments from getArguments. equals and hashCode both use the same two values,
 * the model and the action id, so actions with equal models count as equal.
 */
package com.callarix.android.views.incidencemode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.callarix.android.R;
import com.callarix.android.models.database.entities.playerModel.PlayerDataModel;

import java.io.Serializable;
import java.util.HashMap;

public class IncidenceModeDirections {

  public static ActionIncidenceModeFragmentToPlayerActivity actionIncidenceModeFragmentToPlayerActivity(
      @NonNull PlayerDataModel playerDataModel) {
    return new ActionIncidenceModeFragmentToPlayerActivity(playerDataModel);
  }

  public static class ActionIncidenceModeFragmentToPlayerActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIncidenceModeFragmentToPlayerActivity(@NonNull PlayerDataModel playerDataModel) {
      if(playerDataModel == null) {
        throw new IllegalArgumentException("Argument \"playerDataModel\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("playerDataModel", playerDataModel);
      }
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if(this.arguments.containsKey("playerDataModel")) {
        PlayerDataModel playerDataModel = (PlayerDataModel) this.arguments.get("playerDataModel");
        // The Parcelable branch is taken whenever the class is Parcelable, and also for a null
        // value, which can be stored without a type check. Otherwise the class must be
        // Serializable, or packing fails with UnsupportedOperationException.
        if(Parcelable.class.isAssignableFrom(PlayerDataModel.class) || playerDataModel == null) {
          __outBundle.putParcelable("playerDataModel", (Parcelable)Parcelable.class.cast(playerDataModel));
        } else {
          if(!Serializable.class.isAssignableFrom(PlayerDataModel.class)) {
            throw new UnsupportedOperationException(PlayerDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          __outBundle.putSerializable("playerDataModel", (Serializable)Serializable.class.cast(playerDataModel));
        }
      }

      return __outBundle;
    }

    public PlayerDataModel getPlayerDataModel() {
      return (PlayerDataModel)this.arguments.get("playerDataModel");
    }

    public int getActionId() {
      return R.id.action_incidenceModeFragment_to_player_activity;
    }

    public boolean equals(Object object) {
      if(this == object) {
        return true;
      } else if(object != null && this.getClass() == object.getClass()) {
        IncidenceModeDirections.ActionIncidenceModeFragmentToPlayerActivity that = (IncidenceModeDirections.ActionIncidenceModeFragmentToPlayerActivity)object;
        // Two actions match only if both hold the key or both lack it, their models are equal or
        // both null, and their action ids agree.
        if(this.arguments.containsKey("playerDataModel") != that.arguments.containsKey("playerDataModel")) {
          return false;
        } else if(this.getPlayerDataModel() != null) {
          if(!this.getPlayerDataModel().equals(that.getPlayerDataModel())) {
            return false;
          }
        } else if(that.getPlayerDataModel() != null) {
          return false;
        }

        return this.getActionId() == that.getActionId();
      } else {
        return false;
      }
    }

    public int hashCode() {
      int result = 1;
      // Uses the usual 31-based combination, and a null model contributes 0. For example, a model
      // hash of 7 gives 31*1+7=38, then 31*38+actionId, which is 1178+actionId.
      result = 31 * result + (this.getPlayerDataModel() != null?this.getPlayerDataModel().hashCode():0);
      result = 31 * result + this.getActionId();
      return result;
    }

    public String toString() {
      return "ActionIncidenceModeFragmentToPlayerActivity(actionId=" + this.getActionId() + "){playerDataModel=" + this.getPlayerDataModel() + "}";
    }
  }
}
