/*
 * Connection states keyed by numeric id; fromId falls back to ONLINE, so an unknown id such as 7
 * counts as online.
 */
package app.offline

enum class OfflineMode(val id: Int) {
    ONLINE(0),
    NO_CONNECTION(1),
    NO_INTERNET(2),
    GEOBLOCK(3);

    companion object {
        fun fromId(id: Int): OfflineMode {
            for (mode in values()) {
                if (mode.id == id) {
                    return mode
                }
            }
            return ONLINE
        }
    }
}
