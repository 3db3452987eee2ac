package app.player2;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.u0_2;
import com.google.android.exoplayer2.v1_2;

import java.util.ArrayList;
import java.util.List;

import l5.m_2;
import l5.t_2;

import p5.w_2;

import s4.x_2;

import xh.a_2;

/**
 * Collects audio and subtitle language lists from the player's tracks and applies the chosen audio
 * and subtitle to the player.
 */
public class TrackSelector {

  private List<String> audioTracks;
  private List<String> subtitleTracks;
  private String selectedAudio = null;
  private String selectedSubtitle = null;

  /**
   * Stored in the subtitle list in place of a language. When it is selected, the track is matched
   * by its id suffix, not by language.
   */
  public static String specialTrack = "sc";
  /**
   * Always the first subtitle entry. Selecting it sets selectedSubtitle to null, so no track
   * override is applied.
   */
  public static String noneLabel = "Ninguno";

  //Pista especial, reconocida por el sufijo de su id
  private boolean isSpecialTrack(u0_2 format) {
    return format.a != null && format.a.endsWith("301_888");
  }

  //Devuelve 2 para vídeo, 1 para audio, 3 para subtítulos y -1 en otro caso
  private int getMimeTrackType(u0_2 format) {
    String mimeType = format.l;
    if (TextUtils.isEmpty(mimeType)) {
      return -1;
    } else if (w_2.s(mimeType)) {
      return 2;
    } else if (w_2.o(mimeType)) {
      return 1;
    } else if (isSubtitleMimeType(mimeType)) {
      return 3;
    }
    return -1;
  }

  /**
   * Returns the first index whose e(i) contains "text", ignoring case. Returns -1 when there is
   * none or mappedTrackInfo is null.
   */
  private int findTextTrackIndex(t_2.a_2 mappedTrackInfo) {
    int textIndex = -1;
    if (mappedTrackInfo != null) {
      for (int i = 0; i < mappedTrackInfo.d(); i++) {
        if (mappedTrackInfo.e(i).toLowerCase().contains("text")) {
          textIndex = i;
          break;
        }
      }
    }
    return textIndex;
  }

  /**
   * trackGroup must not be null. Groups are scanned first, then the tracks inside each, and the
   * first match wins; null means no match.
   */
  private Pair<Integer, Integer> findTrackIndices(x_2 trackGroup, String trackId) {
    for (int h = 0; h < trackGroup.a; h++) {
      for (int j = 0; j < trackGroup.c(h).a; j++) {
        // The special label matches by id suffix. Any other id is compared with the track
        // language.
        if(trackId.equals(specialTrack) && isSpecialTrack(trackGroup.c(h).d(j))) {
          return new Pair<>(h, j);
        } else {
          String language = trackGroup.c(h).d(j).c;
          if(language != null && language.equals(trackId)) {
            return new Pair<>(h, j);
          }
        }
      }
    }
    return null;
  }

  private static boolean isSubtitleMimeType(String mimeType) {
    // MIME types beyond w_2.r that also count as subtitles.
    return w_2.r(mimeType)
      || "application/ttml+xml".equals(mimeType)
      || "application/x-mp4-vtt".equals(mimeType)
      || "application/cea-708".equals(mimeType)
      || "application/cea-608".equals(mimeType);
  }

  public String getSelectedAudio() {
    return selectedAudio;
  }

  public List<String> getAudioTracks() {
    a_2.d(" ---> getAudios()");
    return audioTracks;
  }

  public String getSelectedSubtitle() {
    return selectedSubtitle;
  }

  public List<String> getSubtitleTracks() {
    a_2.d(" ---> getSubtitles()");
    return subtitleTracks;
  }

  /**
   * The subtitle list always contains noneLabel, so a single real subtitle already makes this
   * true.
   */
  public boolean hasMultipleTracks() {
    if((audioTracks != null && audioTracks.size() > 1) || (subtitleTracks != null && subtitleTracks.size() > 1)) {
      return true;
    }
    return false;
  }

  public void applyAudioSelection(m_2 player) {

    // Any exception from the player is logged and not rethrown.
    try {
      if (selectedAudio != null) {
        a_2.d("audio track selected: %s", selectedAudio);
        player.j(player.D()
          .J(selectedAudio)
          .A());
      } else {
        a_2.f("audioTrackSelected is null");
      }
    } catch (Exception e) {
      a_2.g(e);
    }
  }

  public void applySubtitleSelection(m_2 player) {
    if (selectedSubtitle != null) {
      a_2.d("subtitle track selected: %s", selectedSubtitle);
      // Compared by content. "None" becomes null here and stays null after this call.
      if(selectedSubtitle.compareTo(noneLabel) == 0) {
        selectedSubtitle = null;
      }

      t_2.a_2 trackInfo = player.l();
      int textTrackIndex = findTextTrackIndex(trackInfo);

      // Nothing is applied when no text index is found.
      if (textTrackIndex > -1) {
        //Se busca la pista del subtítulo elegido para fijarla en el renderer de texto
        if (selectedSubtitle != null) {
          x_2 trackGroup = trackInfo != null ? trackInfo.g(textTrackIndex) : null;
          Pair<Integer, Integer> trackIndices = findTrackIndices(trackGroup, selectedSubtitle);

          if (trackIndices != null) {
            m_2.e_2 override = new m_2.e_2(trackIndices.first, trackIndices.second);
            player.j(player.D()
              .L0(textTrackIndex, trackGroup, override)
              .A());
            // Returning skips the call below, which runs when the subtitle is "none" or no
            // matching track was found.
            return;
          }
        }
        player.j(player.D().k0(textTrackIndex).A());
      }
    } else {
      a_2.f("subtitleTrackSelected is null");
    }
  }

  /**
   * After this the getters return null until setTracks2 runs again. Selected values are left
   * unchanged.
   */
  public void releaseTracks2() {
    a_2.d(" ---> releaseTracks()");
    //Clear tracks array
    if(audioTracks != null) {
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

  public void setTracks2(v1_2 tracks) {
    a_2.d(" ---> setTracks()");
    // When tracks is null or tracks.d() is true, the previous lists are kept.
    if (tracks != null && !tracks.d()) {
      if (audioTracks != null) {
        audioTracks = null;
      }
      // The lists are replaced rather than cleared, so lists handed out earlier by the getters
      // keep their contents.
      audioTracks = new ArrayList<>();

      if (subtitleTracks != null) {
        subtitleTracks = null;
      }
      subtitleTracks = new ArrayList<>();
      //Opción para poder elegir no mostrar subtítulos
      subtitleTracks.add(noneLabel);

      u0_2 format;
      String language;
      a_2.d("Length trackGroup: %d", tracks.c()
        .size());
      for (int i = 0; i < tracks.c()
        .size(); i++) {
        // Groups with no tracks are skipped.
        if(tracks.c()
          .get(i).a > 0) {
          //Solo se usa el formato del índice 0 de cada grupo
          format = tracks.c()
            .get(i)
            .d(0);
          int mimeType = getMimeTrackType(format);
          a_2.i(" ---> getFormat : %s", format);
          switch (mimeType) {
            case 1:
              language = format.c;
              // Tracks with no language are dropped. Repeated languages are kept as separate
              // entries.
              if (language != null) {
                audioTracks.add(language);
              }
              break;
            case 3:
              if(isSpecialTrack(format)) {
                subtitleTracks.add(specialTrack);
              } else {
                language = format.c;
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
