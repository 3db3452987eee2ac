/*
 * Holds navigation arguments for a collection screen, read from a Bundle. fromBundle is the only
 * way to create an instance. It stores all five argument keys in the map, with null for missing
 * objects and false for missing booleans. The getters cast values out of that map. equals,
 * hashCode and toString are all built from those same getters.
 */
package app.collection;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.domain.AuraDataForCollection;

import java.io.Serializable;
import java.util.HashMap;

public class CollectionFragmentArgs {

    /**
     * A raw map keyed by argument name. Because fromBundle always puts every key, the containsKey
     * comparisons in equals always match for two instances.
     */
    private final HashMap args = new HashMap();

    private CollectionFragmentArgs() {
    }

    public static CollectionFragmentArgs fromBundle(Bundle bundle) {

        CollectionFragmentArgs __result = new CollectionFragmentArgs();
        // Lets bundle.get unmarshal Parcelable or Serializable values whose classes belong to this
        // app.
        bundle.setClassLoader(CollectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("submenu")) {
            // The test looks at the declared class, not the value, so it gives the same answer for
            // every bundle. A key that is present but holds null is stored as null.
            if (!Parcelable.class.isAssignableFrom(Submenu.class) && !Serializable.class.isAssignableFrom(Submenu.class)) {
                throw new UnsupportedOperationException(Submenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Submenu submenu = (Submenu) bundle.get("submenu");
            __result.args.put("submenu", submenu);
        } else {
            __result.args.put("submenu", null);
        }
        if (bundle.containsKey("isAuraResult")) {
            // Bundle.getBoolean returns false when the stored value is not a boolean.
            boolean isAuraResult = bundle.getBoolean("isAuraResult");
            __result.args.put("isAuraResult", isAuraResult);
        } else {
            __result.args.put("isAuraResult", false);
        }
        if (bundle.containsKey("backToModule")) {
            boolean backToModule = bundle.getBoolean("backToModule");
            __result.args.put("backToModule", backToModule);
        } else {
            __result.args.put("backToModule", false);
        }
        if (bundle.containsKey("promo")) {
            if (!Parcelable.class.isAssignableFrom(Promocion.class) && !Serializable.class.isAssignableFrom(Promocion.class)) {
                throw new UnsupportedOperationException(Promocion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Promocion promo = (Promocion) bundle.get("promo");
            __result.args.put("promo", promo);
        } else {
            __result.args.put("promo", null);
        }
        if (bundle.containsKey("auradataforcollection")) {
            if (!Parcelable.class.isAssignableFrom(AuraDataForCollection.class) && !Serializable.class.isAssignableFrom(AuraDataForCollection.class)) {
                throw new UnsupportedOperationException(AuraDataForCollection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AuraDataForCollection auradataforcollection = (AuraDataForCollection) bundle.get("auradataforcollection");
            __result.args.put("auradataforcollection", auradataforcollection);
        } else {
            __result.args.put("auradataforcollection", null);
        }
        return __result;
    }

    public AuraDataForCollection getAuraDataForCollection() {

        return (AuraDataForCollection) args.get("auradataforcollection");
    }

    public boolean isBackToModule() {

        // Unboxing the stored Boolean cannot fail here, because fromBundle always stores true or
        // false for this key.
        return (boolean) args.get("backToModule");
    }

    public boolean isAuraResult() {

        return (boolean) args.get("isAuraResult");
    }

    public Promocion getPromo() {

        return (Promocion) args.get("promo");
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CollectionFragmentArgs that = (CollectionFragmentArgs) object;
        // Object arguments are compared with null-aware equals; booleans are compared directly.
        if (args.containsKey("submenu") != that.args.containsKey("submenu")) {
            return false;
        }
        if (getSubmenu() != null ? !getSubmenu().equals(that.getSubmenu()) : that.getSubmenu() != null) {
            return false;
        }
        if (args.containsKey("isAuraResult") != that.args.containsKey("isAuraResult")) {
            return false;
        }
        if (isAuraResult() != that.isAuraResult()) {
            return false;
        }
        if (args.containsKey("backToModule") != that.args.containsKey("backToModule")) {
            return false;
        }
        if (isBackToModule() != that.isBackToModule()) {
            return false;
        }
        if (args.containsKey("promo") != that.args.containsKey("promo")) {
            return false;
        }
        if (getPromo() != null ? !getPromo().equals(that.getPromo()) : that.getPromo() != null) {
            return false;
        }
        if (args.containsKey("auradataforcollection") != that.args.containsKey("auradataforcollection")) {
            return false;
        }
        if (getAuraDataForCollection() != null ? !getAuraDataForCollection().equals(that.getAuraDataForCollection()) : that.getAuraDataForCollection() != null) {
            return false;
        }
        return true;
    }

    public Submenu getSubmenu() {

        return (Submenu) args.get("submenu");
    }

    @Override
    public int hashCode() {

        // Combines the fields with factor 31 in the same order equals checks them, using 1 or 0
        // for booleans and 0 for null. Example: with every argument absent, the result is 31^5 =
        // 28629151.
        int result = 1;
        result = 31 * result + (getSubmenu() != null ? getSubmenu().hashCode() : 0);
        result = 31 * result + (isAuraResult() ? 1 : 0);
        result = 31 * result + (isBackToModule() ? 1 : 0);
        result = 31 * result + (getPromo() != null ? getPromo().hashCode() : 0);
        result = 31 * result + (getAuraDataForCollection() != null ? getAuraDataForCollection().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        // The text lists each argument by the same name used as its Bundle key.
        return "CollectionFragmentArgs{" +
                "submenu=" + getSubmenu() +
                ", isAuraResult=" + isAuraResult() +
                ", backToModule=" + isBackToModule() +
                ", promo=" + getPromo() +
                ", auradataforcollection=" + getAuraDataForCollection() +
                "}";
    }
}
