/*
 * Fills in playback details for a session: start snapshots the player's settings, arms a 3 s
 * timeout and either runs a resolver chain or goes straight to CDN selection. The chain runs
 * asynchronously and stores a resolved resource and transport format, then advance picks the CDN
 * and node data, either through a session CdnResolver or by trying queued CDN names one at a time.
 * Each route ends in finish, which notifies listeners, and the timeout calls finish itself if the
 * run is still going. handle copies whatever has been resolved so far onto /start events and into
 * the player's playback context params, so values still being resolved show up as null.
 */
package app.analytics2;

import android.os.Handler;
import android.os.Looper;

import playback.Player;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Queue;

import events.Event;
import nodes.NodeTypes;
import resolvers.CdnResolver;
import resolvers.FormatResolver;
import resolvers.NodeResolver;
import resolvers.RequestResolver;
import resolvers.Resolver;
import resolvers.ResourceResolver;
import resolvers.WrapperResolver;
import utils.LogUtil;

public class ResourceTransformer extends EventProcessor {

    private Map<String, String> config;
    private Player player;
    private boolean parseEnabled;
    private boolean cdnEnabled;

    private String defaultResource;
    private String resolvedResource;
    private String transportFormat;
    private String cachedId;
    private String sessionId;

    private String cdn;

    private NodeTypes.NodeType nodeType;
    private String nodeHost;
    private String nodeTypeString;

    /**
     * Built in start from the player's CDN list and consumed front to back by advance, one name
     * per attempt.
     */
    private Queue<String> cdnQueue;

    private Handler handler;
    /**
     * Created once and reused so that removeCallbacks can cancel the timeout posted by an earlier
     * start.
     */
    private Runnable timeoutTask;

    public ResourceTransformer(Player player) {
        this.player = player;
        // The inherited default is true, so it is cleared here to let the first start call run.
        this.started = false;
    }

    // Factory methods for the resolvers
    RequestResolver createRequestResolver(Map<String, String> config) {
        return new RequestResolver(config);
    }

    WrapperResolver createWrapperResolver(Map<String, String> config) {
        return new WrapperResolver(config);
    }

    NodeResolver createNodeResolver(Map<String, String> config) {
        return new NodeResolver(config);
    }

    FormatResolver createFormatResolver(Map<String, String> config) {
        return new FormatResolver(config);
    }

    ResourceResolver createResource(String name) {
        return ResourceResolver.create(name);
    }



    /**
     * Walks the resolver list recursively: a resolver that accepts the content type runs
     * asynchronously, and its result becomes the resource and its name the content type for the
     * rest of the list; resolvers that decline are skipped. Example: with [A, B] where only A
     * accepts, A's output is checked against B using A's name; when B declines the list is empty,
     * so A's output becomes resolvedResource and A's default the transportFormat.
     */
    private void resolveChain(final String contentType, final String resource, final List<Resolver> resolvers, final String fallbackFormat) {
        if (resolvers == null || resolvers.isEmpty()) {
            this.transportFormat = fallbackFormat;
            this.resolvedResource = resource;

            // Only an exhausted list moves on to CDN selection; a resolver that never calls back
            // leaves the run to the timeout.
            advance();
        } else {
            final Resolver resolver = resolvers.get(0);

            if (resolver.canResolve(contentType)) {
                resolver.setCallback(new Resolver.ResolverCallback() {
                    @Override
                    public void onResolved(String resolved) {
                        resolveChain(resolver.getName(), resolved,
                                resolvers.subList(1, resolvers.size()),
                                fallbackFormat != null ? fallbackFormat : resolver.getDefault());
                    }
                });
                resolver.execute(resource, null, contentType);
            } else {
                resolveChain(contentType, resource, resolvers.subList(1, resolvers.size()), fallbackFormat);
            }
        }
    }


    Handler createHandler() {
        // If the current thread does not have a Looper, then the current thread can not handle any Handler
        // In that case we bind the handler to the main thread
        return Looper.myLooper() == null ?
                new Handler(Looper.getMainLooper()) : new Handler();
    }

    /**
     * Removing before posting keeps at most one pending timeout, even when start runs again after
     * an earlier finish.
     */
    private void startTimeout() {
        if (handler == null) {
            handler = createHandler();
        }

        if (timeoutTask == null) {
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // The started check stops a timeout that fires after a normal finish from
                    // notifying listeners a second time.
                    if (started) {
                        finish();
                        LogUtil.warn("ResourceTransform has exceeded the maximum execution time (3s) and will be aborted.");
                    }
                }
            };
        }

        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 3000);
    }

    // Advance through the cdn list
    private void advance() {
        // Session-driven CDN resolution takes priority over the configured queue, and the queue is
        // not touched on that path.
        if (player != null && player.getSession() != null && player.getSession().needsCdnResolution()) {
            CdnResolver cdnResolver = new CdnResolver(player);
            cdnResolver.setListener(new CdnResolver.CdnListener() {
                @Override
                public void onResolved(CdnResolver resolver, String cdn) {
                    ResourceTransformer.this.cdn = cdn;
                    finish();
                }

                @Override
                public void onError(CdnResolver resolver) {
                    finish();
                }
            });
            cdnResolver.start();
        } else if (cdnEnabled && !cdnQueue.isEmpty()) {
            try {
                // remove throws on an empty queue; that case is logged and ends the run below.
                String cdnName = cdnQueue.remove();
                if (getNodeHost() != null) {
                    finish();
                }
                ResourceResolver resource = createResource(cdnName);
                if (resource != null) {
                    resource.setListener(new ResourceResolver.OnResolvedListener() {
                        @Override
                        public void onResolved(ResourceResolver resource) {
                            ResourceTransformer.this.cdn = resource.getCdn();
                            ResourceTransformer.this.nodeHost = resource.getNodeHost();
                            ResourceTransformer.this.nodeTypeString = resource.getNodeTypeString();
                            ResourceTransformer.this.nodeType = resource.getNodeType();
                            // Each attempt overwrites cdn and the node fields with that resolver's
                            // values, nulls included; an attempt without a node host moves on to
                            // the next queued name.
                            if (getNodeHost() != null) {
                                finish();
                            } else {
                                advance();
                            }
                        }
                    });
                    // Resolves the parsed resource, which prefers the session's non-live resource
                    // over the chain's result.
                    resource.resolve(getParsedResource(), null);
                } else {
                    // No resolver for this CDN, try the next one
                    advance();
                }
            } catch (NoSuchElementException e) {
                LogUtil.error(e);
                finish();
            }
        } else {
            // Neither a session needing resolution nor a usable queue: the run ends with the
            // current fields.
            finish();
        }
    }

    private void resolveDefault() {
        resolve(null, null);
    }

    /**
     * The chain order is fixed as node, format, request, wrapper, all built from the config
     * captured in start; a null resource falls back to defaultResource.
     */
    public void resolve(String contentType, String resource) {
        List<Resolver> resolvers = Arrays.asList(
                createNodeResolver(config),
                createFormatResolver(config),
                createRequestResolver(config),
                createWrapperResolver(config));

        resolveChain(contentType, resource != null ? resource : defaultResource, resolvers, null);
    }

    @Override
    public void handle(Event event) {
        // Only /start events are enriched; every other event passes through unchanged.
        if ("/start".equals(event.getPath())) {
            Map params = player.getPlaybackContext().getParams();

            // Each value is written both to the event and to the player's shared playback params,
            // so the two stay in step for this event.
            event.setParam("transportFormat", getTransportFormat());
            params.put("transportFormat", getTransportFormat());

            if (parseEnabled) {
                event.setParam("parsedResource", getParsedResource());
                params.put("parsedResource", getParsedResource());
            }

            if (cdnEnabled) {
                String eventCdn = (String) event.getParam("cdn");

                if (eventCdn == null) {
                    // if no cdn is set by another source we set the resolved one
                    eventCdn = getCdn();
                    event.setParam("cdn", eventCdn);
                }

                params.put("cdn", eventCdn);

                // Node fields are copied only when CDN handling is enabled, and may be null if
                // advance has not found a node host yet.
                event.setParam("nodeHost", getNodeHost());
                params.put("nodeHost", getNodeHost());

                event.setParam("nodeType", getNodeType());
                params.put("nodeType", getNodeType());

                event.setParam("nodeTypeString", getNodeTypeString());
                params.put("nodeTypeString", getNodeTypeString());
            }
        }
    }

    public String getCdn() {
        return cdn;
    }

    public String getNodeHost() {
        return nodeHost;
    }

    public String getNodeType() {
        if (nodeType != null) {
            // The node type's numeric value as a decimal string, or null when no resolver has set
            // a type.
            return Integer.toString(nodeType.getValue());
        }
        return null;
    }

    public String getNodeTypeString() {
        return nodeTypeString;
    }

    public String getParsedResource() {
        // Priority: a non-null resource from a non-live session, then the chain's
        // resolvedResource, then the default passed to start. For a live session the session
        // resource is ignored.
        if (player != null && player.getSession() != null &&
                player.getSession().getResource() != null && !player.getSession().isLive()) {
            return player.getSession().getResource();
        }

        if (resolvedResource != null)
            return resolvedResource;

        return defaultResource;
    }

    public String getTransportFormat() {
        return transportFormat;
    }

    public void start(String defaultResource) {
        // Runs only when not already started; once finish clears started, a new call starts a
        // fresh run.
        if (!started) {
            started = true;
            parseEnabled = player.isParseEnabled();
            cdnEnabled = player.isCdnEnabled();
            cdnQueue = new LinkedList<>(player.getCdnList());
            config = player.getConfig();
            cachedId = player.getCachedId();
            sessionId = player.getSessionId();
            // Session and cached ids are passed to ResourceResolver only when non-null.
            if (sessionId != null) {
                ResourceResolver.setSessionId(sessionId);
            }
            if (cachedId != null) {
                ResourceResolver.setCachedId(cachedId);
            }
            this.defaultResource = defaultResource;
            // Clears nodeHost so a host from an earlier run does not count for this one; cdn and
            // nodeType are not cleared.
            this.nodeHost = null;

            // Armed before either path starts, so the timeout covers both the resolver chain and
            // CDN selection.
            startTimeout();

            if (parseEnabled) {
                resolveDefault();
            } else {
                // Without parsing, transportFormat and resolvedResource keep whatever values they
                // already had.
                advance();
            }
        }
    }
}
