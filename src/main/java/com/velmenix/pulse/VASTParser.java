/*
 * Turns one VAST XML ticket string into a single Ad using a streaming SAX parser. parse builds a
 * namespace-aware parser and feeds the text to a VASTHandler, whose startElement and endElement
 * drive a state machine over ParseState: most recognised child elements move state one level
 * deeper and their closing tag moves it back, while unrecognised subtrees are counted off in
 * skipDepth. Text gathered by characters is read at each closing tag to fill the Ad, its linear
 * creative, media files, tracking URLs and verifications. endDocument then validates the finished
 * Ad. Fatal problems leave the parser as VASTException and are rethrown as AdErrorException, while
 * non-fatal ones are sent as warning events through the static errorReporter.
 */
package com.velmenix.pulse;

import internal.util.errors.AdErrorException;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;


import ad.managed.CompanionAd;
import ad.managed.EventDispatcher;
import ad.managed.EventType;
import ad.managed.ManagedJsonParser;
import ad.managed.ProgressOffsetTrigger;

import core.AdExtension;
import creative.AdSlot;
import core.AdVerification;
import core.CreativeMeta;
import core.EventListener;
import core.TrackingExtension;
import core.VerificationTracking;
import core.ViewabilityTracking;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The VASTParser processes XML tickets, as defined by the VAST specification.
 */
public class VASTParser {
    /**
     * Shared by every parse call and every handler: warnings are dispatched to it, and each
     * handler adds its listener to it in startDocument. Each use checks for null first, so setting
     * it to null turns off both warnings and listener registration.
     */
    public static EventDispatcher errorReporter = new EventDispatcher();

    /**
     * Parses one ticket into an Ad; every failure comes back as an AdErrorException, with XML syntax
     * errors reported as MALFORMED_XML.
     */
    public Ad parse(String xml, boolean cacheBuster) throws AdErrorException {
        // A new factory and parser are built on each call. Namespace awareness is switched on
        // because the handler matches elements by localName, which SAX fills in reliably only in
        // namespace-aware mode.
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setNamespaceAware(true);
        SAXParser parser;
        try {
            parser = parserFactory.newSAXParser();
        } catch (ParserConfigurationException | SAXException ex) {
            // A failure to build the parser is reported with the GENERAL code before any XML is
            // read.
            throw new AdErrorException(Error.ErrorCode.GENERAL, ex.getMessage());
        }
        // The handler holds all of the parse state, so each call gets a fresh one; cacheBuster
        // decides whether toUrl may append the cache-busting macro.
        VASTHandler handler = new VASTHandler(cacheBuster);
        try {
            // The ticket is read from memory through a StringReader, and any external entity goes
            // through the handler's resolveEntity.
            parser.parse(new InputSource(new StringReader(xml)), handler);
        } catch (VASTHandler.VASTException ex) {
            // A handler-raised error already carries a complete AdErrorException in cause, so it
            // is unwrapped and the caller sees its own code and message instead of CODE_12.
            throw ex.cause;
        } catch (SAXException | IOException ex) {
            String error = ex.getMessage();
            if (error.matches("^At line 1, column 0:.*")) {
                error = "Empty ticket.";
            } else {
                Matcher match = Pattern.compile("^At line (\\d+), column \\d+:.*").matcher(error);
                if (match.matches()) {
                    error = String.format("Malformed XML on line %s.", match.group(1));
                }
            }
            // Every parser or I/O failure that is not a VASTException is reported with this one
            // code.
            throw new AdErrorException(Error.ErrorCode.CODE_12, error);
        } finally {
            // Runs on success and on failure, so the listener that startDocument added does not
            // stay on the shared errorReporter after the call.
            if (errorReporter != null) {
                errorReporter.listeners.remove(handler.listener);
            }
        }
        // On success this is never null, because endDocument either keeps the parsed ad, creates
        // an inventory Ad, or throws.
        return handler.ad;
    }
    /**
     * SAX callback handler that keeps the whole parse in mutable fields. startElement pushes the
     * name, resets textBuffer and picks the next state from the current one. endElement pops and
     * checks the name, moves the element's text into the model and restores the parent state.
     * endDocument enforces the ticket-wide rules. startDocument does not reset fields such as ad,
     * hasAdTitle or vastRootFound, so parse builds a new handler for each document.
     */
    public static class VASTHandler extends DefaultHandler {
        /**
         * Each value names the element the parser is currently inside, and each end handler
         * returns to a fixed parent state. For example, LINEAR_TRACKING_EVENT returns to
         * LINEAR_TRACKING_EVENTS and then to LINEAR. The viewable-impression states serve both
         * ad-level and verification-level ViewableImpression elements.
         */
        public enum ParseState {
            ROOT, VAST, VAST_ERROR, AD, INLINE_OR_WRAPPER,
            INLINE_ADSYSTEM,
            INLINE_AD_TITLE, INLINE_CATEGORY, INLINE_DESCRIPTION, INLINE_ADVERTISER,
            INLINE_PRICING,
            INLINE_VIEWABLEIMPRESSION, INLINE_VIEWABLEIMPRESSION_VIEWABLE, INLINE_VIEWABLEIMPRESSION_NOT_VIEWABLE, INLINE_VIEWABLEIMPRESSION_VIEW_UNDETERMINED,
            INLINE_ADVERIFICATIONS, INLINE_ADVERIFICATION_VERIFICATION, ADVERIFICATION_FLASH_RESOURCE, ADVERIFICATION_JAVASCRIPTRESOURCE,
            UNIVERSALADID,
            CREATIVEEXTENSIONS, CREATIVEEXTENSION,
            THIRD_PARTY_AD_URI,
            ERROR, IMPRESSION, SURVEY, EXTENSIONS, EXTENSION, ADVERIFICATION_VERIFICATION_PARAMETERS, ADVERIFICATION_TRACKING_EVENTS, ADVERIFICATION_TRACKING_EVENT,
            CREATIVES, CREATIVE, LINEAR,
            LINEAR_DURATION,
            LINEAR_TRACKING_EVENTS, LINEAR_TRACKING_EVENT,
            LINEAR_VIDEO_CLICKS, LINEAR_VIDEO_CLICKS_CLICKTHROUGH, LINEAR_VIDEO_CLICKS_CLICKTRACKING,
            LINEAR_MEDIA_FILES, LINEAR_MEDIAFILE
        }

        /**
         * Declaration order matters: toUrl compares ordinals against V3_0, so both UNSPECIFIED and
         * V2_0 count as below 3.0.
         */
        public enum VastVersion {
            UNSPECIFIED, V2_0, V3_0, V4_0
        }
        /**
         * Reset to UNSPECIFIED by startDocument and set from the VAST version attribute. Only
         * "2.0", "3.0" and values starting with "4." are recognised.
         */
        public VastVersion vastVersion;
        public ParseState state;
        /**
         * Number of open elements inside an ignored subtree, where zero means normal processing.
         * While it is positive, startElement and endElement only adjust it, so state stays on the
         * element that owns the skipped subtree. A skipped element with one nested child counts 1,
         * 2, 1, 0.
         */
        public int skipDepth;
        /**
         * Set when the Ad holds a Wrapper instead of InLine. Many inline-only elements are then
         * dropped with a warning, and endDocument requires a VASTAdTagURI instead of creatives.
         */
        public boolean inWrapper;

        public Ad ad;
        /**
         * Set when a root VAST element opens; endDocument fails the ticket without it.
         */
        public boolean vastRootFound;

        /**
         * Created with its type attribute when Survey opens, then given its URL and added to the
         * ad when Survey closes.
         */
        public TrackingExtension survey;
        /**
         * Created once per handler. Each valid MediaFile closing appends to it, and each Linear
         * closing attaches this list to the current creative.
         */
        public List<MediaFile> mediaFiles;
        /**
         * Attributes of the current MediaFile, captured when it opens because endElement receives
         * no attributes. An attribute that is absent is stored as null.
         */
        public Map<String, String> mediaFileAttributes;

        /**
         * Built when Category opens, with an authority when that attribute parsed as a URL.
         * Cleared when Category closes.
         */
        public AdExtension category;

        /**
         * Linear creatives of the current Creatives element. It is replaced by a new list when
         * Creatives opens and handed to ad.linearCreatives when Ad closes.
         */
        public List<CompanionAd> creatives;
        /**
         * Creative being built for the current Creative element. It is created by whichever of
         * Linear or CreativeExtension comes first and cleared when Creative closes.
         */
        public AdSlot linearCreative;
        /**
         * Creative sequence attribute, or 0 when the attribute is absent or not a number. It is
         * copied to the creative's index when Linear opens.
         */
        public int sequence;
        /**
         * Creative id attribute, or an empty string when absent. It is copied to the creative's
         * label when Linear opens.
         */
        public String creativeId;
        /**
         * Offset attribute of a Tracking element whose event is progress, read when that Tracking
         * element closes.
         */
        public String progressOffset;
        /**
         * Built by a UniversalAdId element and attached to the linear creative when the enclosing
         * Creative closes.
         */
        public CreativeMeta universalAdId;

        /**
         * Built from the Pricing attributes and text. It becomes ad.verificationTracking only when
         * both model and currency were present.
         */
        public VerificationTracking pricing;
        /**
         * Built from the AdSystem version attribute and text, then stored as
         * ad.viewabilityTracking when AdSystem closes.
         */
        public ViewabilityTracking adSystem;

        /**
         * Local names of all open elements, skipped ones included. It is used to match each
         * closing tag and to name an element left unclosed at document end.
         */
        public LinkedList<String> elementStack;
        /**
         * Set from a Tracking event attribute or from the name of a viewability child, and mapped
         * to an EventType when that element closes.
         */
        public String eventName;
        /**
         * Added to errorReporter in startDocument and removed by parse once parsing ends.
         */
        public EventListener listener;

        /**
         * True while an AdVerifications element directly under InLine or Wrapper is open.
         */
        public boolean inAdVerifications;
        /**
         * True while an AdVerifications element inside an AdVerifications-typed Extension is open.
         * Together with inAdVerifications it decides where viewability URLs go and which state
         * follows when the block closes.
         */
        public boolean inAdVerificationsExtension;
        /**
         * Verification currently being built, created when a Verification element opens.
         */
        public AdVerification verification;
        /**
         * Verifications of the open AdVerifications block. It is replaced by a new list whenever a
         * block opens and appended to ad.adVerifications when the block closes.
         */
        public List<AdVerification> verifications;

        /**
         * Set when AdTitle opens, even in a wrapper; endDocument only warns when it is unset.
         */
        public boolean hasAdTitle;
        public boolean hasAdSystem;
        /**
         * True from startDocument until the first element opens, so it stays true only for a
         * document with no elements.
         */
        public boolean emptyTicket;
        /**
         * Set when the AdSystem text equals the name compared in INLINE_ADSYSTEM, ignoring case.
         * It makes endDocument turn such ads without a third-party URL or error URLs into
         * inventory.
         */
        public boolean videoPlazaKarbon;
        /**
         * Read only by toUrl, to decide whether the cache-busting macro may be appended.
         */
        public boolean cacheBustingOn;

        /**
         * Thrown from the callbacks to abort the parse; parse catches it and rethrows its cause.
         */
        public static class VASTException extends SAXException {
            public AdErrorException cause;
            /**
             * Wraps an AdErrorException from the VAST source so it can pass through the SAX parser,
             * which only lets SAXException out of handler callbacks.
             */
            public VASTException(int error, String message) {
                // Every handler error gets the CORE category, with only the code and message
                // varying.
                this.cause = new AdErrorException(Error.Category.CORE, error, message);
            }
        }

        /**
         * Sets up the listener and the collections; startDocument initialises the fields that
         * track position in the document.
         */
        public VASTHandler(boolean withCacheBusting) {
            listener = new EventListener() {
                @Override
                public void onEvent(Event evt) {
                    evt.getError().toString();
                }
            };
            cacheBustingOn = true;
            cacheBustingOn = withCacheBusting;
            inWrapper = false;
            inAdVerificationsExtension = false;
            verifications = new ArrayList<AdVerification>();
            // These lists start empty, so an Ad closing without a Creatives element still hands an
            // empty list to ad.linearCreatives, and endDocument later rejects it as having no
            // creatives.
            creatives = new ArrayList<CompanionAd>();
            mediaFiles = new ArrayList<MediaFile>();
            elementStack = new LinkedList<String>();
        }

        /**
         * Converts the collected text to a url, taking into account the cache busting flag.
         *
         * @param errorMessage The error to assign in the event of a MalformedURLException
         * @param trackingEvent true only if called from a tracking event parser.
         *   In Vast < 3.0 we only use cache busting macro on tracking event so we need to know when we are calling this
         *   from a Vast 2.0 logic block.
         * @return A URL object, or null if the string was empty.
         */
        public URL toUrl(String errorMessage, boolean trackingEvent) throws VASTException {
            // No text was collected for this element
            if (this.textBuffer == null) {
                return null;
            }

            String urlString = this.textBuffer.toString().trim();

            // Text is trimmed first, so an element holding only whitespace or newlines also yields
            // null instead of an error.
            if (urlString.length() == 0) {
                return null;
            }


            // Applies only to tracking URLs of tickets below 3.0, UNSPECIFIED included, and only
            // when cache busting is on. A query separator is chosen so the URL stays valid. For
            // example, /t/imp becomes /t/imp?rnd=%5BCACHEBUSTING%5D, and /t/imp?a=1 becomes
            // /t/imp?a=1&rnd=%5BCACHEBUSTING%5D.
            if ( this.cacheBustingOn && trackingEvent && this.vastVersion.ordinal() < VastVersion.V3_0.ordinal() ) {
                // Either the bracketed or the percent-encoded macro counts as already present, so
                // the macro is never added twice.
                if ( Pattern.compile("(\\[CACHEBUSTING\\])|(%5BCACHEBUSTING%5D)").matcher(urlString).find() == false ) {
                    urlString = String.format("%s%s%s", urlString, (urlString.contains("?") ? "&" : "?"), "rnd=%5BCACHEBUSTING%5D"); // put cache busting macro in [CACHEBUSTING] format
                }
            }

            try {
                // Text without a recognised protocol fails here and fails the whole ticket with
                // the caller's message.
                return new URL(urlString);
            } catch (MalformedURLException ex) {
                throw new VASTException(Error.ErrorCode.CODE_14, errorMessage);
            }
        }

        /**
         * Text of the element that most recently opened outside a skipped subtree. It is replaced
         * on each such opening and read by endElement, so for a leaf element it holds that leaf's
         * text.
         */
        public StringBuilder textBuffer;

        /**
         * Each external entity resolves to an empty stream, so a DOCTYPE that references one
         * parses as if the entity were empty.
         */
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // External entities are never loaded
            return new InputSource(new StringReader(""));
        }

        @Override
        public void characters(char[] buf, int offset, int len) {
            // SAX may deliver one element's text in several calls, so the characters are appended
            // rather than replacing the buffer. The loop copies len characters starting at offset.
            for (int i = 0; i < len;i++) {
                textBuffer.append(buf[offset+i]);
            }
        }

        /**
         * Runs once after the last element and applies the ticket-wide rules in a fixed order.
         * Structural checks come first, then the inventory and wrapper shortcuts, then warnings,
         * then the requirements for a playable inline ad. The first rule that fails throws.
         */
        @Override
        public void endDocument() throws VASTException {
            // The top of the stack is the innermost element that was opened but never closed, so
            // that is the element named in the message.
            if (!elementStack.isEmpty()) {
                throw new VASTException(Error.ErrorCode.CODE_12, (new StringBuilder()).append("Received malformed xml ticket. The ").append(elementStack.pop()).append(" element was not closed").toString());
            }
            if (emptyTicket) {
                throw new VASTException(Error.ErrorCode.CODE_14, "Empty ticket.");
            }
            if (!vastRootFound) {
                throw new VASTException(Error.ErrorCode.CODE_14, "VAST root missing.");
            }
            if (ad == null) {
                // No Ad element, treat the ticket as inventory
                ad = new Ad();
                ad.type = Ad.AdType.INVENTORY;
                return;
            }

            // only one linear creative is supported
            if (ad.linearCreatives != null && ad.linearCreatives.size() > 1) {
                throw new VASTException(Error.ErrorCode.CODE_14, "Invalid VAST. Ads with multiple linear creatives are not supported.");
            }
            // Videoplaza Karbon ads without third party URL and error tracking are treated as inventory,
            // their impression URLs are reported as error URLs instead
            if (videoPlazaKarbon && ad.resourceUrl == null && ! ad.state.hasUrls(EventType.ERROR)) {
                ad.adId = null;
                ad.type = Ad.AdType.INVENTORY;
                // Each impression URL is copied into the error URLs and the impression list is
                // then cleared, so this inventory ad only reports through error tracking. Its adId
                // is also cleared.
                for (URL url : ad.state.getUrlsFor(EventType.AD_IMPRESSION).getAllUrls()) {
                    ad.state.addUrl(EventType.ERROR, url, false);
                }
                ad.state.removeUrls(EventType.AD_IMPRESSION);
                return;
            }
            // A wrapper has to point elsewhere, so the VASTAdTagURI stored in resourceUrl is
            // mandatory.
            if (inWrapper && ad.resourceUrl == null) {
                throw new VASTException(Error.ErrorCode.CODE_14, "Wrapper with no third party URL is invalid.");
            }

            // Inventory ads, whether without an id or created from a VAST-level Error, and valid
            // wrappers stop here. The checks below therefore apply only to inline ads that carry
            // an id.
            if (ad.type == Ad.AdType.INVENTORY || inWrapper) {
                return;
            }
            // A missing AdTitle or AdSystem only produces a warning and never fails the ticket.
            if (!hasAdTitle && errorReporter != null) {
                Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Ad has no AdTitle tag");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
            }
            if (!hasAdSystem && errorReporter != null) {
                Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Ad has no AdSystem tag.");
                errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
            }

            // Checked in order: at least one linear creative, then at least one impression URL,
            // then each creative on its own.
            if (ad.getLinearCreatives().isEmpty()) {
                throw new VASTException(Error.ErrorCode.CODE_14, "Ad has no creatives.");
            }
            if (!ad.state.hasUrls(EventType.AD_IMPRESSION)) {
                throw new VASTException(Error.ErrorCode.CODE_14, "Ad has no impression tracking.");
            }
            // The list was filled with the AdSlot objects added when each Linear closed, and the
            // double cast lets it be read as that type.
            for (AdSlot vad : (List<AdSlot>) (List) ad.getLinearCreatives()) {
                // A duration of exactly zero, including Duration text that parsed to zero, fails
                // the creative.
                if (vad.duration == 0.0f) {
                    throw new VASTException(Error.ErrorCode.CODE_14, "Creative has no duration.");
                }
                if (vad.getMediaFiles().isEmpty()) {
                    throw new VASTException(Error.ErrorCode.CODE_14, "Creative has no media files.");
                }
                // A UniversalAdId is required only for tickets whose version starts with "4.";
                // earlier and unspecified versions skip this check.
                if (this.vastVersion == VastVersion.V4_0) {
                    // From VAST 4 on, inline creatives require a UniversalAdId tag.
                    if (this.inWrapper == false && vad.creative == null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Creative has no UniversalAdId tag.");
                    }
                }
            }
        }

        /**
         * Closes the current element in three steps. It pops the stack and checks the name, ends a
         * skipped subtree one level at a time, and otherwise stores the element's text in the
         * model according to state and moves state back to the parent's state. Closing tags carry
         * no attributes, so anything needed from them was saved when the element opened.
         */
        @Override
        public void endElement(String pUri, String localName, String qName) throws VASTException {
            String expectedElementName = elementStack.pop();
            // Compares against the name pushed when the element opened. For example, an Ad closed
            // by an InLine tag fails, with a message naming both elements.
            if (!localName.equals(expectedElementName)) {
                throw new VASTException(Error.ErrorCode.CODE_12, (new StringBuilder()).append("Received malformed xml ticket. The ").append(localName).
                        append(" element is getting closed instead of ").append(expectedElementName).toString());
            }

            // Checked after the pop so the stack stays balanced for skipped elements as well.
            if (skipDepth > 0) {
                --skipDepth;
                return;
            }
            switch (state) {
            // An Error directly under VAST yields an inventory Ad carrying that error URL.
            // trackingEvent is false here, so the cache-busting macro is never appended.
            case VAST_ERROR:
                ad = new Ad();
                ad.type = Ad.AdType.INVENTORY;
                ad.state.addUrl(EventType.ERROR, toUrl("VAST Error tag has invalid URL.", false), false);
                state = ParseState.VAST;
                break;
            // An ad-level Error is treated as tracking, so tickets below 3.0 get the cache-busting
            // macro when it is enabled.
            case ERROR:
                ad.state.addUrl(EventType.ERROR, toUrl("Ad Error tag has malformed URL.", true), false);
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case VAST:
                state = ParseState.ROOT;
                break;
            case AD:
                // Hands over the creatives collected under this ad, or the initial empty list when
                // no Creatives element appeared.
                ad.linearCreatives = creatives;
                state = ParseState.VAST;
                break;
            case INLINE_OR_WRAPPER:
                state = ParseState.AD;
                break;
            case INLINE_AD_TITLE:
                // The title is stored as read, without trimming, and only for inline ads; a
                // wrapper title only triggers a warning.
                if (!inWrapper && textBuffer != null) {
                    ad.title = textBuffer.toString();
                } else if (inWrapper && errorReporter != null) {
                    Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Title on wrapper is not allowed.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_ADSYSTEM:
                // The name comparison ignores case. The system name is stored only when the text
                // is non-empty, and adSystem is cleared so the next AdSystem starts fresh.
                if (textBuffer.toString().compareToIgnoreCase("videoplaza karbon") == 0) {
                    this.videoPlazaKarbon = true;
                }
                if (textBuffer != null && textBuffer.length() != 0) {
                    adSystem.setName(textBuffer.toString());
                }
                ad.viewabilityTracking = adSystem;
                adSystem = null;
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_CATEGORY:
                // An inline Category has three outcomes. With no text, nothing is added. Text with
                // a valid authority adds the category to ad.adExtensions. Text without an
                // authority, including one whose malformed URL was dropped when the element
                // opened, only sends a warning. In a wrapper, the category is only warned about.
                if (!inWrapper) {
                    if (textBuffer != null && textBuffer.length() != 0) {
                        category.setValue(textBuffer.toString());
                    }
                    if (category.getValue() == null || category.getAuthority() != null) {
                        if (!inWrapper && category.getValue() != null) {
                            ad.adExtensions.add(category);
                        }

                    } else if (errorReporter != null) {
                        Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14,
                            "Ad has category tag but the authority is either missing or invalid.");
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));

                    }
                } else if (errorReporter != null) {
                    Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Category on wrapper is not allowed.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                }

                category = null;
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_DESCRIPTION:
                // Stored untrimmed and only for inline ads; a wrapper description only triggers a
                // warning.
                if (!inWrapper && textBuffer != null) {
                    ad.description = textBuffer.toString();
                } else if (inWrapper && errorReporter != null) {
                    Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Description on wrapper is not allowed.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_ADVERTISER:
                if (!inWrapper) {
                    // Stored untrimmed for inline ads; in a wrapper it only triggers a warning.
                    ad.advertiser = textBuffer.toString();
                } else if (inWrapper && errorReporter != null) {
                    Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Advertiser on wrapper is not allowed.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_PRICING:
                // Text such as 12.50 parses to 12.5, while non-numeric text fails the whole
                // ticket. If the model or currency attribute is missing, pricing is dropped from
                // the ad with one warning per missing attribute. A complete Pricing replaces any
                // earlier one.
                if (textBuffer != null && textBuffer.length() != 0) {
                    try {
                        pricing.setValue(Float.parseFloat(textBuffer.toString()));
                    } catch (NumberFormatException ex) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Ad has invalid value for Pricing.");
                    }
                }
                if (pricing.getModel() == null || pricing.getCurrency() == null) {
                    ad.verificationTracking = null;
                    if (errorReporter != null) {
                        if (pricing.getModel() == null) {
                            Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Ad has invalid model value for Pricing.");
                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                        }
                        if (pricing.getCurrency() == null) {
                            Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Ad has invalid currency value for Pricing.");
                            errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                        }
                    }

                } else {
                    ad.verificationTracking = pricing;
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case INLINE_VIEWABLEIMPRESSION:
                // The same state serves both ad-level and verification-level ViewableImpression,
                // so the two flags decide which parent state to return to.
                if (inAdVerifications || inAdVerificationsExtension) {
                    state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                } else {
                    state = ParseState.INLINE_OR_WRAPPER;
                }
                break;
            case INLINE_VIEWABLEIMPRESSION_VIEWABLE:
                // Three outcomes. Outside any AdVerifications block, the URL joins the ad's own
                // tracking. Inside one in an inline ad, it joins the verification's viewability.
                // Inside one in a wrapper, it is dropped. eventName holds the element's own name
                // and is mapped to the event type here.
                if (!inAdVerifications && !inAdVerificationsExtension) {
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    ad.state.addUrl(eventTypeViewable, toUrl("Viewable tag has malformed URL.", true), false);
                } else if (!inWrapper) { // Ad verifications are valid only in inline ads
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    verification.getViewability().addUrl(eventTypeViewable, toUrl("Viewable tag under AdVerification has malformed URL.", true), false);
                }
                state = ParseState.INLINE_VIEWABLEIMPRESSION;
                break;
            case INLINE_VIEWABLEIMPRESSION_NOT_VIEWABLE:
                // Two separate tests give the same three outcomes as for Viewable: ad-level
                // tracking outside verifications, verification viewability inside them for inline
                // ads, and nothing for wrappers.
                if (!inAdVerifications && !inAdVerificationsExtension) {
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    ad.state.addUrl(eventTypeViewable, toUrl("NotViewable tag has malformed URL.", true), false);
                }
                if ((inAdVerifications || inAdVerificationsExtension) && !inWrapper) { // Ad verifications are valid only in inline ads
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    verification.getViewability().addUrl(eventTypeViewable, toUrl("NotViewable tag under AdVerification has malformed URL.", true), false);
                }
                state = ParseState.INLINE_VIEWABLEIMPRESSION;
                break;
            case INLINE_VIEWABLEIMPRESSION_VIEW_UNDETERMINED:
                // Same routing as Viewable: ad tracking outside verifications, the verification's
                // viewability only for inline ads.
                if (!inAdVerifications && !inAdVerificationsExtension) {
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    ad.state.addUrl(eventTypeViewable, toUrl("viewableUndetermined tag has malformed URL.", true), false);
                }

                else if (!inWrapper) { // Ad verifications are valid ONLY in inline ads
                    final EventType eventTypeViewable = ManagedJsonParser.toEventType(eventName);
                    verification.getViewability().addUrl(eventTypeViewable, toUrl("viewableUndetermined tag under AdVerification has malformed URL.", true), false);
                }
                state = ParseState.INLINE_VIEWABLEIMPRESSION;
                break;
            case INLINE_ADVERIFICATIONS:
                // Adds the block's verifications to the ad. Whichever flag is set tells whether
                // the block sat under InLine or Wrapper, or inside an Extension, and that decides
                // the parent state.
                if (inAdVerifications) {
                    inAdVerifications = false;
                    ad.adVerifications.addAll(verifications);
                    state = ParseState.INLINE_OR_WRAPPER;
                } else if (inAdVerificationsExtension) {
                    inAdVerificationsExtension = false;
                    ad.adVerifications.addAll(verifications);
                    state = ParseState.EXTENSION;
                }
                break;
            case INLINE_ADVERIFICATION_VERIFICATION:
                // Every closed Verification joins the block's list, in wrappers too; only its
                // viewability URLs are filtered by wrapper.
                verifications.add(verification);
                state = ParseState.INLINE_ADVERIFICATIONS;
                break;
            case ADVERIFICATION_FLASH_RESOURCE:
                // Resource URLs are not tracking URLs, so no cache-busting macro is added. The
                // apiFramework was already saved when the element opened.
                verification.setFlashResources(toUrl("AdVerification flashResources tag has malformed URL.", false));
                state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                break;
            case ADVERIFICATION_JAVASCRIPTRESOURCE:
                verification.setJavaScriptResources(toUrl("AdVerification javaScriptResources tag has malformed URL.", false));
                state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                break;
            case UNIVERSALADID:
                // startElement already rejects UniversalAdId inside a wrapper. The id text is
                // stored untrimmed, and the object waits until the enclosing Creative closes.
                if ( ! inWrapper ) {
                    if ( textBuffer != null )
                        universalAdId.setAdId(textBuffer.toString());
                }
                state = ParseState.CREATIVE;
                break;

            case CREATIVEEXTENSIONS:
                state = ParseState.CREATIVE;
                break;
            case CREATIVEEXTENSION:
                // CreativeExtensions may come before Linear, so the creative is created here if
                // needed. When several extensions have text, the last non-empty one wins.
                if ( ! inWrapper ) {
                    if (linearCreative == null) {
                        linearCreative =  new AdSlot();
                    }
                    if (textBuffer != null && textBuffer.length() != 0) {
                        linearCreative.creativeExtension = textBuffer.toString();
                    }
                }
                state = ParseState.CREATIVEEXTENSIONS;
                break;

            case THIRD_PARTY_AD_URI:
                // This state is only reachable in a wrapper. The URL becomes ad.resourceUrl, which
                // endDocument requires for wrappers, and a later VASTAdTagURI replaces an earlier
                // one.
                if (inWrapper) {
                    ad.resourceUrl = toUrl("VAST Error tag has invalid URL.", false);
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case IMPRESSION:
                // Each Impression adds another URL, and as tracking it may get the cache-busting
                // macro.
                ad.state.addUrl(EventType.AD_IMPRESSION, toUrl("Ad Impression tag has malformed URL.", true), false);
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case SURVEY:
                // Surveys are kept only for inline ads, and the survey URL is not cache-busted.
                if (!inWrapper) {
                    survey.setUrl(toUrl("Survey tag has malformed URL.", false));
                    ad.trackingExtensions.add(survey);
                    survey = null;
                }
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case EXTENSIONS:
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case EXTENSION:
                state = ParseState.EXTENSIONS;
                break;

            case ADVERIFICATION_VERIFICATION_PARAMETERS:
                // Kept as trimmed text, or null when empty. Child elements are skipped, so only
                // their character content reaches the buffer.
                String verificationXmlString = textBuffer != null && textBuffer.length() != 0 ? textBuffer.toString().trim() : null;
                verification.setVerificationParameters(verificationXmlString);
                state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                break;
            case ADVERIFICATION_TRACKING_EVENTS:
                state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                break;
            case ADVERIFICATION_TRACKING_EVENT:
                // Only a Tracking element whose event is verificationNotExecuted reaches this
                // state, so every URL here is filed under VERIFICATION_NOT_EXECUTED.
                verification.viewability.addUrl(EventType.VERIFICATION_NOT_EXECUTED, toUrl("verificationNotExecuted tag has malformed URL.", true), false);
                state = ParseState.ADVERIFICATION_TRACKING_EVENTS;
                break;
            case CREATIVES:
                state = ParseState.INLINE_OR_WRAPPER;
                break;
            case CREATIVE:
                // The UniversalAdId is attached only for inline ads and only when this Creative
                // produced a linear creative. Both fields are then cleared so the next Creative
                // starts empty.
                if (universalAdId != null && ! inWrapper && linearCreative != null) {
                    linearCreative.creative = universalAdId;
                }
                linearCreative = null;
                universalAdId = null;
                state = ParseState.CREATIVES;
                break;
            case LINEAR:
                // The creative joins the list and receives the shared media file list that
                // MediaFile closings have been filling.
                creatives.add(linearCreative);
                linearCreative.mediaFiles = mediaFiles;
                state = ParseState.CREATIVE;
                break;
            case LINEAR_DURATION:
                // A wrapper Duration triggers a warning but is still parsed and stored. Empty text
                // leaves the duration unchanged.
                if (inWrapper && errorReporter != null) {
                    Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "Duration on wrapper is not allowed.");
                    errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                }
                if (textBuffer != null && textBuffer.length() != 0) {
                    linearCreative.duration = ManagedJsonParser.parseTimeOffset(textBuffer.toString());
                }
                state = ParseState.LINEAR;
                break;
            case LINEAR_TRACKING_EVENTS:
                state = ParseState.LINEAR;
                break;
            case LINEAR_TRACKING_EVENT:
                // A Tracking element without an event attribute is dropped. Names that map to
                // CUSTOM are kept under their trimmed name. A progress offset such as "25%"
                // becomes PERCENTAGE 25.0, while any other offset is parsed as a time offset of
                // type TIME. All other events are filed under their mapped type.
                if (eventName != null) {
                    final EventType eventType = ManagedJsonParser.toEventType(eventName);
                    if (eventType == EventType.CUSTOM) {
                        linearCreative.state.addCustomUrl(eventName.trim(), toUrl("Tracking event has malformed URL.", true), false);
                    } else if (eventType == EventType.CREATIVE_PROGRESS) {
                        float offset = 0;
                        ProgressOffsetTrigger.OffsetType offsetType = ProgressOffsetTrigger.OffsetType.TIME;
                        // startElement already required an offset when the event attribute equals
                        // progress, ignoring case.
                        if (progressOffset.endsWith("%")) {
                            offsetType = ProgressOffsetTrigger.OffsetType.PERCENTAGE;
                            try {
                                offset = Float.parseFloat(progressOffset.replace("%", ""));
                            } catch (NumberFormatException ex) {
                                throw new VASTException(Error.ErrorCode.CODE_14, "Progess event offset invalid.");
                            }

                        } else {
                            offset = ManagedJsonParser.parseTimeOffset(progressOffset);
                        }
                        linearCreative.state.addOffsetUrl(offset, offsetType, toUrl("Progress tracking event has malformed URL.", true), false);
                    } else {
                        linearCreative.state.addUrl(eventType, toUrl("Tracking event has malformed URL.", true), false);
                    }
                }
                state = ParseState.LINEAR_TRACKING_EVENTS;
                break;

            case LINEAR_VIDEO_CLICKS:
                state = ParseState.LINEAR;
                break;
            case LINEAR_VIDEO_CLICKS_CLICKTHROUGH:
                // The click-through destination is not cache-busted, but click-tracking URLs on
                // the next case are.
                linearCreative.clickThrough = toUrl("Creative has malformed clickthrough URL.", false);
                state = ParseState.LINEAR_VIDEO_CLICKS;
                break;
            case LINEAR_VIDEO_CLICKS_CLICKTRACKING:
                linearCreative.state.addUrl(EventType.CREATIVE_CLICK_THROUGH, toUrl("Creative clickthrough tracking has malformed URL.", true), false);
                state = ParseState.LINEAR_VIDEO_CLICKS;
                break;
            case LINEAR_MEDIA_FILES:
                // A wrapper's MediaFiles element only triggers a warning when it closes.
                if (inWrapper) {
                    if (errorReporter != null) {
                        Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "MediaFiles on wrapper is not allowed.");
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                    }
                }
                state = ParseState.LINEAR;
                break;

            case LINEAR_MEDIAFILE:
                // State is set first, so the early break for an empty URI still returns to the
                // media file list.
                state = ParseState.LINEAR_MEDIA_FILES;
                URI uri = null;
                if ( inWrapper ) {
                    if (errorReporter != null) {
                        Error r = new Error(Error.Category.CORE, Error.ErrorCode.CODE_14, "MediaFiles on wrapper is not allowed.");
                        errorReporter.dispatch(new Event(Event.EventType.AD, Event.EventStatus.WARNING, r));
                    }
                } else {
                    if (textBuffer != null && textBuffer.length() != 0) {
                        final String uriString = textBuffer.toString().trim();

                        try {
                            // Only URI syntax is checked here; unlike toUrl, no scheme is required
                            // and no macro is added.
                            uri = new URI(uriString);
                        } catch (URISyntaxException ex) {
                            throw new VASTException(Error.ErrorCode.CODE_14, "Media file has malformed URI.");
                        }
                    }

                    // A MediaFile with no text is silently left out instead of failing the ticket.
                    if (uri == null || uri.toString().trim().equals("")) {
                        break;
                    }
                    int width;
                    // Width and height are required integers, so "1280" gives 1280 while "1280px"
                    // or a missing value fails. Bitrate may be absent and then defaults to 0.
                    String val = mediaFileAttributes.get("width");
                    if (val == null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file is missing width.");
                    }
                    try {
                        width = Integer.parseInt(val);
                    } catch (NumberFormatException ex) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file has illegal width.");
                    }
                    int height;
                    val = mediaFileAttributes.get("height");
                    if (val == null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file is missing height.");
                    }
                    try {
                        height = Integer.parseInt(val);
                    } catch (NumberFormatException ex) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file has illegal height.");
                    }
                    int bitrate;
                    val = mediaFileAttributes.get("bitrate");
                    if (val == null) {
                        val = "0";
                    }
                    try {
                        bitrate = Integer.parseInt(val);
                    } catch (NumberFormatException ex) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file has illegal bitrate.");
                    }
                    // The MIME type is required, while the codec may be null.
                    val = mediaFileAttributes.get("type");
                    if (val == null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file is missing MIME-type.");
                    }
                    final String mimeType = val;
                    val = mediaFileAttributes.get("codec");
                    final String codec = val;
                    val = mediaFileAttributes.get("delivery");
                    if (val == null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Media file is missing delivery method.");
                    }
                    final String deliveryString = val;
                    MediaFile.DeliveryType delivery;
                    // Delivery must be progressive or streaming, compared without case; any other
                    // value fails the ticket.
                    if (deliveryString.compareToIgnoreCase("progressive") == 0) {
                        delivery = MediaFile.DeliveryType.PROGRESSIVE;
                    } else if (deliveryString.compareToIgnoreCase("streaming") == 0) {
                        delivery = MediaFile.DeliveryType.STREAMING;
                    } else {
                        throw new VASTException(Error.ErrorCode.CODE_14, String.format("Media file has unrecognized delivery method \"%s\".", deliveryString));
                    }
                    // apiFramework is optional and stored as null when the attribute is absent.
                    final String apiFramework = mediaFileAttributes.get("apiFramework");
                    MediaFile model = new MediaFile();
                    model.setUri(uri);
                    model.setWidth(width);
                    model.setHeight(height);
                    model.setBitrate(bitrate);
                    model.setCodec(codec);
                    model.setMimeType(mimeType);
                    model.setDeliveryType(delivery);
                    model.setApiFramework(apiFramework);
                    mediaFiles.add(model);
                }
                break;
            default:
                break;
            }
        }

        @Override
        public void startDocument() {
            // Listener registration pairs with its removal in the finally block of parse.
            if (errorReporter != null) {
                errorReporter.addListener(this.listener);
            }
            // Only the fields that track position and version are reset here.
            this.vastVersion = VastVersion.UNSPECIFIED;
            this.state = ParseState.ROOT;
            this.skipDepth = 0;
            this.inWrapper = false;
            this.emptyTicket = true;
        }

        @Override
        public void startElement(String pUri, String localName, String qName,
            Attributes attr) throws VASTException {
            // The first element of any kind means the ticket is not empty.
            this.emptyTicket = false;
            // Pushed before the skip check, so endElement finds a matching entry for skipped
            // elements too.
            this.elementStack.push(localName);

            if (skipDepth > 0) {
                ++skipDepth;
                return;
            }
            // A fresh buffer keeps text from an earlier sibling or parent out of this element's
            // value.
            textBuffer = new StringBuilder();

            switch (state) {
            case ROOT:
                if (localName.equals("VAST")) {
                    // For example, "4.1" gives V4_0 and "3.0" gives V3_0, while "3.1" or a missing
                    // attribute leaves UNSPECIFIED, so cache busting still applies to that ticket.
                    String version = attr.getValue("version");
                    if (version != null) {
                        if (version.startsWith("4.")) {
                            vastVersion = VastVersion.V4_0;
                        } else if (version.equals("3.0")) {
                            vastVersion = VastVersion.V3_0;
                        } else if (version.equals("2.0")) {
                            vastVersion = VastVersion.V2_0;
                        }
                    }
                    vastRootFound = true;
                    state = ParseState.VAST;
                } else {
                    // A root other than VAST is skipped in full, and endDocument then reports the
                    // root as missing.
                    ++skipDepth;
                }
                break;
            case VAST:
                if (localName.equals("Ad")) {
                    // A second Ad, or an Ad after a VAST-level Error has already created one,
                    // fails the ticket.
                    if (ad != null) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Only one ad per ticket is allowed.");
                    }
                    String adId = attr.getValue("id");
                    Ad.AdType type = Ad.AdType.STANDARD_SPOT;
                    // An ad without an id is treated as inventory
                    if (adId == null) {
                        type = Ad.AdType.INVENTORY;
                        // The empty string keeps adId non-null for inventory ads.
                        adId = "";
                    }
                    ad = new Ad();
                    ad.adId = adId;
                    ad.type = type;

                    // conditionalAd is read only for version 4 tickets, and parseBoolean gives
                    // true only for "true", ignoring case.
                    if (this.vastVersion == VastVersion.V4_0 && attr.getValue("conditionalAd")!=null ) {
                        ad.started = Boolean.parseBoolean(attr.getValue("conditionalAd"));
                    }

                    // When present, the sequence attribute is parsed as an int.
                    if (attr.getValue("sequence")!= null) {
                        ad.sequence = Integer.parseInt(attr.getValue("sequence"));
                    }

                    state = ParseState.AD;
                }
                else if ( localName.equals("Error") ) {
                    state = ParseState.VAST_ERROR;
                } else {
                    ++skipDepth;
                }
                break;

            case VAST_ERROR :
                {
                    // A VAST-level Error takes only text, so any child element is skipped.
                    ++skipDepth;
                    break;
                }

            case AD:
                // InLine and Wrapper share one state, and only inWrapper tells them apart later.
                if (localName.equals("InLine")) {
                    state = ParseState.INLINE_OR_WRAPPER;
                } else if (localName.equals("Wrapper")) {
                    state = ParseState.INLINE_OR_WRAPPER;
                    inWrapper = true;
                } else {
                    ++skipDepth;
                }
                break;
            case INLINE_OR_WRAPPER:
                if (localName.equals("AdTitle")) {
                    hasAdTitle = true;
                    state = ParseState.INLINE_AD_TITLE;
                } else if (localName.equals("AdSystem")) {
                    hasAdSystem = true;
                    adSystem = new ViewabilityTracking();
                    adSystem.setVersion(attr.getValue("version"));
                    state = ParseState.INLINE_ADSYSTEM;
                } else if (localName.equals("Category")) {
                    category = new AdExtension();
                    try {
                        // A malformed authority is swallowed and leaves the authority unset, which
                        // the Category end handler turns into a warning.
                        category.setAuthority(new URL(attr.getValue("authority")));
                    } catch (MalformedURLException ex) {
                    }

                    state = ParseState.INLINE_CATEGORY;
                } else if (localName.equals("Description")) {
                    state = ParseState.INLINE_DESCRIPTION;
                } else if (localName.equals("Advertiser")) {
                    state = ParseState.INLINE_ADVERTISER;
                } else if (localName.equals("Pricing")) {
                    pricing = new VerificationTracking();
                    pricing.setModel(attr.getValue("model"));
                    pricing.setCurrency(attr.getValue("currency"));
                    state = ParseState.INLINE_PRICING;
                } else if (localName.equals("AdVerifications")) {
                    // AdVerifications placed directly under InLine or Wrapper.
                    inAdVerifications = true;
                    verifications = new ArrayList<AdVerification>();
                    state = ParseState.INLINE_ADVERIFICATIONS;
                } else if (localName.equals("ViewableImpression")) {
                    state = ParseState.INLINE_VIEWABLEIMPRESSION;
                } else if (localName.equals("Impression")) {
                    state = ParseState.IMPRESSION;
                } else if (localName.equals("Error")) {
                    state = ParseState.ERROR;
                } else if (localName.equals("Creatives")) {
                    creatives = new ArrayList<CompanionAd>();
                    state = ParseState.CREATIVES;
                } else if (inWrapper && localName.equals("VASTAdTagURI")) {
                    state = ParseState.THIRD_PARTY_AD_URI;
                } else if (localName.equals("Survey")) {
                    survey = new TrackingExtension();

                    survey.setType(attr.getValue("type"));
                    state = ParseState.SURVEY;
                } else if (localName.equals("Extensions")) {
                    state = ParseState.EXTENSIONS;
                } else {
                    ++skipDepth;
                }
                break;

            case EXTENSIONS:
                // Only the AdVerifications extension is handled
                if (localName.equals("Extension") && "AdVerifications".equals(attr.getValue("type"))) {
                    state = ParseState.EXTENSION;
                } else {
                    ++skipDepth;
                }
                break;

            case EXTENSION:
                if (localName.equals("AdVerifications")) {
                    inAdVerificationsExtension = true;
                    verifications = new ArrayList<AdVerification>();
                    state = ParseState.INLINE_ADVERIFICATIONS;
                }
                // Only AdVerifications are handled inside an extension
                else {
                    ++skipDepth;
                }
                break;

            case ADVERIFICATION_TRACKING_EVENTS:
                // Only verificationNotExecuted tracking is kept, and every other Tracking is
                // skipped.
                if (localName.equals("Tracking") && "verificationNotExecuted".equals(attr.getValue("event"))) {
                    state = ParseState.ADVERIFICATION_TRACKING_EVENT;
                } else {
                    ++skipDepth;
                }
                break;
            // These verification leaf states take only text, so any nested element starts a
            // skipped subtree.
            case ADVERIFICATION_VERIFICATION_PARAMETERS:
                ++skipDepth;
                break;
            case ADVERIFICATION_TRACKING_EVENT:
                ++skipDepth;
                break;
            case ADVERIFICATION_FLASH_RESOURCE:
                ++skipDepth;
                break;
            case ADVERIFICATION_JAVASCRIPTRESOURCE:
                ++skipDepth;
                break;
            case INLINE_ADVERIFICATIONS:
                if (localName.equals("Verification")) {
                    verification = new AdVerification();
                    // The vendor is set only when the attribute is present.
                    if (attr.getValue("vendor") != null) {
                        verification.setVendor(attr.getValue("vendor"));
                    }
                    state = ParseState.INLINE_ADVERIFICATION_VERIFICATION;
                } else {
                    ++skipDepth;
                }
                break;
            case INLINE_ADVERIFICATION_VERIFICATION:
                // A ViewableImpression inside a Verification reuses the ad-level states, and the
                // open verification flags route its URLs.
                if (localName.equals("ViewableImpression")) {
                    state = ParseState.INLINE_VIEWABLEIMPRESSION;
                } else if (localName.equals("FlashResource")) {
                    if (attr.getValue("apiFramework") != null) {
                        verification.setFlashApiFramework(attr.getValue("apiFramework"));
                    }
                    state = ParseState.ADVERIFICATION_FLASH_RESOURCE;
                } else if (localName.equals("JavaScriptResource")) {
                    if (attr.getValue("apiFramework") != null) {
                        verification.setJavaScriptApiFramework(attr.getValue("apiFramework"));
                    }
                    if (attr.getValue("browserOptional") != null) {
                        verification.setBrowserOptional(Boolean.parseBoolean(attr.getValue("browserOptional")));
                    }
                    state = ParseState.ADVERIFICATION_JAVASCRIPTRESOURCE;
                } else if (localName.equals("TrackingEvents")) {
                    state = ParseState.ADVERIFICATION_TRACKING_EVENTS;
                } else if (localName.equals("VerificationParameters")) {
                    state = ParseState.ADVERIFICATION_VERIFICATION_PARAMETERS;
                } else {
                    ++skipDepth;
                }
                break;
            case INLINE_VIEWABLEIMPRESSION:
                if (localName.equals("Viewable")) {
                    // eventName takes the element's own name, which endElement maps to an
                    // EventType.
                    eventName = "Viewable";
                    state = ParseState.INLINE_VIEWABLEIMPRESSION_VIEWABLE;
                } else if (localName.equals("NotViewable")) {
                    eventName = "NotViewable";
                    state = ParseState.INLINE_VIEWABLEIMPRESSION_NOT_VIEWABLE;
                } else if (localName.equals("ViewUndetermined")) {
                    eventName = "ViewUndetermined";
                    state = ParseState.INLINE_VIEWABLEIMPRESSION_VIEW_UNDETERMINED;
                } else {
                    ++skipDepth;
                }
                break;
            case CREATIVES:
                if (localName.equals("Creative")) {
                    // A missing id becomes an empty string, and a non-numeric sequence is ignored
                    // and leaves 0.
                    creativeId = attr.getValue("id");
                    if (creativeId == null) {
                        creativeId = "";
                    }
                    final String sequenceString = attr.getValue("sequence");
                    sequence = 0;
                    if (sequenceString != null) {
                        try {
                            sequence = Integer.parseInt(sequenceString);
                        } catch (NumberFormatException ex) {
                        }
                    }
                    state = ParseState.CREATIVE;
                } else {
                    ++skipDepth;
                }
                break;
            case CREATIVE:
                if (localName.equals("Linear")) {
                    // A creative already created by an earlier CreativeExtension is reused, so its
                    // extension text is kept.
                    if (linearCreative == null) {
                        linearCreative =  new AdSlot();
                    }
                    linearCreative.label = creativeId;
                    linearCreative.index = sequence;
                    state = ParseState.LINEAR;
                } else if (localName.equals("NonLinearAds")) {
                    // Third party nonlinear ads are not supported
                    throw new VASTException(Error.ErrorCode.CODE_14, "Third party nonlinear creatives are not supported.");
                } else if (localName.equals("CompanionAds")) {
                    // For versions other than 3.0 and 4.0, UNSPECIFIED included, companions are
                    // skipped without reading required.
                    if (vastVersion != VastVersion.V3_0 && vastVersion!= VastVersion.V4_0) {
                        ++skipDepth;
                    }
                    else {
                        // If it is of version 3 or above and if it has "required"
                        // attribute set to all or to "any" then give error for display banner and skip this ad.
                        String required = attr.getValue("required");
                        if (required != null && (required.equals("all") || required.equals("any") ) ) {
                            throw new VASTException(Error.ErrorCode.CODE_14, "Third party companion banners not supported, but ticket requires them to be displayed.");
                        }
                        ++skipDepth;
                    }
                } else if (localName.equals("UniversalAdId")) {
                    // A UniversalAdId inside a wrapper fails the whole ticket.
                    if (inWrapper) {
                        throw new VASTException(Error.ErrorCode.CODE_14, "Creative inside Wrapper tag should not include UniversalAdId tag.");
                    }
                    universalAdId = new CreativeMeta();
                    universalAdId.setIdRegistry(attr.getValue("idRegistry"));
                    state = ParseState.UNIVERSALADID;
                } else if (localName.equals("CreativeExtensions")) {
                    state = ParseState.CREATIVEEXTENSIONS;
                } else {
                    ++skipDepth;
                }
                break;
            case CREATIVEEXTENSIONS:
                 if (localName.equals("CreativeExtension")) {
                     state = ParseState.CREATIVEEXTENSION;
                     break;
                 }
                 // other children are checked like the children of Linear
            case LINEAR:
                if (localName.equals("Duration")) {
                    state = ParseState.LINEAR_DURATION;
                } else if (localName.equals("TrackingEvents")) {
                    state = ParseState.LINEAR_TRACKING_EVENTS;
                } else if (localName.equals("VideoClicks")) {
                    state = ParseState.LINEAR_VIDEO_CLICKS;
                } else if (localName.equals("MediaFiles")) {
                    state = ParseState.LINEAR_MEDIA_FILES;
                } else {
                    ++skipDepth;
                }
                break;
            // Duration takes only text, so any nested element is skipped.
            case LINEAR_DURATION:
                ++skipDepth;
                break;
            case LINEAR_TRACKING_EVENTS:
                if (localName.equals("Tracking")) {
                    eventName = attr.getValue("event");
                    if (eventName != null && eventName.compareToIgnoreCase("progress") == 0) {
                        // The offset is mandatory only when event equals progress, ignoring case.
                        progressOffset = attr.getValue("offset");
                        if (progressOffset == null) {
                            throw new VASTException(Error.ErrorCode.CODE_14, "Progress event has no offset.");
                        }
                    }
                    state = ParseState.LINEAR_TRACKING_EVENT;
                } else {
                    ++skipDepth;
                }
                break;
            // Leaf states for tracking and clicks take only text, so nested elements are skipped.
            case LINEAR_TRACKING_EVENT:
                ++skipDepth;
                break;
            case LINEAR_VIDEO_CLICKS:
                if (localName.equals("ClickThrough")) {
                    state = ParseState.LINEAR_VIDEO_CLICKS_CLICKTHROUGH;
                } else if (localName.equals("ClickTracking")) {
                    state = ParseState.LINEAR_VIDEO_CLICKS_CLICKTRACKING;
                } else {
                    ++skipDepth;
                }
                break;
            case LINEAR_VIDEO_CLICKS_CLICKTRACKING:
                ++skipDepth;
                break;
            case LINEAR_VIDEO_CLICKS_CLICKTHROUGH:
                ++skipDepth;
                break;
            case LINEAR_MEDIA_FILES:
                if (localName.equals("MediaFile")) {
                    // Attributes are saved now because the MediaFile end handler validates them
                    // and receives no attributes of its own.
                    mediaFileAttributes = new HashMap<String, String>();
                    mediaFileAttributes.put("width", attr.getValue("width"));
                    mediaFileAttributes.put("height", attr.getValue("height"));
                    mediaFileAttributes.put("bitrate", attr.getValue("bitrate"));
                    mediaFileAttributes.put("codec", attr.getValue("codec"));
                    mediaFileAttributes.put("type", attr.getValue("type"));
                    mediaFileAttributes.put("delivery", attr.getValue("delivery"));
                    mediaFileAttributes.put("apiFramework", attr.getValue("apiFramework"));
                    state = ParseState.LINEAR_MEDIAFILE;
                } else {
                    ++skipDepth;
                }
                break;
            case LINEAR_MEDIAFILE:
                ++skipDepth;
                break;
            // Error, Impression and the inline text elements take only text, so any child element
            // is skipped.
            case ERROR:
                ++skipDepth;
                break;
            case IMPRESSION:
                ++skipDepth;
                break;
            case INLINE_ADSYSTEM:
                ++skipDepth;
                break;
            case INLINE_AD_TITLE:
                ++skipDepth;
                break;
            case INLINE_CATEGORY:
                ++skipDepth;
                break;
            case INLINE_DESCRIPTION:
                ++skipDepth;
                break;
            case INLINE_PRICING:
                ++skipDepth;
                break;
            case INLINE_VIEWABLEIMPRESSION_VIEWABLE:
                ++skipDepth;
                break;
            case INLINE_VIEWABLEIMPRESSION_NOT_VIEWABLE:
                ++skipDepth;
                break;
            case INLINE_VIEWABLEIMPRESSION_VIEW_UNDETERMINED:
                ++skipDepth;
                break;
            case SURVEY:
                ++skipDepth;
                break;
            case THIRD_PARTY_AD_URI:
                ++skipDepth;
                break;
            // States with no case here, such as UNIVERSALADID, CREATIVEEXTENSION and
            // INLINE_ADVERTISER, also skip any child element.
            default:
                ++skipDepth;
                break;
            }
        }

    }
}
