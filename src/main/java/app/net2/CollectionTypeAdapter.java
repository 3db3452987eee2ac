/*
 * Gson adapter for collections that also accepts a lone JSON object where an array is expected. On
 * read, the stream goes straight to the delegate unless an object comes first, in which case the
 * object is rewrapped before the delegate sees it. On write, the collection always goes to the
 * delegate unchanged.
 */
package app.net2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;

public class CollectionTypeAdapter<T> extends TypeAdapter<Collection<T>> {
    private final TypeAdapter delegate;
    private final Gson gson;
    private final Class<T> elementType;

    public CollectionTypeAdapter(Gson gson, TypeAdapter<T> delegate,
                                 Class<T> elementType) {
        this.delegate = delegate;
        this.gson = gson;
        this.elementType = elementType;
    }

    @Override
    public Collection<T> read(JsonReader in) throws IOException {
        JsonReader workingReader = in;

        // A single object where a list is expected is read as a one-element array
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            // The object is parsed into one element of elementType and then re-encoded as a JSON
            // array holding only that element. The delegate reads that array from a fresh reader
            // and returns a one-element collection.
            T t = gson.fromJson(in, elementType);
            String tString = gson.toJson(new Object[]{t});
            workingReader = new JsonReader(new StringReader(tString));
        }

        return (Collection<T>) delegate.read(workingReader);
    }

    @Override
    public void write(JsonWriter out, Collection<T> items) throws IOException {
        delegate.write(out, items);
    }
}
