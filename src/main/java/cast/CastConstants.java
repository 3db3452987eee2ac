/*
 * Shared constants: six separately created g_2 instances, a UTF-8 charset and a multizone
 * namespace string built once when the class loads.
 */
package cast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CastConstants {
    /**
     * Each `new` makes its own instance, so these six fields are never the same object even though
     * they are built the same way.
     */
    public static final com.google.android.gms.common.api.a_2.g_2 launchCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final com.google.android.gms.common.api.a_2.g_2 stopCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final com.google.android.gms.common.api.a_2.g_2 joinCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final com.google.android.gms.common.api.a_2.g_2 setVolumeCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final com.google.android.gms.common.api.a_2.g_2 sendCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final com.google.android.gms.common.api.a_2.g_2 leaveCallback = new com.google.android.gms.common.api.a_2.g_2<>();
    public static final Charset utf8 = StandardCharsets.UTF_8;
    /**
     * CastUtils.formatNamespace runs during class initialization, so a failure there would stop
     * CastConstants from loading.
     */
    public static final String MULTIZONE_NAMESPACE = CastUtils.formatNamespace("com.google.cast.multizone");
}
