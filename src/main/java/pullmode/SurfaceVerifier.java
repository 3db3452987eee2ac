/*
 * Requests a fresh blob for a surface ID; returns false when the request could not be started.
 */
package pullmode;

interface SurfaceVerifier {

    boolean verify(String surfaceId);
}
