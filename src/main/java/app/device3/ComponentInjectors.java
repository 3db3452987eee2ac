/*
 * Static setters that write collaborators straight into the package-visible fields of
 * PixelSender.Builder, one field per method. Each call overwrites whatever the field held and none
 * checks for null, so the caller decides which fields get filled and in what order.
 */
package app.device3;

import com.google.gson.Gson;

import io.reactivex.disposables.a_2;

import app.pixel.PixelRequestBuilder;
import app.util3.PreferencesManager;

public final class ComponentInjectors {

    public static void injectDisposable(PixelSender.Builder target, a_2 disposable){
        target.disposable = disposable;
    }
    public static void injectApiService(PixelSender.Builder target, PixelRequestBuilder request){
        target.requestBuilder = request;
    }
    public static void injectGson(PixelSender.Builder target, Gson gson){
        target.gson = gson;
    }

    public static void injectSessionInfo(PixelSender.Builder target, PixelStorage userSession){
        target.storage = userSession;
    }

    public static void injectConfig(PixelSender.Builder target, PreferencesManager config){
        target.preferences = config;
    }

}
