package com.callarix.android.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Lets parameterized Collection types accept either a JSON array or a single object.
 */
public class ListSingleObjectAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        if (!Collection.class.isAssignableFrom(rawType)) {
            // Returning null makes Gson try the next factory.
            return null;
        }

        // The delegate skips this factory, so reading cannot recurse back here.
        final TypeAdapter listDelegate = gson.getDelegateAdapter(this, type);
        // A raw collection type keeps the plain delegate. Otherwise the element must be a plain
        // class; nested generic types fail the cast below.
        if (!(type.getType() instanceof ParameterizedType)) {
            return listDelegate;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type.getType();
        Type listParameterType = parameterizedType.getActualTypeArguments()[0];

        return new SingleObjectOrCollectionAdapter(
                gson,
                listDelegate,
                (Class) listParameterType
        );
    }
}
