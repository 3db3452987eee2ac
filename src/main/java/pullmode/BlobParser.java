/*
 * Turns a downloaded protobuf blob into timeline data. The constructor rejects empty or oversized
 * input. parse decodes a Quickmark.Blob, checks the timeline signature with SignatureCalculator,
 * and checks the issue and expiry window when checkValidity is false. It then either flags reuse
 * of the previous timeline or builds the ImageEntry list. The getters hold meaningful values only
 * after parse returns without throwing.
 */
package pullmode;

import com.google.protobuf.ByteString;
import com.dorsafen.nxg.quickmarkview.BadParameterException;
import com.dorsafen.nxg.quickmarkview.BlobParsingException;

import java.util.ArrayList;
import java.util.Arrays;

import pbf2.Quickmark;

/**
 * Internal class parsing a protobuf blob into a local data structure.
 *
 * If succesfully parsed, the getters can be used.
 */
class BlobParser {

    /**
     * When false, parse enforces the time window and calls blobCallback on success; when true, it
     * skips both.
     */
    private final boolean checkValidity;
    private boolean reusePrevious;
    private int fetchInterval;
    private String timelineHash;
    /**
     * Stays null when parse finds a reuse-previous timeline.
     */
    private ArrayList<ImageEntry> entries;

    private String serverVersion;
    private String version;
    private final SignatureCalculator signatureCalculator;
    private final byte[] blobBytes;
    private final String surfaceId;
    private final BlobCallback blobCallback;


    BlobParser(byte[] blobBytes, boolean checkValidity, String surfaceId, SignatureCalculator signatureCalculator, BlobCallback blobCallback) throws BadParameterException, BlobParsingException {
        if (signatureCalculator == null) {
            throw new BadParameterException("null parameter is not allowed");
        }
        // 2 << 20 is 2,097,152 bytes; a blob of exactly that size is accepted.
        if (blobBytes.length > (2 << 20)) {
            throw new BlobParsingException("blob is too large");
        }
        if (blobBytes.length == 0) {
            throw new BlobParsingException("blob is empty");
        }
        this.blobBytes = blobBytes;
        this.checkValidity = checkValidity;
        this.surfaceId = surfaceId;
        this.signatureCalculator = signatureCalculator;
        this.blobCallback = blobCallback;
    }

    /**
     * Reads a 32-bit field as unsigned so large timestamps stay positive; for example, -1 becomes
     * 4294967295.
     */
    private static long toUnsigned(int a) {
        return ((long) a) & 0xffffffffL;
    }

    /**
     * The signature is computed over the re-serialized Timeline message, not over the raw blob,
     * and must match byte for byte.
     */
    void verifySignature(Quickmark.Timeline tl, ByteString signature) throws BlobParsingException {
        if (signature.isEmpty()) {
            throw new BlobParsingException("blob has no signature");
        }

        // verify signature
        byte[] signatureActual = signatureCalculator.compute(tl.toByteArray());
        if (signatureActual == null || signatureActual.length == 0) {
            throw new BlobParsingException("computed signature is null or empty");
        }
        if (!Arrays.equals(signature.toByteArray(), signatureActual)) {
            throw new BlobParsingException("blob has bad signature");
        }
    }

    int getFetchInterval() {
        return fetchInterval;
    }

    String getTimelineHash() {
        return timelineHash;
    }

    ArrayList<ImageEntry> getEntries() {
        return entries;
    }

    boolean isReusePrevious() {
        return reusePrevious;
    }

    /**
     * Parse protobuf message.
     */
    void parse() throws BlobParsingException {

        // create protobuf structure
        Quickmark.Blob blobVo;
        try {
             blobVo = Quickmark.Blob.parseFrom(blobBytes);
        } catch (Exception e) {
            throw new BlobParsingException("protobuf parsing error");
        }
        if (!blobVo.hasTlData()) {
            throw new BlobParsingException("blob has empty timeline");
        }
        version = blobVo.getVersion();
        Quickmark.Timeline tlVo = blobVo.getTlData();
        serverVersion = tlVo.getServerVersion();


        // The signature is checked before any time or content rule, so a tampered blob fails here
        // first.
        verifySignature(tlVo, blobVo.getTlSignature());

        if (!checkValidity) {

            // Times are in seconds, with 180 s of tolerance on each side. With issuedAt 1000 and
            // expiration 2000, a blob is accepted while now is between 820 and 2180.
            long now = System.currentTimeMillis() / 1000;
            long expirationDate = toUnsigned(tlVo.getExpirationDate()) + 180 /* seconds */;
            long issuedAt = toUnsigned(tlVo.getIssuedAt()) - 180 /* seconds */;
            if (now < issuedAt) {
                throw new BlobParsingException("blob is not valid yet");
            }
            if (now > expirationDate) {
                throw new BlobParsingException("blob has expired");
            }
        }

        timelineHash = tlVo.getTimelineHash();
        fetchInterval = tlVo.getTimelineFetchInterval();
        // A timeline without entries is allowed only when it asks to reuse the previous one.
        if (tlVo.getEntryListCount() == 0 && !tlVo.getReusePreviousTimeline()) {
            throw new BlobParsingException("blob has no timeline entry");
        }
        // Reuse requires the caller's surfaceId, which is the previous timeline hash, to equal
        // this timeline's hash. The method then returns with entries still null and without
        // invoking the callback.
        if (tlVo.getReusePreviousTimeline()) {
            if (surfaceId == null || surfaceId.isEmpty()) {
                throw new BlobParsingException("undefined previous surface ID");
            }
            if (!surfaceId.equals(tlVo.getTimelineHash())) {
                throw new BlobParsingException("inconsistent surface ID");
            }
            reusePrevious = true;
            return;
        }

        entries = new ArrayList<>(1);
        for (int i=0 ; i< tlVo.getEntryListCount(); i++) {
            Quickmark.TimelineEntry entryVo = tlVo.getEntryList(i);
            entries.add(new ImageEntry(entryVo.getSurfaceData().toByteArray(), entryVo.getDisplayDuration()));
        }
        // The callback receives the original raw bytes, not the decoded timeline.
        if (!checkValidity && blobCallback != null) {
            blobCallback.onBlobVerified(blobBytes);
        }
    }

}
