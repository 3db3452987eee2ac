/*
 * Declares an empty public class with no fields or methods.
 */
package dorsafen.insight.agent;

public class Agent {
}
