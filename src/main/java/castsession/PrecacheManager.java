/*
 * Stores the CastOptions, PlayerSession and AdSlot it is given, together with its own Logger
 * tagged "PrecacheManager"; it has no other behavior.
 */
package castsession;

import cast.AdSlot;
import cast.Logger;

public class PrecacheManager {
    private final CastOptions castOptions;
    private final PlayerSession sessionManager;
    private final AdSlot executor;
    private final Logger logger = new Logger("PrecacheManager");

    public PrecacheManager(CastOptions castOptions, PlayerSession sessionManager, AdSlot executor) {
        this.castOptions = castOptions;
        this.sessionManager = sessionManager;
        this.executor = executor;
    }
}
