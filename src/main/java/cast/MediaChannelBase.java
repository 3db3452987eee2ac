/*
 * Base for message channels that send text through an optional MessageSink. Request ids and sends
 * go through the sink when one is set. Without a sink, both log a warning and do nothing else.
 */
package cast;

public class MediaChannelBase {
    protected final Logger logger;
    private final String applicationId;
    private MessageSink sink;

    protected MediaChannelBase(String applicationId, String namespace, String protocolVersion) {
        // The application id is checked with CastUtils.checkNamespace before it is stored, and
        // every later send uses it as the first sink argument.
        CastUtils.checkNamespace(applicationId);
        this.applicationId = applicationId;
        this.logger = new Logger("MediaControlChannel", null);
    }

    protected final long nextRequestId() {
        if (sink != null) {
            return sink.newRequestId();
        }
        logger.warn("Attempt to generate requestId without a sink");
        // Without a sink the id is always 0, which callers receive as an ordinary value.
        return 0;
    }

    public final String getApplicationId() {
        return applicationId;
    }

    protected final void sendTextMessage(String message, long requestId, String payload) {
        if (sink != null) {
            sink.sendMessage(applicationId, message, requestId, payload);
        } else {
            logger.warn(
                    "Attempt to send text message without a sink");
        }
    }

    /**
     * Passing null both clears the sink and triggers onSinkDisconnected, so later sends and id
     * requests fall into the warning paths.
     */
    public final void setSink(MessageSink sink) {
        this.sink = sink;
        if (sink == null) {
            onSinkDisconnected();
        }
    }

    /**
     * The base version throws a NullPointerException, so a subclass must override it before
     * setSink(null) is ever called.
     */
    public void onSinkDisconnected() {
        throw null;
    }
}
