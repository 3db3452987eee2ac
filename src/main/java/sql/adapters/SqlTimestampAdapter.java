/*
 * Serializes java.sql.Timestamp by reusing whatever adapter the given Gson instance has for
 * java.util.Date. FACTORY matches only the exact raw type Timestamp and looks up the Date adapter
 * each time it creates one. Reads convert the Date result to a Timestamp through its millisecond
 * value.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != Timestamp.class) {
                return null;
            }

            final TypeAdapter<Date> dateAdapter =
                    gson.getAdapter(Date.class);
            // The Date adapter comes from the Gson instance making the request, so Timestamp
            // output follows that instance's date settings.
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
        }
    };

    private final TypeAdapter<Date> dateAdapter;

    private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null result from the Date adapter stays null; any other result keeps only its
        // milliseconds.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so the value is passed straight to the Date adapter.
        dateAdapter.write(out, value);
    }
}
