/*
 * Holds the type code that PixelSender treats as a monitoring update.
 */
package app.device3;

public final class PixelConstants {

    public static final int MONITOR_UPDATE = 79;

}
