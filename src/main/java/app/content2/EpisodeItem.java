package app.content2;

/**
 * The season row shown above a season's chapters: its description and media. contentId is the
 * season id, the same value a ContentGroup of that season holds as index.
 */
public class EpisodeItem extends BaseEntity {

    public int serieId;
    public int contentId;
    public String seasonNumber;
    public String description;
    public String imageUrl;
    public boolean downloadable;
    public String trailerUrl;

    public EpisodeItem(int serieId, int contentId, String seasonNumber, String description,
                       String imageUrl, boolean downloadable, String trailerUrl) {
        this.serieId = serieId;
        this.contentId = contentId;
        this.seasonNumber = seasonNumber;
        this.description = description;
        this.imageUrl = imageUrl;
        this.downloadable = downloadable;
        this.trailerUrl = trailerUrl;
    }
}
