/*
 * Holds one entity with a type, a value, a normalized value and a numeric score, mapped by Gson
 * from type, value, value_norm and score. toString renders it back to JSON text by hand.
 */
package com.callarix.android.models.aura.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entity implements Serializable {
    private static final long serialVersionUID = 8608739983856071292L;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("score")
    @Expose
    private double score;
    @SerializedName("value_norm")
    @Expose
    private String valueNorm;

    public Entity() {
    }

    public double getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getValueNorm() {
        return valueNorm;
    }

    /**
     * Takes an int although the field is a double, so the value is widened; 7 is stored as 7.0.
     * Fractional scores can only arrive through Gson's field mapping.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueNorm(String valueNorm) {
        this.valueNorm = valueNorm;
    }

    /**
     * type, value and value_norm are wrapped in quotes without escaping, so a null one prints as
     * "null" in quotes. score prints with Java's double formatting, so 7 appears as 7.0.
     */
    @Override
    public String toString() {
        return "{" +
                "\"type\":\"" + type + "\"" +
                ",\"value\":\"" + value + "\"" +
                ",\"value_norm\":\"" + valueNorm + "\"" +
                ",\"score\":" + score +
                '}';
    }

    public Entity(String type, String value, String valueNorm, int score) {
        super();
        this.type = type;
        this.value = value;
        this.valueNorm = valueNorm;
        this.score = score;
    }

    /**
     * Leaves valueNorm null, which toString renders as the quoted text null.
     */
    public Entity(String type, String value, int score) {
        super();
        this.type = type;
        this.value = value;
        this.score = score;
    }

}
