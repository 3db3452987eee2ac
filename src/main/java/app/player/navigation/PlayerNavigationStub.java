/*
 * Declares an empty final class; it holds no state and no methods.
 */
package app.player.navigation;

public final class PlayerNavigationStub {
}
