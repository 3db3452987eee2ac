/*
 * A Gson-mapped, serializable request value that pairs an intent string with a list of Entity
 * objects. The value can be filled through either constructor or the setters. toString builds a
 * JSON-shaped string by hand from those two fields, using getStringEntities to join the entities.
 */
package com.callarix.android.models.aura.request;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value implements Serializable {

    /**
     * Starts as null, and getStringEntities treats a null list the same as an empty one.
     */
    @Expose
    @SerializedName("entities")
    private List<Entity> entities = null;
    @Expose
    @SerializedName("intent")
    private String intent;

    public Value() {
    }

    /**
     * Stores the given list reference as is, so later changes made through that list show up in
     * toString.
     */
    public Value(String intent, List<Entity> entities) {
        this.intent = intent;
        this.entities = entities;
    }

    /**
     * Metodo que obtiene un string con todas las entities separadas por comas
     *
     * @return string con las entidades
     */
    private String getStringEntities() {
        // Joins each entity's toString with commas and adds no trailing comma; three entities a,
        // b, c give "a,b,c", while null or empty gives "".
        String entities = "";
        if (getEntities() != null && !getEntities().isEmpty()) {
            for (int i = 0; i < getEntities().size(); i++) {
                if (i < getEntities().size() - 1) {
                    entities += getEntities().get(i).toString() + ",";
                } else {
                    entities += getEntities().get(i).toString();
                }
            }
        }
        return entities;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public String getIntent() {
        return intent;
    }

    public void setEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
            // For intent "play" and one entity x this gives {"intent":"play","entities":[x]}; a
            // null intent prints as "null" inside the quotes.
            return "{" +
                   "\"intent\":\"" + intent + '\"' +
                   ",\"entities\":[" + getStringEntities()+"]" + '}';
    }
}
