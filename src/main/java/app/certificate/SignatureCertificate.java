/*
 * Base for certificate objects that are compared by byte content. The constructor keeps only the
 * hash of the array, subclasses supply the bytes through getCertificateBytes, and equals matches
 * any r1_2 whose b() hash and c() bytes agree with this one.
 */
package app.certificate;

import android.os.RemoteException;
import android.util.Log;

import i6.q1_2;
import i6.r1_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class SignatureCertificate extends q1_2 {
    private final int hash;

    protected SignatureCertificate(byte[] certBytes) {
        // The length-25 test goes to i6.n_2.a, and the array itself is not stored; later byte
        // access goes through getCertificateBytes.
        i6.n_2.a(certBytes.length == 25);
        this.hash = Arrays.hashCode(certBytes);
    }

    protected static byte[] stringToBytes(String certBytes) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so a 25-char string gives the
            // 25 bytes the constructor checks. Every Java platform must support this charset, so
            // the catch turns a failure that cannot occur into an AssertionError.
            return certBytes.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    public final int b() {
        return hash;
    }

    @Override
    public final p6.a_2 c() {
        return p6.b_2.y2(getCertificateBytes());
    }

    abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof r1_2)) {
            return false;
        }
        try {
            r1_2 googleCertificates = (r1_2) object;
            // The hash check comes first, so only objects with a matching hash pay for the remote
            // c() call and the byte comparison.
            if (googleCertificates.b() != this.hash) {
                return false;
            }
            p6.a_2 wrapper = googleCertificates.c();
            if (wrapper == null) {
                return false;
            }
            return Arrays.equals(getCertificateBytes(), (byte[]) p6.b_2.K(wrapper));
        } catch (RemoteException exception) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", exception);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
