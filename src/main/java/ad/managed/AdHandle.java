/*
 * Marker type with no members; ManagedAd casts its handle field to ManagedAdBreak.
 */
package ad.managed;

public interface AdHandle {
}
