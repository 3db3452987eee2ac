/*
 * Declares an empty public class with no fields or methods.
 */
package dorsafen.insight.agent.utils;

public class ContentTypeHelper {
}
