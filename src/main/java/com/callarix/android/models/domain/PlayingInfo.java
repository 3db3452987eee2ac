/*
 * Mutable value object holding twenty playback fields, mostly strings plus a list of StreamEvent
 * and one AudioDescription, that can be flattened into an Android Parcel and rebuilt from one.
 * Callers fill it through the no-argument constructor and the setters, or get it back through
 * CREATOR after it has crossed a Parcel. writeToParcel and the Parcel constructor must walk the
 * fields in exactly the same order and with matching read and write kinds, because a Parcel stores
 * no field names. equals and hashCode both cover all twenty fields, so two instances are equal
 * only when every field matches.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.acommon.StreamEvent;

import java.util.List;
import java.util.Objects;

public class PlayingInfo implements Parcelable{

    /**
     * Written and read as a plain int, so an unset duration is 0 rather than null; TheDetail
     * multiplies it by 60 and then by 1000, treating it as minutes.
     */
    private int duration;
    private String emissionDate;
    private String publicationExpiration;
    private String videoUrl;
    /**
     * TheDetail parses startSaltoCanal and endSaltoCanal with Long.parseLong and compares them
     * with the current time in milliseconds, so a null or non-numeric value makes that check
     * return false.
     */
    private String startSaltoCanal;
    private String endSaltoCanal;
    /**
     * TheDetail also parses startHour as epoch milliseconds, and a value that does not parse makes
     * its time checks return false.
     */
    private String startHour;
    private String channelName;
    private String codCadenaTv;
    private String rentExpirationDate;
    private String cdn;
    private String casId;
    private String serviceUid;
    private int dial;
    /**
     * May be null; writeTypedList records a null list as null and createTypedArrayList then
     * returns null, so null survives a round trip instead of becoming an empty list.
     */
    private List<StreamEvent> streamEvents;
    private AudioDescription audios;
    private String watermarkUrl;
    private String thumbnailsUrl;
    /**
     * Crosses the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isPreferential;
    private String bingeWatchingAction;


    /**
     * Leaves every reference field null, both ints 0 and the flag false until the setters run.
     */
    public PlayingInfo(){
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading in the same order as the
     * writes; adding, removing or reordering a field on only one side would shift every later read
     * onto the wrong data.
     */
    protected PlayingInfo(Parcel in) {
        duration = in.readInt();
        emissionDate = in.readString();
        publicationExpiration = in.readString();
        videoUrl = in.readString();
        startSaltoCanal = in.readString();
        endSaltoCanal = in.readString();
        startHour = in.readString();
        channelName = in.readString();
        codCadenaTv = in.readString();
        rentExpirationDate = in.readString();
        cdn = in.readString();
        casId = in.readString();
        serviceUid = in.readString();
        dial = in.readInt();
        // StreamEvent.CREATOR builds each element, so StreamEvent's own write and read must also
        // match each other.
        streamEvents = in.createTypedArrayList(StreamEvent.CREATOR);
        // The class loader lets the nested AudioDescription class be found while unmarshalling; a
        // null audios written by writeParcelable comes back as null.
        audios = in.readParcelable(AudioDescription.class.getClassLoader());
        watermarkUrl = in.readString();
        thumbnailsUrl = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isPreferential = in.readByte() != 0;
        bingeWatchingAction = in.readString();
    }

    /**
     * Android uses this to rebuild single instances through the Parcel constructor and to allocate
     * arrays whose slots start null.
     */
    public static final Creator<PlayingInfo> CREATOR = new Creator<PlayingInfo>() {
        @Override
        public PlayingInfo createFromParcel(Parcel in) {
            return new PlayingInfo(in);
        }

        @Override
        public PlayingInfo[] newArray(int size) {
            return new PlayingInfo[size];
        }
    };

    public AudioDescription getAudios() {
        return audios;
    }

    public String getBingeWatchingAction() {
        return bingeWatchingAction;
    }

    public String getCasId() {
        return casId;
    }

    public String getCdn() {
        return cdn;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    public int getDial() {
        return dial;
    }

    public int getDuration() {
        return duration;
    }

    public String getEmissionDate() {
        return emissionDate;
    }

    public String getEndSaltoCanal() {
        return endSaltoCanal;
    }

    public String getPublicationExpiration() {
        return publicationExpiration;
    }

    public String getRentExpirationDate() {
        return rentExpirationDate;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartSaltoCanal() {
        return startSaltoCanal;
    }

    public List<StreamEvent> getStreamEvents() {
        return streamEvents;
    }

    public String getThumbnailsUrl() {
        return thumbnailsUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public boolean isPreferential() {
        return isPreferential;
    }

    public void setAudios(AudioDescription audios) {
        this.audios = audios;
    }

    public void setBingeWatchingAction(String bingeWatchingAction) {
        this.bingeWatchingAction = bingeWatchingAction;
    }

    public void setCasId(String casId) {
        this.casId = casId;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCodCadenaTv(String codCadenaTv){
        this.codCadenaTv = codCadenaTv;
    }

    public void setDial(int dial) {
        this.dial = dial;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEmissionDate(String emissionDate) {
        this.emissionDate = emissionDate;
    }

    public void setEndSaltoCanal(String endSaltoCanal) {
        this.endSaltoCanal = endSaltoCanal;
    }

    public void setPreferential(boolean preferential) {
        isPreferential = preferential;
    }

    public void setPublicationExpiration(String publicationExpiration) {
        this.publicationExpiration = publicationExpiration;
    }

    public void setRentExpirationDate(String rentExpirationDate) {
        this.rentExpirationDate = rentExpirationDate;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public void setStartSaltoCanal(String startSaltoCanal) {
        this.startSaltoCanal = startSaltoCanal;
    }

    public void setStreamEvents(List<StreamEvent> streamEvents) {
        this.streamEvents = streamEvents;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    /**
     * Compares by exact class rather than instanceof, so a subclass instance never equals a
     * PlayingInfo; the three primitives are compared with ==, the rest with null-safe
     * Objects.equals, and list equality depends on StreamEvent's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayingInfo that = (PlayingInfo) o;
        return duration == that.duration &&
                dial == that.dial &&
                isPreferential == that.isPreferential &&
                Objects.equals(emissionDate, that.emissionDate) &&
                Objects.equals(publicationExpiration, that.publicationExpiration) &&
                Objects.equals(videoUrl, that.videoUrl) &&
                Objects.equals(startSaltoCanal, that.startSaltoCanal) &&
                Objects.equals(endSaltoCanal, that.endSaltoCanal) &&
                Objects.equals(startHour, that.startHour) &&
                Objects.equals(channelName, that.channelName) &&
                Objects.equals(codCadenaTv, that.codCadenaTv) &&
                Objects.equals(rentExpirationDate, that.rentExpirationDate) &&
                Objects.equals(cdn, that.cdn) &&
                Objects.equals(casId, that.casId) &&
                Objects.equals(serviceUid, that.serviceUid) &&
                Objects.equals(streamEvents, that.streamEvents) &&
                Objects.equals(audios, that.audios) &&
                Objects.equals(watermarkUrl, that.watermarkUrl) &&
                Objects.equals(thumbnailsUrl, that.thumbnailsUrl) &&
                Objects.equals(bingeWatchingAction, that.bingeWatchingAction);
    }

    /**
     * Hashes the same twenty fields that equals compares, so equal objects get equal hashes; a
     * field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(duration, emissionDate, publicationExpiration, videoUrl, startSaltoCanal, endSaltoCanal, startHour, channelName, codCadenaTv, rentExpirationDate, cdn, casId, serviceUid, dial, streamEvents, audios, watermarkUrl, thumbnailsUrl, isPreferential, bingeWatchingAction);
    }

    /**
     * 0 means the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; writeString accepts null,
     * and flags is passed on to the nested AudioDescription.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeString(emissionDate);
        dest.writeString(publicationExpiration);
        dest.writeString(videoUrl);
        dest.writeString(startSaltoCanal);
        dest.writeString(endSaltoCanal);
        dest.writeString(startHour);
        dest.writeString(channelName);
        dest.writeString(codCadenaTv);
        dest.writeString(rentExpirationDate);
        dest.writeString(cdn);
        dest.writeString(casId);
        dest.writeString(serviceUid);
        dest.writeInt(dial);
        // Paired with createTypedArrayList on the read side; the two calls must stay together in
        // the same position.
        dest.writeTypedList(streamEvents);
        dest.writeParcelable(audios, flags);
        dest.writeString(watermarkUrl);
        dest.writeString(thumbnailsUrl);
        dest.writeByte((byte) (isPreferential ? 1 : 0));
        dest.writeString(bingeWatchingAction);
    }
}
