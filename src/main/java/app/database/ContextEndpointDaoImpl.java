/*
 * Reads configuration from two tables. getContext maps the first row of CONTEXT_TABLE into a
 * Context entity on the calling thread. getEndpointByServiceAndName looks up an Endpoint in
 * EndPoint_table as a suspending call and resolves its address against host_table. The only state
 * is the database handle and a converter that turns the stored partners JSON text into the
 * Context's partners value. Both lookups use just the first row, so any further matching rows are
 * ignored.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import converters.PartnerSdListConverter;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContextEndpointDaoImpl implements ConfigRepository {
    /**
     * Database every query here runs against.
     */
    private final RoomDatabase __db;
    /**
     * Converts the partners column from its stored JSON text when a Context is read.
     */
    private final PartnerSdListConverter __partnerSdListConverter = new PartnerSdListConverter();

    public ContextEndpointDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Context getContext() {
        // Blocking read that must not run inside a suspending Room transaction; because of SELECT
        // *, column positions are resolved by name below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CONTEXT_TABLE", 0);
        this.__db.assertNotSuspendingTransaction();
        Context context = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so
            // renaming a column in the table without updating these names fails on the first read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int pixelTfnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pixelTfn");
            int estabilidadLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estabilidadLive");
            int sessionDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionDuration");
            int youboraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youbora");
            int entornoYouboraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entornoYoubora");
            int porcentajeYouboraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "porcentajeYoubora");
            int servidorVideosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servidorVideos");
            int favoritosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favoritos");
            int bookmarkingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarking");
            int auraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aura");
            int watermarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watermark");
            int vistocompletoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vistocompleto");
            int notificacionesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificaciones");
            int recargaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recarga");
            int grabacionesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grabaciones");
            int ventanaCortaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ventanaCorta");
            int ventanaLargaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ventanaLarga");
            int borradoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "borrado");
            int maxBitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxBitrate");
            int colectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colect");
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientId");
            int tituloExteriorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tituloExterior");
            int cacheLogosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheLogos");
            int timeTcdnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeTcdn");
            int controlVersionesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "controlVersiones");
            int queryProfileThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queryProfileThumb");
            int twpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twp");
            int tccIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tcc");
            int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
            int partnersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partners");
            int bufferMonitorizacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bufferMonitorizacion");
            int monitorizacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monitorizacion");
            int dialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dial");
            int showBingeWatchingDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_binge_watching_default");
            int adserverBingeWatchingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adserver_binge_watching");
            int tcdnVodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tcdnVod");
            // Only the first row is mapped; an empty table leaves context null, and null is
            // returned.
            if (cursor.moveToFirst()) {
                Context entity = new Context();
                // uid is the only column read as an integer; every other field is read as a
                // nullable string, with SQL NULL kept as Java null rather than turned into an
                // empty string.
                entity.setUid(cursor.getInt(uidIndex));
                entity.setPixelTfn(cursor.isNull(pixelTfnIndex) ? null : cursor.getString(pixelTfnIndex));
                entity.setEstabilidadLive(cursor.isNull(estabilidadLiveIndex) ? null : cursor.getString(estabilidadLiveIndex));
                entity.setSessionDuration(cursor.isNull(sessionDurationIndex) ? null : cursor.getString(sessionDurationIndex));
                entity.setYoubora(cursor.isNull(youboraIndex) ? null : cursor.getString(youboraIndex));
                entity.setEntornoYoubora(cursor.isNull(entornoYouboraIndex) ? null : cursor.getString(entornoYouboraIndex));
                entity.setPorcentajeYoubora(cursor.isNull(porcentajeYouboraIndex) ? null : cursor.getString(porcentajeYouboraIndex));
                entity.setServidorVideos(cursor.isNull(servidorVideosIndex) ? null : cursor.getString(servidorVideosIndex));
                entity.setFavoritos(cursor.isNull(favoritosIndex) ? null : cursor.getString(favoritosIndex));
                entity.setBookmarking(cursor.isNull(bookmarkingIndex) ? null : cursor.getString(bookmarkingIndex));
                entity.setAura(cursor.isNull(auraIndex) ? null : cursor.getString(auraIndex));
                entity.setWatermark(cursor.isNull(watermarkIndex) ? null : cursor.getString(watermarkIndex));
                entity.setVistocompleto(cursor.isNull(vistocompletoIndex) ? null : cursor.getString(vistocompletoIndex));
                entity.setNotificaciones(cursor.isNull(notificacionesIndex) ? null : cursor.getString(notificacionesIndex));
                entity.setRecarga(cursor.isNull(recargaIndex) ? null : cursor.getString(recargaIndex));
                entity.setGrabaciones(cursor.isNull(grabacionesIndex) ? null : cursor.getString(grabacionesIndex));
                entity.setVentanaCorta(cursor.isNull(ventanaCortaIndex) ? null : cursor.getString(ventanaCortaIndex));
                entity.setVentanaLarga(cursor.isNull(ventanaLargaIndex) ? null : cursor.getString(ventanaLargaIndex));
                entity.setBorrado(cursor.isNull(borradoIndex) ? null : cursor.getString(borradoIndex));
                entity.setMaxBitrate(cursor.isNull(maxBitrateIndex) ? null : cursor.getString(maxBitrateIndex));
                entity.setColect(cursor.isNull(colectIndex) ? null : cursor.getString(colectIndex));
                entity.setClientId(cursor.isNull(clientIdIndex) ? null : cursor.getString(clientIdIndex));
                entity.setTituloExterior(cursor.isNull(tituloExteriorIndex) ? null : cursor.getString(tituloExteriorIndex));
                entity.setCacheLogos(cursor.isNull(cacheLogosIndex) ? null : cursor.getString(cacheLogosIndex));
                entity.setTimeTcdn(cursor.isNull(timeTcdnIndex) ? null : cursor.getString(timeTcdnIndex));
                entity.setControlVersiones(cursor.isNull(controlVersionesIndex) ? null : cursor.getString(controlVersionesIndex));
                entity.setQueryProfileThumb(cursor.isNull(queryProfileThumbIndex) ? null : cursor.getString(queryProfileThumbIndex));
                entity.setTwp(cursor.isNull(twpIndex) ? null : cursor.getString(twpIndex));
                entity.setTcc(cursor.isNull(tccIndex) ? null : cursor.getString(tccIndex));
                entity.setSignature(cursor.isNull(signatureIndex) ? null : cursor.getString(signatureIndex));
                // partners holds JSON text; it is read as a nullable string and passed to the
                // converter, which receives null when the column is NULL, and the converter's
                // result becomes the entity's partners.
                String partnersJson = cursor.isNull(partnersIndex) ? null : cursor.getString(partnersIndex);
                entity.setPartners(this.__partnerSdListConverter.fromJson(partnersJson));
                entity.setBufferMonitorizacion(cursor.isNull(bufferMonitorizacionIndex) ? null : cursor.getString(bufferMonitorizacionIndex));
                entity.setMonitorizacion(cursor.isNull(monitorizacionIndex) ? null : cursor.getString(monitorizacionIndex));
                entity.setDial(cursor.isNull(dialIndex) ? null : cursor.getString(dialIndex));
                entity.setShow_binge_watching_default(cursor.isNull(showBingeWatchingDefaultIndex) ? null : cursor.getString(showBingeWatchingDefaultIndex));
                entity.setAdserver_binge_watching(cursor.isNull(adserverBingeWatchingIndex) ? null : cursor.getString(adserverBingeWatchingIndex));
                entity.setTcdnVod(cursor.isNull(tcdnVodIndex) ? null : cursor.getString(tcdnVodIndex));
                context = entity;
            }
            return context;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping or
            // conversion throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object getEndpointByServiceAndName(String serviceName, String name, Continuation<? super Endpoint> continuation) {
        // The address is prefixed with the referenced host's address when the endpoint has one.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?", 2);
        // Both arguments are matched with LIKE, so % and _ in them act as wildcards and ASCII
        // letters match regardless of case; a null argument binds SQL NULL, for which LIKE is
        // never true, so the lookup finds nothing.
        if (serviceName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceName);
        }
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the lookup outside a transaction, and the result is delivered through the
        // continuation.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Endpoint>() {
            @Override
            public Endpoint call() {
                Endpoint endpoint = null;
                Cursor cursor = DBUtil.query(ContextEndpointDaoImpl.this.__db, query, false, null);
                try {
                    // Columns are read by position 0 to 15 in the order of the SELECT list, so
                    // reordering or inserting a column there shifts every later field; position 3
                    // holds the resolved address, not the stored one.
                    if (cursor.moveToFirst()) {
                        Endpoint entity = new Endpoint();
                        entity.setPrimaryKey(cursor.isNull(0) ? null : cursor.getString(0));
                        entity.setName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setServiceName(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setAddress(cursor.isNull(3) ? null : cursor.getString(3));
                        entity.setType(cursor.isNull(4) ? null : cursor.getString(4));
                        entity.setRef_host(cursor.isNull(5) ? null : cursor.getString(5));
                        entity.setVerb(cursor.isNull(6) ? null : cursor.getString(6));
                        entity.setCors(cursor.isNull(7) ? null : cursor.getString(7));
                        entity.setT(cursor.isNull(8) ? null : cursor.getString(8));
                        entity.setThz(cursor.isNull(9) ? null : cursor.getString(9));
                        entity.setTimeout(cursor.isNull(10) ? null : cursor.getString(10));
                        entity.setRefreshtime(cursor.isNull(11) ? null : cursor.getString(11));
                        entity.setVersion(cursor.isNull(12) ? null : cursor.getString(12));
                        entity.setV(cursor.isNull(13) ? null : cursor.getString(13));
                        entity.setTfau(cursor.isNull(14) ? null : cursor.getString(14));
                        entity.setToken(cursor.isNull(15) ? null : cursor.getString(15));
                        endpoint = entity;
                    }
                    // Null when no endpoint matches both patterns.
                    return endpoint;
                } finally {
                    cursor.close();
                    // The query serves this single execution only, so it is released as soon as
                    // the cursor is closed.
                    query.release();
                }
            }
        }, continuation);
    }
}
