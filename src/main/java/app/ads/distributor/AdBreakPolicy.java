/*
 * Declares no members; ManagedSession casts its policy to AdPolicyImpl before each use.
 */
package app.ads.distributor;

public interface AdBreakPolicy {
}
