/*
 * Holds five boolean flags (recordable, downloadable, favouritable, seguible, playable), a
 * favourite family type and id list, container, share and detail URLs, two int ids, a sort-order
 * flag and a map of named Link objects. Values are set one by one through setters, while favourite
 * ids grow through updateFavouriteIds and links through addLink. Instances are flattened into an
 * Android Parcel by writeToParcel and rebuilt by the Parcel constructor, which must handle the
 * fields in the same order. Equality and hashing cover every field except the links map.
 */
package com.callarix.android.models.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.callarix.android.models.database.entities.acommon.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ButtonsInfo implements Parcelable {

    private boolean recordable;
    private boolean downloadable;
    private boolean favouritable;
    private boolean seguible;
    private boolean playable;

    private String favouriteFamilyType;
    /**
     * Starts as an empty list so updateFavouriteIds can add without a null check; setFavouriteIds
     * or unparcelling replaces it.
     */
    private List<String> favouriteIds = new ArrayList<>();
    private String containerDetailUrl;
    private int containerDetailId;
    private int recordableSerialId;

    private boolean descendingOrder;

    private String shareUrl;

    private String originalDetailUrl;

    /**
     * Keyed by the relation name that getLink looks up; both constructors create an empty map, and
     * setLinks swaps in the caller's map by reference.
     */
    private HashMap<String, Link> links;

    public ButtonsInfo() {
        links = new HashMap<>();
    }

    public void addLink(String key, Link link) {
        // Null links are skipped, so addLink never stores a null value; a repeated key replaces
        // the earlier link.
        if (link != null) {
            links.put(key, link);
        }
    }

    public void updateFavouriteIds(String favouriteId) {
        // The linear contains check keeps ids unique when added here: adding "a", "b", "a" leaves
        // [a, b]. Ids placed through setFavouriteIds or the list from getFavouriteIds are not
        // checked.
        if (!favouriteIds.contains(favouriteId)) {
            favouriteIds.add(favouriteId);
        }
    }

    public int getContainerDetailId() {
        return containerDetailId;
    }

    public String getContainerDetailUrl() {
        return containerDetailUrl;
    }

    public String getFavouriteFamilyType() {
        return favouriteFamilyType;
    }

    public List<String> getFavouriteIds() {
        // Returns the live list, so the caller's changes show up in this object and in equals and
        // hashCode.
        return favouriteIds;
    }

    public Link getLink(String relName) {
        return links.get(relName);
    }

    public HashMap<String, Link> getLinks() {
        return links;
    }

    public String getOriginalDetailUrl() {
        return originalDetailUrl;
    }

    public int getRecordableSerialId() {
        return recordableSerialId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isDescendingOrder() {
        return descendingOrder;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isFavouritable() {
        return favouritable;
    }

    public boolean isPlayable() {
        return playable;
    }

    public boolean isRecordable() {
        return recordable;
    }

    public boolean isSeguible() {
        return seguible;
    }

    public void setContainerDetailId(int containerDetailId) {
        this.containerDetailId = containerDetailId;
    }

    public void setContainerDetailUrl(String containerDetailUrl) {
        this.containerDetailUrl = containerDetailUrl;
    }

    public void setDescendingOrder(boolean descendingOrder) {
        this.descendingOrder = descendingOrder;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setFavouritable(boolean favouritable) {
        this.favouritable = favouritable;
    }

    public void setFavouriteFamilyType(String favouriteFamilyType) {
        this.favouriteFamilyType = favouriteFamilyType;
    }

    public void setFavouriteIds(List<String> favouriteIds) {
        // Stores the given reference, so later changes to the caller's list change this object
        // too; updateFavouriteIds needs this list to be non-null.
        this.favouriteIds = favouriteIds;
    }

    public void setLinks(HashMap<String, Link> links) {
        this.links = links;
    }

    public void setOriginalDetailUrl(String originalDetailUrl) {
        this.originalDetailUrl = originalDetailUrl;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setRecordable(boolean recordable) {
        this.recordable = recordable;
    }

    public void setRecordableSerialId(int recordableSerialId) {
        this.recordableSerialId = recordableSerialId;
    }

    public void setSeguible(boolean seguible) {
        this.seguible = seguible;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is one byte, 1 for true and 0 for false; the Parcel constructor reads in
        // exactly this order, so moving or adding a write without the matching read shifts every
        // later field.
        dest.writeByte(this.recordable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favouritable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.seguible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.playable ? (byte) 1 : (byte) 0);
        dest.writeString(this.favouriteFamilyType);
        dest.writeStringList(this.favouriteIds);
        dest.writeString(this.containerDetailUrl);
        dest.writeInt(this.containerDetailId);
        dest.writeInt(this.recordableSerialId);
        dest.writeByte(this.descendingOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.originalDetailUrl);
        // writeMap writes each key and its Link value; the Link values must be types a Parcel can
        // write.
        dest.writeMap(this.links);
    }

    protected ButtonsInfo(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 and 0 bytes written by writeToParcel.
        this.recordable = in.readByte() != 0;
        this.downloadable = in.readByte() != 0;
        this.favouritable = in.readByte() != 0;
        this.seguible = in.readByte() != 0;
        this.playable = in.readByte() != 0;
        this.favouriteFamilyType = in.readString();
        // Yields a new ArrayList, or null when a null list was written.
        this.favouriteIds = in.createStringArrayList();
        this.containerDetailUrl = in.readString();
        this.containerDetailId = in.readInt();
        this.recordableSerialId = in.readInt();
        this.descendingOrder = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.originalDetailUrl = in.readString();
        // readMap fills an existing map, so a fresh one is created first; Link's class loader lets
        // the Link values be rebuilt.
        this.links = new HashMap<>();
        in.readMap(this.links, Link.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<ButtonsInfo> CREATOR = new Parcelable.Creator<ButtonsInfo>() {
        @Override
        public ButtonsInfo createFromParcel(Parcel source) {
            return new ButtonsInfo(source);
        }

        @Override
        public ButtonsInfo[] newArray(int size) {
            return new ButtonsInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null.
        if (!(o instanceof ButtonsInfo)) return false;
        ButtonsInfo that = (ButtonsInfo) o;
        // links is left out, so two objects differing only in their links are equal.
        return recordable == that.recordable &&
                downloadable == that.downloadable &&
                favouritable == that.favouritable &&
                seguible == that.seguible &&
                playable == that.playable &&
                containerDetailId == that.containerDetailId &&
                recordableSerialId == that.recordableSerialId &&
                descendingOrder == that.descendingOrder &&
                Objects.equals(favouriteFamilyType, that.favouriteFamilyType) &&
                Objects.equals(favouriteIds, that.favouriteIds) &&
                Objects.equals(containerDetailUrl, that.containerDetailUrl) &&
                Objects.equals(shareUrl, that.shareUrl) &&
                Objects.equals(originalDetailUrl, that.originalDetailUrl);
    }

    @Override
    public int hashCode() {

        // Hashes the same thirteen fields as equals, without links, so equal objects get equal
        // hashes; changing favouriteIds through its live list changes the hash.
        return Objects.hash(recordable, downloadable, favouritable, seguible, playable, favouriteFamilyType, favouriteIds, containerDetailUrl, containerDetailId, recordableSerialId, descendingOrder, shareUrl, originalDetailUrl);
    }
}
