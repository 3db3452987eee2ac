/*
 * Builds and posts an Android notification for one PushMessage, and when frame images are present
 * it animates that notification afterwards. The entry point is show. It stores the context and
 * logger, then reads the accent color and icon ids from manifest metadata. On Android O and later
 * it registers the channel. It then downloads the banner and large image and picks either a
 * RemoteViews layout helper or a BigPicture or BigText style. The layout helpers read the fields
 * context, logger, packageManager, appInfo, largeIcon and bannerImage, so they depend on show
 * having set them first. Taps and buttons are routed through createPendingIntent, and animateGif
 * re-posts the same notification id from a background thread.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.contract.ActionDefinition;
import app.contract.ErrorCode;
import app.contract.LayoutType;
import app.contract.PushAction;
import app.contract.PushButton;
import app.contract.PushMessage;
import app.contract.WidthType;
import app.core.DebugLog;
import app.core.ErrorMapper;
import app.core.IntentFactory;
import app.core.PreferenceStore;
import app.util.BitmapUtils;
import app.util.GifDecoder;
import push.sdk.ColorResources;
import push.sdk.DrawableResources;
import push.sdk.IconResources;
import push.sdk.ResourceIdGroup;
import push.sdk.ViewIds;

import com.oblazo.android.HiddenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PushNotificationBuilder {

    /**
     * Assigned only in show; every helper below dereferences it.
     */
    private Context context;
    private PushMessage pushMessage;
    /**
     * Created in show, and every catch block in this class writes through it.
     */
    private DebugLog logger = null;
    private NotificationCompat.Builder notificationBuilder;
    private PackageManager packageManager;
    private ApplicationInfo appInfo;
    /**
     * App icon tinted with the final defaultColor in show; the row layouts draw it only when it is
     * non-null.
     */
    private Bitmap largeIcon = null;
    /**
     * Downloaded from the message's banner URL in show; it stays null when there is no URL or the
     * download fails, and the layouts make the banner container visible only when it is set.
     */
    private Bitmap bannerImage = null;
    /**
     * Resource id from the "oblazo.color" manifest metadata; Bundle.getInt gives 0 when the key is
     * absent, and show then keeps the default color resource.
     */
    private int accentColor = 0;
    /**
     * Resource id from the "oblazo.icon" manifest metadata; 0 means absent, and show then falls
     * back to IconResources.resourceId.
     */
    private int iconResId = 0;
    private String fallbackTitle = null;
    private String fallbackText = null;

    /**
     * Only stores the message; nothing Android-specific is held until show receives a context.
     */
    public PushNotificationBuilder(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    /**
     * Describes a high-importance channel whose id and name are both "default", with white lights,
     * a 100/300 ms vibration pattern and badges; show registers it on Android O and later and
     * builds against its id.
     */
    protected NotificationChannel createDefaultChannel() {
        NotificationChannel channel = new NotificationChannel("default", "default", android.app.NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.WHITE);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        channel.setVibrationPattern(new long[]{100, 300});
        channel.setImportance(android.app.NotificationManager.IMPORTANCE_HIGH);
        return channel;
    }

    /**
     * Fills the first row layout with the large icon, the app label colored with defaultColor, a
     * relative timestamp, a tinted and rotated background drawable, the title, the message and the
     * banner when one exists. defaultColor must be text that Color.parseColor accepts, such as
     * "#FF336699". Any failure, including an unparsable color, is logged, and the builder does not
     * get these views.
     */
    protected void buildCustomNotification(NotificationCompat.Builder builder, String defaultColor) {
        try {
            // configure custom row views
            RemoteViews rowViewA = new RemoteViews(context.getPackageName(), ResourceIdGroup.firstResourceId);
            if (largeIcon != null) {
                rowViewA.setImageViewBitmap(ViewIds.largeIconView, largeIcon);
            }
            rowViewA.setTextViewText(ViewIds.appNameView, packageManager.getApplicationLabel(appInfo));
            rowViewA.setTextColor(ViewIds.appNameView, Color.parseColor(defaultColor));
            // These methods are invoked by name on the time view through RemoteViews, so that view
            // must expose setShowRelativeTime(boolean) and setTime(long).
            rowViewA.setBoolean(ViewIds.timeView, "setShowRelativeTime", true);
            rowViewA.setLong(ViewIds.timeView, "setTime", System.currentTimeMillis());
            Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), DrawableResources.resourceId);
            Bitmap bitmapDefault = BitmapUtils.tint(bitmapOriginal, defaultColor);
            Matrix matrix = new Matrix();
            // A 180 degree rotation turns the tinted drawable upside down and mirrors it left to
            // right before it becomes the background.
            matrix.postRotate(180);
            bitmapDefault = Bitmap.createBitmap(bitmapDefault, 0, 0, bitmapDefault.getWidth(), bitmapDefault.getHeight(), matrix, true);
            if (bitmapDefault != null)
                rowViewA.setImageViewBitmap(ViewIds.backgroundImageView, bitmapDefault);
            rowViewA.setTextViewText(ViewIds.titleView, pushMessage.getTitle());
            rowViewA.setTextViewText(ViewIds.messageView, pushMessage.getMessage());

            // The banner container is made visible only when a banner bitmap was downloaded.
            if (bannerImage != null) {
                rowViewA.setImageViewBitmap(ViewIds.bannerView, bannerImage);
                rowViewA.setViewVisibility(ViewIds.bannerContainer, View.VISIBLE);
            }

            builder.p(rowViewA);
            builder.q(rowViewA);
        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
    }

    /**
     * Uses the third layout, which receives only the image; no title, text, icon or color is set
     * on it here.
     */
    protected void buildFullWidthNotification(NotificationCompat.Builder builder, Bitmap fullImage) {
        try {
            // configure custom row views
            RemoteViews rowViewC = new RemoteViews(context.getPackageName(), ResourceIdGroup.thirdResourceId);
            if (fullImage != null)
                rowViewC.setImageViewBitmap(ViewIds.fullImageView, fullImage);

            builder.p(rowViewC);
            builder.q(rowViewC);
        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
    }

    /**
     * Sets the same header fields as buildCustomNotification, but on the fourth layout, and puts
     * the large image into the full image view instead of showing the banner.
     */
    protected void buildHalfWidthNotification(NotificationCompat.Builder builder, String defaultColor, Bitmap fullImage) {
        try {
            // configure custom row views
            RemoteViews rowViewB = new RemoteViews(context.getPackageName(), ResourceIdGroup.fourthResourceId);
            if (largeIcon != null) {
                rowViewB.setImageViewBitmap(ViewIds.largeIconView, largeIcon);
            }
            rowViewB.setTextViewText(ViewIds.appNameView, packageManager.getApplicationLabel(appInfo));
            rowViewB.setTextColor(ViewIds.appNameView, Color.parseColor(defaultColor));
            rowViewB.setBoolean(ViewIds.timeView, "setShowRelativeTime", true);
            rowViewB.setLong(ViewIds.timeView, "setTime", System.currentTimeMillis());
            Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), DrawableResources.resourceId);
            Bitmap bitmapDefault = BitmapUtils.tint(bitmapOriginal, defaultColor);
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            bitmapDefault = Bitmap.createBitmap(bitmapDefault, 0, 0, bitmapDefault.getWidth(), bitmapDefault.getHeight(), matrix, true);
            if (bitmapDefault != null)
                rowViewB.setImageViewBitmap(ViewIds.backgroundImageView, bitmapDefault);
            rowViewB.setTextViewText(ViewIds.titleView, pushMessage.getTitle());
            rowViewB.setTextViewText(ViewIds.messageView, pushMessage.getMessage());
            if (fullImage != null)
                rowViewB.setImageViewBitmap(ViewIds.fullImageView, fullImage);

            builder.p(rowViewB);
            builder.q(rowViewB);
        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
    }

    /**
     * Opens the URL and turns every GIF frame into a Bitmap. If the stream cannot be opened, the
     * result is an empty array. If decoding fails, the result is null when the failure comes
     * before the array is allocated, or a partly filled array when it comes during the frame loop.
     */
    protected Bitmap[] downloadGif(String http_gif) {
        Bitmap[] output = null;
        InputStream input = null;
        try {
            input = new URL(http_gif).openStream();
        } catch (IOException e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
        try {
            if (input != null) {
                GifDecoder decoder = new GifDecoder();
                decoder.read(input, 0);
                // The array is sized from the frame count the decoder reports after read.
                output = new Bitmap[decoder.getFrameCount()];
                for (int i = 0; i < output.length; i++) {
                    decoder.advance();
                    output[i] = Bitmap.createBitmap(decoder.getNextFrame());
                }
            } else {
                output = new Bitmap[0];
            }
        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        } finally {
            // Runs in finally so that the stream is closed whether decoding succeeded or threw;
            // close errors are swallowed.
            try { if (input != null) input.close(); } catch (IOException ignored) { }
        }
        return output;
    }

    /**
     * A single URL that contains ".gif" anywhere, as in "img/a.gif?v=2", is split into animation
     * frames. Otherwise each URL becomes one bitmap, and the slot stays null where that download
     * failed. Null or empty input returns null.
     */
    protected Bitmap[] downloadImages(String[] http_images) {
        Bitmap[] output = null;
        if (http_images != null) {
            try {
                if (http_images.length > 0) {
                    // With two or more URLs, a GIF is not split into frames; BitmapFactory decodes
                    // it as a single still image.
                    if (http_images.length == 1 && http_images[0].contains(".gif")) {
                        output = downloadGif(http_images[0]);
                    } else {
                        output = new Bitmap[http_images.length];
                        for (int i = 0; i < output.length; i++) {
                            output[i] = downloadBitmap(http_images[i]);
                        }
                    }
                }
            } catch (Exception e) {
                logger.logError(ErrorMapper.INSTANCE.toPushError(
                        ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
            }
        }
        return output;
    }

    /**
     * Returns null for a null URL, for a network failure, or for data that BitmapFactory cannot
     * decode; errors are logged, not thrown.
     */
    protected Bitmap downloadBitmap(String http_url) {
        try {
            if (http_url != null) {
                URL url = new URL(http_url);
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream in = url.openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            try {
                logger.logError(ErrorMapper.INSTANCE.toPushError(
                        ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
            } catch (Exception e2) {
                logger.logError(ErrorMapper.INSTANCE.toPushError(
                        ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e2.getLocalizedMessage())).writeLog();
            }
        }
        return null;
    }

    /**
     * Wraps the action's target intent inside an intent for HiddenActivity that carries the app
     * key, the push, sending, campaign and journey ids, the clicked slot and the target itself. id
     * is 0 for the notification body, and 1 or 2 for the first or second button. Returns null when
     * the action yields no intent or when any step throws.
     */
    protected PendingIntent createPendingIntent(PushAction pushAction, int id) {
        try {
            Intent pendingIntent = pushAction.getIntent(context);
            if( pendingIntent != null ) {
                // Only APP actions receive the whole message, in its toString form, as an extra on
                // the target intent.
                if (pushAction.getActionType() == ActionDefinition.ActionType.APP) {
                    // Add push data if intent is an app
                    pendingIntent.putExtra("com.oblazo.android.EXTRA_PUSH", pushMessage.toString());
                }

                Intent intentMiddle = new Intent(context, HiddenActivity.class);
                // put parameters into intent to inform HiddenActivity
                intentMiddle.putExtra("StatisticService.EXTRA_APP_KEY", PreferenceStore.getAppKey(context));
                intentMiddle.putExtra("StatisticService.EXTRA_PUSH_ID", pushMessage.getId());
                intentMiddle.putExtra("StatisticService.EXTRA_SENDING_ID", pushMessage.getSendingId());
                intentMiddle.putExtra("StatisticService.EXTRA_CAMPAIGN_ID", pushMessage.getCampaignId());
                intentMiddle.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", pushMessage.getJourneyStateId());
                intentMiddle.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", id);
                intentMiddle.putExtra("StatisticService.EXTRA_INTENT_ACTION", pendingIntent);
                // The topics extra is added only when the action lists at least one topic.
                if (pushAction.getTopicArray() != null && pushAction.getTopicArray().length > 0) {
                    intentMiddle.putExtra("StatisticService.EXTRA_ACTION_TOPICS", pushAction.getTopics());
                }

                // create PendingIntent
                PendingIntent nextPendingIntent = null;
                // addNextIntentWithParentStack puts the parent activities declared for
                // HiddenActivity in the manifest beneath it, so back navigation follows that
                // hierarchy.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intentMiddle);
                if (pushAction.isActivityAction()) {
                    // The request code pushId*10 + id gives the body and each button of one push
                    // their own PendingIntent, so FLAG_UPDATE_CURRENT does not merge them. For
                    // example, push 42 yields 420, 421 and 422. The arithmetic is in int, so ids
                    // above 214748364 wrap around.
                    nextPendingIntent = stackBuilder.getPendingIntent(pushMessage.getId() * 10 + id,
                            IntentFactory.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    // Actions that are not activity actions skip the HiddenActivity stack and
                    // receive a PendingIntent for an empty Intent with request code 0.
                    nextPendingIntent = PendingIntent.getActivity(context, 0, new Intent(),
                            IntentFactory.withImmutableFlag(0));
                }
                return nextPendingIntent;
            }

        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
        return null;
    }

    /**
     * Uses the second layout. It has the same header as the other layouts, but the background is
     * left unrotated, and it adds the full image and up to two inline buttons. Button clicks go
     * through createPendingIntent with slots 1 and 2, and any buttons beyond the second are
     * ignored.
     */
    protected void buildCustomButtonsNotification(NotificationCompat.Builder builder, Bitmap fullImage, String defaultColor) {
        try {
            // configure custom row views
            RemoteViews rowViewD = new RemoteViews(context.getPackageName(), ResourceIdGroup.secondResourceId);
            if (largeIcon != null) {
                rowViewD.setImageViewBitmap(ViewIds.largeIconView, largeIcon);
            }
            rowViewD.setTextViewText(ViewIds.appNameView, packageManager.getApplicationLabel(appInfo));
            rowViewD.setTextColor(ViewIds.appNameView, Color.parseColor(defaultColor));
            rowViewD.setBoolean(ViewIds.timeView, "setShowRelativeTime", true);
            rowViewD.setLong(ViewIds.timeView, "setTime", System.currentTimeMillis());
            Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), DrawableResources.resourceId);
            Bitmap bitmapDefault = BitmapUtils.tint(bitmapOriginal, defaultColor);
            if (bitmapDefault != null)
                rowViewD.setImageViewBitmap(ViewIds.backgroundImageView, bitmapDefault);
            rowViewD.setTextViewText(ViewIds.titleView, pushMessage.getTitle());
            rowViewD.setTextViewText(ViewIds.messageView, pushMessage.getMessage());

            if (bannerImage != null) {
                rowViewD.setImageViewBitmap(ViewIds.bannerView, bannerImage);
                rowViewD.setViewVisibility(ViewIds.bannerContainer, View.VISIBLE);
            }

            rowViewD.setImageViewBitmap(ViewIds.fullImageView, fullImage);

            builder.o(rowViewD);
            builder.setStyle(new NotificationCompat.BigPictureStyle());

            // build custom buttons
            if (pushMessage.getButtons() != null && pushMessage.getButtons().length > 0) {
                PushButton[] buttons = pushMessage.getButtons();
                // The button row and the first button are made visible only when the message has
                // at least one button.
                rowViewD.setViewVisibility(ViewIds.buttonsLayout, View.VISIBLE);
                rowViewD.setViewVisibility(ViewIds.firstButton, View.VISIBLE);
                rowViewD.setTextViewText(ViewIds.firstButtonText, buttons[0].getTitle());
                rowViewD.setTextColor(ViewIds.firstButtonText, Color.parseColor(defaultColor));
                rowViewD.setOnClickPendingIntent(ViewIds.firstButton,
                        createPendingIntent(buttons[0].getAction(), 1));
                // The second button is shown only when a second entry exists.
                if (buttons.length > 1) {
                    rowViewD.setViewVisibility(ViewIds.secondButton, View.VISIBLE);
                    rowViewD.setTextViewText(ViewIds.secondButtonText, buttons[1].getTitle());
                    rowViewD.setTextColor(ViewIds.secondButtonText, Color.parseColor(defaultColor));
                    rowViewD.setOnClickPendingIntent(ViewIds.secondButton,
                            createPendingIntent(buttons[1].getAction(), 2));
                }
            }

        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
    }

    /**
     * Entry point, and it has to run before the helpers because it assigns context, logger,
     * packageManager and appInfo. Nothing is posted when the notification service is unavailable,
     * and failures while building are logged instead of thrown.
     */
    public void show(Context context) {
        this.context = context;
        logger = new DebugLog("[IND]PushNotification", context);

        NotificationManager mNotificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //get defaults metadata from AndroidManifest
        try {
            packageManager = context.getPackageManager();
            // Without GET_META_DATA, metaData would be null. A missing metadata bundle throws a
            // NullPointerException, which is caught below and leaves both ids at 0.
            appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metadata = appInfo.metaData;
            accentColor = metadata.getInt("oblazo.color");
            iconResId = metadata.getInt("oblazo.icon");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }

        if (mNotificationManager != null) {

            try {

                Uri notificationSounds = null;

                // Before Android O, sound, vibration and lights are set on the builder itself;
                // from O on, they come from the channel created below.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(context, null);
                    notificationSounds = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    notificationBuilder.setSound(notificationSounds);
                    notificationBuilder.setVibrate(new long[]{100, 300});
                    notificationBuilder.setLights(Color.GREEN, 300, 100);
                } else {
                    NotificationChannel notificationChannel = createDefaultChannel();
                    mNotificationManager.createNotificationChannel(notificationChannel);
                    // create new Notification to be seen.
                    String CHANNEL_ID = notificationChannel.getId();
                    notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
                    notificationBuilder.i(1);
                }

                // configure default parameters
                String defaultColor = context.getResources().getString(ColorResources.resourceId);
                // The color resource is also read as text into defaultColor, so that text must be
                // accepted by Color.parseColor, which the layout helpers call on it.
                notificationBuilder.k(ContextCompat.c(context, ColorResources.resourceId));

                // A manifest accent color replaces the default. If that id is not a valid
                // resource, the default color text is kept and the error is logged.
                if (accentColor != 0) {
                    try {
                        defaultColor = context.getResources().getString(accentColor);
                        notificationBuilder.k(ContextCompat.c(context, accentColor));
                    } catch (Resources.NotFoundException e) {
                        logger.logError(ErrorMapper.INSTANCE.toPushError(
                                ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
                    }
                }

                // The large icon is tinted with the final defaultColor, so the accent lookup above
                // has to run first.
                if (iconResId != 0) {
                    Bitmap largeIconOriginal = BitmapFactory.decodeResource(context.getResources(), iconResId);
                    largeIcon = BitmapUtils.tint(largeIconOriginal, defaultColor);
                    notificationBuilder.D(iconResId);
                } else {
                    // default value for largeIcon
                    Bitmap largeIconOriginal = BitmapFactory.decodeResource(context.getResources(), IconResources.resourceId);
                    largeIcon = BitmapUtils.tint(largeIconOriginal, defaultColor);
                    notificationBuilder.D(IconResources.resourceId);
                }

                // The banner is downloaded here, before the layouts are built, because the helpers
                // read the bannerImage field instead of a parameter.
                if (pushMessage.getBannerUrl() != null) {
                    bannerImage = downloadBitmap(pushMessage.getBannerUrl());
                }

                if (bannerImage != null)
                    notificationBuilder.setLargeIcon(bannerImage);

                // set the title & body of the notification
                notificationBuilder.n(pushMessage.getTitle());
                notificationBuilder.m(pushMessage.getMessage());

                // set PendingIntent in case of click
                if (pushMessage.getDefaultAction() != null) {
                    notificationBuilder.h(pushMessage.getDefaultAction().isActivityAction());
                    if (pushMessage.getDefaultAction().isActivityAction()) {
                        notificationBuilder.l(createPendingIntent(pushMessage.getDefaultAction(), 0));
                    }
                }

                // set PendingIntent buttons in case of click
                if (pushMessage.getButtons() != null && pushMessage.getButtons().length > 0) {
                    PushButton[] buttons = pushMessage.getButtons();
                    // At most two buttons become notification actions, using click slots 1 and 2
                    // to match the inline buttons; any further buttons are ignored.
                    notificationBuilder.b(new NotificationCompat.Action.Builder(0, buttons[0].getTitle(), createPendingIntent(buttons[0].getAction(), 1)).a());

                    if (buttons.length > 1) {
                        notificationBuilder.b(new NotificationCompat.Action.Builder(0, buttons[1].getTitle(), createPendingIntent(buttons[1].getAction(), 2)).a());
                    }
                }

                // download the large image
                Bitmap largeImage = null;
                if (pushMessage.getLargeImageUrl() != null)
                    largeImage = downloadBitmap(pushMessage.getLargeImageUrl());

                // Without a large image, only BigTextStyle is applied, and none of the RemoteViews
                // helpers runs.
                if (largeImage != null) {

                    // get layout type
                    LayoutType layoutType = PreferenceStore.getLayoutCustom(context);
                    if (layoutType == LayoutType.custom) {
                        buildCustomNotification(notificationBuilder, defaultColor);
                    } else {
                        // BigPictureStyle with the large image
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                                .i(largeImage)
                                .j(pushMessage.getMessage())
                                .h(bannerImage));
                    }

                    // get design type
                    if (pushMessage.getWidthType() == WidthType.half_width) {
                        // The width type is checked after the layout choice, on the same builder.
                        // For example, a custom layout with half_width runs
                        // buildCustomNotification and then buildHalfWidthNotification, while a
                        // custom layout with no width type runs buildCustomNotification and then
                        // buildCustomButtonsNotification.
                        buildHalfWidthNotification(notificationBuilder, defaultColor, largeImage);
                    } else if (pushMessage.getWidthType() == WidthType.full_width) {
                        buildFullWidthNotification(notificationBuilder, largeImage);
                    } else if (pushMessage.getWidthType() == WidthType.custom || layoutType == LayoutType.custom) {
                        buildCustomButtonsNotification(notificationBuilder, largeImage, defaultColor);
                    }
                } else {
                    // BigTextStyle for long-text
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                            .h(pushMessage.getMessage()));
                }

                // download images
                Bitmap[] images = downloadImages(pushMessage.getImageUrls());

                notificationBuilder.A(2);
                if (!pushMessage.isSilent())
                    notificationBuilder.y(true);

                // show the notification
                if (!pushMessage.isSkipNotification()) {
                    // The push id doubles as the notification id, so a later push with the same id
                    // replaces this one, and animateGif tracks it by that id.
                    mNotificationManager.notify(pushMessage.getId(), notificationBuilder.c());

                    // The animation starts only after the first notify, because its loop runs only
                    // while that id is among the active notifications.
                    if (images != null && images.length > 0) {
                        animateGif(mNotificationManager, notificationBuilder, images);
                    }
                }

            } catch (Exception e) {
                logger.logError(ErrorMapper.INSTANCE.toPushError(
                        ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
            }
        }
    }

    /**
     * Starts a thread that shows the next frame every 2 seconds under the push id until no active
     * notification has that id; with 3 frames it shows 0, 1, 2, 0, and so on. The shared builder
     * first has its sound, vibration and lights cleared, so the repeated notify calls do not
     * repeat them.
     */
    protected void animateGif(final NotificationManager notificationManager, final NotificationCompat.Builder builder, final Bitmap[] images) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    int begin = 0;
                    int end = images.length;

                    NotificationCompat.Builder bi = builder;
                    bi.setSound(null);
                    bi.setVibrate(new long[0]);
                    bi.setLights(0, 0, 0);
                    bi.z(true);

                    // The active list is read once before the loop, so the loop only starts if the
                    // notification is already showing at that moment.
                    StatusBarNotification[] barNotification = notificationManager.getActiveNotifications();
                    // Animation runs while any active notification carries this push id.
                    // Dismissing it ends the loop.
                    while (java.util.Arrays.stream(barNotification).anyMatch(n -> n.getId() == pushMessage.getId())) {

                        // update frame
                        updateGifFrame(bi, images[begin]);
                        notificationManager.notify(pushMessage.getId(), builder.c());

                        begin++;
                        // After the last frame, the index wraps back to the first.
                        if (begin >= end) begin = 0;

                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            logger.logMessage("Gif -> sleep failure").writeLog();
                        }

                        // The list is refreshed after each sleep, so a dismissal during the 2
                        // second wait stops the loop before the next frame is posted.
                        barNotification = notificationManager.getActiveNotifications();
                    }
                } catch (Exception e) {
                    logger.logError(ErrorMapper.INSTANCE.toPushError(
                            ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
                }
            }
        });
        thread.start();
    }

    /**
     * Replaces the style with a BigPictureStyle built from the current frame and the banner. When
     * the builder returns a RemoteViews, the frame also goes into that view's full image view.
     * Errors are logged, and the frame is then skipped.
     */
    protected void updateGifFrame(NotificationCompat.Builder bi, Bitmap largeImage) {
        try {
            bi.setStyle(new NotificationCompat.BigPictureStyle()
                    .i(largeImage)
                    .h(bannerImage));
            RemoteViews rv = bi.d();
            if (rv != null) {
                rv.setImageViewBitmap(ViewIds.fullImageView, largeImage);
            }
        } catch (Exception e) {
            logger.logError(ErrorMapper.INSTANCE.toPushError(
                    ErrorCode.PUSH_RECEPTION_ERROR.getErrorId(), e.getLocalizedMessage())).writeLog();
        }
    }
}
