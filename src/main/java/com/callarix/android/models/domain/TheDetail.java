/*
 * Mutable, Parcelable model of one content item's detail, combining ids, content and asset type
 * strings, an availability state and four nested info objects with bookmark and recording flags.
 * Most of its logic is derived checks: the asset-type tests compare assetType with fixed strings,
 * and the time-window tests parse epoch-millisecond strings from the nested PlayingInfo and
 * compare them with the current clock. The nested info objects start as fresh instances, so their
 * getters return non-null until a setter or a Parcel replaces them. writeToParcel and the Parcel
 * constructor must stay in the same order, with each nullable Integer written as a presence byte
 * followed by its value.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.detailModel.FichaDeporte;

import java.util.Date;
import java.util.Objects;

import app.model2.AvailabilityState;

public class TheDetail implements Parcelable{

    /**
     * Nullable; getId maps null to -1, and getRealId falls back to that value when showId is null.
     */
    private Integer id;
    private Integer showId;
    private String contentType;
    private String assetType;
    private AvailabilityState state;
    private BasicInfo basicInfo = new BasicInfo();
    private ButtonsInfo buttonsInfo = new ButtonsInfo();
    /**
     * getBookmarkProgress and getDurationInMillis call into this without a null check, so it must
     * stay non-null for them; the time checks return false instead, because their catch blocks
     * absorb any exception.
     */
    private PlayingInfo playingInfo= new PlayingInfo();
    private DownloadInfo downloadInfo = new DownloadInfo();
    private int fichaJornadaId;
    private int bookmarking;
    private boolean isFanContent;
    private boolean isRecording;
    private boolean isRecordingSerial;
    private FichaDeporte fichaDeporte;

    /**
     * Only id and contentType are set; assetType starts null, which makes isLineal true until
     * setAssetType is called.
     */
    public TheDetail(Integer id, String contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    /**
     * Reads in the order writeToParcel writes; for id and showId a 0 byte means null, and any
     * other byte means an int follows. For example, id 42 arrives as byte 1 then int 42, and a
     * null showId as the single byte 0.
     */
    protected TheDetail(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            showId = null;
        } else {
            showId = in.readInt();
        }
        contentType = in.readString();
        assetType = in.readString();
        // Each nested object is read with its own class loader and comes back null if null was
        // written.
        basicInfo = in.readParcelable(BasicInfo.class.getClassLoader());
        buttonsInfo = in.readParcelable(ButtonsInfo.class.getClassLoader());
        playingInfo = in.readParcelable(PlayingInfo.class.getClassLoader());
        downloadInfo = in.readParcelable(DownloadInfo.class.getClassLoader());
        bookmarking = in.readInt();
        // One byte per flag, with any nonzero value read as true.
        isRecording = in.readByte() != 0;
        isRecordingSerial = in.readByte() != 0;
        fichaDeporte = in.readParcelable(FichaDeporte.class.getClassLoader());
    }

    public static final Creator<TheDetail> CREATOR = new Creator<TheDetail>() {
        @Override
        public TheDetail createFromParcel(Parcel in) {
            return new TheDetail(in);
        }

        @Override
        public TheDetail[] newArray(int size) {
            return new TheDetail[size];
        }
    };

    public String getAssetType() {
        return assetType;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    /**
     * Percentage of the content already watched. duration is in minutes and is multiplied only by
     * 60, so the divisor is in seconds, and bookmarking is treated as
     * seconds. For duration 90 and bookmarking 2700: 2700 / 5400 * 100 = 50. Returns 0 when either
     * value is zero or negative, which avoids division by zero. There is no upper clamp, so a
     * bookmark past the end gives more than 100.
     */
    public float getBookmarkProgress() {
        if (getPlayingInfo().getDuration() > 0) {
            float durationSeconds = getPlayingInfo().getDuration() * 60.0F;
            return (getBookmarking() > 0) ? (getBookmarking() / durationSeconds) * 100 : 0;
        }

        return 0;
    }

    public int getBookmarking() {
        return bookmarking;
    }

    public ButtonsInfo getButtonsInfo() {
        return buttonsInfo;
    }

    public String getContentType() {
        return contentType;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Converts PlayingInfo's duration from minutes to milliseconds: 90 gives 90 * 60 * 1000 =
     * 5,400,000. The multiplication by 60 happens in int, and only the 1000L step widens the
     * result to long.
     */
    public long getDurationInMillis() {
        return ((getPlayingInfo().getDuration() * 60) * 1000L);
    }

    public FichaDeporte getFichaDeporte() {
        return fichaDeporte;
    }

    public int getFichaJornadaId() {
        return fichaJornadaId;
    }

    /**
     * Returns a primitive int, with -1 standing for a null id.
     */
    public int getId() {
        return id != null ? id .intValue(): -1;
    }

    public PlayingInfo getPlayingInfo() {
        return playingInfo;
    }

    /**
     * Prefers showId and falls back to getId only when showId is null, so a detail with neither id
     * yields -1.
     */
    public int getRealId() {
        return getShowId() != null ? getShowId().intValue() : getId();
    }

    public Integer getShowId() {
        return showId;
    }

     public AvailabilityState getState() {
        return state;
    }

    /**
     * True for any of VOD, LTCU, U7D or NPVR; SOON and a null assetType give false.
     */
    public boolean hasVODSAvailable() {
        return isVOD() || isLTCU() || isU7D() || isNPVR();
    }

    /**
     * Treats both SaltoCanal strings as epoch milliseconds and accepts the half-open window start
     * <= now < end. Any exception, such as parsing a null or non-numeric string, returns false.
     * Example: with start 1000, end 5000 and now 5000, the result is false.
     */
    public boolean isChannelAccessible() {
        try {
            long startSaltoCanal = Long.parseLong(getPlayingInfo().getStartSaltoCanal());
            long endSaltoCanal = Long.parseLong(getPlayingInfo().getEndSaltoCanal());
            long currentTime = new Date().getTime();
            return startSaltoCanal <= currentTime && currentTime < endSaltoCanal;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFanContent() {
        return isFanContent;
    }

    public boolean isFichaDeporte() {
        return getFichaDeporte() != null;
    }

    /**
     * True only when startHour, parsed as epoch milliseconds, is strictly later than now; a value
     * that does not parse gives false.
     */
    public boolean isFutureLineal() {
        try {
            long startHour = Long.parseLong(getPlayingInfo().getStartHour());
            long currentTime = new Date().getTime();
            return startHour > currentTime;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The match is exact and case-sensitive, and the null check keeps a missing assetType from
     * throwing.
     */
    public boolean isLTCU() {
        return getAssetType() != null && getAssetType().equals("LTCU") ;
    }

    /**
     * A null assetType alone makes this true, and in that case every string-based asset test is
     * false.
     */
    public boolean isLineal() {
        return getAssetType() == null;
    }

    /**
     * The window runs from startHour to startHour plus getDurationInMillis and is half-open.
     * Example: startHour 1,000,000 with duration 30 gives an end of 1,000,000 + 1,800,000 =
     * 2,800,000, so now 2,000,000 counts as in progress and now 2,800,000 does not.
     */
    public boolean isLinealInProgress() {
        try {
            long startHour = Long.parseLong(getPlayingInfo().getStartHour());
            long endHour = startHour + getDurationInMillis();
            long currentTimeMillis = new Date().getTime();
            return startHour <= currentTimeMillis && currentTimeMillis < endHour;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isNPVR() {
        return getAssetType() != null && getAssetType().equals("NPVR") ;
    }

    /**
     * True when startHour plus the duration in milliseconds is strictly before now; a parse
     * failure gives false.
     */
    public boolean isPastLineal() {
        try {
            long endHour = Long.parseLong(getPlayingInfo().getStartHour()) + getDurationInMillis();
            return endHour < new Date().getTime();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    public boolean isRecordingSerial() {
        return isRecordingSerial;
    }

    public boolean isSOON() {
        return getAssetType() != null && getAssetType().equals("SOON");
    }

    /**
     * Calls equals on contentType itself, so contentType must be non-null here, unlike in
     * isVODEpisode, which checks for null first.
     */
    public boolean isSeason() {
        return contentType.equals("Temporada");
    }

    public boolean isSeriesOrSeason() {
        return contentType.equals("Serie") || isSeason();
    }

    public boolean isU7D() {
        return getAssetType() != null && getAssetType().equals("U7D");
    }

    public boolean isVOD() {
        return getAssetType() != null && getAssetType().equals("VOD");
    }

    /**
     * Needs contentType "Episodio" and assetType "VOD" together; either value being null gives
     * false rather than an exception.
     */
    public boolean isVODEpisode() {
        return getContentType() !=null && getContentType().equals("Episodio") && getAssetType() != null && getAssetType().equals("VOD");
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBookmarking(int bookmarking) {
        this.bookmarking = bookmarking;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFichaDeporte(FichaDeporte fichaDeporte) {
        this.fichaDeporte = fichaDeporte;
    }

    public void setFichaJornadaId(int fichaJornadaId) {
        this.fichaJornadaId = fichaJornadaId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFanContent(boolean fanContent) {
        isFanContent = fanContent;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void setRecordingSerial(boolean recordingSerial) {
        isRecordingSerial = recordingSerial;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setState(AvailabilityState state) {
        this.state = state;
    }

    /**
     * Compares by exact class; state is compared by reference with ==, and the other references
     * use null-safe Objects.equals, so the nested infos rely on their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TheDetail theDetail = (TheDetail) o;
        return bookmarking == theDetail.bookmarking &&
                isRecording == theDetail.isRecording &&
                isRecordingSerial == theDetail.isRecordingSerial &&
                Objects.equals(id, theDetail.id) &&
                Objects.equals(showId, theDetail.showId) &&
                Objects.equals(contentType, theDetail.contentType) &&
                Objects.equals(assetType, theDetail.assetType) &&
                state == theDetail.state &&
                Objects.equals(basicInfo, theDetail.basicInfo) &&
                Objects.equals(buttonsInfo, theDetail.buttonsInfo) &&
                Objects.equals(playingInfo, theDetail.playingInfo) &&
                Objects.equals(downloadInfo, theDetail.downloadInfo) &&
                Objects.equals(fichaDeporte, theDetail.fichaDeporte);
    }

    /**
     * Hashes the same thirteen fields that equals compares, so equal details get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, showId, contentType, assetType, state, basicInfo, buttonsInfo, playingInfo, downloadInfo, bookmarking, isRecording, isRecordingSerial, fichaDeporte);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable Integer becomes a presence byte plus an int so the reader can restore null;
     * nested Parcelables write themselves, with flags passed on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (showId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(showId);
        }
        dest.writeString(contentType);
        dest.writeString(assetType);
        dest.writeParcelable(basicInfo, flags);
        dest.writeParcelable(buttonsInfo, flags);
        dest.writeParcelable(playingInfo, flags);
        dest.writeParcelable(downloadInfo, flags);
        dest.writeInt(bookmarking);
        dest.writeByte((byte) (isRecording ? 1 : 0));
        dest.writeByte((byte) (isRecordingSerial ? 1 : 0));
        dest.writeParcelable(fichaDeporte, flags);
    }

}
