/*
 * Declares an empty public interface with no methods to implement.
 */
package dorsafen.insight.agent.utils;

public interface ContentTypeResponse {
}
