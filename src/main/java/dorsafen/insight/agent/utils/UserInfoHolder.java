/*
 * Holds user profile values and serializes them into a JSONObject, putting street, city, state and
 * postCode in a nested "address" object while country stays at the top level. The getters and
 * toJson are synchronized on the same instance, so a serialization cannot interleave with another
 * synchronized call on that object.
 */
package dorsafen.insight.agent.utils;

import dorsafen.nmp.sdk.NMPLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserInfoHolder - holder for user information that can be serialized to json
 */

public class UserInfoHolder implements IJSONSerializable {
    /**
     * Any of these may be null; org.json's put with a null value removes the key, so null fields
     * are left out of the output.
     */
    private String userId, accountId, fullName, gender, category, ageRange, street, city, state, postCode, country;
    private Integer age;

    public synchronized String getUserId() {
        return userId;
    }
    public synchronized String getAccountId() {
        return accountId;
    }
    public synchronized String getFullName() { return fullName; }
    public synchronized String getGender() {
        return gender;
    }
    /**
     * Age is an Integer, so an unset age is null and is left out of the JSON instead of showing as
     * 0.
     */
    public synchronized Integer getAge() { return age; }
    public synchronized String getAgeRange() {
        return ageRange;
    }
    public synchronized String getCategory() {
        return category;
    }
    public synchronized String getStreet() {
        return street;
    }
    public synchronized String getCity() {
        return city;
    }
    public synchronized String getState() {
        return state;
    }
    public synchronized String getPostCode() {
        return postCode;
    }
    public synchronized String getCountry() {
        return country;
    }

    @Override
    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject addressJson = new JSONObject();

        try {
            json.put("userId", getUserId());
            json.put("accountId", getAccountId());
            json.put("fullName", getFullName());
            json.put("gender", getGender());
            json.put("age", getAge());
            json.put("ageRange", getAgeRange());
            json.put("category", getCategory());

            addressJson.put("street", getStreet());
            addressJson.put("city", getCity());
            addressJson.put("state", getState());
            addressJson.put("postCode", getPostCode());
            // Country is written beside address, not inside it, so readers must look for it at the
            // top level.
            json.put("country", getCountry());
            json.put("address", addressJson);

        } catch (JSONException e) {
            NMPLog.e("UserInfoHolder", "Error whilst building json user information: " + e.getMessage());
            // Returns null instead of a partial object, so callers must check for null before
            // using the result.
            return null;
        }

        return json;
    }
}
