// Stand-in for the ad SDK's JSON-writable type (the ad SDK is not rebuilt here).
package shared;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
