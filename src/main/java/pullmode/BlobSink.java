/*
 * Receives the raw bytes of an HTTP 200 response body from BlobDownloader.
 */
package pullmode;

interface BlobSink {

    void onBlob(byte[] bytes);
}
