/*
 * Saved-state parcelable that adds a String-to-Bundle map on top of its superclass's saved state.
 * writeToParcel writes the superclass part, then the entry count, the keys and the bundles. The
 * private constructor reads them back in exactly that order, so the two must stay in step. CREATOR
 * chooses the constructor and passes a class loader when the platform supplies one.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import o.g_2;

/** An individual Parcelable to save any number of states. */
public class ExtendableSavedState extends b0.a_2 {
    /**
     * Holds one Bundle per string key; both constructors create it.
     */
    public final g_2<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new g_2<>();
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Reads the entry count first, and N sizes both arrays so the read calls fill them in
        // place.
        final int N = in.readInt();
        final String[] keys = new String[N];
        in.readStringArray(keys);
        final Bundle[] states = new Bundle[N];
        in.readTypedArray(states, Bundle.CREATOR);
        // Pre-sizes the map for N entries, then pairs keys[i] with states[i] by position. The
        // local array named states hides the field, which is why the field is reached through
        // this.
        this.states = new g_2<>(N);
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // Copies the map into parallel key and bundle arrays by index, so that index i of each
        // array describes the same entry when it is read back.
        final int N = states.size();
        out.writeInt(N);
        final String[] keys = new String[N];
        final Bundle[] states = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.k(i);
            states[i] = this.states.o(i);
        }
        out.writeStringArray(keys);
        // Writes the bundles after the keys, which is the same order the reading constructor
        // expects.
        out.writeTypedArray(states, 0);
    }

    /**
     * The two-argument variant passes the supplied loader to the superclass, and the one-argument
     * variant passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in,loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

}
