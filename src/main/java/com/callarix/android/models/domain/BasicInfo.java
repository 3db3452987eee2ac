/*
 * A mutable description of one title, covering its text, image URLs, credits, a kids flag, a
 * selected season number and a list of Temporada seasons. It can be passed in a Parcel:
 * writeToParcel and the Parcel constructor handle all 15 fields in one fixed order, and seasons
 * are rebuilt through Temporada.CREATOR. equals and hashCode compare the same 15 fields, so two
 * instances with equal contents are interchangeable as map keys or set members, but only while
 * neither is mutated.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.detailModel.Temporada;

import java.util.List;
import java.util.Objects;

public class BasicInfo implements Parcelable {
    private String title;
    private String subtitle;
    private String coverImageUrl;
    private String backgroundImageUrl;
    private String nivelMoralImageUrl;
    private String year;
    private String genre;
    private String country;
    private String trailerUrl;
    private String synopsis;
    private String directors;
    private String actors;
    private boolean forKids;
    /**
     * Starts at -1 rather than the int default 0. It survives a parcel round trip unchanged, since
     * it is written and read as a plain int.
     */
    private int seasonNumber = -1;
    /**
     * The list is stored and returned as the same reference with no copy, so callers of getSeasons
     * and setSeasons share it with this object.
     */
    private List<Temporada> seasons;


    public String getActors() {
        return actors;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDirectors() {
        return directors;
    }

    public String getGenre() {
        return genre;
    }

    public String getNivelMoralImageUrl() {
        return nivelMoralImageUrl;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public List<Temporada> getSeasons() {
        return seasons;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getYear() {
        return year;
    }

    public boolean isForKids() {
        return forKids;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public void setForKids(boolean forKids) {
        this.forKids = forKids;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setNivelMoralImageUrl(String nivelMoralImageUrl) {
        this.nivelMoralImageUrl = nivelMoralImageUrl;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeasons(List<Temporada> seasons) {
        this.seasons = seasons;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public BasicInfo() {
    }

//region ParcelableMethods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.coverImageUrl);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.nivelMoralImageUrl);
        dest.writeString(this.year);
        dest.writeString(this.genre);
        dest.writeString(this.country);
        dest.writeString(this.trailerUrl);
        dest.writeString(this.synopsis);
        dest.writeString(this.directors);
        dest.writeString(this.actors);
        // A boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.forKids ? (byte) 1 : (byte) 0);
        dest.writeInt(this.seasonNumber);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // a null seasons list stays null after the round trip instead of becoming empty.
        dest.writeTypedList(this.seasons);
    }

    protected BasicInfo(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.coverImageUrl = in.readString();
        this.backgroundImageUrl = in.readString();
        this.nivelMoralImageUrl = in.readString();
        this.year = in.readString();
        this.genre = in.readString();
        this.country = in.readString();
        this.trailerUrl = in.readString();
        this.synopsis = in.readString();
        this.directors = in.readString();
        this.actors = in.readString();
        this.forKids = in.readByte() != 0;
        this.seasonNumber = in.readInt();
        // Reads the season list last, matching the write order. Each element is rebuilt by
        // Temporada.CREATOR, so that class's own write and read order must also agree.
        this.seasons = in.createTypedArrayList(Temporada.CREATOR);
    }

    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel source) {
            return new BasicInfo(source);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    //endregion

    //region equals and hashCode
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and it returns false for null because null is never
        // an instance.
        if (!(o instanceof BasicInfo)) return false;
        BasicInfo basicInfo = (BasicInfo) o;
        // Primitives are compared with ==, and the strings and the list with Objects.equals, which
        // treats two nulls as equal. The seasons lists match only if they have the same elements,
        // compared with their equals, in the same order.
        return seasonNumber == basicInfo.seasonNumber &&
                forKids == basicInfo.forKids &&
                Objects.equals(title, basicInfo.title) &&
                Objects.equals(subtitle, basicInfo.subtitle) &&
                Objects.equals(coverImageUrl, basicInfo.coverImageUrl) &&
                Objects.equals(backgroundImageUrl, basicInfo.backgroundImageUrl) &&
                Objects.equals(nivelMoralImageUrl, basicInfo.nivelMoralImageUrl) &&
                Objects.equals(year, basicInfo.year) &&
                Objects.equals(genre, basicInfo.genre) &&
                Objects.equals(country, basicInfo.country) &&
                Objects.equals(trailerUrl, basicInfo.trailerUrl) &&
                Objects.equals(synopsis, basicInfo.synopsis) &&
                Objects.equals(directors, basicInfo.directors) &&
                Objects.equals(actors, basicInfo.actors) &&
                Objects.equals(seasons, basicInfo.seasons);
    }

    @Override
    public int hashCode() {
        // It hashes exactly the fields compared in equals, keeping the two consistent. Because
        // every field is mutable, changing one after the object is used as a HashMap key or
        // HashSet element means the object is no longer found there.
        return Objects.hash(title, subtitle, coverImageUrl, backgroundImageUrl, nivelMoralImageUrl, year, genre, country, trailerUrl, synopsis, directors, actors, seasonNumber, seasons, forKids);
    }
//endregion
}
