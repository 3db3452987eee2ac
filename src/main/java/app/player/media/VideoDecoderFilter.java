/*
 * Chooses decoders for the player. Once the app preferences record a decoder failure, it limits
 * video MIME types to software-only decoders. Non-video types, and all types while no failure is
 * recorded, go to ExoPlayer's default selector. The flag is read again on every query, so a
 * failure stored after construction takes effect on the next one.
 */
package app.player.media;

import app.util.AppPreferences;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDecoderFilter implements MediaCodecSelector {

    private final AppPreferences settings;
    private boolean filterEnabled;

    public VideoDecoderFilter(AppPreferences settings) {
        this.settings = settings;
        // This value is overwritten by getDecoderInfos before it is ever used.
        filterEnabled = this.settings.isDecoderFailed();
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        filterEnabled = this.settings.isDecoderFailed();
        // A substring test, so any type containing "video", such as "video/avc", is filtered.
        if (mimeType.contains("video") && filterEnabled) {
            // Only software decoders once a hardware decoder has failed
            List<MediaCodecInfo> decoderInfoArrayList = new ArrayList<>();
            List<MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
            for (MediaCodecInfo decoderInfo : decoderInfos) {
                if (decoderInfo.softwareOnly)
                    decoderInfoArrayList.add(decoderInfo);
            }
            // May be empty if the device has no software decoder for this type.
            return decoderInfoArrayList;
        }else{
            return MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling);
        }
    }
}
