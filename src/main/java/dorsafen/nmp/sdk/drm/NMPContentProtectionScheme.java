package dorsafen.nmp.sdk.drm;

import java.io.StringReader;

import dorsafen.nmp.sdk.NMPLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds one ContentProtection entry. The license server URL is extracted once, at construction,
 * and the getters never re-parse.
 */
public class NMPContentProtectionScheme {

    /**
     * Constants
     */
    private static final String TAG = "NMPVideoView";
    /**
     * The factory's default parser is not namespace-aware, so getName() returns the prefixed name.
     * The match ignores case, so "MS:LAURL" also matches.
     */
    private static final String SERVER_URL_TAG = "ms:laurl";
    private static final String SERVER_URL_ATTRIBUTE = "licenseUrl";

    /**
     * variables
     */
    private String mType;
    private String mServerUrl;
    private String mUri;
    private String mSignalization;

    /**
     * Constructor
     *
     * @param type:         The key system type for ContentProtection
     * @param signalization The content of <ContentProtection> element
     * @param uri:          The uri of the multi media content
     */
    public NMPContentProtectionScheme(String type, String signalization, String uri) {
        mType = type;
        mUri = uri;
        mSignalization = signalization;
        mServerUrl = getServerUrlFromContentProtection(mSignalization);
    }

    /**
     * Get the attribute of <ms:laurl> in ContentProtection that signalize the content protection scheme.
     */
    private String getServerUrlFromContentProtection(String contentProtection) {
        XmlPullParser xmlParser;
        boolean isServerTagFound = false;
        int eventType = 0;
        // Remains "" when no matching tag is found or parsing fails. It becomes null if the tag
        // has no licenseUrl attribute.
        String serverUrl = "";

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            xmlParser = factory.newPullParser();
            // A null contentProtection throws here. The catch below turns that into a return of
            // "".
            xmlParser.setInput(new StringReader(contentProtection));
            eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    // Start of document: Nothing to do.
                    case XmlPullParser.START_DOCUMENT: {
                        break;
                    }

                    // Start element tag
                    case XmlPullParser.START_TAG: {
                        if (xmlParser.getName().equalsIgnoreCase(SERVER_URL_TAG)) {
                            serverUrl = xmlParser.getAttributeValue(null, SERVER_URL_ATTRIBUTE);
                            isServerTagFound = true;
                        }
                        break;
                    }

                    // End element tag
                    case XmlPullParser.END_TAG: {
                        break;
                    }

                    default:
                        break;
                }

                // Stops at the first matching tag, so any later ms:laurl elements are ignored.
                if (isServerTagFound) {
                    break;
                }
                eventType = xmlParser.next();
            }
        } catch (Exception exception) {
            // Parse errors are logged, not thrown, so the constructor never fails on malformed
            // XML.
            NMPLog.w(TAG, "Exception information: " + exception.toString());
        }

        NMPLog.i(TAG, "The license server url is: " + serverUrl);
        return serverUrl;
    }

    /**
     * Get the license server URL.
     */
    public String getLicenseServerUrl() {
        return mServerUrl;
    }

    public String getSignalization() {
        return mSignalization;
    }

    /**
     * Get the type.
     */
    public String getType() {
        return mType;
    }

    /**
     * Get the URI.
     */
    public String getURI() {
        return mUri;
    }

}
