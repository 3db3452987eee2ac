package ad.managed;

/**
 * What picks a session's ad breaks (AdScheduler); Pulse keeps the latest one.
 */
public interface AdBreakSelector {
}
