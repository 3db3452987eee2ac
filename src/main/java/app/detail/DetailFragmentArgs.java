/*
 * Turns a navigation argument Bundle into a read-only set of six values for the detail screen and
 * offers typed getters, equality, hashing and a text form over them. fromBundle is the only way to
 * build an instance, because the constructor is private. It requires a non-null "urlList" list and
 * fills every other key with a default when the key is absent. As a result, each instance holds
 * all six keys, and the getters can unbox their values without finding a missing entry.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DetailFragmentArgs {
    /**
     * Raw map keyed by argument name. Entries are written only during fromBundle, and nothing
     * changes them afterwards.
     */
    private final HashMap values = new HashMap();

    private DetailFragmentArgs() {
    }

    public static DetailFragmentArgs fromBundle(Bundle bundle) {
        DetailFragmentArgs __result = new DetailFragmentArgs();
        // Sets the class loader before any read so that the list's Parcelable or Serializable
        // contents can be rebuilt from the Bundle.
        bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
        // "urlList" is the only required argument: a missing key throws here, and a key that maps
        // to null throws a few lines further on.
        if (bundle.containsKey("urlList")) {
            if (Parcelable.class.isAssignableFrom(ArrayList.class) || Serializable.class.isAssignableFrom(ArrayList.class)) {
                // ArrayList implements Serializable, so this branch is taken and the list is read
                // back as an untyped ArrayList.
                ArrayList urlList = (ArrayList) bundle.get("urlList");
                if (urlList == null) {
                    throw new IllegalArgumentException("Argument \"urlList\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("urlList", urlList);
            } else {
                throw new UnsupportedOperationException(ArrayList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"urlList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isAuraResult")) {
            boolean isAuraResult = bundle.getBoolean("isAuraResult");
            __result.values.put("isAuraResult", isAuraResult);
        } else {
            // When a key is absent, the boolean flags default to false and the two ints default to
            // -1. For example, a Bundle holding only "urlList" returns contentId -1 and
            // indexModule -1.
            __result.values.put("isAuraResult", false);
        }
        if (bundle.containsKey("contentId")) {
            int contentId = bundle.getInt("contentId");
            __result.values.put("contentId", contentId);
        } else {
            __result.values.put("contentId", -1);
        }
        if (bundle.containsKey("indexModule")) {
            int indexModule = bundle.getInt("indexModule");
            __result.values.put("indexModule", indexModule);
        } else {
            __result.values.put("indexModule", -1);
        }
        if (bundle.containsKey("isWithBackButton")) {
            boolean isWithBackButton = bundle.getBoolean("isWithBackButton");
            __result.values.put("isWithBackButton", isWithBackButton);
        } else {
            __result.values.put("isWithBackButton", false);
        }
        if (bundle.containsKey("isFromEpisodesButton")) {
            boolean isFromEpisodesButton = bundle.getBoolean("isFromEpisodesButton");
            __result.values.put("isFromEpisodesButton", isFromEpisodesButton);
        } else {
            __result.values.put("isFromEpisodesButton", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ArrayList getUrlList() {
        return (ArrayList) values.get("urlList");
    }

    @SuppressWarnings("unchecked")
    public boolean isAuraResult() {
        // The value is stored boxed, so this cast unboxes it; it cannot hit null because
        // fromBundle always stores the key.
        return (boolean) values.get("isAuraResult");
    }

    @SuppressWarnings("unchecked")
    public int getContentId() {
        return (int) values.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public int getIndexModule() {
        return (int) values.get("indexModule");
    }

    @SuppressWarnings("unchecked")
    public boolean isWithBackButton() {
        return (boolean) values.get("isWithBackButton");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromEpisodesButton() {
        return (boolean) values.get("isFromEpisodesButton");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DetailFragmentArgs that = (DetailFragmentArgs) object;
        if (values.containsKey("urlList") != that.values.containsKey("urlList")) {
            return false;
        }
        if (getUrlList() != null ? !getUrlList().equals(that.getUrlList()) : that.getUrlList() != null) {
            return false;
        }
        if (values.containsKey("isAuraResult") != that.values.containsKey("isAuraResult")) {
            return false;
        }
        if (isAuraResult() != that.isAuraResult()) {
            return false;
        }
        if (values.containsKey("contentId") != that.values.containsKey("contentId")) {
            return false;
        }
        if (getContentId() != that.getContentId()) {
            return false;
        }
        if (values.containsKey("indexModule") != that.values.containsKey("indexModule")) {
            return false;
        }
        if (getIndexModule() != that.getIndexModule()) {
            return false;
        }
        if (values.containsKey("isWithBackButton") != that.values.containsKey("isWithBackButton")) {
            return false;
        }
        if (isWithBackButton() != that.isWithBackButton()) {
            return false;
        }
        if (values.containsKey("isFromEpisodesButton") != that.values.containsKey("isFromEpisodesButton")) {
            return false;
        }
        if (isFromEpisodesButton() != that.isFromEpisodesButton()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31 in field order. For an empty list
        // and all defaults: 31+1=32, 992, 30751, 953280, 29551680, and finally 916102080.
        int result = 1;
        result = 31 * result + (getUrlList() != null ? getUrlList().hashCode() : 0);
        result = 31 * result + (isAuraResult() ? 1 : 0);
        result = 31 * result + getContentId();
        result = 31 * result + getIndexModule();
        result = 31 * result + (isWithBackButton() ? 1 : 0);
        result = 31 * result + (isFromEpisodesButton() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, so the list is shown through its own toString.
        return "DetailFragmentArgs{"
                + "urlList=" + getUrlList()
                + ", isAuraResult=" + isAuraResult()
                + ", contentId=" + getContentId()
                + ", indexModule=" + getIndexModule()
                + ", isWithBackButton=" + isWithBackButton()
                + ", isFromEpisodesButton=" + isFromEpisodesButton()
                + "}";
    }
}
