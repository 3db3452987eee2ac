/*
 * Builds and posts one notification for a PushMessage. showNotification reads the app's metadata
 * for an accent colour resource and a small-icon resource, then sets up either a notification
 * channel or pre-Oreo alert settings. It downloads the push's pictures and chooses a big-text
 * style, a big-picture style or one of several RemoteViews layouts. Click and button targets come
 * from buildPendingIntent, which nests the action's own intent inside an Intent for HiddenActivity
 * that carries statistics extras. The instance keeps context, logger, builder and bitmaps in
 * fields, so showNotification must run first; the other builders read those fields and skip parts
 * while they are still null. When gif frames or an image list are present, a background thread
 * keeps re-posting the same notification with the next frame.
 */
package app.device2

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import es.belbefen.yomvi.R
import app.push.data.LayoutType
import app.push.data.NativeAdType
import app.push.data.NotificationAction
import app.support.AppUtils
import app.support.Logger
import app.support.Preferences
import app.support.Intents
import com.oblazo.android.push.HiddenActivity
import push.service.BitmapUtils
import push.service.DeviceStore
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Only the message is supplied at construction; every other field is filled by showNotification,
 * so each instance serves one display of one push.
 */
open class PushNotifier(private val push: PushMessage) {
    private var logger: Logger? = null
    private var context: Context? = null
    private var packageManager: PackageManager? = null
    private var applicationInfo: ApplicationInfo? = null
    private var builder: NotificationCompat.Builder? = null
    /**
     * The app's small icon as a tinted bitmap, drawn in the header of the custom layouts; it is
     * not the builder's large icon, which is image.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Picture downloaded from push.imageUrl, used as the builder's large icon, as the side image
     * in the basic and composition layouts, and as bigLargeIcon in every big-picture style.
     */
    private var image: Bitmap? = null
    /**
     * Colour resource id read from metadata; 0 means none was given, and showNotification then
     * keeps the default notification colour.
     */
    private var accentColor: Int = 0
    /**
     * Drawable resource id read from metadata; 0 makes showNotification fall back to the bundled
     * mipmap icon.
     */
    private var smallIconRes: Int = 0

    /**
     * Creates the push channel used to display the push on Oreo and above.
     *
     * The Id, which is the identifier of the push channel, and the name are set to default, and the
     * importance of the channel is high.
     * The lights, vibrate and badge are enabled.
     *
     * @return Notification Channel with basic settings
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected fun createChannel(): NotificationChannel? {
        // The id is fixed. Once a channel with this id exists, Android ignores later changes to
        // its importance, lights and vibration, so edits to these settings only reach fresh
        // installs.
        val channelId = "default"
        val name = "default"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.enableLights(true)
        mChannel.lightColor = Color.WHITE
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)
        // The first value is the delay before the motor starts, so this waits 100 ms and then
        // vibrates for 300 ms.
        mChannel.vibrationPattern = longArrayOf(100, 300)
        mChannel.importance = NotificationManager.IMPORTANCE_HIGH
        return mChannel
    }

    /**
     * Create basic layout
     * @param builder - NotificationCompat.Builder
     * @param accentColorString - String
     */
    protected fun buildBasicView(builder: NotificationCompat.Builder?, accentColorString: String?) {
        // Everything is inside one try block. A null or malformed colour string makes
        // Color.parseColor throw, and the exception is logged, leaving the builder without custom
        // views.
        try {
            val remoteViews = RemoteViews(context?.packageName, R.layout.basic_layout)

            if (largeIcon != null) {
                remoteViews.setImageViewBitmap(R.id.large_icon, largeIcon)
            }

            if (applicationInfo != null) {
                // The label shown in the header is the one PackageManager resolves for this app,
                // not a fixed string.
                remoteViews.setTextViewText(R.id.app_name, packageManager?.getApplicationLabel(applicationInfo!!))
            }

            // accentColorString is the string form of a colour resource produced in
            // showNotification, and it must be in a format Color.parseColor accepts.
            remoteViews.setTextColor(R.id.app_name, Color.parseColor(accentColorString))
            // RemoteViews calls these setters by name on the view behind R.id.time when the
            // notification is drawn, so that view must have setShowRelativeTime(boolean) and
            // setTime(long) methods.
            remoteViews.setBoolean(R.id.time, "setShowRelativeTime", true)
            remoteViews.setLong(R.id.time, "setTime", System.currentTimeMillis())

            // The shared background drawable is tinted with the accent colour by BitmapUtils
            // before use, so each layout's background follows the app colour.
            val originalBackground: Bitmap = BitmapUtils.tintBitmap(BitmapFactory.decodeResource(context?.resources, R.drawable.background_image), accentColorString)
            val matrix = Matrix()
            // A 180 degree rotation flips the image both vertically and horizontally; the last
            // argument of createBitmap turns on filtering while the pixels are transformed.
            matrix.postRotate((180).toFloat())
            val rotatedBackground = Bitmap.createBitmap(originalBackground, 0, 0, originalBackground.width, originalBackground.height, matrix, true)
            if (rotatedBackground != null) {
                remoteViews.setImageViewBitmap(R.id.background, rotatedBackground)
            }

            remoteViews.setTextViewText(R.id.title, push.title)
            remoteViews.setTextViewText(R.id.body, push.body)

            // The side image container is made visible only here, when a picture from imageUrl was
            // loaded.
            if (image != null) {
                remoteViews.setImageViewBitmap(R.id.side_image, image)
                remoteViews.setViewVisibility(R.id.side_image_container, View.VISIBLE)
            }

            // The same views serve as the collapsed view and the heads-up view; the expanded view
            // is left to the style or to buildCompositionView.
            builder?.setCustomContentView(remoteViews)
            builder?.setCustomHeadsUpContentView(remoteViews)

        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "customBasic: " + exception.localizedMessage)?.flush()
        }
    }

    /**
     * Creacte full width view
     * @param builder
     * @param image - Bitmap
     */
    fun buildFullWidthView(builder: NotificationCompat.Builder?, image: Bitmap?) {
        // This layout receives only the picture, with no header, title or body, so the image alone
        // fills the collapsed and heads-up views.
        try {
            val remoteViews = RemoteViews(context?.packageName, R.layout.full_width_layout)
            if (image != null) {
                remoteViews.setImageViewBitmap(R.id.image, image)
            }

            builder?.setCustomContentView(remoteViews)
            builder?.setCustomHeadsUpContentView(remoteViews)
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "customFullWidth: " + exception.localizedMessage)?.flush()
        }
    }

    /**
     * Create half width view
     * @param builder
     * @param accentColorString - String
     * @param image - Bitmap
     */

    protected fun buildHalfWidthView(builder: NotificationCompat.Builder?, accentColorString: String?, image: Bitmap?) {
        try {
            // The header and background are the same as in buildBasicView, but the picture passed
            // in goes into R.id.image, while the basic layout puts the field image into a side
            // container.
            val remoteViews = RemoteViews(context?.packageName, R.layout.half_width_layout)
            if (largeIcon != null) {
                remoteViews.setImageViewBitmap(R.id.large_icon, largeIcon)
            }
            if (applicationInfo !=null) {
                remoteViews.setTextViewText(R.id.app_name, packageManager?.getApplicationLabel(applicationInfo!!))
            }
            remoteViews.setTextColor(R.id.app_name, Color.parseColor(accentColorString))
            remoteViews.setBoolean(R.id.time, "setShowRelativeTime", true)
            remoteViews.setLong(R.id.time, "setTime", System.currentTimeMillis())

            val originalBackground: Bitmap = BitmapUtils.tintBitmap(BitmapFactory.decodeResource(context?.resources, R.drawable.background_image), accentColorString)
            val matrix = Matrix()
            matrix.postRotate((180).toFloat())
            val rotatedBackground = Bitmap.createBitmap(originalBackground, 0, 0, originalBackground.width, originalBackground.height, matrix, true)
            if (rotatedBackground != null) {
                remoteViews.setImageViewBitmap(R.id.background, rotatedBackground)
            }

            remoteViews.setTextViewText(R.id.title, push.title)
            remoteViews.setTextViewText(R.id.body, push.body)

            if (image != null) {
                remoteViews.setImageViewBitmap(R.id.image, image)
            }
            builder?.setCustomContentView(remoteViews)
            builder?.setCustomHeadsUpContentView(remoteViews)
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "customHalfWidth: " + exception.localizedMessage)?.flush()
        }
    }



    /**
     * Create bitmap array from the gif URL
     * @param gifUrl. - String
     * @return Bitmap array
     */
    protected fun decodeGif(gifUrl: String?): Array<Bitmap?>? {
        // Failures are logged rather than thrown. If the stream cannot be opened the result is an
        // empty array; if decoding fails before the array exists the result is null; if it fails
        // partway, the frames decoded so far are kept and later slots stay null.
        var bitmaps: Array<Bitmap?>? = null
        var auxInputStream: InputStream? = null
        try {
            auxInputStream = URL(gifUrl).openStream()
        } catch (e: IOException) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "decodeGif: " + e.localizedMessage)?.flush()
        }
        try {
            if (auxInputStream != null) {
                // The Glide GIF decoder is built with a pool adapter, so frame bitmaps are
                // allocated fresh rather than taken from a shared bitmap pool.
                val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()))
                decoder.read(auxInputStream, 0)
                // The array is sized to the decoder's frame count before the loop, so a 5-frame
                // gif gives slots 0 to 4, filled in playback order.
                val frames = decoder.frameCount
                bitmaps = arrayOfNulls(frames)
                for (i in 0 until frames) {
                    decoder.advance()
                    bitmaps[i] = Bitmap.createBitmap(decoder.nextFrame!!)
                }
            } else {
                bitmaps = arrayOfNulls(0)
            }
        } catch (e: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "decodeGif: " + e.localizedMessage)?.flush()
        } finally {
            // The stream is closed after both successful and failed decoding; when it was never
            // opened, the safe call does nothing.
            auxInputStream?.close()
        }
        return bitmaps
    }
    /**
     * Load bitmap array
     * @param gifUrls
     * @return bitmap array, or null when there are no urls
     */

    protected fun loadImages(gifUrls: ArrayList<String>?): Array<Bitmap?>? {
        // A null or empty list gives null. A single URL containing ".gif" anywhere, for example
        // "a.gif?x=1", is decoded frame by frame. Any other list, such as ["a.png", "b.gif"],
        // gives one loadBitmap result per URL, with null in each slot whose download failed.
        var gif: Array<Bitmap?>? = null
        try {
            if (gifUrls != null && gifUrls.size > 0) {
                if (gifUrls.size == 1 && gifUrls[0].contains(".gif")) {
                    gif = decodeGif(gifUrls[0])
                } else {
                    gif = arrayOfNulls(gifUrls.size)
                    for (i in gifUrls.indices){
                        gif[i] = loadBitmap(gifUrls[i])
                    }
                }
            }
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "getGif: " + exception.localizedMessage)?.flush()
        }
        return gif
    }

    /**
     * Load bitmap
     * @param imageUrl - String
     * @return bitmap
     */
    protected fun loadBitmap(imageUrl: String?): Bitmap? {
        // A null URL returns null without logging. Each failure is logged under its exception type
        // and also returns null, and BitmapFactory.decodeStream returns null for data it cannot
        // decode.
        var image: Bitmap? = null
        if (imageUrl != null) {
            try {
                val imageUrlAux = URL(imageUrl)
                logger?.debug("imageUrl: $imageUrl")?.flush()
                // use closes the HTTP stream even when decoding throws; the download runs on the
                // calling thread.
                image = imageUrlAux.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (exception: SecurityException) {
                logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " getImage SecurityException: " + exception.localizedMessage)?.flush()
            } catch (exception: FileNotFoundException) {
                logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " getImage FileNotFoundException: " + exception.localizedMessage)?.flush()
            } catch (exception: ImageDecoder.DecodeException) {
                logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " getImage DecodeException: " + exception.localizedMessage)?.flush()
            }catch (exception: Exception) {
                logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " getImage Exception: " + exception.localizedMessage)?.flush()
            }
        }
        return image
    }

    /**
     * Create pending intent from the push action and clicked button index.
     * @param action - PushAction
     * @param clickedButtonIndex - int - 0 for clicking the notification, 1 for clicking button1, 2 for clicking button2.
     * @return PendingIntent
     */
    open fun buildPendingIntent(action: PushAction?, clickedButtonIndex: Int): PendingIntent? {
        // Returns null when showNotification has not yet set the context, when the action is null,
        // when the action produces no intent, or when any step throws.
        try {
            if (context != null && action != null) {
                val intent = action.createIntent(context!!)
                if (intent != null) {
                    // This runs before push.toString() and push.json are read below, so
                    // anything those include reflects the clicked index.
                    push.action?.clickedButton = clickedButtonIndex
                    if (action.type == NotificationAction.ActionType.APP || action.type == NotificationAction.ActionType.WEBVIEW) {
                        // Only APP and WEBVIEW actions give the target intent the serialized push;
                        // other action types get just the statistics extras on the outer intent.
                        intent.putExtra("com.oblazo.android.EXTRA_PUSH", push.toString())
                    }
                    // The outer intent opens HiddenActivity with tracking extras, and the real
                    // target intent travels inside it as the EXTRA_INTENT_ACTION extra.
                    val statisticsServiceIntent = Intent(context!!, HiddenActivity::class.java)
                    statisticsServiceIntent.putExtra("StatisticService.EXTRA_APP_KEY", Preferences.getAppKey(context!!))
                    statisticsServiceIntent.putExtra("StatisticService.EXTRA_PUSH_ID", push.notificationId)

                    // A journeyStateId of 0 means there is none, so the extra is left out and is
                    // absent, not zero, on the receiving side.
                    if (push.journeyStateId!= 0){
                        statisticsServiceIntent.putExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", push.journeyStateId)
                    }
                    statisticsServiceIntent.putExtra("StatisticService.EXTRA_JSON_PUSH", push.json.toString())
                    statisticsServiceIntent.putExtra("StatisticService.EXTRA_CLICKED_BUTTON", clickedButtonIndex)
                    statisticsServiceIntent.putExtra("StatisticService.EXTRA_INTENT_ACTION", intent)
                    // Topics are attached as JSON only when the action lists at least one.
                    if (action.topics != null && action.topics!!.isNotEmpty()) {
                        statisticsServiceIntent.putExtra("StatisticService.EXTRA_ACTION_TOPICS", action.getTopicsJson())
                    }
                    // The stack includes HiddenActivity's manifest parents, so going back from it
                    // lands in the declared parent activity.
                    val stackBuilder = TaskStackBuilder.create(context!!)
                    stackBuilder.addNextIntentWithParentStack(statisticsServiceIntent)
                    return if (action.destroy) {
                        // The request code combines the push id and the click slot. For id 42, a
                        // tap on the notification gives 420, button 1 gives 421 and button 2 gives
                        // 422, so FLAG_UPDATE_CURRENT does not overwrite one target with another
                        // while the index stays below 10.
                        val pendingId = push.notificationId * 10 + clickedButtonIndex
                        stackBuilder.getPendingIntent(pendingId, Intents.addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
                    } else PendingIntent.getActivity(context!!, 0, Intent(),
                            Intents.addImmutableFlag(0)
                    )
                }
            }
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " getIntent: " + exception.localizedMessage)?.flush()
        }
        return null
    }

    /**
     * Create composition notification view with image, buttons and assign composition
     * @param builder - NotificationCompat.Builder
     * @param image - Bitmap
     * @param accentColorString - String
     */
    fun buildCompositionView(builder: NotificationCompat.Builder?, image: Bitmap?, accentColorString: String?) {
        try {
            // Unlike buildBasicView, the background here is used without rotation, and the result
            // is set only as the expanded view.
            val remoteViews = RemoteViews(context?.packageName, R.layout.composition_layout)

            if (largeIcon != null) {
                remoteViews.setImageViewBitmap(R.id.large_icon, largeIcon)
            }

            if (applicationInfo != null) {
                remoteViews.setTextViewText(R.id.app_name, packageManager?.getApplicationLabel(applicationInfo!!))
            }

            remoteViews.setTextColor(R.id.app_name, Color.parseColor(accentColorString))
            remoteViews.setBoolean(R.id.time, "setShowRelativeTime", true)
            remoteViews.setLong(R.id.time, "setTime", System.currentTimeMillis())

            val originalBackground: Bitmap = BitmapUtils.tintBitmap(BitmapFactory.decodeResource(context?.resources, R.drawable.background_image), accentColorString)
            if (originalBackground != null) {
                remoteViews.setImageViewBitmap(R.id.background, originalBackground)
            }

            remoteViews.setTextViewText(R.id.title, push.title)
            remoteViews.setTextViewText(R.id.body, push.body)

            // Two pictures appear together: the field image from imageUrl as the side image, and
            // the parameter picture from customImageUrl in R.id.image.
            if (this.image != null) {
                remoteViews.setImageViewBitmap(R.id.side_image, this.image)
                remoteViews.setViewVisibility(R.id.side_image_container, View.VISIBLE)
            }
            remoteViews.setImageViewBitmap(R.id.image, image)
            builder?.setCustomBigContentView(remoteViews)
            // A BigPictureStyle without a picture is set next to the custom big view, so the
            // expanded layout comes from these RemoteViews.
            builder?.setStyle(NotificationCompat.BigPictureStyle())

            // At most two buttons are shown, using click indexes 1 and 2 to match the
            // notification's action buttons; any further buttons are ignored.
            val buttons = push.buttons
            if (buttons != null && buttons.isNotEmpty()) {
                remoteViews.setViewVisibility(R.id.buttons, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.button1, View.VISIBLE)
                remoteViews.setTextViewText(R.id.button1_text, buttons[0].name)
                remoteViews.setTextColor(R.id.button1_text, Color.parseColor(accentColorString))

                remoteViews.setOnClickPendingIntent(R.id.button1, buildPendingIntent(buttons[0].action, 1))

                if (buttons.size > 1) {
                    remoteViews.setViewVisibility(R.id.button2, View.VISIBLE)
                    remoteViews.setTextViewText(R.id.button2_text, buttons[1].name)
                    remoteViews.setTextColor(R.id.button2_text, Color.parseColor(accentColorString))

                    remoteViews.setOnClickPendingIntent(R.id.button2, buildPendingIntent(buttons[1].action, 2))
                }
            }

        } catch (exception: Exception) {
            logger!!.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "setImageComposition: " + exception.localizedMessage).flush()
        }

    }

    @SuppressLint("RestrictedApi")
    /**
     * Displays push
     * @param context -Context
     */
    open fun showNotification(context: Context) {
        // Context and logger must be set before anything else, because every helper reads them
        // from the fields.
        this.context = context

        logger = Logger("[IND]PushNotification", context)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            packageManager = context.packageManager
            val applicationId = context.packageName
            // accentColor and smallIconRes are resource ids stored in the manifest metadata;
            // Bundle.getInt returns 0 for a missing key, which keeps the defaults further down.
            applicationInfo = packageManager?.getApplicationInfo(applicationId, PackageManager.GET_META_DATA)
            val metaData = AppUtils.getMetaData(context)
            if (metaData != null) {
                accentColor = metaData.getInt("oblazo.color")
                smallIconRes = metaData.getInt("oblazo.icon")
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " showNotification: " + exception.localizedMessage)?.flush()
        } catch (exception: NullPointerException) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " showNotification: " + exception.localizedMessage)?.flush()
        }



        try {
            // For Android above Oreo, we need to create a own channel
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Below Oreo the channel id is unused, and sound, vibration and lights go on the
                // builder instead; the vibration pattern matches the channel's pattern.
                builder = NotificationCompat.Builder(context, "")
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                builder?.setSound(soundUri)
                builder?.setVibrate(longArrayOf(100, 300))
                builder?.setLights(Color.GREEN, 300, 100)
            } else {
                // From Oreo on, the channel is registered before the builder is created, because
                // the builder is bound to the channel id.
                val channel = createChannel()
                if (channel != null) {
                    notificationManager.createNotificationChannel(channel)
                    builder = NotificationCompat.Builder(context, channel.id)
                    builder?.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                }
            }

            // Default first: the colour string and the builder colour both come from the default
            // resource and are replaced only if the metadata colour resolves.
            var settingColorString: String = context.resources.getString(R.color.colorNotificationDefault)
            this.builder?.setColor(ContextCompat.getColor(context, R.color.colorNotificationDefault))
            if (accentColor != 0) {
                try {
                    // If the resource id is missing, getString throws before anything is
                    // reassigned, so both the string and the builder colour keep their defaults.
                    settingColorString = context.resources.getString(accentColor)
                    this.builder?.setColor(ContextCompat.getColor(context, accentColor))
                } catch (e: Resources.NotFoundException) {
                    logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " showNotification: ${e.localizedMessage}")?.flush()
                }

            }

            // The status bar icon and largeIcon come from the same resource; largeIcon is tinted
            // with the chosen colour string for use in the custom headers.
            if (smallIconRes != 0) {
                largeIcon = BitmapUtils.loadTintedBitmap(context, smallIconRes, settingColorString)
                builder?.setSmallIcon(smallIconRes)
            } else {
                largeIcon = BitmapUtils.tintBitmap(BitmapFactory.decodeResource(context.resources, R.mipmap.notification_icon), settingColorString)
                builder?.setSmallIcon(R.mipmap.notification_icon)
            }

            if (push.imageUrl != null) {
                image = loadBitmap(push.imageUrl)
            }

            // Only the imageUrl picture becomes the builder's large icon; customImageUrl is
            // handled separately below.
            if (image != null) {
                builder?.setLargeIcon(image)
            }

            builder?.setContentTitle(push.title)
            builder?.setContentText(push.body)

            val clickAction = push.action
            if (clickAction != null) {
                // Auto-cancel follows the action's destroy flag, and a content intent is set only
                // when destroy is true, so other pushes do nothing when the body is tapped.
                builder?.setAutoCancel(clickAction.destroy)
                if (clickAction.destroy) {
                    builder?.setContentIntent(buildPendingIntent(clickAction, 0))
                }
            }

            val buttons = push.buttons
            if (buttons != null && buttons.isNotEmpty()) {
                // Agregar el primer botón
                builder?.addAction(NotificationCompat.Action.Builder(0, buttons[0].name, buildPendingIntent(buttons[0].action, 1)).build())

                // Agregar el segundo botón si existe
                if (buttons.size > 1) {
                    builder?.addAction(NotificationCompat.Action.Builder(0, buttons[1].name, buildPendingIntent(buttons[1].action, 2)).build())
                }
            }

            // This local variable shadows the field, so below, image means the customImageUrl
            // picture and this.image still means the imageUrl picture.
            var image: Bitmap? = null
            if (push.customImageUrl != null) {
                image = loadBitmap(push.customImageUrl)
            }
            if (image != null) {
                // A custom native ad type sets the basic view, otherwise a big-picture style is
                // used; the layout type then applies on top. For example, a custom ad type with
                // full_width replaces the basic views with the full-width one, while any other
                // layout type keeps the basic collapsed view and adds the composition expanded
                // view.
                val nativeAdType = DeviceStore.getNativeAdType(context)
                if (nativeAdType == NativeAdType.custom) {
                    buildBasicView(builder, settingColorString)
                } else {
                    builder?.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(push.body).bigLargeIcon(this.image))
                }
                if (push.layoutType == LayoutType.half_width) {
                    buildHalfWidthView(builder, settingColorString, image)
                } else if (push.layoutType == LayoutType.full_width) {
                    buildFullWidthView(builder, image)
                } else if (push.layoutType == LayoutType.custom || nativeAdType == NativeAdType.custom) {
                    buildCompositionView(builder, image, settingColorString)
                }
            } else {
                // Without a custom picture, the expanded view shows the full body text.
                builder?.setStyle(NotificationCompat.BigTextStyle().bigText(push.body))
            }

            // Loads the gif frames, or the list of images, as a Bitmap array.
            val gif = loadImages(push.gifUrls)
            // Gif frames are loaded even when the push is not visible; they are only used after a
            // visible push has been posted.
            builder?.setPriority(NotificationCompat.PRIORITY_MAX)

            // Every push that is not silent is marked ongoing.
            if (!push.silent ) {
                builder?.setOngoing(true)
            }

            if (push.visible) {
                // Display
                val notificationId = push.notificationId
                // The first post must come before the gif thread starts, because the thread's loop
                // runs only while a notification with this id is active.
                notificationManager.notify(notificationId, builder?.build())

                if ((gif != null) && (gif.isNotEmpty())) {
                    startGifThread(notificationManager, builder, gif)
                }
            }
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + " showNotification: ${exception.localizedMessage}")?.flush()
        }
    }

    /**
     * The thread changes the same builder that was just posted, clearing sound, vibration and
     * lights and setting only-alert-once, so the repeated posts stay quiet.
     */
    protected fun startGifThread(notificationManager: NotificationManager, builder: NotificationCompat.Builder?, gif: Array<Bitmap?>) {
        val pushNotificationThread = Thread {
            try {
                val gifFrames = gif.size
                builder?.setSound(null)
                builder?.setVibrate(longArrayOf())
                builder?.setLights(0, 0, 0)
                builder?.setOnlyAlertOnce(true)

                var i = 0
                var activeNotifications = notificationManager.activeNotifications
                // The loop ends once no active notification carries this push's id, for example
                // after it is cancelled. Each pass shows one frame and then sleeps
                // 2000 ms, so 5 frames take 10 s per cycle.
                while (activeNotifications.any { it.id == push.notificationId }) {
                    updateImage(builder, gif[i])
                    notificationManager.notify(push.notificationId, builder?.build())
                    i++
                    if (i >= gifFrames) {
                        i = 0
                    }
                    try {
                        Thread.sleep(2000)
                    } catch (e: InterruptedException) {
                        logger?.debug("Gif -> sleep failure")?.flush()
                    }

                    activeNotifications = notificationManager.activeNotifications
                }
            } catch (exception: Exception) {
                logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "startGif: " + exception.localizedMessage)?.flush()
            }
        }
        pushNotificationThread.start()
    }

    /**
     * Updates the image in the notification
     *
     * @param builder - NotificationCompat.Builder
     * @param image - Bitmap
     */
    @SuppressLint("RestrictedApi")
    protected fun updateImage(builder: NotificationCompat.Builder?, image: Bitmap?) {
        try {
            // Each frame replaces the style with a new big picture, keeping the imageUrl picture
            // as the expanded large icon.
            builder?.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(this.image))
            // bigContentView is the RemoteViews given to setCustomBigContentView, which only
            // buildCompositionView sets here; when it exists, the frame also goes into its
            // R.id.image.
            val remoteViews = builder?.bigContentView
            remoteViews?.setImageViewBitmap(R.id.image, image)
        } catch (exception: Exception) {
            logger?.error(PushErrorCode.PUSH_RECEPTION_ERROR.toString() + "updateImage: " + exception.localizedMessage)?.flush()
        }

    }

    companion object
}
