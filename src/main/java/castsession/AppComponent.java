/*
 * Holds the PlayerSession it is given at construction and has no other behavior.
 */
package castsession;

public class AppComponent {
    private final PlayerSession session;

    public AppComponent(PlayerSession session) {
        this.session = session;
    }
}
