// Stand-in for the ad SDK's JSON log writer (the ad SDK is not rebuilt here).
package shared;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class JsonLogWriter {
    /**
     * Writes "headers": [{"name": ..., "value": ...}, ...], one entry per String value and one per
     * element of a List value.
     */
    public static void writeHeaders(JsonWriter writer, Map headers) throws IOException {
        writer.name("headers").beginArray();
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String name = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                writeHeader(writer, name, (String) value);
            } else if (value instanceof List) {
                for (Object element : (List) value) {
                    writeHeader(writer, name, (String) element);
                }
            }
        }
        writer.endArray();
    }

    private static void writeHeader(JsonWriter writer, String name, String value) throws IOException {
        writer.beginObject();
        writer.name("name").value(name);
        writer.name("value").value(value);
        writer.endObject();
    }
}
