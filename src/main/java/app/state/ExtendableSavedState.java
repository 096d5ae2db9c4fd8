/*
 * Saved view state that carries a map of named Bundles next to the parent's state. writeToParcel
 * writes the superclass state, the entry count, all keys, then all bundles. The Parcel constructor
 * reads them back in that same order and pairs each key and bundle by index. CREATOR rebuilds
 * instances, passing a class loader when one is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);

        // The count must match what writeToParcel wrote, since it sizes both arrays filled below.
        int n = parcel.readInt();

        String[] keys = new String[n];
        parcel.readStringArray(keys);

        Bundle[] states = new Bundle[n];
        parcel.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; i++)
            this.states.put(keys[i], states[i]);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);

        int n = states.size();
        out.writeInt(n);

        String[] keys = new String[n];
        Bundle[] states = new Bundle[n];
        // Copies the map into parallel arrays, so index i in keys matches index i in states; an
        // empty map writes a count of 0 and two empty arrays.
        for (int i = 0; i < n; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=").append(states).append("}").toString();
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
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
