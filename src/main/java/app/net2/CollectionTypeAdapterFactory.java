/*
 * Gson factory that wraps collection adapters in CollectionTypeAdapter, taking the element class
 * from the first type argument; for example, List<Channel> gives Channel.
 */
package app.net2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.Collection;

public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null lets Gson fall through to its other factories for any non-collection
        // type.
        if (!Collection.class.isAssignableFrom(type.getRawType())) return null;
        final TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, type);
        // A raw Collection has no type argument to read, so the plain delegate is returned.
        if (!(type.getType() instanceof ParameterizedType)) return delegateAdapter;
        Class elementType = TypeToken.get(((ParameterizedType) type.getType()).getActualTypeArguments()[0]).getRawType();
        return new CollectionTypeAdapter(gson, delegateAdapter, elementType);
    }
}
