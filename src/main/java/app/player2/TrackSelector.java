/*
 * Keeps the audio languages and subtitle choices found in the player's current tracks, together
 * with the selected audio and subtitle, and pushes those selections into an ExoPlayer
 * DefaultTrackSelector. setTracks rebuilds both lists from the first format of each track group,
 * and releaseTracks drops them. The setters only store strings; applyAudioSelection and
 * applySubtitleSelection later turn them into a preferred audio language or a text-renderer
 * override. Subtitle entries are language codes, the specialTrack marker, or noneLabel.
 */
package app.player2;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.util.MimeTypes;

import com.google.android.exoplayer2.source.TrackGroupArray;

import timber.log.Timber;

public class TrackSelector {

  /**
   * Null until setTracks gets a non-empty Tracks, and null again after releaseTracks; the getters
   * hand out these lists themselves.
   */
  private List<String> audioTracks;
  private List<String> subtitleTracks;
  /**
   * Both selections start as null, and the apply methods only log a warning while they are null.
   */
  private String selectedAudio = null;
  private String selectedSubtitle = null;

  /**
   * Stored in subtitleTracks for the special track in place of a language; findTrackIndices
   * matches it by the id suffix.
   */
  public static String specialTrack = "sc";
  /**
   * First subtitle entry added by setTracks; choosing it makes applySubtitleSelection clear the
   * text overrides instead of setting one.
   */
  public static String noneLabel = "Ninguno";

  //Pista especial, reconocida por el sufijo de su id
  private boolean isSpecialTrack(Format format) {
    return format.id != null && format.id.endsWith("301_888");
  }

  //Devuelve 2 para vídeo, 1 para audio, 3 para subtítulos y -1 en otro caso
  private int getMimeTrackType(Format format) {
    String mimeType = format.sampleMimeType;
    if (TextUtils.isEmpty(mimeType)) {
      return -1;
    } else if (MimeTypes.isVideo(mimeType)) {
      return 2;
    } else if (MimeTypes.isAudio(mimeType)) {
      return 1;
    } else if (isSubtitleMimeType(mimeType)) {
      return 3;
    }
    return -1;
  }

  /**
   * Returns the first renderer whose name contains "text" in any case, or -1 when there is none or
   * mappedTrackInfo is null.
   */
  private int findTextTrackIndex(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
    int textIndex = -1;
    if (mappedTrackInfo != null) {
      for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
        if (mappedTrackInfo.getRendererName(i).toLowerCase().contains("text")) {
          textIndex = i;
          break;
        }
      }
    }
    return textIndex;
  }

  /**
   * Scans groups h, then tracks j, and returns the first match: a format with the special id
   * suffix when trackId is specialTrack, otherwise a format whose language equals trackId; null
   * when nothing matches.
   */
  private Pair<Integer, Integer> findTrackIndices(TrackGroupArray trackGroup, String trackId) {
    for (int h = 0; h < trackGroup.length; h++) {
      for (int j = 0; j < trackGroup.get(h).length; j++) {
        if(trackId.equals(specialTrack) && isSpecialTrack(trackGroup.get(h).getFormat(j))) {
          return new Pair<>(h, j);
        } else {
          String language = trackGroup.get(h).getFormat(j).language;
          if(language != null && language.equals(trackId)) {
            return new Pair<>(h, j);
          }
        }
      }
    }
    return null;
  }

  private static boolean isSubtitleMimeType(String mimeType) {
    // MIME types beyond MimeTypes.isText that also count as subtitles.
    return MimeTypes.isText(mimeType)
      || "application/ttml+xml".equals(mimeType)
      || "application/x-mp4-vtt".equals(mimeType)
      || "application/cea-708".equals(mimeType)
      || "application/cea-608".equals(mimeType);
  }

  public String getSelectedAudio() {
    return selectedAudio;
  }

  public List<String> getAudioTracks() {
    Timber.d(" ---> getAudios()");
    return audioTracks;
  }

  public String getSelectedSubtitle() {
    return selectedSubtitle;
  }

  public List<String> getSubtitleTracks() {
    Timber.d(" ---> getSubtitles()");
    return subtitleTracks;
  }

  /**
   * subtitleTracks starts with noneLabel, so e.g. ["Ninguno", "es"] already counts as multiple and
   * returns true.
   */
  public boolean hasMultipleTracks() {
    if((audioTracks != null && audioTracks.size() > 1) || (subtitleTracks != null && subtitleTracks.size() > 1)) {
      return true;
    }
    return false;
  }

  /**
   * Only the preferred audio language changes; the other parameters are kept by
   * buildUponParameters, and any exception is only logged.
   */
  public void applyAudioSelection(DefaultTrackSelector player) {

    try {
      if (selectedAudio != null) {
        Timber.d("audio track selected: %s", selectedAudio);
        player.setParameters(player.buildUponParameters()
          .setPreferredAudioLanguage(selectedAudio)
          .build());
      } else {
        Timber.w("audioTrackSelected is null");
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  public void applySubtitleSelection(DefaultTrackSelector player) {
    if (selectedSubtitle != null) {
      Timber.d("subtitle track selected: %s", selectedSubtitle);
      // Choosing noneLabel nulls the stored selection, so a later call only logs the warning.
      if(selectedSubtitle.compareTo(noneLabel) == 0) {
        selectedSubtitle = null;
      }

      MappingTrackSelector.MappedTrackInfo trackInfo = player.getCurrentMappedTrackInfo();
      int textTrackIndex = findTextTrackIndex(trackInfo);

      // Without a text renderer (-1) the parameters stay unchanged.
      if (textTrackIndex > -1) {
        //Se busca la pista del subtítulo elegido para fijarla en el renderer de texto
        if (selectedSubtitle != null) {
          TrackGroupArray trackGroup = trackInfo != null ? trackInfo.getTrackGroups(textTrackIndex) : null;
          Pair<Integer, Integer> trackIndices = findTrackIndices(trackGroup, selectedSubtitle);

          if (trackIndices != null) {
            // A match at (1, 0), for example, selects track 0 of group 1 among the text renderer's
            // groups.
            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(trackIndices.first, trackIndices.second);
            player.setParameters(player.buildUponParameters()
              .setSelectionOverride(textTrackIndex, trackGroup, override)
              .build());
            // Returns so the fallback below does not clear the override just set.
            return;
          }
        }
        // Reached for noneLabel or a subtitle missing from the text groups; removes every override
        // on the text renderer.
        player.setParameters(player.buildUponParameters().clearSelectionOverrides(textTrackIndex).build());
      }
    } else {
      Timber.w("subtitleTrackSelected is null");
    }
  }

  /**
   * After this the getters return null until setTracks runs again. Selected values are left
   * unchanged.
   */
  public void releaseTracks() {
    Timber.d(" ---> releaseTracks()");
    //Clear tracks array
    if(audioTracks != null) {
      // clear() also empties any list a caller got earlier from the getters.
      audioTracks.clear();
    }
    audioTracks = null;
    if(subtitleTracks != null) {
      subtitleTracks.clear();
    }
    subtitleTracks = null;
  }

  public void setSelectedAudio(String selectedAudio) {
    this.selectedAudio = selectedAudio;
  }

  public void setSelectedSubtitle(String selectedSubtitle) {
    this.selectedSubtitle = selectedSubtitle;
  }

  public void setTracks(Tracks tracks) {
    Timber.d(" ---> setTracks()");
    // When tracks is null or tracks.isEmpty() is true, the previous lists are kept.
    if (tracks != null && !tracks.isEmpty()) {
      if (audioTracks != null) {
        audioTracks = null;
      }
      // A new list each time, so lists handed out before this call keep their old entries.
      audioTracks = new ArrayList<>();

      if (subtitleTracks != null) {
        subtitleTracks = null;
      }
      subtitleTracks = new ArrayList<>();
      //Opción para poder elegir no mostrar subtítulos
      subtitleTracks.add(noneLabel);

      Format format;
      String language;
      Timber.d("Length trackGroup: %d", tracks.getGroups()
        .size());
      for (int i = 0; i < tracks.getGroups()
        .size(); i++) {
        if(tracks.getGroups()
          .get(i).length > 0) {
          //Solo se usa el formato del índice 0 de cada grupo
          format = tracks.getGroups()
            .get(i)
            .getTrackFormat(0);
          // Only audio (1) and subtitle (3) formats add entries; video and unknown types fall
          // through to default.
          int mimeType = getMimeTrackType(format);
          Timber.i(" ---> getFormat : %s", format);
          switch (mimeType) {
            case 1:
              language = format.language;
              // Groups without a language are skipped; the same language in two groups is added
              // twice.
              if (language != null) {
                audioTracks.add(language);
              }
              break;
            case 3:
              if(isSpecialTrack(format)) {
                subtitleTracks.add(specialTrack);
              } else {
                language = format.language;
                if (language != null) {
                  subtitleTracks.add(language);
                }
              }
              break;
            default:
              break;
          }
        }
      }
    }
  }


}
