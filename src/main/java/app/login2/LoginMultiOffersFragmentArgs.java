/*
 * Reads the required offers array from a navigation Bundle and keeps it in a map that getOffers
 * reads. fromBundle throws IllegalArgumentException when the key is absent or its value is null,
 * so every instance holds a non-null array. equals, hashCode and toString all go through
 * getOffers.
 */
package app.login2;

import android.os.Bundle;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.signonModel.Offer;

import java.util.Arrays;
import java.util.HashMap;

public class LoginMultiOffersFragmentArgs {
    private final HashMap arguments = new HashMap();

    private LoginMultiOffersFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LoginMultiOffersFragmentArgs fromBundle(Bundle bundle) {
        LoginMultiOffersFragmentArgs __result = new LoginMultiOffersFragmentArgs();
        // Sets this class's loader so the Offer parcelables in the array can be unmarshalled when
        // the bundle is read.
        bundle.setClassLoader(LoginMultiOffersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("offers")) {
            Offer[] offers;
            Parcelable[] __array = bundle.getParcelableArray("offers");
            if (__array != null) {
                // getParcelableArray returns a Parcelable[], which cannot be cast to Offer[].
                // Copying into a new Offer array gives the right runtime type. arraycopy throws
                // ArrayStoreException if any element is not an Offer.
                offers = new Offer[__array.length];
                System.arraycopy(__array, 0, offers, 0, __array.length);
            } else {
                offers = null;
            }
            if (offers != null) {
                __result.arguments.put("offers", offers);
            } else {
                throw new IllegalArgumentException("Argument \"offers\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"offers\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public Offer[] getOffers() {
        // Returns the stored array itself, so changes the caller makes to its elements show
        // through this object.
        return (Offer[]) arguments.get("offers");
    }

    @Override 
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            LoginMultiOffersFragmentArgs that = (LoginMultiOffersFragmentArgs) object;
            if (arguments.containsKey("offers") != that.arguments.containsKey("offers")) {
                return false;
            }
            // Arrays are compared with Object.equals, that is, by identity. Two instances built
            // from separate arrays with equal contents are therefore not equal.
            if (getOffers() != null ? !getOffers().equals(that.getOffers()) : that.getOffers() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override 
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the elements, and yields 0 for a null array.
        result = 31 * result + (Arrays.hashCode(getOffers()));
        return result;
    }

    @Override
    public String toString() {
        // Concatenating an array prints its type and identity hash, not the offers it contains.
        return "LoginMultiOffersFragmentArgs{" +
            "offers=" + getOffers() +
        "}";
    }
}
