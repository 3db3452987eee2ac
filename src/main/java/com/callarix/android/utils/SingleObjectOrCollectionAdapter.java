/*
 * Gson adapter for collections that accepts either a JSON array or a single JSON object. When the
 * next token is an object, it is parsed as the element class and re-serialized inside a
 * one-element array, so the delegate reads an array. Other tokens go to the delegate unchanged,
 * and writing passes straight through.
 */
package com.callarix.android.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;

public class SingleObjectOrCollectionAdapter<T> extends TypeAdapter<Collection<T>> {

    private final TypeAdapter delegate;
    private final Gson gson;
    private final Class<T> elementClass;


    public SingleObjectOrCollectionAdapter(Gson gson, TypeAdapter<T> typeAdapter, Class<T> classOfT){
        this.delegate = typeAdapter;
        this.gson = gson;
        this.elementClass = classOfT;
    }

    @Override
    public Collection<T> read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.BEGIN_OBJECT) {
            // Only 1 element.  Wrap it in an array.

            T t = gson.fromJson(in, this.elementClass);
            // The element is written back with this Gson instance's settings, so {"a":1} reaches
            // the delegate as [{"a":1}].
            String str = gson.toJson(new Object[]{t});

            in = new JsonReader(new StringReader(str));
        }
        return (Collection<T>) this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Collection<T> value) throws IOException {
        this.delegate.write(out, value);
    }
}
