/*
 * Receives the raw blob bytes once BlobParser has parsed them and checked their signature.
 */
package pullmode;

public interface BlobCallback {

    void onBlobVerified(byte[] blob);
}
