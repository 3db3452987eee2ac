/*
 * Supplies the Google Cast framework with this app's configuration. It sets the receiver
 * application id from resources and a media notification with play/pause toggle and stop-casting
 * buttons that opens CastExpandedControlsActivity. It also sets an image picker for media artwork
 * and one extra session provider.
 */
package movistar.msp.player.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import movistar.msp.player.cast.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import movistar.msp.player.cast.session.CastSessionProvider;
import movistar.msp.player.cast.views.cast.CastExpandedControlsActivity;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {

        List<String> buttonActions = new ArrayList<>();

        buttonActions.add("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
        buttonActions.add("com.google.android.gms.cast.framework.action.STOP_CASTING");

        // Indices into buttonActions that name the actions shown in the compact notification; here
        // both actions are shown.
        int[] buttonForMediaNotificationActionsIndices = {0, 1};

        NotificationOptions mediaOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, buttonForMediaNotificationActionsIndices)
                .setTargetActivityClassName(CastExpandedControlsActivity.class.getName())
                .a(R.drawable.ic_launcher)
                .build();

        CastMediaOptions mediaInfoMediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(mediaOptions)
                .setImagePicker(new CastImagePicker())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .setCastMediaOptions(mediaInfoMediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Builds a fresh one-element list on each call, adding CastSessionProvider alongside the
        // framework's default Cast sessions.
        List<SessionProvider> list = new ArrayList<>();
        list.add(new CastSessionProvider(context));
        return list;
    }


    /**
     * Image Picker for Google Cast Media Info
     */
    private static class CastImagePicker extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
            // Null metadata, or metadata without images, yields null, so no image is chosen.
            if ((mediaMetadata == null) || !mediaMetadata.hasImages()) {
                return null;
            }
            List<WebImage> images = mediaMetadata.getImages();
            // A single image is returned whatever the type. With two or more images, type 0 gets
            // the second image and any other type gets the first; for example, three images and
            // type 0 give images.get(1).
            if (images.size() == 1 || type != 0)
                return images.get(0);
            else {
                return images.get(1);
            }
        }
    }
}
