// Stands in for the backend's catalogue, guide and playback services (part of the Backend stand-in):
// channels, programmes and catalogue items come from data/catalogue.json; search and guide are
// filtered from them per request.
package stubs.backend;

import java.util.Map;

final class Catalogue {
    private final Services services;

    Catalogue(Services services) {
        this.services = services;
    }

    void register(Map<String, Services.Route> routes) {
    }
}
