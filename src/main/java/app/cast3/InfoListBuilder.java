/*
 * Turns four kinds of domain model into MediaEntry lists for casting. Each builder emits an
 * "information" entry whose MediaEntryData holds a CastData kind such as "trailer", "directo",
 * "vod", "u7d" or "grabacion", plus a trailing "audioDescription" entry when the model has one.
 * parseList runs a JSON string through the models in a fixed order until one deserializes and
 * passes its check. withConvivaTracking derives a "conviva" entry from the information entry. The
 * private helpers at the end turn asset type strings into those kinds, families and numeric source
 * codes, and the builders branch on the results.
 */
package app.cast3;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.callarix.android.models.database.entities.acommon.AudioDescription;
import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.domain.TheDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.content2.ContentItem;

public class InfoListBuilder {

    /**
     * Removes only the first entry with id "audioDescription" and appends the new one, so the new
     * entry always ends up last in the list. Every entry in the list needs a non-null id, since
     * equals is called on it.
     */
    private static void addAudioDescription(List<MediaEntry> mediaEntries, AudioDescription audioDescription) {
        //entry for audio description with the audio description data
        //find and remove the previous audio description if exists

        //get the index of the audio description
        int index = -1;
        for (int i = 0; i < mediaEntries.size(); i++) {
            MediaEntry m = mediaEntries.get(i);
            if (m.getEntryId().equals("audioDescription")) {
                index = i;
                break;
            }
        }
        //remove old audio description if exists
        if (index >= 0) {
            // remove(int) removes by position here, not by object.
            mediaEntries.remove(index);
        }

        MediaEntry entry = new MediaEntry();
        MediaEntryData data = new MediaEntryData();
        data.setAudioDescription(audioDescription);
        entry.setEntryId("audioDescription");
        entry.setData(data);
        mediaEntries.add(entry);
    }

    /**
     * Adds a conviva entry, built from the information entry, when the list has none
     *
     * @param sourceList the source list with the information entry
     * @param deviceType the conviva viewer id, empty when there is none
     * @return the same list if it has a conviva entry, else a list with the information and conviva entries
     */
    public static List<MediaEntry> withConvivaTracking(List<MediaEntry> sourceList, String deviceType) {
        // Null or empty input yields an immutable empty list, not the input.
        if (sourceList == null || sourceList.isEmpty()) {
            return Collections.emptyList();
        }
        //check if conviva entry exists
        for (MediaEntry en : sourceList) {
            // The first conviva entry found returns the caller's own list instance unchanged, with
            // nothing added.
            if (en.getEntryId().equals("conviva")) {
                //conviva entry exists, finish return the same list
                return sourceList;
            }
        }
        //conviva entry does not exists, creating one with the needed data
        int index = -1;
        // The list must hold an "information" entry. With none, index stays -1 and
        // sourceList.get(-1) below throws IndexOutOfBoundsException.
        for (int i = 0; i < sourceList.size(); i++) {
            MediaEntry entry = sourceList.get(i);
            if (entry.getEntryId().equals("information")) {
                index = i;
                break;
            }
        }

        // The result holds only the information entry followed by the new conviva entry, so any
        // other entries, such as an audio description, are left out.
        List<MediaEntry> sourceClone = new ArrayList<>();
        MediaEntry information = sourceList.get(index);
        MediaEntryData informationData = information.getData();
        MediaEntry conviva = new MediaEntry();
        MediaEntryData convivaData = new MediaEntryData();
        //network name depends on whether a viewer id is given
        convivaData.setNetwork(TextUtils.isEmpty(deviceType) ? "examplemobile" : "exampletv");
        // The asset name is the information title, e.g. "Trailer-Movie" for a trailer built by
        // buildDetailList.
        convivaData.setAssetName(informationData.getTitle());

        if (!TextUtils.isEmpty(deviceType)) {
            convivaData.setViewerId(deviceType);
        }
        // The information data must have a cast with a non-null cast type, since toAssetTypeCode
        // switches on it. For example, "directo" becomes "LINEAL" and "trailer" falls to the
        // default "VOD".
        convivaData.setContentType(toAssetTypeCode(informationData.getCast().getCastType()));

        conviva.setEntryId("conviva");
        conviva.setData(convivaData);

        // The same information instance is reused, so later changes to it show in both lists.
        sourceClone.add(information);
        sourceClone.add(conviva);

        return sourceClone;
    }

    /**
     * Treats every channel as live. resolveAssetKind(null, false) gives "directo" and
     * resolveSourceCode("", false) gives 1, so both channel branches below always run. Returns an
     * immutable one-element list.
     */
    public static List<MediaEntry> buildChannelList(ChannelModel channelModel) {
        //entry for Channel information
        MediaEntry entry = new MediaEntry();
        MediaEntryData data = new MediaEntryData();

        CastData castData = new CastData();
        castData.setAudioId(0);
        castData.setAudio("");
        castData.setCastType(resolveAssetKind(null, false));
        if (channelModel.getCasId() != null) {
            // casId is parsed as a number. A non-numeric value throws NumberFormatException, which
            // parseList catches before trying the next model; a null casId leaves the content id
            // unset.
            castData.setContentId(Integer.valueOf(channelModel.getCasId()));
        }
        if (castData.getCastType().equals("directo")) {
            castData.setChannels(channelModel.getCodCadenaTv());
            castData.setCastServiceId(channelModel.getDial());
        }

        //datos
        data.setTitle(channelModel.getNombre());
        // An empty asset type gives family "vod" and source code 1.
        data.setFamily(toPlaybackType(""));
        data.setContentType(resolveSourceCode("", false));

        if (data.getContentType().equals(1)) {
            data.setCodCadenaTv(channelModel.getCodCadenaTv());
            data.setCasId(channelModel.getCasId());
            data.setServiceId(channelModel.getDial());
            data.setServiceUid(channelModel.getServiceUid());
        }
        data.setCast(castData);

        entry.setEntryId("information");
        entry.setData(data);

        return Collections.singletonList(entry);
    }

    /**
     * Builds a list of MediaEntry for a ContentItem
     */
    public static List<MediaEntry> buildDataChapterList(ContentItem content, boolean isTrailer) {

        List<MediaEntry> mediaEntries = new ArrayList<>();

        //entry for Content information
        MediaEntry entry = new MediaEntry();
        MediaEntryData data = new MediaEntryData();

        CastData castData = new CastData();
        castData.setAudioId(0);
        castData.setAudio("");
        // content.status serves as the asset type, and isTrailer overrides it with "trailer".
        castData.setCastType(resolveAssetKind(content.status, isTrailer));
        //content id is set tot contentId
        castData.setContentId((int) content.identifier);
        // A null channel number becomes -1.
        castData.setCastShowId(content.channelNumber != null ? content.channelNumber : -1);

        // State is set for recordings or favourites. Status "NPVR" gives 2 even for a favourite;
        // otherwise a favourite gives 1.
        if (castData.getCastType().equals("grabacion") || content.isFavorite) {
            castData.setCastState(resolveRecordingCode(content.status, content.isFavorite));
        }
        //Content and Service is enabled only if LIVE
        if (castData.getCastType().equals("directo")) {
            // For live content, the description is used as the channel code and the episode number
            // as the service id.
            castData.setChannels(content.description);
            castData.setCastServiceId(content.episodeNumber);
        }

        //datos
        if (isTrailer) {
            // Trailers carry the id as contentId and every other kind carries it as itemId, so
            // only one of the two is set.
            data.setContentId(castData.getContentId());
        } else {
            data.setItemId(castData.getContentId());
        }
        // E.g. title "Movie" gives "Trailer-Movie" for a trailer and "Movie" otherwise.
        data.setTitle((isTrailer ? "Trailer-" : "") + content.title);
        data.setFamily(toPlaybackType(content.status));
        // The source code is 3 for a trailer, 1 for an empty status and 0 otherwise.
        data.setContentType(resolveSourceCode(content.status, isTrailer));

        if (castData.getCastType().equals("grabacion") || content.isFavorite) {
            data.setServiceUid(content.seriesId);
        }
        // equals(1) matches the Integer stored just above, so only non-trailer content with an
        // empty status, the live case, gets channel fields.
        if (data.getContentType().equals(1)) {
            data.setCodCadenaTv(content.description);
            data.setCasId(content.episodeTitle);
            data.setServiceId(content.episodeNumber);
        }
        data.setCurrentTime(content.watchProgress);
        data.setCast(castData);

        entry.setEntryId("information");
        entry.setData(data);

        mediaEntries.add(entry);

        AudioDescription audioDescription = content.audioDescription;
        // When present, the audio description entry follows the information entry.
        if (audioDescription != null) {
            addAudioDescription(mediaEntries, audioDescription);
        }

        return mediaEntries;
    }

    /**
     * Builds a list of MediaEntry for a Contenido
     */
    public static List<MediaEntry> buildContentList(Contenido contenido) {

        List<MediaEntry> mediaEntries = new ArrayList<>();

        //entry for Content information
        MediaEntry entry = new MediaEntry();
        MediaEntryData data = new MediaEntryData();

        // Every read of editorial data below is guarded by this flag.
        boolean hasEditorial = contenido.getDatosEditoriales() != null;

        CastData castData = new CastData();
        castData.setAudioId(0);
        castData.setAudio("");
        // The kind comes from the first VOD item's asset type. If that gives nothing and there are
        // passes, it is "directo"; with neither, it stays the empty string.
        castData.setCastType(resolveContentType(contenido.getVodItems(), contenido.getPases()));
        //content id is set tot contentId
        if (hasEditorial) {
            // Without editorial data the content id stays unset, and itemId below copies whatever
            // it holds.
            castData.setContentId(contenido.getDatosEditoriales().getId());
        }

        // E.g. a first VOD item with show id 7 gives 7; if it has none, the first pass's show id
        // is used, else -1.
        int showId = resolveShowId(contenido.getVodItems(), contenido.getPases());
        castData.setCastShowId(showId);

        // Recording state is set only for "grabacion" with a known state, and it is mapped by
        // RecordingMapper rather than resolveRecordingCode.
        if (castData.getCastType().equals("grabacion") && contenido.getRecording() != null && contenido.getRecording().getState() != null) {
            castData.setCastState(app.mapping.RecordingMapper.INSTANCE.stateCode(contenido.getRecording().getState()));
        }
        //datos
        data.setItemId(castData.getContentId());
        if (hasEditorial) {
            String title = contenido.getDatosEditoriales().getTituloHorLinea1();
            // A non-empty second title line is joined with a dash, so "News" and "Evening" give
            // "News-Evening".
            if (!TextUtils.isEmpty(contenido.getDatosEditoriales().getTituloHorLinea2())) {
                title += "-" + contenido.getDatosEditoriales().getTituloHorLinea2();
            }
            data.setTitle(title);
        }
        // The family follows the first VOD item: "U7D" or "NPVR" gives "rec", and anything else
        // gives "vod".
        data.setFamily(resolveVodType(contenido.getVodItems()));
        // Unlike the other builders, the source code here is 1 when there are passes and 0
        // otherwise, and no channel fields are copied.
        data.setContentType(hasPases(contenido.getPases()));
        data.setCurrentTime(contenido.getBookmark());
        data.setCast(castData);

        entry.setEntryId("information");
        entry.setData(data);

        mediaEntries.add(entry);

        if (hasEditorial && contenido.getDatosEditoriales().getAudioDescription() != null) {
            //entry for audio description with the audio description data
            addAudioDescription(mediaEntries, contenido.getDatosEditoriales().getAudioDescription());
        }

        return mediaEntries;
    }

    /**
     * Builds a list of MediaEntry for a TheDetail
     */
    public static List<MediaEntry> buildDetailList(TheDetail detail, boolean isTrailer) {

        List<MediaEntry> mediaEntries = new ArrayList<>();

        //entry for Content information
        MediaEntry entry = new MediaEntry();
        MediaEntryData data = new MediaEntryData();

        CastData castData = new CastData();
        castData.setAudioId(0);
        castData.setAudio("");
        // The detail's asset type picks the kind, unless isTrailer forces "trailer".
        castData.setCastType(resolveAssetKind(detail.getAssetType(), isTrailer));
        //content id is set tot contentId
        castData.setContentId(detail.getId());

        // A null show id becomes -1.
        int chapter = -1;
        if (detail.getShowId() != null) {
            chapter = detail.getShowId();
        }
        castData.setCastShowId(chapter);

        // Recording state is set for "grabacion" or for a detail flagged as recording, with codes
        // from resolveRecordingCode.
        if (castData.getCastType().equals("grabacion") || detail.isRecording()) {
            castData.setCastState(resolveRecordingCode(detail.getAssetType(), detail.isRecording()));
        }
        //Content and Service is enabled only if LIVE
        if (castData.getCastType().equals("directo")) {
            // Live details need playing info here. Every detail needs it for the audio lookup at
            // the end, which runs unconditionally.
            castData.setChannels(detail.getPlayingInfo().getCodCadenaTv());
            castData.setCastServiceId(detail.getPlayingInfo().getDial());
        }

        //datos
        if (isTrailer) {
            data.setContentId(castData.getContentId());
        } else {
            data.setItemId(castData.getContentId());
        }
        // E.g. title "Movie" with subtitle "Part 1", as a trailer, gives "Trailer-Movie-Part 1".
        String localtitle = (isTrailer ? "Trailer-" : "") + detail.getBasicInfo().getTitle();
        if (!TextUtils.isEmpty(detail.getBasicInfo().getSubtitle())) {
            localtitle += "-" + detail.getBasicInfo().getSubtitle();
        }
        data.setTitle(localtitle);
        data.setFamily(toPlaybackType(detail.getAssetType()));
        data.setContentType(resolveSourceCode(detail.getAssetType(), isTrailer));

        if (castData.getCastType().equals("grabacion") || detail.isRecording()) {
            data.setServiceUid(detail.getPlayingInfo().getServiceUid());
        }
        // Only non-trailer details with an empty asset type, the live case, match 1.
        if (data.getContentType().equals(1)) {
            data.setCodCadenaTv(detail.getPlayingInfo().getCodCadenaTv());
            data.setCasId(detail.getPlayingInfo().getCasId());
            data.setServiceId(detail.getPlayingInfo().getDial());
        }
        data.setCurrentTime(detail.getBookmarking());
        data.setCast(castData);

        entry.setEntryId("information");
        entry.setData(data);

        mediaEntries.add(entry);

        // The playing info's audios value becomes the audio description entry.
        if (detail.getPlayingInfo().getAudios() != null) {
            //entry for audio description with the audio description data
            addAudioDescription(mediaEntries, detail.getPlayingInfo().getAudios());
        }

        return mediaEntries;
    }

    /**
     * build a media entry list from a json, List<MediaEntry> is created from the given data.
     */
    public static List<MediaEntry> parseList(String serializedData, boolean isTrailer) {
        // A plain Gson skips JSON keys that a model lacks, so one object can deserialize into
        // several models. The checks after each fromJson tell them apart.
        Gson gson = new Gson();
        List<MediaEntry> mediaEntries;
        // The order matters: channel, then Contenido, then TheDetail, then ContentItem. Any
        // exception, whether from parsing, a failed check or the builder itself, moves on to the
        // next model. Null or empty input makes fromJson return null, so each step fails with a
        // NullPointerException and the final error is thrown.
        try {
            ChannelModel item = gson.fromJson(serializedData, ChannelModel.class);
            // A channel needs all four of these fields.
            if (item.getCasId() == null || item.getCodCadenaTv() == null ||
                    item.getDial() == null || item.getServiceUid() == null) {
                throw new RuntimeException("Channel not valid");
            }
            mediaEntries = buildChannelList(item);
        } catch (Exception e) {
            try {
                Contenido contenido = gson.fromJson(serializedData, Contenido.class);
                // A Contenido needs editorial data.
                if (contenido.getDatosEditoriales() == null) {
                    throw new RuntimeException("Content not valid");
                }
                mediaEntries = buildContentList(contenido);
            } catch (Exception error) {
                try {
                    TheDetail detail = gson.fromJson(serializedData, TheDetail.class);
                    // A TheDetail needs a positive id. isTrailer is used only by this builder and
                    // the ContentItem one.
                    if (detail.getId() > 0) {
                        mediaEntries = buildDetailList(detail, isTrailer);
                    } else {
                        throw new RuntimeException("TheDetail not valid");
                    }
                } catch (Exception ex) {
                    try {
                        ContentItem dataChapter = gson.fromJson(serializedData, ContentItem.class);
                        // A ContentItem needs a positive identifier.
                        if (dataChapter.identifier > 0) {
                            mediaEntries = buildDataChapterList(dataChapter, isTrailer);
                        } else {
                            throw new RuntimeException("DataChapter not valid");
                        }
                    } catch (Exception exp) {
                        // The last underlying exception is not attached as the cause.
                        throw new RuntimeException("Generic data not identified");
                    }
                }
            }
        }
        return mediaEntries;
    }

    //region mapping helpers

    private static String toPlaybackType(String assetType) {
        // A null or empty asset type gives "vod", "U7D" and "NPVR" give "rec", and anything else
        // gives "vod".
        if (TextUtils.isEmpty(assetType)) {
            return "vod";
        }
        switch (assetType) {
            case "U7D":
            case "NPVR":
                return "rec";
        }
        return "vod";
    }

    /**
     * Applies the same mapping as toPlaybackType to the first VOD item only. The default label
     * sits on the "VOD" case, so unknown types also give "vod".
     */
    private static String resolveVodType(List<VodItem> vodItems) {
        String vodType = "vod";
        if (vodItems != null && !vodItems.isEmpty()) {
            VodItem item = vodItems.get(0);
            if (item.getAssetType() == null) {
                return vodType;
            }
            switch (item.getAssetType()) {
                default:
                case "VOD":
                    vodType = "vod";
                    break;
                case "U7D":
                case "NPVR":
                    vodType = "rec";
                    break;
            }
        }
        return vodType;
    }

    /**
     * Reads the first VOD item, then the first pass, but only if the VOD item gave a negative id.
     */
    private static int resolveShowId(List<VodItem> vodItems, List<Pase> pases) {
        int showId = -1;
        if (vodItems != null && !vodItems.isEmpty()) {
            VodItem item = vodItems.get(0);
            showId = item.getShowId() != null ? item.getShowId() : -1;
        }

        if (showId < 0 && pases != null && !pases.isEmpty()) {
            Pase pase = pases.get(0);
            showId = pase.getShowId() != null ? pase.getShowId() : -1;
        }
        return showId;
    }

    /**
     * A trailer wins over any asset type, and an empty or null type means live ("directo"). "U7D"
     * gives "u7d", "NPVR" gives "grabacion", and every other value reaches the "VOD" case through
     * default.
     */
    private static String resolveAssetKind(String assetType, boolean isTrailer) {
        if (isTrailer) {
            return "trailer";
        }
        if (TextUtils.isEmpty(assetType)) {
            return "directo";
        }
        switch (assetType) {
            default:
            case "VOD":
                return "vod";
            case "U7D":
                return "u7d";
            case "NPVR":
                return "grabacion";
        }
    }

    /**
     * Unknown or null asset types give the empty string, which lets passes turn the result into
     * "directo". E.g. a first item of type "X" plus one pass gives "directo".
     */
    private static String resolveContentType(List<VodItem> vodItems, List<Pase> pases) {
        String contentType = "";
        if (vodItems != null && !vodItems.isEmpty()) {
            VodItem item = vodItems.get(0);
            if (item.getAssetType() != null) {
                switch (item.getAssetType()) {
                    default:
                        contentType = "";
                        break;
                    case "U7D":
                        contentType = "u7d";
                        break;
                    case "VOD":
                        contentType = "vod";
                        break;
                    case "NPVR":
                        contentType = "grabacion";
                        break;
                }
            }
        }
        if (TextUtils.isEmpty(contentType) && pases != null && !pases.isEmpty()) {
            contentType = "directo";
        }
        return contentType;
    }

    /**
     * Codes are 3 for a trailer, 1 for an empty asset type (live) and 0 for anything else.
     */
    private static int resolveSourceCode(String assetType, boolean isTrailer) {
        if (isTrailer) {
            return 3;
        }
        if (TextUtils.isEmpty(assetType)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reverses the cast kinds for conviva, with "trailer" and unknown values falling to "VOD". A
     * null cast type throws NullPointerException, as switching on a null String does.
     */
    private static String toAssetTypeCode(String castType) {
        String type;
        switch (castType) {
            default:
            case "vod":
                type = "VOD";
                break;
            case "u7d":
                type = "U7D";
                break;
            case "directo":
                type = "LINEAL";
                break;
            case "grabacion":
                type = "NPVR";
                break;
        }
        return type;
    }

    /**
     * The source code for Contenido is 1 with at least one pass and 0 for a null or empty list.
     */
    private static int hasPases(List<Pase> pases) {
        return (pases != null && !pases.isEmpty()) ? 1 : 0;
    }

    /**
     * Precedence is "NPVR" gives 2, then a favourite gives 1, else 0. E.g. ("VOD", true) gives 1
     * and (null, false) gives 0.
     */
    private static int resolveRecordingCode(String status, boolean isFavorite) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("NPVR")) {
                return 2;
            }
        }
        return isFavorite ? 1 : 0;
    }
    //endregion
}
