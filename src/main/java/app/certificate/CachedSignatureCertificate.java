/*
 * Certificate base that builds its bytes lazily through computeCertificateBytes and holds them
 * only weakly, so the garbage collector may reclaim them between calls.
 */
package app.certificate;

import java.lang.ref.WeakReference;

abstract class CachedSignatureCertificate extends SignatureCertificate {
    /**
     * A shared empty reference whose get returns null, so the first getCertificateBytes call
     * computes the bytes.
     */
    private static final WeakReference EMPTY_REF = new WeakReference(null);
    private WeakReference cachedBytes = EMPTY_REF;

    CachedSignatureCertificate(byte[] certBytes) {
        super(certBytes);
    }

    // The bytes are computed again once the weak reference has been cleared.
    @Override
    final byte[] getCertificateBytes() {
        byte[] bArr;
        // The lock lets concurrent callers share one computed array per clearing instead of each
        // computing its own.
        synchronized (this) {
            bArr = (byte[]) this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeCertificateBytes();
                this.cachedBytes = new WeakReference(bArr);
            }
        }
        return bArr;
    }

    protected abstract byte[] computeCertificateBytes();
}
