package com.velmenix.pulse;

import ad.managed.KeyValuePair;

import internal.util.errors.AdErrorException;

import java.util.List;
import java.util.Map;

/**
 * Metadata about the content video that is currently playing.
 */
public class ContentMetadata {

    public String contentId;

    /** The title of the video */
    public String title;

    public String description;

    /** The duration of the content video */
    public float duration;

    public List<String> genres;

    public List<String> keywords;

    /** Allows passing of arbitrary custom targeting and macro data to the ad server */
    public Map<String, String> customParams;

    public Map<String, String> extras;

    /**
     * Holds the rating code in keyName and the label in keyValue, as read by getRatingCode and
     * getRatingLabel.
     */
    public KeyValuePair rating;

    // The length of the content video
    public ContentLength length = ContentLength.UNKNOWN;

    /**
     * Sets the rating of the video. A copy of the given rating is stored.
     * @param rating The rating to set or null to disable rating.
     */
    public void setRating(KeyValuePair rating) {
        // Stores a new KeyValuePair built from the argument, not the argument itself.
        if (rating != null) {
            this.rating = new KeyValuePair(rating);
        } else {
            this.rating = null;
        }
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getContentId() {
        return contentId;
    }

    /** Returns the length of the content video */
    public ContentLength getLength() {
        return length;
    }

    /** Returns the label of the rating of the video */
    public String getRatingLabel() {
        KeyValuePair rating = this.rating;
        return rating != null ? rating.keyValue : null;
    }

    public String getDescription() {
        return description;
    }

    /** Returns the rating of the video */
    public KeyValuePair getRating() {
        return rating;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public float getDuration() {
        return duration;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getTitle() {
        return title;
    }

    /** Returns the code of the rating of the video */
    public String getRatingCode() {
        KeyValuePair rating = this.rating;
        return rating != null ? rating.keyName : null;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /** Sets the length of the content video */
    public void setLength(ContentLength contentLength) {
        length = contentLength;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    /**
     * The caller's map is stored as given, without copying.
     */
    public void setCustomParams(Map<String, String> params) {
        customParams = params;
    }

    public void setDuration(float seconds) {
        duration = seconds;
    }

    public void setGenres(List<String> genre) {
        genres = genre;
    }

    public void setTitle(String newTitle) {
        title = newTitle;
    }

    public void setKeywords(List<String> keyword) {
        keywords = keyword;
    }

    public void validateDuration() throws AdErrorException {
        // Only negative durations are rejected; 0 is accepted.
        if (getDuration() < 0.0F) {
            String message = "ContentMetadata duration must be a positive value.";
            throw new AdErrorException(Error.Category.CORE, Error.ErrorCode.INVALID_DURATION, message);
        }
    }

    /**
     * The type of content duration.
     */
    public enum ContentLength {
        UNKNOWN,
        LONG,
        SHORT
    }
}
