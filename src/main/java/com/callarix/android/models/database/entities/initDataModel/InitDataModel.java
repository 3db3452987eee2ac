/*
 * Gathers the account and session data that Gson builds from one JSON reply: identifiers,
 * segments, subscription strings, several tokens, flags, and lists of active purchases, packages,
 * rights strings, purchase items and partners. Nested list entries are built as ActivePurchase,
 * ActivePackage, PurchaseItem and Partner objects. The model can be passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor walk the fields in one fixed
 * sequence that differs from the declaration order, and the two must stay in step. primaryKey
 * carries no Gson annotation and is not written to the parcel.
 */
package com.callarix.android.models.database.entities.initDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitDataModel implements Parcelable{

    /**
     * The lists start as null and stay null when the JSON lacks the key, so callers of the list
     * getters must handle null as well as an empty list.
     */
    @SerializedName("activePurchases")
    @Expose
    private List<ActivePurchase> activePurchases = null;
    @SerializedName("activePackages")
    @Expose
    private List<ActivePackage> activePackages = null;
    @SerializedName("tvRights")
    @Expose
    private List<String> tvRights = null;
    @SerializedName("distilledTvRights")
    @Expose
    private List<String> distilledTvRights = null;

    /**
     * The Java name differs from the JSON key purchaseList. The field can be renamed safely only
     * if the annotation value keeps matching the server key.
     */
    @SerializedName("purchaseList")
    @Expose
    private List<PurchaseItem> purchaseItems = null;

    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("securePid")
    @Expose
    private String securePid;

    @SerializedName("locality")
    @Expose
    private String locality;
    /**
     * Boxed Integer, so an absent accountUID reads as null, unlike the primitive statusCode.
     */
    @SerializedName("accountUID")
    @Expose
    private Integer accountUID;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("administrativo")
    @Expose
    private String administrativo;
    @SerializedName("cod_usuario_cifrado")
    @Expose
    private String codUsuarioCifrado;
    @SerializedName("hashedUserId")
    @Expose
    private String hashedUserId;
    @SerializedName("id_perfil")
    @Expose
    private String idPerfil;
    @SerializedName("segmentacion")
    @Expose
    private String segmentacion;
    @SerializedName("uiSegment")
    @Expose
    private String uiSegment;
    @SerializedName("promoSegment")
    @Expose
    private String promoSegment;
    @SerializedName("origen")
    @Expose
    private String origen;
    @SerializedName("network")
    @Expose
    private String network;
    @SerializedName("deviceFriendlyName")
    @Expose
    private String deviceFriendlyName;
    @SerializedName("ef")
    @Expose
    private String ef;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("legacyAccessToken")
    @Expose
    private String legacyAccessToken;
    @SerializedName("accessToken4P")
    @Expose
    private String accessToken4P;
    @SerializedName("sspToken")
    @Expose
    private String sspToken;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the JSON omits the key.
     */
    @SerializedName("multiHogar")
    @Expose
    private Boolean multiHogar;
    @SerializedName("canDownload")
    @Expose
    private Boolean canDownload;
    @SerializedName("suscripcion")
    @Expose
    private String suscripcion;
    @SerializedName("linearSubscription")
    @Expose
    private String linearSubscription;
    @SerializedName("vodSubscription")
    @Expose
    private String vodSubscription;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a map,
     * list, string, number or boolean; its runtime type is not fixed.
     */
    @SerializedName("taquilla")
    @Expose
    private Object taquilla;
    /**
     * Primitive int, so a missing JSON key leaves it at 0 rather than null.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("demarcation")
    @Expose
    private Integer demarcation;
    /**
     * The JSON key comes from this annotation, not from the accessor names getKidProfile and
     * setKidProfile, so the key stays isKidProfile.
     */
    @SerializedName("isKidProfile")
    @Expose
    private Boolean isKidProfile;

    @SerializedName("partners")
    @Expose
    private List<Partner> partners;

    /**
     * Package-private and without a Gson annotation. writeToParcel leaves it out, so a copy
     * rebuilt from a parcel has primaryKey 0.
     */
    int primaryKey;

    /**
     * Gson calls this no-argument constructor, which is why the null initialisers on the list
     * fields take effect.
     */
    public InitDataModel() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessToken4P() {
        return accessToken4P;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getAccountUID() {
        return accountUID;
    }

    public List<ActivePackage> getActivePackages() {
        return activePackages;
    }

    public List<ActivePurchase> getActivePurchases() {
        return activePurchases;
    }

    public String getAdministrativo() {
        return administrativo;
    }

    public Boolean getCanDownload() {
        return canDownload;
    }

    public String getCodUsuarioCifrado() {
        return codUsuarioCifrado;
    }

    public Integer getDemarcation() {
        return demarcation;
    }

    public String getDeviceFriendlyName() {
        return deviceFriendlyName;
    }

    public List<String> getDistilledTvRights() {
        return distilledTvRights;
    }

    public String getEf() {
        return ef;
    }

    public String getHashedUserId() {
        return hashedUserId;
    }

    public String getIdPerfil() {
        return idPerfil;
    }

    public Boolean getKidProfile() {
        return isKidProfile;
    }

    public String getLegacyAccessToken() {
        return legacyAccessToken;
    }

    public String getLinearSubscription() {
        return linearSubscription;
    }

    public String getLocality() {
        return locality;
    }

    public Boolean getMultiHogar() {
        return multiHogar;
    }

    public String getNetwork() {
        return network;
    }

    public String getOrigen() {
        return origen;
    }

    public List<Partner> getPartners() {
        return partners;
    }

    public String getPid() {
        return pid;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public String getPromoSegment() {
        return promoSegment;
    }

    public List<PurchaseItem> getPurchaseItems() {
        return purchaseItems;
    }

    public String getSecurePid() {
        return securePid;
    }

    public String getSegmentacion() {
        return segmentacion;
    }

    public String getSspToken() {
        return sspToken;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSuscripcion() {
        return suscripcion;
    }

    public Object getTaquilla() {
        return taquilla;
    }

    public String getToken() {
        return token;
    }

    public List<String> getTvRights() {
        return tvRights;
    }

    public String getUiSegment() {
        return uiSegment;
    }

    public String getVodSubscription() {
        return vodSubscription;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessToken4P(String accessToken4P) {
        this.accessToken4P = accessToken4P;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountUID(Integer accountUID) {
        this.accountUID = accountUID;
    }

    public void setActivePackages(List<ActivePackage> activePackages) {
        this.activePackages = activePackages;
    }

    public void setActivePurchases(List<ActivePurchase> activePurchases) {
        this.activePurchases = activePurchases;
    }

    public void setAdministrativo(String administrativo) {
        this.administrativo = administrativo;
    }

    public void setCanDownload(Boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCodUsuarioCifrado(String codUsuarioCifrado) {
        this.codUsuarioCifrado = codUsuarioCifrado;
    }

    public void setDemarcation(Integer demarcation) {
        this.demarcation = demarcation;
    }

    public void setDeviceFriendlyName(String deviceFriendlyName) {
        this.deviceFriendlyName = deviceFriendlyName;
    }

    public void setDistilledTvRights(List<String> distilledTvRights) {
        this.distilledTvRights = distilledTvRights;
    }

    public void setEf(String ef) {
        this.ef = ef;
    }

    public void setHashedUserId(String hashedUserId) {
        this.hashedUserId = hashedUserId;
    }

    public void setIdPerfil(String idPerfil) {
        this.idPerfil = idPerfil;
    }

    public void setKidProfile(Boolean kidProfile) {
        isKidProfile = kidProfile;
    }

    public void setLegacyAccessToken(String legacyAccessToken) {
        this.legacyAccessToken = legacyAccessToken;
    }

    public void setLinearSubscription(String linearSubscription) {
        this.linearSubscription = linearSubscription;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMultiHogar(Boolean multiHogar) {
        this.multiHogar = multiHogar;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setPromoSegment(String promoSegment) {
        this.promoSegment = promoSegment;
    }

    public void setPurchaseItems(List<PurchaseItem> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public void setSecurePid(String securePid) {
        this.securePid = securePid;
    }

    public void setSegmentacion(String segmentacion) {
        this.segmentacion = segmentacion;
    }

    public void setSspToken(String sspToken) {
        this.sspToken = sspToken;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuscripcion(String suscripcion) {
        this.suscripcion = suscripcion;
    }

    public void setTaquilla(Object taquilla) {
        this.taquilla = taquilla;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTvRights(List<String> tvRights) {
        this.tvRights = tvRights;
    }

    public void setUiSegment(String uiSegment) {
        this.uiSegment = uiSegment;
    }

    public void setVodSubscription(String vodSubscription) {
        this.vodSubscription = vodSubscription;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence differs from the declaration order: scalars come first, the purchase and
        // package lists sit between subscription strings, and statusCode comes near the end. The
        // constructor below mirrors this sequence exactly, so any field that is added or moved
        // needs the same change in both places, or every later read gets the wrong value.
        parcel.writeValue(this.pid);
        parcel.writeValue(this.securePid);
        parcel.writeValue(this.locality);
        // writeValue stores a type tag before each value, which is how a null Integer or String
        // survives; the constructor casts each result back to the type written at the same
        // position.
        parcel.writeValue(this.accountUID);
        parcel.writeValue(this.accountNumber);
        parcel.writeValue(this.administrativo);
        parcel.writeValue(this.codUsuarioCifrado);
        parcel.writeValue(this.hashedUserId);
        parcel.writeValue(this.idPerfil);
        parcel.writeValue(this.segmentacion);
        parcel.writeValue(this.uiSegment);
        parcel.writeValue(this.promoSegment);
        parcel.writeValue(this.origen);
        parcel.writeValue(this.network);
        parcel.writeValue(this.deviceFriendlyName);
        parcel.writeValue(this.ef);
        parcel.writeValue(this.token);
        parcel.writeValue(this.accessToken);
        parcel.writeValue(this.legacyAccessToken);
        parcel.writeValue(this.accessToken4P);
        parcel.writeValue(this.sspToken);
        // The Boolean flags also go through writeValue, so an absent value stays null instead of
        // becoming false.
        parcel.writeValue(this.multiHogar);
        parcel.writeValue(this.canDownload);
        // writeList writes each element with writeValue, which for a Parcelable element records
        // its class name so the reader can rebuild it with the loader given on read.
        parcel.writeList(this.activePurchases);
        parcel.writeValue(this.suscripcion);
        parcel.writeValue(this.linearSubscription);
        parcel.writeValue(this.vodSubscription);
        parcel.writeList(this.activePackages);
        // String lists use the dedicated string-list calls, paired with createStringArrayList on
        // read; a null list is written with a negative count and comes back as null.
        parcel.writeStringList(this.tvRights);
        parcel.writeStringList(this.distilledTvRights);
        parcel.writeList(this.purchaseItems);
        parcel.writeValue(this.taquilla);
        // statusCode is a primitive, so it is boxed to Integer here, which guarantees a non-null
        // value for the unboxing cast on read.
        parcel.writeValue(this.statusCode);
        parcel.writeValue(this.demarcation);
        parcel.writeValue(this.isKidProfile);
        parcel.writeList(this.partners);
    }

    /**
     * The warning is suppressed because readArrayList returns a raw ArrayList that is assigned to
     * typed list fields without an element check.
     */
    @SuppressWarnings("unchecked")
    protected InitDataModel(Parcel in) {
        this.pid = (String) in.readValue(String.class.getClassLoader());
        this.securePid = (String) in.readValue(String.class.getClassLoader());
        this.locality = (String) in.readValue(String.class.getClassLoader());
        this.accountUID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.accountNumber = (String) in.readValue(String.class.getClassLoader());
        this.administrativo = (String) in.readValue(String.class.getClassLoader());
        this.codUsuarioCifrado = (String) in.readValue(String.class.getClassLoader());
        this.hashedUserId = (String) in.readValue(String.class.getClassLoader());
        this.idPerfil = (String) in.readValue(String.class.getClassLoader());
        // The loader argument matters only for Parcelable or Serializable values, so for these
        // strings Object's loader works the same as String's.
        this.segmentacion = (String) in.readValue(Object.class.getClassLoader());
        this.uiSegment = (String) in.readValue(Object.class.getClassLoader());
        this.promoSegment = (String) in.readValue(Object.class.getClassLoader());
        this.origen = (String) in.readValue(String.class.getClassLoader());
        this.network = (String) in.readValue(String.class.getClassLoader());
        this.deviceFriendlyName = (String) in.readValue(String.class.getClassLoader());
        this.ef = (String) in.readValue(String.class.getClassLoader());
        this.token = (String) in.readValue(String.class.getClassLoader());
        this.accessToken = (String) in.readValue(String.class.getClassLoader());
        this.legacyAccessToken = (String) in.readValue(String.class.getClassLoader());
        this.accessToken4P = (String) in.readValue(String.class.getClassLoader());
        this.sspToken = (String) in.readValue(String.class.getClassLoader());
        this.multiHogar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canDownload = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readArrayList yields null for a list written as null
        this.activePurchases = in.readArrayList(ActivePurchase.class.getClassLoader());
        this.suscripcion = (String) in.readValue(String.class.getClassLoader());
        this.linearSubscription = (String) in.readValue(String.class.getClassLoader());
        this.vodSubscription = (String) in.readValue(String.class.getClassLoader());
        // Each list read passes its element class's loader so the Parcelable entries written by
        // writeList can be instantiated.
        this.activePackages = in.readArrayList(ActivePackage.class.getClassLoader());
        // These two reads must stay adjacent and in the order tvRights then distilledTvRights,
        // matching the writes.
        this.tvRights = in.createStringArrayList();
        this.distilledTvRights = in.createStringArrayList();
        this.purchaseItems = in.readArrayList(PurchaseItem.class.getClassLoader());
        // Reads back whatever runtime type taquilla held when written; the loader matters only if
        // that value is Parcelable or Serializable.
        this.taquilla = in.readValue(Object.class.getClassLoader());
        // The cast to int unboxes the Integer stored from the primitive field; a position mismatch
        // here would throw instead of giving a wrong number.
        this.statusCode = (int) in.readValue(Integer.class.getClassLoader());
        this.demarcation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isKidProfile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // partners is read last because it was written last, and Partner elements are rebuilt
        // through Partner's loader.
        this.partners = in.readArrayList(Partner.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an InitDataModel from a
     * parcel, including when it is nested in an Intent or Bundle.
     */
    public static final Parcelable.Creator<InitDataModel> CREATOR = new Parcelable.Creator<InitDataModel>() {
        @Override
        public InitDataModel createFromParcel(Parcel source) {
            return new InitDataModel(source);
        }

        @Override
        public InitDataModel[] newArray(int size) {
            return new InitDataModel[size];
        }
    };
}
