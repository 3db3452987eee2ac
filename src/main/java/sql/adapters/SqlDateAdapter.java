/*
 * Converts java.sql.Date values to and from JSON strings for Gson. FACTORY returns a new adapter
 * for the exact raw type java.sql.Date and null for any other type, so Gson moves on to other
 * factories. Each adapter has its own formatter; reads and writes lock the adapter while using it,
 * and JSON null maps to Java null both ways.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;

final class SqlDateAdapter extends TypeAdapter<Date> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson g, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * The pattern is an abbreviated month name in the default locale, then the day without
     * padding, a comma and a four-digit year. SimpleDateFormat is not thread-safe, hence the
     * synchronized blocks.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        try {
            synchronized (this) {
                // Only the millisecond value from parsing is kept, wrapped in a java.sql.Date.
                return new java.sql.Date(dateFormat.parse(s).getTime());
            }
        } catch (ParseException e) {
            // A parse failure is rethrown as JsonSyntaxException, naming the bad string and the
            // JSON path of the value just read.
            throw new JsonSyntaxException(
                    "Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(),
                    e
            );
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateString;
        synchronized (this) {
            dateString = dateFormat.format(value);
        }
        out.value(dateString);
    }
}
