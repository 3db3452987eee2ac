/*
 * Proxy that packs a callback and a string array into a Parcel taken from D() and passes it to y2.
 * Each method differs only in its code.
 */
package cast;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.cast.v0_2;

public final class CastServiceProxy extends com.google.android.gms.internal.cast.a_2 {
    /**
     * Package-private, so outside the package it is obtained through CastServiceClient.s().
     */
    CastServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void subscribeNamespaces(CastServiceCallback callback, String[] namespaces) {
        Parcel d = D();
        // The callback goes first and the array second; the receiving side must read them in this
        // order.
        v0_2.f(d, callback);
        d.writeStringArray(namespaces);
        // Code 7 here, 6 for unsubscribeNamespaces and 5 for registerNamespaces; these numbers are
        // how the three otherwise identical payloads are told apart.
        y2(7, d);
    }

    public final void unsubscribeNamespaces(CastServiceCallback callback, String[] namespaces) {
        Parcel d = D();
        v0_2.f(d, callback);
        d.writeStringArray(namespaces);
        y2(6, d);
    }

    public final void registerNamespaces(CastServiceCallback castServiceCallback, String[] namespaces) {
        Parcel d = D();
        v0_2.f(d, castServiceCallback);
        d.writeStringArray(namespaces);
        y2(5, d);
    }
}
