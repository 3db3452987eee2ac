/*
 * Converts java.sql.Time values to and from JSON strings for Gson. FACTORY returns a new adapter
 * only for the exact raw type java.sql.Time and null otherwise. Each adapter formats with a
 * 12-hour clock pattern under a lock on itself, and JSON null maps to Java null both ways.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;

final class SqlTimeAdapter extends TypeAdapter<Time> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson g, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * The pattern uses a two-digit 12-hour hour, minutes, seconds and an AM/PM marker. With no
     * date fields, a parsed value lands on the formatter's default day in local time.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            // SimpleDateFormat is not thread-safe, so parsing holds the adapter's lock, the same
            // lock that write uses.
            synchronized (this) {
                long millis = timeFormat.parse(s).getTime();
                return new Time(millis);
            }
        } catch (ParseException e) {
            // A parse failure is rethrown as JsonSyntaxException with the input string and the
            // JSON path of the value just read.
            throw new JsonSyntaxException(
                    "Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(),
                    e
            );
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String timeString;
        synchronized (this) {
            timeString = timeFormat.format(value);
        }
        out.value(timeString);
    }
}
