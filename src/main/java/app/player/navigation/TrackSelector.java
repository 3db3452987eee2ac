/*
 * Turns a group array into label lists, remembers the audio and subtitle labels a caller picked,
 * and pushes those picks into a B0.m_2 by rebuilding its parameters. setTracks fills audioTracks
 * from type-1 formats and subtitleTracks from type-3 formats, with NO_TRACK first and SC_TRACK_KEY
 * standing for formats that isSpecialSubtitle accepts. Callers read the lists, store a choice with
 * a setter, then call the matching apply method.
 */
package app.player.navigation;

import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.i_2;
import androidx.media3.common.y_2;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import a0.G_2;

import B0.A_2;

import y0.v_2;

public class TrackSelector {
    /**
     * Label of the "no subtitles" entry. It is always first in subtitleTracks after setTracks,
     * and applying it turns subtitles off.
     */
    public static String NO_TRACK = "Ninguno";
    /**
     * Listed in place of a label for formats that isSpecialSubtitle accepts, and matched back to
     * such a format by findTrackIndices rather than by label.
     */
    public static String SC_TRACK_KEY = "sc";
    /**
     * Labels chosen by the caller; while one is null its apply method only logs an error.
     */
    private String selectedAudio = null;
    private String selectedSubtitle = null;

    private List<String> audioTracks;
    private List<String> subtitleTracks;

    /**
     * True only when the format's a field is non-null and ends with the fixed suffix.
     */
    private boolean isSpecialSubtitle(i_2 format) {

        return format.a != null && format.a.endsWith("301_888");
    }

    // Track types: 1 = audio, 2 = video, 3 = text, -1 = unknown
    private int getTrackType(i_2 format) {
        // The checks run in order, so a type accepted by G_2.s is reported as 2 even if a later
        // test would also accept it; a null or empty l field gives -1.
        final String sampleMimeType = format.l;
        if (TextUtils.isEmpty(sampleMimeType)) {
            return -1;
        } else if (G_2.s(sampleMimeType)) {
            return 2;
        } else if (G_2.o(sampleMimeType)) {
            return 1;
        } else if (isSubtitleMimeType(sampleMimeType)) {
            return 3;
        } else {
            return -1;
        }
    }
    private static boolean isSubtitleMimeType(String mimeType) {
        return G_2.r(mimeType)
                || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType)
                || "application/cea-708".equals(mimeType)
                || "application/cea-608".equals(mimeType);
    }

    /**
     * Returns the first index whose e(i) string contains "text" in any letter case, or -1 for null
     * info or no match; -1 makes applySubtitleSelection apply nothing.
     */
    private int findTextRendererIndex(A_2.a_2 mappedTrackInfo) {
        if (mappedTrackInfo == null) {
            return -1;
        }

        for (int i = 0; i < mappedTrackInfo.d(); i++) {
            if (mappedTrackInfo.e(i).toLowerCase().contains("text")) {
                return i;
            }
        }
        return -1;
    }

    private Pair<Integer, Integer> findTrackIndices(
            v_2 groups, String name) {
        // Scans groups, then the tracks within each group, in order, so the first match wins;
        // returns null when nothing matches.
        for (int groupIndex = 0; groupIndex < groups.a; groupIndex++) {
            for (int trackIndex = 0; trackIndex < groups.b(groupIndex).a; trackIndex++) {
                // For the sc key, match the special subtitle format
                if (name.equals(SC_TRACK_KEY) && isSpecialSubtitle(groups.b(groupIndex).c(trackIndex))) {
                    return new Pair<>(groupIndex, trackIndex);
                }
                String title = groups.b(groupIndex)
                        .c(trackIndex).c;
                // Checked for every name, SC_TRACK_KEY included, so a track whose c field is
                // literally "sc" also matches that key.
                if (title != null && title.equals(name)) {
                    return new Pair<>(groupIndex, trackIndex);
                }
            }
        }
        return null;
    }

    public String getSelectedAudio() {
        return selectedAudio;
    }

    /**
     * Returns the stored list itself, so a caller holding it sees it emptied by releaseTracks;
     * null before the first setTracks.
     */
    public List<String> getAudios2() {
        Logger.debug(" ---> getAudios()");
        return audioTracks;
    }

    public String getSelectedSubtitle() {
        return selectedSubtitle;
    }

    public List<String> getSubtitles2() {
        Logger.debug(" ---> getSubtitles()");
        return subtitleTracks;
    }

    /**
     * Because subtitleTracks starts with NO_TRACK, a size above one means a real subtitle; for
     * example audio [en] with subtitles [NO_TRACK, es] gives true through the second check.
     */
    public boolean hasMultipleTracks() {
        boolean moreThanOnceTrack = false;
        if (audioTracks != null && audioTracks.size() > 1) {
            moreThanOnceTrack = true;
        } else if (subtitleTracks != null && subtitleTracks.size() > 1) {
            moreThanOnceTrack = true;
        }
        return moreThanOnceTrack;
    }

    /**
     * Hands the stored label to the builder's L call and applies the result through m; any
     * exception is logged, not rethrown.
     */
    public void applyAudioSelection(B0.m_2 trackSelector) {
        try {
            if (selectedAudio != null) {
                Logger.debug("audio track selected: %s", selectedAudio);
                trackSelector.m(trackSelector.H()
                        .L(selectedAudio)
                        .B());
            } else {
                Logger.error("audioTrackSelected is null");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Catches nothing, unlike applyAudioSelection. It looks the label up among the text renderer's
     * groups and sets an override on the match, or falls back to the o0 call on that renderer when
     * the label was NO_TRACK or matched no track.
     */
    public void applySubtitleSelection(B0.m_2 trackSelector) {
        if (selectedSubtitle != null) {
            Logger.debug("subtitle track selected: %s", selectedSubtitle);
            // Clears the stored choice itself, so a repeat call without a new setSelectedSubtitle
            // takes the null-logging branch.
            if (selectedSubtitle.compareTo(NO_TRACK) == 0) {
                selectedSubtitle = null;
            }
            final A_2.a_2 mappedTrackInfo = trackSelector
                    .o();
            final int textRendererIndex = findTextRendererIndex(mappedTrackInfo);
            if (textRendererIndex > -1) {
                v_2 trackGroups = null;
                if (selectedSubtitle != null) {
                    if (mappedTrackInfo != null) {
                        trackGroups = mappedTrackInfo.g(textRendererIndex);
                    }
                    // mappedTrackInfo is non-null on this path, since a null value already made
                    // the renderer index -1.
                    final Pair<Integer, Integer> indices = findTrackIndices(
                            trackGroups, selectedSubtitle);
                    if (indices != null) {
                        final B0.m_2.e_2 selectionOverride = new B0.m_2.e_2(
                                indices.first, indices.second);
                        trackSelector
                                .m(trackSelector.H()
                                        .R0(textRendererIndex,
                                                trackGroups, selectionOverride)
                                        .B());
                        return;
                    }
                }

                trackSelector.m(trackSelector.H()
                        .o0(textRendererIndex).B());
            }
        } else {
            Logger.error("subtitleTrackSelected is null");
        }
    }

    /**
     * Both lists become null, so the getters return null until setTracks runs again.
     */
    public void releaseTracks() {
        Logger.debug(" ---> releaseTracks()");
        if (audioTracks != null) {
            audioTracks.clear();
        }
        audioTracks = null;
        if (subtitleTracks != null) {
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

    /**
     * Does nothing when the array is null or its c() is true, leaving earlier lists in place.
     * Otherwise both lists restart and only the first format of each group with a nonzero a field
     * is classified; groups holding type-1 "en", type-1 "es", a special type-3 and type-3 "es"
     * give audio [en, es] and subtitles [NO_TRACK, sc, es]. Duplicate labels are kept.
     */
    public void setTracks(final y_2 trackGroupArray) {
        Logger.debug(" ---> setTracks()");
        if(trackGroupArray != null && !trackGroupArray.c()) {
            if (audioTracks != null) {
                this.audioTracks = null;
            }
            this.audioTracks = new ArrayList<>();

            if (subtitleTracks != null) {
                this.subtitleTracks = null;
            }
            this.subtitleTracks = new ArrayList<>();
            subtitleTracks.add(NO_TRACK);
            Logger.debug("Length trackGroup: %d", trackGroupArray.b().size());
            for (int i = 0; i < trackGroupArray.b().size(); i++) {
                i_2 format;
                if (trackGroupArray.b().get(i).a > 0) {
                    format = trackGroupArray.b().get(i).c(0);
                    final int trackType = getTrackType(format);
                    Logger.info(" ---> getFormat : %s", format);
                    switch (trackType) {
                        case 1:
                            if (format.c != null) {
                                audioTracks.add(format.c);
                            }
                            break;
                        case 3:
                            if (isSpecialSubtitle(format)){
                                subtitleTracks.add(TrackSelector.SC_TRACK_KEY);
                            } else {
                                if (format.c != null) {
                                    subtitleTracks.add(format.c);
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
