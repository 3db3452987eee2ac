/*
 * Gathers the values that describe one playable item: stream URL, content and channel identifiers,
 * audio and subtitle choices, start and end strings, ad URLs, tokens, stream events and a map of
 * named links. Fields marked with @Expose and @SerializedName take their values from the JSON keys
 * named there, and the remaining fields are set only through setters. writeToParcel writes a fixed
 * sequence of fields and the Parcel constructor reads it back in the same order, so a field added
 * to one must be added to the other at the same position. Fields outside that sequence come back
 * as null, false or 0 after a parcel round trip: the license URL, the header and CDN tokens, both
 * ad URLs, the ads flag, the next episode and the duration.
 */
package com.callarix.android.models.database.entities.playerModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.StreamEvent;
import com.callarix.android.models.database.entities.detailModel.DetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerDataModelOld implements Parcelable{
    /**
     * Fixed tag strings for kinds of content; the setters in this class store any string without
     * comparing it against these.
     */
    public static final String TYPE_VOD = "VOD";
    public static final String TYPE_LIVE = "LIVE";
    public static final String TYPE_TRAILER = "TRAILER";
    public static final String TYPE_DOWNLOAD = "DOWNLOAD";
    public static final String TYPE_PROMO_AD = "PROMO_AD";
    public static final String TYPE_INCIDENCE_MODE = "INCIDENCE_MODE";

    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Has no JSON annotation and is not parceled, so it holds a value only after
     * setLicenseUrlServer and is lost when the object crosses a parcel.
     */
    private String licenseUrlServer;
    private String headerToken;

    @Expose
    @SerializedName("assetType")
    private String assetType;

    @Expose
    @SerializedName("CodCadenaTv")
    private String codCadenaTv;
    @Expose
    @SerializedName("NameCadenaTv")
    private String nameCadenaTv;

    @Expose
    @SerializedName("cToken")
    private String cToken;

    /**
     * Kept apart from cToken: cToken is read from JSON and parceled, while this token is neither.
     */
    private String cdnToken;
    @Expose
    @SerializedName("LiveType")
    private String liveType;
    /**
     * Has no JSON annotation but is parceled, so a value set through its setter survives a parcel
     * round trip.
     */
    private String castOriginalContent;
    private String watermarkUrl;
    @Expose
    @SerializedName("serviceUid")
    private String serviceUid;
    @Expose
    @SerializedName("casId")
    private String casId;
    @Expose
    @SerializedName("CDN")
    private String cdn;

    private Integer getMaxBitRate;

    /**
     * Has no Gson annotation. It travels as one Java-serialized object at the end of the parcel,
     * so its keys and values must be serializable.
     */
    private HashMap<String, Link> links;

    @Expose
    @SerializedName("subType")
    private String subType;
    @Expose
    @SerializedName("typeOfContent")
    private String typeOfContent;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("UrlServerAds")
    private String urlServerAds;
    private String urlAds;
    private String urlInteractiveAds;
    /**
     * Boxed, so it is null when the JSON omits the key; the same holds for isPreferential.
     */
    @Expose
    @SerializedName("Seguible")
    private Boolean isSeguible;

    @Expose
    @SerializedName("isPreferential")
    private Boolean isPreferential;

    @Expose
    @SerializedName("DurationInMinutes")
    private Integer durationInMinutes;

    @Expose
    @SerializedName("ContentID")
    private Integer contentID;
    /**
     * The capitalised name differs from setId's parameter only by case, which is why setId can
     * assign it without "this".
     */
    @Expose
    @SerializedName("Id")
    private Integer Id;
    @Expose
    @SerializedName("onGoing")
    private Integer onGoing;

    @Expose
    @SerializedName("audioID")
    private Integer audioID;
    @Expose
    @SerializedName("audioLang")
    private String audioLang;
    @Expose
    @SerializedName("subtitleID")
    private Integer subtitleID;
    @Expose
    @SerializedName("subtitleLang")
    private String subtitleLang;
    @Expose
    @SerializedName("FechaHoraInicio")
    private String fechaHoraInicio;
    @Expose
    @SerializedName("FechaHoraFin")
    private String fechaHoraFin;
    /**
     * Starts as an empty list because the Parcel constructor calls readList on it. Field
     * initializers run before the constructor body, so the list already exists there.
     */
    @Expose
    @SerializedName("StreamEventList")
    private List<StreamEvent> streamEvents = new ArrayList<>();
    @Expose
    @SerializedName("UrlThumbnail")
    private String urlThumb;
    @Expose
    @SerializedName("maxBitRate")
    private Integer maxBitRate;

    @Expose
    @SerializedName("bookmarking")
    private Integer bookmarking;

    /**
     * A primitive that defaults to false. It is not parceled, so a copy read from a parcel always
     * reports no ads.
     */
    private boolean hasAds;

    /**
     * Written by setNextEvent and read by getNextEpisode. It is not parceled.
     */
    private DetailModel nextEpisode;

    /**
     * A long kept apart from durationInMinutes. It has no JSON annotation and is not parceled, so
     * it reads 0 after a parcel round trip.
     */
    private long duration;

    public HashMap<String, Link> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, Link> links) {
        this.links = links;
    }

    /**
     * Needs setLinks to have been called with a non-null map first, because links is never
     * initialised in this class. Returns null for a key the map lacks.
     */
    public Link getLink(String link){
        return links.get(link);
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTypeOfContent() {
        return typeOfContent;
    }

    public void setTypeOfContent(String typeOfContent){
        this.typeOfContent = typeOfContent;
    }

    public Integer getContentID() {
        return contentID;
    }

    public void setContentID(Integer contentID) {
        this.contentID = contentID;
    }

    public Integer getMaxBitRate() {
        return maxBitRate;
    }

    public void setMaxBitRate(Integer maxBitRate) {
        this.maxBitRate = maxBitRate;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public DetailModel getNextEpisode() {
        return nextEpisode;
    }

    /**
     * Stores into nextEpisode despite its name, so getNextEpisode returns what was passed here.
     */
    public void setNextEvent(DetailModel nextEvent) {
        this.nextEpisode = nextEvent;
    }


    public PlayerDataModelOld() {

    }

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    public void setCodCadenaTv(String codCadenaTv) {
        this.codCadenaTv = codCadenaTv;
    }

    public String getNameCadenaTv() {
        return nameCadenaTv;
    }

    public void setNameCadenaTv(String nameCadenaTv) {
        this.nameCadenaTv = nameCadenaTv;
    }

    public String getHeaderToken() {
        return headerToken;
    }

    public void setHeaderToken(String headerToken) {
        this.headerToken = headerToken;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getFechaHoraFin() {
        return fechaHoraFin;
    }

    public void setFechaHoraFin(String fechaHoraFin) {
        this.fechaHoraFin = fechaHoraFin;
    }

    public String getFechaHoraInicio() {
        return fechaHoraInicio;
    }

    public void setFechaHoraInicio(String fechaHoraInicio) {
        this.fechaHoraInicio = fechaHoraInicio;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public List<StreamEvent> getStreamEvents() {
        return streamEvents;
    }

    public void setStreamEvents(List<StreamEvent> streamEvents) {
        this.streamEvents = streamEvents;
    }

    public Integer getSubtitleID() {
        return subtitleID;
    }

    public void setSubtitleID(Integer subtitleID) {
        this.subtitleID = subtitleID;
    }

    /**
     * The stored language is written to the parcel right after the audio language, so it survives
     * a round trip.
     */
    public void setSubtitleLang(String subtitleLang) {
        this.subtitleLang = subtitleLang;
    }

    public Integer getAudioID() {
        return audioID;
    }

    public void setAudioID(Integer audioID) {
        this.audioID = audioID;
    }

    public void setAudioLang(String audioLang) {
        this.audioLang = audioLang;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getOnGoing() {
        return onGoing;
    }

    public void setOnGoing(Integer onGoing) {
        this.onGoing = onGoing;
    }

    /**
     * Returns the boxed value, which is null when it was never set, so a caller that unboxes it
     * needs a null check.
     */
    public Boolean isSeguible() {
        return isSeguible;
    }

    public void setSeguible(Boolean seguible) {
        isSeguible = seguible;
    }

    public String getUrlServerAds() {
        return urlServerAds;
    }

    public void setUrlServerAds(String urlServerAds) {
        this.urlServerAds = urlServerAds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlInteractiveAds() {
        return urlInteractiveAds;
    }

    public void setUrlInteractiveAds(String urlInteractiveAds) {
        this.urlInteractiveAds = urlInteractiveAds;
    }

    public String getUrlAds() {
        return urlAds;
    }

    public void setUrlAds(String urlAds) {
        this.urlAds = urlAds;
    }

    /**
     * Reads hasAds, the field that setIsAds writes.
     */
    public boolean isAds() {
        return hasAds;
    }

    public void setIsAds(boolean hasAds) {
        this.hasAds = hasAds;
    }

    public String getcToken() {
        return cToken;
    }

    public void setcToken(String cToken) {
        this.cToken = cToken;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getCastOriginalContent() {
        return castOriginalContent;
    }

    public void setCastOriginalContent(String castOriginalContent) {
        this.castOriginalContent = castOriginalContent;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Integer getBookmarking() {
        return bookmarking;
    }

    public void setBookmarking(Integer bookmarking) {
        this.bookmarking = bookmarking;
    }

    public Boolean isPreferential() {
        return isPreferential;
    }

    public void setPreferential(Boolean preferential) {
        isPreferential = preferential;
    }

    public String getLicenseUrlServer() {
        return licenseUrlServer;
    }

    public void setLicenseUrlServer(String licenseUrlServer) {
        this.licenseUrlServer = licenseUrlServer;
    }

    public String getCasId() {
        return casId;
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public String getCdnToken() {
        return cdnToken;
    }

    public void setCdnToken(String cdnToken) {
        this.cdnToken = cdnToken;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android uses this to rebuild instances from a parcel; it hands the whole parcel to the
     * protected constructor.
     */
    public final static Parcelable.Creator<PlayerDataModelOld> CREATOR = new Creator<PlayerDataModelOld>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PlayerDataModelOld createFromParcel(Parcel in) {
            return new PlayerDataModelOld(in);
        }

        public PlayerDataModelOld[] newArray(int size) {
            return (new PlayerDataModelOld[size]);
        }

    };

    /**
     * Reads values in exactly the order writeToParcel wrote them. For example, if the writer
     * swapped url and contentID, the first readValue would return an Integer, and the cast to
     * String would throw ClassCastException.
     */
    protected PlayerDataModelOld(Parcel in) {
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.contentID = ((Integer) in.readValue((String.class.getClassLoader())));
        this.Id = ((Integer) in.readValue((String.class.getClassLoader())));
        this.bookmarking = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.assetType = ((String) in.readValue((String.class.getClassLoader())));
        this.typeOfContent = ((String) in.readValue((String.class.getClassLoader())));
        this.subType = ((String) in.readValue((String.class.getClassLoader())));
        this.onGoing = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.audioID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.subtitleID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.audioLang = ((String) in.readValue((String.class.getClassLoader())));
        this.subtitleLang = ((String) in.readValue((String.class.getClassLoader())));
        this.fechaHoraInicio = ((String) in.readValue((String.class.getClassLoader())));
        this.fechaHoraFin = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.codCadenaTv = ((String) in.readValue((String.class.getClassLoader())));
        this.nameCadenaTv = ((String) in.readValue((String.class.getClassLoader())));
        this.isSeguible = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.cdn = ((String) in.readValue((String.class.getClassLoader())));
        this.liveType = ((String) in.readValue((String.class.getClassLoader())));
        // Appends the parcelled events to the list the field initializer created, rather than
        // replacing that list.
        in.readList(this.streamEvents, (StreamEvent.class.getClassLoader()));
        this.castOriginalContent = ((String) in.readValue((String.class.getClassLoader())));
        this.urlThumb = ((String) in.readValue((String.class.getClassLoader())));
        this.durationInMinutes = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.watermarkUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.urlServerAds = ((String) in.readValue((String.class.getClassLoader())));
        this.maxBitRate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.serviceUid = ((String) in.readValue((String.class.getClassLoader())));
        this.casId = ((String) in.readValue((String.class.getClassLoader())));
        this.cToken = ((String) in.readValue((String.class.getClassLoader())));
        this.isPreferential = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // Last read, matching the last write. A map written as null comes back as null, and the
        // cast to HashMap is unchecked.
        this.links = ((HashMap<String, Link>) in.readSerializable());
    }

    @Override
    public int describeContents() {
        // A result of 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, so null fields round-trip as null.
        // The constructor's readValue calls depend on this order.
        dest.writeValue(this.url);
        dest.writeValue(this.contentID);
        dest.writeValue(this.Id);
        dest.writeValue(this.bookmarking);
        dest.writeValue(this.assetType);
        dest.writeValue(this.typeOfContent);
        dest.writeValue(this.subType);
        dest.writeValue(this.onGoing);
        dest.writeValue(this.audioID);
        dest.writeValue(this.subtitleID);
        dest.writeValue(this.audioLang);
        dest.writeValue(this.subtitleLang);
        dest.writeValue(this.fechaHoraInicio);
        dest.writeValue(this.fechaHoraFin);
        dest.writeValue(this.title);
        dest.writeValue(this.codCadenaTv);
        dest.writeValue(this.nameCadenaTv);
        dest.writeValue(this.isSeguible);
        dest.writeValue(this.cdn);
        dest.writeValue(this.liveType);
        // Written as a count followed by each element through writeValue, so every StreamEvent
        // must be of a type that writeValue accepts.
        dest.writeList(this.streamEvents);
        dest.writeValue(this.castOriginalContent);
        dest.writeValue(this.urlThumb);
        dest.writeValue(this.durationInMinutes);
        dest.writeValue(this.watermarkUrl);
        dest.writeValue(this.urlServerAds);
        dest.writeValue(this.maxBitRate);
        dest.writeValue(this.serviceUid);
        dest.writeValue(this.casId);
        dest.writeValue(this.cToken);
        dest.writeValue(this.isPreferential);
        // Serialized with Java serialization and kept last, because the constructor reads the map
        // only after all other fields.
        dest.writeSerializable(this.links);
    }
}
