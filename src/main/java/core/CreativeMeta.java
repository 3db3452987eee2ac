package core;

/**
 * A creative's universal ad id (VAST UniversalAdId): the registry and the id in it.
 */
public class CreativeMeta {
    public String idRegistry;
    public String adId;

    public String getIdRegistry() {
        return idRegistry;
    }

    public void setIdRegistry(String idRegistry) {
        this.idRegistry = idRegistry;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
