package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.collection.IndexedArrayMap;
import app.savedstate.SavedStateBase;

/**
 * Saved state that keeps a map of named state bundles next to the
 * state of the superclass.
 */
public class ExtendableSavedState extends SavedStateBase {

    public final IndexedArrayMap<String,Bundle> mStates;

    /**
     * Create a new empty ExtendableSavedState object to be filled in.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        mStates = new IndexedArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + mStates + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        
        // Keys and bundles are copied into parallel arrays by index, so keys[i] belongs to
        // states[i] when written and when read back.
        int N = mStates.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];
        for (int i=0; i<N; i++) {
            keys[i] = mStates.keyAt(i);
            states[i] = mStates.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    /**
     * Internal constructor used when reading from a parcel.  Reads the
     * state of the superclass and the saved states from the given parcel.
     * @param source Parcel to read from.
     * @param loader The class loader used when reading from the parcel.
     */
    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count sizes both arrays before they are filled, so it has to be read before the
        // keys.
        int N = source.readInt();
        String[] keys = new String[N];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        source.readTypedArray(states, Bundle.CREATOR);

        mStates = new IndexedArrayMap<>(N);
        for (int i=0; i<N; i++) {
            mStates.put(keys[i], states[i]);
        }
    }

    /**
     * The platform finds this field by the name CREATOR. The variant without a loader passes null
     * as the loader to the superclass.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
