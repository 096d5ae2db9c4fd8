/*
 * Builds a parcel by hand, reads it into ExtendableSavedState, writes it back out and reads that
 * both with and without a class loader. Each copy must keep two named bundles in key order, and
 * toString must list them.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static Bundle bundle(int x) {
        Bundle b = new Bundle();
        b.putInt("x", x);
        return b;
    }

    @Test
    public void parcelRoundTripAndToString() {
        Parcel in = Parcel.obtain();
        // Written in the order createFromParcel reads: super state, entry count, key array, then
        // bundle array.
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"a", "b"});
        in.writeTypedArray(new Bundle[] {bundle(1), bundle(2)}, 0);
        // Rewinds so the creator reads from the first byte written.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState plain = ExtendableSavedState.CREATOR.createFromParcel(out);
        // Rewinds again so the class-loader creator reads the same bytes as the plain one.
        out.setDataPosition(0);
        ExtendableSavedState loaded = ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(out, getClass().getClassLoader());

        for (ExtendableSavedState s : new ExtendableSavedState[] {plain, loaded}) {
            assertEquals(2, s.states.size());
            // keyAt(0) being a shows that the keys keep their parcel order.
            assertEquals("a", s.states.keyAt(0));
            assertEquals(1, s.states.get("a").getInt("x"));
            assertEquals(2, s.states.get("b").getInt("x"));
        }
        String text = loaded.toString();
        assertTrue(text, text.startsWith("ExtendableSavedState{"));
        assertTrue(text, text.contains(" states={a=Bundle[{x=1}], b=Bundle[{x=2}]}"));
    }
}
