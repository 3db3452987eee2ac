package core;

/**
 * The system that served an ad (VAST AdSystem): name and version.
 */
public class ViewabilityTracking {
    public String name;
    public String version;

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
