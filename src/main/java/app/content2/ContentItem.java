/*
 * A mutable record for one playable or listed content entry, such as a channel slot or an episode,
 * with artwork URLs, flags, progress and a map of keyed links. The constructor fills the core
 * listing fields, and callers assign the remaining public fields later. Equality and hashing cover
 * one fixed set of listing and user-state fields. The time checks read startTime as epoch
 * milliseconds and durationMinutes as the length. Status helpers match exact status strings.
 */
package app.content2;

import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.acommon.Link;
import com.callarix.android.models.database.entities.acommon.Origen;
import com.callarix.android.models.database.entities.acommon.StreamEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.model2.AvailabilityState;

/**
 * Fields not set by the constructor keep their defaults: URLs such as imageUrl and posterUrl are
 * null, tags is an empty list and bookmarkSeconds is -1.
 */
public class ContentItem extends BaseEntity {

    public int position;

    public int contentId;

    public String title;

    public String subtitle;

    public String startTime;

    public String channelName;

    public boolean isAdult;

    public boolean isPlayable;

    public boolean isDownloadable;

    public String imageUrlSmall;

    public String thumbnailUrlSmall;

    public String imageUrl;

    public String thumbnailUrl;

    public String posterUrl;

    public String posterUrlSmall;

    public String logoUrl;

    public AvailabilityState type;

    public String status;

    public Integer channelNumber;

    public int durationMinutes;

    public int watchProgress;

    public int viewCount;

    public boolean isFavorite;

    public boolean isPurchased;

    public boolean isRented;

    public String category;

    public List<String> tags = new ArrayList<>();

    public String genre;

    public String rating;

    public int seasonNumber;

    public boolean hasSubtitles;

    public String channelCodeText;

    public int quality;

    public int ageRating;

    public Origen origin;

    /**
     * Set only by the constructor and read through isHd. It takes part in equals and hashCode.
     */
    private final boolean hd;

    /**
     * The constructor starts this as an empty map. setLinks replaces the whole map.
     */
    public HashMap<String, Link> links;

    /**
     * Starts at -1, and nothing in this class changes or reads it.
     */
    public int bookmarkSeconds = -1;

    public int episodeNumber;

    public String episodeTitle;

    public String seriesId;

    public String originalTitle;

    public String description;

    public String summary;

    public List<StreamEvent> streamEvents;

    public AudioDescription audioDescription;

    /**
     * Changed only through setInWatchlist. It is left out of equals and hashCode, so toggling it
     * does not change equality.
     */
    private boolean inWatchlist = false;

    public ContentItem(
            long identifier,
            int contentId,
            String title,
            String subtitle,
            String startTime,
            String channelName,
            boolean isAdult,
            boolean isPlayable,
            boolean isDownloadable,
            String imageUrlSmall,
            String thumbnailUrlSmall,
            String posterUrlSmall,
            String logoUrl,
            AvailabilityState type,
            String status,
            Integer channelNumber,
            int durationMinutes,
            boolean isHD) {
        this.identifier = identifier;
        this.contentId = contentId;
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.channelName = channelName;
        this.isAdult = isAdult;
        this.isPlayable = isPlayable;
        this.isDownloadable = isDownloadable;
        this.imageUrlSmall = imageUrlSmall;
        this.thumbnailUrlSmall = thumbnailUrlSmall;
        this.posterUrlSmall = posterUrlSmall;
        this.logoUrl = logoUrl;
        this.type = type;
        this.status = status;
        this.channelNumber = channelNumber;
        this.durationMinutes = durationMinutes;
        this.links = new HashMap<>();
        this.hd = isHD;
    }

    /**
     * Compares the same fields that hashCode hashes, so equal items always hash alike. identifier,
     * the full-size image URLs, links, episode details, descriptions and inWatchlist are ignored.
     * Because mutable fields such as watchProgress are included, changing them while the item is
     * in a HashSet or is a HashMap key changes its hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentItem)) return false;
        ContentItem that = (ContentItem) obj;
        return contentId == that.contentId &&
                isAdult == that.isAdult &&
                isPlayable == that.isPlayable &&
                isDownloadable == that.isDownloadable &&
                durationMinutes == that.durationMinutes &&
                watchProgress == that.watchProgress &&
                viewCount == that.viewCount &&
                isFavorite == that.isFavorite &&
                isPurchased == that.isPurchased &&
                isRented == that.isRented &&
                Objects.equals(title, that.title) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(channelName, that.channelName) &&
                Objects.equals(imageUrlSmall, that.imageUrlSmall) &&
                Objects.equals(thumbnailUrlSmall, that.thumbnailUrlSmall) &&
                Objects.equals(posterUrlSmall, that.posterUrlSmall) &&
                Objects.equals(logoUrl, that.logoUrl) &&
                type == that.type &&
                Objects.equals(status, that.status) &&
                Objects.equals(channelNumber, that.channelNumber) &&
                Objects.equals(category, that.category) &&
                Objects.equals(tags, that.tags) &&
                Objects.equals(genre, that.genre) &&
                Objects.equals(rating, that.rating) &&
                seasonNumber == that.seasonNumber &&
                hasSubtitles == that.hasSubtitles &&
                hd == that.hd &&
                Objects.equals(position, that.position) &&
                Objects.equals(channelCodeText, that.channelCodeText) &&
                Objects.equals(quality, that.quality) &&
                Objects.equals(ageRating, that.ageRating) &&
                origin == that.origin;
    }

    /**
     * A null link is dropped rather than stored, so a later getLink returning null always means no
     * entry. A repeated key overwrites the earlier link.
     */
    public void addLink(String key, Link link) {
        if (link != null)
            links.put(key, link);
    }

    public float getProgressPercentage() {
        if (durationMinutes > 0) {
            // -8 marks an item as fully watched
            if (watchProgress == -8) return 100F;
            // watchProgress is measured against the duration in seconds. For example, 900 over 30
            // minutes (1800 s) gives 50.
            float w = watchProgress, d = durationMinutes * 60F;
            // Zero or any negative value other than the fully-watched marker gives 0.
            return w > 0 ? (w / d * 100F) : 0F;
        }
        return 0F;
    }


    public Link getLink(String key) {
        return links.get(key);
    }

    public HashMap<String, Link> getLinks() {
        return links;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                contentId, title, subtitle, startTime, channelName, isAdult,
                isPlayable, isDownloadable, imageUrlSmall, thumbnailUrlSmall, posterUrlSmall,
                logoUrl, type, status, channelNumber, durationMinutes, watchProgress,
                viewCount, isFavorite, isPurchased, isRented, category, tags, genre, rating,
                seasonNumber, hasSubtitles, hd, position, channelCodeText, quality, ageRating, origin);
    }

    /**
     * True only when the start lies in the future, the item is playable and has a channel number.
     * A null or non-numeric startTime throws inside the try and yields false.
     */
    public boolean isUpcoming() {
        try {
            return (Long.parseLong(startTime) > new Date().getTime() && isPlayable && channelNumber != null);
        } catch (Exception exception) {
            return false;
        }
    }

    public boolean isOnAir() {
        try {
            long start = Long.parseLong(startTime);
            // The airing window is [start, start + durationMinutes in ms). For example, a start of
            // 1,000,000 and 2 minutes gives an end of 1,120,000.
            long end = start + durationMinutes * 60 * 1000;
            long now = new Date().getTime();
            return start <= now && end > now && isPlayable && channelNumber != null;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * The same time window as isOnAir, without the playable and channel checks. Items with status
     * U7D are excluded before any parsing.
     */
    public boolean isInAiringWindow() {
        if (isU7d()) return false;
        try {
            long start = Long.parseLong(startTime);
            long end = start + durationMinutes * 60 * 1000;
            long now = new Date().getTime();
            return start <= now && end > now;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The status helpers are null-safe, exact and case-sensitive, so "npvr" does not match.
     */
    public boolean isNpvr() {
        return status != null && status.equals("NPVR");
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isSoon() {
        return status != null && status.equals("SOON");
    }

    public boolean isU7d() {
        return status != null && status.equals("U7D");
    }

    public boolean isInWatchlist() {
        return inWatchlist;
    }

    public void setInWatchlist(boolean inWatchlist) {
        this.inWatchlist = inWatchlist;
    }

    public void setLinks(HashMap<String, Link> links) {
        this.links = links;
    }
}
