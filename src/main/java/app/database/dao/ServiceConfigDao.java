/*
 * Keeps a service configuration in three SQLite tables (context_table, EndPoint_table and
 * host_table) and reads it back behind the EndpointStore interface. Each public method wraps a
 * private helper that takes a b_2 connection in a lambda and hands it to I1.b_2.e or
 * androidx.room.g_2; reads pass the flags true, false and writes pass false, true. Saves go
 * through three adapters built in the constructor, each pairing an INSERT OR REPLACE statement
 * with a routine that binds every entity field by position. Reads build at most one entity and
 * return null when no row comes back. The partners column passes through partnersConverter in both
 * directions, and endpoint reads prefix the stored address with the referenced host's address
 * inside the SQL.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import converters.PartnersConverter;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

import v8.u_2;

/**
 * Every field is final and set in the constructor, and no result is cached, so each public call
 * runs a fresh statement. Context, endpoint and host rows are written and cleared independently,
 * but endpoint reads join host_table, so the order in which hosts and endpoints are saved or
 * cleared changes what getEndpoint and fetchEndpoint return.
 */
public final class ServiceConfigDao implements EndpointStore {
    /**
     * Removes every row of context_table, since the DELETE has no WHERE clause. Its only caller is
     * clearAll, which therefore empties context_table and leaves endpoint and host rows in place.
     * The return value is u_2.a whatever the table held, including when it was already empty.
     */
    private static u_2 deleteContext(b_2 _connection) {
        final String _sql = "DELETE FROM context_table";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            _stmt.H0();
            return u_2.a;
        } finally {
            // close sits in finally, so the statement is released whether H0 returns normally or
            // throws. Every helper in this class follows the same try/finally shape, and a new
            // helper should keep it.
            _stmt.close();
        }
    }

    /**
     * Empties the endpoint table and is called only from clearEndpoints. It names endpoint_table,
     * while the insert and the selects name EndPoint_table. SQLite table names are
     * case-insensitive, so all of these refer to the same table, and a rename has to cover every
     * spelling.
     */
    private static u_2 deleteEndpoints(b_2 _connection) {
        final String _sql = "DELETE FROM endpoint_table";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            _stmt.H0();
            return u_2.a;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Empties host_table and is called only from clearHosts. Endpoint rows are left alone, so
     * after this call any endpoint whose ref_host is set reads back with a null address. The host
     * subquery in the endpoint select then yields NULL, and NULL || address is NULL in SQL.
     */
    private static u_2 deleteHosts(b_2 _connection) {
        final String _sql = "DELETE FROM host_table";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            _stmt.H0();
            return u_2.a;
        } finally {
            _stmt.close();
        }
    }

    /**
     * This is the only conversion in the class that is not a plain string copy. The context
     * adapter calls serialize when binding column 31, and queryContext and context call
     * deserialize on the partners column. Because these three need this field, the two context
     * readers are instance methods while the other helpers are static.
     */
    private final PartnersConverter partnersConverter = new PartnersConverter();
    /**
     * Never queried directly. It is passed as the first argument to every I1.b_2.e and
     * androidx.room.g_2 call in the public methods.
     */
    private final x_2 database;
    /**
     * Each adapter is an anonymous g_2 subclass. Its b() override returns the INSERT text and its
     * a() override binds one entity onto a d_2 statement by 1-based index. insertContext,
     * insertEndpoint and insertHost reach them through d with the connection and the entity. All
     * three are created once per DAO and reused for every save.
     */
    private final g_2<Context> contextAdapter;
    private final g_2<Endpoint> endpointAdapter;
    private final g_2<Host> hostAdapter;

    /**
     * Only stores the handle and builds the three adapters. No statement runs here, so
     * constructing the DAO does not touch the tables.
     */
    public ServiceConfigDao(final x_2 __db) {
        this.database = __db;
        this.contextAdapter = new g_2<Context>() {
            @Override
            protected String b() {
                // INSERT OR REPLACE means that when the new row breaks a unique or primary-key
                // constraint of context_table, SQLite deletes the conflicting row first and then
                // inserts, so repeated saves under the same key leave one row. The column list
                // fixes the binding order used in a(): uid is position 1, aura is 11, partners is
                // 31 and freemiumPricing is 43.
                return "INSERT OR REPLACE INTO `context_table` (`uid`,`pixelTfn`,`estabilidadLive`,`sessionDuration`,`youbora`,`entornoYoubora`,`porcentajeYoubora`,`servidorVideos`,`favoritos`,`bookmarking`,`aura`,`watermark`,`vistocompleto`,`notificaciones`,`recarga`,`grabaciones`,`ventanaCorta`,`ventanaLarga`,`borrado`,`maxBitrate`,`colect`,`clientId`,`tituloExterior`,`cacheLogos`,`timeTcdn`,`controlVersiones`,`queryProfileThumb`,`twp`,`tcc`,`signature`,`partners`,`bufferMonitorizacion`,`monitorizacion`,`dial`,`show_binge_watching_default`,`adserver_binge_watching`,`tcdnVod`,`quickmark`,`inAppReview`,`inAppReviewNoLiveMinutes`,`inAppReviewRate`,`inAppReviewContent`,`freemiumPricing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void a(final d_2 stmt, final Context value) {
                // uid is the only column bound without a null check, and it uses bindLong. Every
                // other column from 2 to 43 goes through the same branch: a null getter result
                // binds SQL NULL, anything else goes to H. The readers map that NULL back to null
                // through isNull, so a null field survives a save and load unchanged.
                stmt.bindLong(1, value.getUid());
                if (value.getPixelTfn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.H(2, value.getPixelTfn());
                }
                // Indexes must track the column list in b(). Inserting a new column name after
                // pixelTfn would move estabilidadLive from 3 to 4 and shift every later index by
                // one. A list and indexes that disagree still bind, but the values land in the
                // wrong columns.
                if (value.getEstabilidadLive() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.H(3, value.getEstabilidadLive());
                }
                if (value.getSessionDuration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.H(4, value.getSessionDuration());
                }
                if (value.getYoubora() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.H(5, value.getYoubora());
                }
                if (value.getEntornoYoubora() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.H(6, value.getEntornoYoubora());
                }
                if (value.getPorcentajeYoubora() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.H(7, value.getPorcentajeYoubora());
                }
                if (value.getServidorVideos() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.H(8, value.getServidorVideos());
                }
                if (value.getFavoritos() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.H(9, value.getFavoritos());
                }
                if (value.getBookmarking() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.H(10, value.getBookmarking());
                }
                // aura is bound at 11, matching its place in the column list. This is the value
                // findAura later reads back for getActiveHostName.
                if (value.getAura() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.H(11, value.getAura());
                }
                if (value.getWatermark() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.H(12, value.getWatermark());
                }
                if (value.getVistocompleto() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.H(13, value.getVistocompleto());
                }
                if (value.getNotificaciones() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.H(14, value.getNotificaciones());
                }
                if (value.getRecarga() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.H(15, value.getRecarga());
                }
                if (value.getGrabaciones() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.H(16, value.getGrabaciones());
                }
                if (value.getVentanaCorta() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.H(17, value.getVentanaCorta());
                }
                if (value.getVentanaLarga() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.H(18, value.getVentanaLarga());
                }
                if (value.getBorrado() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.H(19, value.getBorrado());
                }
                if (value.getMaxBitrate() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.H(20, value.getMaxBitrate());
                }
                if (value.getColect() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.H(21, value.getColect());
                }
                // clientId at 22 is handled like every other text column, so a null value is
                // stored as NULL rather than as an empty string.
                if (value.getClientId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.H(22, value.getClientId());
                }
                if (value.getTituloExterior() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.H(23, value.getTituloExterior());
                }
                if (value.getCacheLogos() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.H(24, value.getCacheLogos());
                }
                if (value.getTimeTcdn() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.H(25, value.getTimeTcdn());
                }
                if (value.getControlVersiones() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.H(26, value.getControlVersiones());
                }
                if (value.getQueryProfileThumb() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.H(27, value.getQueryProfileThumb());
                }
                if (value.getTwp() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.H(28, value.getTwp());
                }
                if (value.getTcc() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.H(29, value.getTcc());
                }
                if (value.getSignature() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.H(30, value.getSignature());
                }
                // getPartners() is converted first, and the null check is then applied to the
                // converter's output rather than to getPartners() itself. Column 31 gets NULL
                // exactly when serialize returns null. The readers pass that NULL back to
                // deserialize as null.
                String _tmp = ServiceConfigDao.this.partnersConverter.serialize(value.getPartners());
                if (_tmp == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.H(31, _tmp);
                }
                // After the converted column, indexes 32 to 43 continue in column-list order with
                // the same null-or-H branch.
                if (value.getBufferMonitorizacion() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.H(32, value.getBufferMonitorizacion());
                }
                if (value.getMonitorizacion() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.H(33, value.getMonitorizacion());
                }
                if (value.getDial() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.H(34, value.getDial());
                }
                if (value.getShow_binge_watching_default() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.H(35, value.getShow_binge_watching_default());
                }
                if (value.getAdserver_binge_watching() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.H(36, value.getAdserver_binge_watching());
                }
                if (value.getTcdnVod() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.H(37, value.getTcdnVod());
                }
                if (value.getQuickmark() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.H(38, value.getQuickmark());
                }
                if (value.getInAppReview() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.H(39, value.getInAppReview());
                }
                if (value.getInAppReviewNoLiveMinutes() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.H(40, value.getInAppReviewNoLiveMinutes());
                }
                if (value.getInAppReviewRate() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.H(41, value.getInAppReviewRate());
                }
                if (value.getInAppReviewContent() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.H(42, value.getInAppReviewContent());
                }
                // freemiumPricing is the last column, so its index 43 equals the number of
                // columns. Checking that the final index equals the column count is a quick test
                // after adding or removing a column.
                if (value.getFreemiumPricing() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.H(43, value.getFreemiumPricing());
                }
            }
        };
        this.endpointAdapter = new g_2<Endpoint>() {
            @Override
            protected String b() {
                // Sixteen columns, bound at indexes 1 to 16 in this order. address is stored
                // exactly as given; the host prefix is added only when reading, so saving a
                // read-back Endpoint whose ref_host is set would store the already-prefixed
                // address. A row that conflicts on a key is replaced, as with the context insert.
                return "INSERT OR REPLACE INTO `EndPoint_table` (`primaryKey`,`name`,`serviceName`,`address`,`type`,`ref_host`,`verb`,`cors`,`t`,`thz`,`timeout`,`refreshtime`,`version`,`v`,`tfau`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void a(final d_2 stmt, final Endpoint value) {
                // primaryKey goes through the same null branch as every other endpoint column, so
                // a null key is bound as SQL NULL instead of being rejected here.
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.H(1, value.getPrimaryKey());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.H(2, value.getName());
                }
                if (value.getServiceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.H(3, value.getServiceName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.H(4, value.getAddress());
                }
                if (value.getType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.H(5, value.getType());
                }
                // ref_host is stored as given. The endpoint selects compare it with host_table.id,
                // so it must hold a host id and not an address for the prefix to be found.
                if (value.getRef_host() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.H(6, value.getRef_host());
                }
                if (value.getVerb() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.H(7, value.getVerb());
                }
                if (value.getCors() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.H(8, value.getCors());
                }
                if (value.getT() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.H(9, value.getT());
                }
                if (value.getThz() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.H(10, value.getThz());
                }
                if (value.getTimeout() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.H(11, value.getTimeout());
                }
                if (value.getRefreshtime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.H(12, value.getRefreshtime());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.H(13, value.getVersion());
                }
                if (value.getV() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.H(14, value.getV());
                }
                if (value.getTfau() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.H(15, value.getTfau());
                }
                // token is the sixteenth and last column, so its index equals the column count,
                // which is a check that the list and the bindings still match.
                if (value.getToken() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.H(16, value.getToken());
                }
            }
        };
        this.hostAdapter = new g_2<Host>() {
            @Override
            protected String b() {
                // Host rows carry only an id and an address. The address is the prefix that the
                // endpoint selects place in front of an endpoint's own address when the endpoint's
                // ref_host equals this id.
                return "INSERT OR REPLACE INTO `host_table` (`id`,`address`) VALUES (?,?)";
            }

            @Override
            protected void a(final d_2 stmt, final Host value) {
                // A null id binds NULL. Such a row can never be matched by the host subquery's id
                // = ref_host, because equality with NULL is never true in SQL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.H(1, value.getId());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.H(2, value.getAddress());
                }
            }
        };
    }

    /**
     * Both arguments are LIKE patterns, not exact keys. In SQLite, % and _ are wildcards, and
     * ASCII letters match regardless of case by default, so "Login" finds "login" and "a_b" also
     * finds "axb". A null argument binds NULL, and LIKE NULL is never true, so the method returns
     * null. This is the blocking variant, run by getEndpoint.
     */
    private static Endpoint findEndpoint(String serviceName, String name, b_2 _connection) {
        // The address is prefixed with the referenced host's address when ref_host is set
        final String _sql = "SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            // Both parameters use the null-or-H branch, so passing null does not fail. It only
            // guarantees that no row matches.
            if (serviceName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.H(1, serviceName);
            }
            if (name == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.H(2, name);
            }
            // One local holds every string column in turn, so its name does not tell which column
            // is currently being read.
            String _tmpPrimaryKey;
            Endpoint _result = null;
            // An if, not a loop, means at most one Endpoint is built even when several rows match
            // the patterns. With no ORDER BY in the query, which matching row supplies it is left
            // to SQLite.
            if (_stmt.H0()) {
                _result = new Endpoint();
                // Columns are read by fixed position 0 to 15, following the select list.
                // Reordering or inserting a select expression requires renumbering every index
                // below, or values reach the wrong setters.
                if (_stmt.isNull(0)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(0);
                }
                _result.setPrimaryKey(_tmpPrimaryKey);
                if (_stmt.isNull(1)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(1);
                }
                _result.setName(_tmpPrimaryKey);
                if (_stmt.isNull(2)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(2);
                }
                _result.setServiceName(_tmpPrimaryKey);
                // Position 3 is the computed address, not the stored one. With host address "H"
                // and stored address "/p", ref_host set gives "H/p". With ref_host NULL, the
                // stored "/p" is returned. With ref_host set but no matching host row, the
                // subquery gives NULL, NULL || "/p" is NULL, and setAddress receives null.
                if (_stmt.isNull(3)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(3);
                }
                _result.setAddress(_tmpPrimaryKey);
                if (_stmt.isNull(4)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(4);
                }
                _result.setType(_tmpPrimaryKey);
                if (_stmt.isNull(5)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(5);
                }
                // ref_host is returned raw next to the composed address, so a caller can see both
                // which host was used and the final string.
                _result.setRef_host(_tmpPrimaryKey);
                if (_stmt.isNull(6)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(6);
                }
                _result.setVerb(_tmpPrimaryKey);
                if (_stmt.isNull(7)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(7);
                }
                _result.setCors(_tmpPrimaryKey);
                if (_stmt.isNull(8)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(8);
                }
                _result.setT(_tmpPrimaryKey);
                if (_stmt.isNull(9)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(9);
                }
                _result.setThz(_tmpPrimaryKey);
                if (_stmt.isNull(10)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(10);
                }
                _result.setTimeout(_tmpPrimaryKey);
                if (_stmt.isNull(11)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(11);
                }
                _result.setRefreshtime(_tmpPrimaryKey);
                if (_stmt.isNull(12)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(12);
                }
                _result.setVersion(_tmpPrimaryKey);
                if (_stmt.isNull(13)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(13);
                }
                _result.setV(_tmpPrimaryKey);
                if (_stmt.isNull(14)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(14);
                }
                _result.setTfau(_tmpPrimaryKey);
                if (_stmt.isNull(15)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(15);
                }
                _result.setToken(_tmpPrimaryKey);
            }
            // null here means H0 returned false before any row was read, so no Endpoint was built.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same SQL, bindings and column mapping as findEndpoint. The only difference is the caller:
     * fetchEndpoint hands this one to androidx.room.g_2.b, while getEndpoint hands findEndpoint to
     * I1.b_2.e. A change to the query or mapping must be made in both, or the two public reads
     * will disagree.
     */
    private static Endpoint queryEndpoint(String serviceName, String name, b_2 _connection) {
        final String _sql = "SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            // Same binding rule as findEndpoint: a null serviceName or name becomes NULL, and the
            // LIKE condition then matches nothing.
            if (serviceName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.H(1, serviceName);
            }
            if (name == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.H(2, name);
            }
            String _tmpPrimaryKey;
            Endpoint _result = null;
            // At most one row is mapped here as well, and the result stays null when H0 returns
            // false.
            if (_stmt.H0()) {
                _result = new Endpoint();
                if (_stmt.isNull(0)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(0);
                }
                _result.setPrimaryKey(_tmpPrimaryKey);
                if (_stmt.isNull(1)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(1);
                }
                _result.setName(_tmpPrimaryKey);
                if (_stmt.isNull(2)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(2);
                }
                _result.setServiceName(_tmpPrimaryKey);
                // Position 3 carries the host-prefixed address exactly as described for
                // findEndpoint, including a null result when ref_host names a missing host.
                if (_stmt.isNull(3)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(3);
                }
                _result.setAddress(_tmpPrimaryKey);
                if (_stmt.isNull(4)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(4);
                }
                _result.setType(_tmpPrimaryKey);
                if (_stmt.isNull(5)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(5);
                }
                _result.setRef_host(_tmpPrimaryKey);
                if (_stmt.isNull(6)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(6);
                }
                _result.setVerb(_tmpPrimaryKey);
                if (_stmt.isNull(7)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(7);
                }
                _result.setCors(_tmpPrimaryKey);
                if (_stmt.isNull(8)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(8);
                }
                _result.setT(_tmpPrimaryKey);
                if (_stmt.isNull(9)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(9);
                }
                _result.setThz(_tmpPrimaryKey);
                if (_stmt.isNull(10)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(10);
                }
                _result.setTimeout(_tmpPrimaryKey);
                if (_stmt.isNull(11)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(11);
                }
                _result.setRefreshtime(_tmpPrimaryKey);
                if (_stmt.isNull(12)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(12);
                }
                _result.setVersion(_tmpPrimaryKey);
                if (_stmt.isNull(13)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(13);
                }
                _result.setV(_tmpPrimaryKey);
                if (_stmt.isNull(14)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(14);
                }
                _result.setTfau(_tmpPrimaryKey);
                if (_stmt.isNull(15)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _stmt.c0(15);
                }
                _result.setToken(_tmpPrimaryKey);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Matches id with LIKE, so the argument works as a pattern: "a%" returns the first host whose
     * id starts with a or A, and a null id matches nothing. getHostByName passes its name argument
     * straight through as this pattern, so it is compared against the id column, never against
     * address.
     */
    private static Host findHost(String id, b_2 _connection) {
        final String _sql = "SELECT * FROM host_table WHERE id LIKE ?";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            String _tmpId;
            Host _result = null;
            // Binding comes before the index lookups, but neither depends on the other. The query
            // text and the table definition decide which columns exist.
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.H(1, id);
            }
            // SELECT * leaves column order to the table definition, so the indexes used below are
            // whatever k_2.c returns for the names "id" and "address". This differs from the fixed
            // positions used in the endpoint readers.
            int _cursorIndexOfId = k_2.c(_stmt, "id");
            int _cursorIndexOfAddress = k_2.c(_stmt, "address");
            // Only one host is built even when the pattern matches several ids, and null is
            // returned when H0 returns false.
            if (_stmt.H0()) {
                _result = new Host();
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.c0(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                if (_stmt.isNull(_cursorIndexOfAddress)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.c0(_cursorIndexOfAddress);
                }
                _result.setAddress(_tmpId);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads aura with no WHERE clause, so the value comes from whichever context row is first. The
     * && short-circuits: when H0 returns false, isNull and c0 are never called and the result is
     * null. An existing row with a NULL aura also gives null, so a caller cannot tell an empty
     * table from an unset aura.
     */
    private static String findAura(b_2 _connection) {
        final String _sql = "SELECT aura FROM context_table";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            return _stmt.H0() && !_stmt.isNull(0) ? _stmt.c0(0) : null;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Backs fetchContext. CONTEXT_TABLE and context_table name the same SQLite table. Only the
     * first row is mapped, so if more than one row exists the others are ignored. This is an
     * instance method because it calls partnersConverter.deserialize.
     */
    private Context queryContext(b_2 _connection) {
        final String _sql = "SELECT * FROM CONTEXT_TABLE";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            // All 43 indexes are looked up once per call, before H0. Every name here must match a
            // column of the table, because these indexes are used directly by getLong, isNull and
            // c0 below.
            int _cursorIndexOfUid = k_2.c(_stmt, "uid");
            int _cursorIndexOfPixelTfn = k_2.c(_stmt, "pixelTfn");
            int _cursorIndexOfEstabilidadLive = k_2.c(_stmt, "estabilidadLive");
            int _cursorIndexOfSessionDuration = k_2.c(_stmt, "sessionDuration");
            int _cursorIndexOfYoubora = k_2.c(_stmt, "youbora");
            int _cursorIndexOfEntornoYoubora = k_2.c(_stmt, "entornoYoubora");
            int _cursorIndexOfPorcentajeYoubora = k_2.c(_stmt, "porcentajeYoubora");
            int _cursorIndexOfServidorVideos = k_2.c(_stmt, "servidorVideos");
            int _cursorIndexOfFavoritos = k_2.c(_stmt, "favoritos");
            int _cursorIndexOfBookmarking = k_2.c(_stmt, "bookmarking");
            int _cursorIndexOfAura = k_2.c(_stmt, "aura");
            int _cursorIndexOfWatermark = k_2.c(_stmt, "watermark");
            int _cursorIndexOfVistocompleto = k_2.c(_stmt, "vistocompleto");
            int _cursorIndexOfNotificaciones = k_2.c(_stmt, "notificaciones");
            int _cursorIndexOfRecarga = k_2.c(_stmt, "recarga");
            int _cursorIndexOfGrabaciones = k_2.c(_stmt, "grabaciones");
            int _cursorIndexOfVentanaCorta = k_2.c(_stmt, "ventanaCorta");
            int _cursorIndexOfVentanaLarga = k_2.c(_stmt, "ventanaLarga");
            int _cursorIndexOfBorrado = k_2.c(_stmt, "borrado");
            int _cursorIndexOfMaxBitrate = k_2.c(_stmt, "maxBitrate");
            int _cursorIndexOfColect = k_2.c(_stmt, "colect");
            int _cursorIndexOfClientId = k_2.c(_stmt, "clientId");
            int _cursorIndexOfTituloExterior = k_2.c(_stmt, "tituloExterior");
            int _cursorIndexOfCacheLogos = k_2.c(_stmt, "cacheLogos");
            int _cursorIndexOfTimeTcdn = k_2.c(_stmt, "timeTcdn");
            int _cursorIndexOfControlVersiones = k_2.c(_stmt, "controlVersiones");
            int _cursorIndexOfQueryProfileThumb = k_2.c(_stmt, "queryProfileThumb");
            int _cursorIndexOfTwp = k_2.c(_stmt, "twp");
            int _cursorIndexOfTcc = k_2.c(_stmt, "tcc");
            int _cursorIndexOfSignature = k_2.c(_stmt, "signature");
            int _cursorIndexOfPartners = k_2.c(_stmt, "partners");
            int _cursorIndexOfBufferMonitorizacion = k_2.c(_stmt, "bufferMonitorizacion");
            int _cursorIndexOfMonitorizacion = k_2.c(_stmt, "monitorizacion");
            int _cursorIndexOfDial = k_2.c(_stmt, "dial");
            int _cursorIndexOfShowBingeWatchingDefault = k_2.c(_stmt, "show_binge_watching_default");
            int _cursorIndexOfAdserverBingeWatching = k_2.c(_stmt, "adserver_binge_watching");
            int _cursorIndexOfTcdnVod = k_2.c(_stmt, "tcdnVod");
            int _cursorIndexOfQuickmark = k_2.c(_stmt, "quickmark");
            int _cursorIndexOfInAppReview = k_2.c(_stmt, "inAppReview");
            int _cursorIndexOfInAppReviewNoLiveMinutes = k_2.c(_stmt, "inAppReviewNoLiveMinutes");
            int _cursorIndexOfInAppReviewRate = k_2.c(_stmt, "inAppReviewRate");
            int _cursorIndexOfInAppReviewContent = k_2.c(_stmt, "inAppReviewContent");
            int _cursorIndexOfFreemiumPricing = k_2.c(_stmt, "freemiumPricing");
            String _tmpValue;
            Context _result = null;
            if (_stmt.H0()) {
                _result = new Context();
                // uid is read with getLong and narrowed to int, and Java keeps only the low 32
                // bits. A stored 4294967297 reads back as 1, and 2147483648 reads back as
                // -2147483648. Values within int range round-trip with the bindLong used in the
                // adapter.
                _result.setUid((int) _stmt.getLong(_cursorIndexOfUid));
                if (_stmt.isNull(_cursorIndexOfPixelTfn)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPixelTfn);
                }
                _result.setPixelTfn(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfEstabilidadLive)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfEstabilidadLive);
                }
                _result.setEstabilidadLive(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfSessionDuration)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfSessionDuration);
                }
                _result.setSessionDuration(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfYoubora);
                }
                _result.setYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfEntornoYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfEntornoYoubora);
                }
                _result.setEntornoYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfPorcentajeYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPorcentajeYoubora);
                }
                _result.setPorcentajeYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfServidorVideos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfServidorVideos);
                }
                _result.setServidorVideos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfFavoritos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfFavoritos);
                }
                _result.setFavoritos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfBookmarking)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBookmarking);
                }
                _result.setBookmarking(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfAura)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfAura);
                }
                _result.setAura(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfWatermark)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfWatermark);
                }
                _result.setWatermark(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVistocompleto)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVistocompleto);
                }
                _result.setVistocompleto(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfNotificaciones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfNotificaciones);
                }
                _result.setNotificaciones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfRecarga)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfRecarga);
                }
                _result.setRecarga(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfGrabaciones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfGrabaciones);
                }
                _result.setGrabaciones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVentanaCorta)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVentanaCorta);
                }
                _result.setVentanaCorta(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVentanaLarga)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVentanaLarga);
                }
                _result.setVentanaLarga(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfBorrado)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBorrado);
                }
                _result.setBorrado(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfMaxBitrate)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfMaxBitrate);
                }
                _result.setMaxBitrate(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfColect)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfColect);
                }
                _result.setColect(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfClientId)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfClientId);
                }
                _result.setClientId(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTituloExterior)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTituloExterior);
                }
                _result.setTituloExterior(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfCacheLogos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfCacheLogos);
                }
                _result.setCacheLogos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTimeTcdn)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTimeTcdn);
                }
                _result.setTimeTcdn(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfControlVersiones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfControlVersiones);
                }
                _result.setControlVersiones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfQueryProfileThumb)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfQueryProfileThumb);
                }
                _result.setQueryProfileThumb(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTwp)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTwp);
                }
                _result.setTwp(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTcc)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTcc);
                }
                _result.setTcc(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfSignature)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfSignature);
                }
                _result.setSignature(_tmpValue);
                // Partners is the one column not passed straight to its setter. A NULL column
                // gives deserialize a null argument, and setPartners receives whatever deserialize
                // returns for it.
                if (_stmt.isNull(_cursorIndexOfPartners)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPartners);
                }
                _result.setPartners(this.partnersConverter.deserialize(_tmpValue));
                if (_stmt.isNull(_cursorIndexOfBufferMonitorizacion)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBufferMonitorizacion);
                }
                _result.setBufferMonitorizacion(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfMonitorizacion)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfMonitorizacion);
                }
                _result.setMonitorizacion(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfDial)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfDial);
                }
                _result.setDial(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfShowBingeWatchingDefault)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfShowBingeWatchingDefault);
                }
                _result.setShow_binge_watching_default(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfAdserverBingeWatching)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfAdserverBingeWatching);
                }
                _result.setAdserver_binge_watching(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTcdnVod)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTcdnVod);
                }
                _result.setTcdnVod(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfQuickmark)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfQuickmark);
                }
                _result.setQuickmark(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReview)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReview);
                }
                _result.setInAppReview(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewNoLiveMinutes)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewNoLiveMinutes);
                }
                _result.setInAppReviewNoLiveMinutes(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewRate)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewRate);
                }
                _result.setInAppReviewRate(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewContent)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewContent);
                }
                _result.setInAppReviewContent(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfFreemiumPricing)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfFreemiumPricing);
                }
                _result.setFreemiumPricing(_tmpValue);
            }
            // null is returned when H0 returns false, that is, when no row was read. Otherwise
            // every field is set from the same single row.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same query and mapping as queryContext. This copy backs the blocking getContext through
     * I1.b_2.e, while queryContext backs fetchContext. Column or converter changes must be applied
     * to both, or the two reads will return differently populated Context objects.
     */
    private Context context(b_2 _connection) {
        final String _sql = "SELECT * FROM CONTEXT_TABLE";
        final d_2 _stmt = _connection.M0(_sql);
        try {
            int _cursorIndexOfUid = k_2.c(_stmt, "uid");
            int _cursorIndexOfPixelTfn = k_2.c(_stmt, "pixelTfn");
            int _cursorIndexOfEstabilidadLive = k_2.c(_stmt, "estabilidadLive");
            int _cursorIndexOfSessionDuration = k_2.c(_stmt, "sessionDuration");
            int _cursorIndexOfYoubora = k_2.c(_stmt, "youbora");
            int _cursorIndexOfEntornoYoubora = k_2.c(_stmt, "entornoYoubora");
            int _cursorIndexOfPorcentajeYoubora = k_2.c(_stmt, "porcentajeYoubora");
            int _cursorIndexOfServidorVideos = k_2.c(_stmt, "servidorVideos");
            int _cursorIndexOfFavoritos = k_2.c(_stmt, "favoritos");
            int _cursorIndexOfBookmarking = k_2.c(_stmt, "bookmarking");
            int _cursorIndexOfAura = k_2.c(_stmt, "aura");
            int _cursorIndexOfWatermark = k_2.c(_stmt, "watermark");
            int _cursorIndexOfVistocompleto = k_2.c(_stmt, "vistocompleto");
            int _cursorIndexOfNotificaciones = k_2.c(_stmt, "notificaciones");
            int _cursorIndexOfRecarga = k_2.c(_stmt, "recarga");
            int _cursorIndexOfGrabaciones = k_2.c(_stmt, "grabaciones");
            int _cursorIndexOfVentanaCorta = k_2.c(_stmt, "ventanaCorta");
            int _cursorIndexOfVentanaLarga = k_2.c(_stmt, "ventanaLarga");
            int _cursorIndexOfBorrado = k_2.c(_stmt, "borrado");
            int _cursorIndexOfMaxBitrate = k_2.c(_stmt, "maxBitrate");
            int _cursorIndexOfColect = k_2.c(_stmt, "colect");
            int _cursorIndexOfClientId = k_2.c(_stmt, "clientId");
            int _cursorIndexOfTituloExterior = k_2.c(_stmt, "tituloExterior");
            int _cursorIndexOfCacheLogos = k_2.c(_stmt, "cacheLogos");
            int _cursorIndexOfTimeTcdn = k_2.c(_stmt, "timeTcdn");
            int _cursorIndexOfControlVersiones = k_2.c(_stmt, "controlVersiones");
            int _cursorIndexOfQueryProfileThumb = k_2.c(_stmt, "queryProfileThumb");
            int _cursorIndexOfTwp = k_2.c(_stmt, "twp");
            int _cursorIndexOfTcc = k_2.c(_stmt, "tcc");
            int _cursorIndexOfSignature = k_2.c(_stmt, "signature");
            int _cursorIndexOfPartners = k_2.c(_stmt, "partners");
            int _cursorIndexOfBufferMonitorizacion = k_2.c(_stmt, "bufferMonitorizacion");
            int _cursorIndexOfMonitorizacion = k_2.c(_stmt, "monitorizacion");
            int _cursorIndexOfDial = k_2.c(_stmt, "dial");
            int _cursorIndexOfShowBingeWatchingDefault = k_2.c(_stmt, "show_binge_watching_default");
            int _cursorIndexOfAdserverBingeWatching = k_2.c(_stmt, "adserver_binge_watching");
            int _cursorIndexOfTcdnVod = k_2.c(_stmt, "tcdnVod");
            int _cursorIndexOfQuickmark = k_2.c(_stmt, "quickmark");
            int _cursorIndexOfInAppReview = k_2.c(_stmt, "inAppReview");
            int _cursorIndexOfInAppReviewNoLiveMinutes = k_2.c(_stmt, "inAppReviewNoLiveMinutes");
            int _cursorIndexOfInAppReviewRate = k_2.c(_stmt, "inAppReviewRate");
            int _cursorIndexOfInAppReviewContent = k_2.c(_stmt, "inAppReviewContent");
            int _cursorIndexOfFreemiumPricing = k_2.c(_stmt, "freemiumPricing");
            String _tmpValue;
            Context _result = null;
            if (_stmt.H0()) {
                _result = new Context();
                // Same int narrowing of uid as in queryContext: only the low 32 bits of the stored
                // value survive.
                _result.setUid((int) _stmt.getLong(_cursorIndexOfUid));
                if (_stmt.isNull(_cursorIndexOfPixelTfn)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPixelTfn);
                }
                _result.setPixelTfn(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfEstabilidadLive)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfEstabilidadLive);
                }
                _result.setEstabilidadLive(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfSessionDuration)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfSessionDuration);
                }
                _result.setSessionDuration(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfYoubora);
                }
                _result.setYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfEntornoYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfEntornoYoubora);
                }
                _result.setEntornoYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfPorcentajeYoubora)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPorcentajeYoubora);
                }
                _result.setPorcentajeYoubora(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfServidorVideos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfServidorVideos);
                }
                _result.setServidorVideos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfFavoritos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfFavoritos);
                }
                _result.setFavoritos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfBookmarking)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBookmarking);
                }
                _result.setBookmarking(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfAura)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfAura);
                }
                _result.setAura(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfWatermark)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfWatermark);
                }
                _result.setWatermark(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVistocompleto)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVistocompleto);
                }
                _result.setVistocompleto(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfNotificaciones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfNotificaciones);
                }
                _result.setNotificaciones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfRecarga)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfRecarga);
                }
                _result.setRecarga(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfGrabaciones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfGrabaciones);
                }
                _result.setGrabaciones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVentanaCorta)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVentanaCorta);
                }
                _result.setVentanaCorta(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfVentanaLarga)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfVentanaLarga);
                }
                _result.setVentanaLarga(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfBorrado)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBorrado);
                }
                _result.setBorrado(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfMaxBitrate)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfMaxBitrate);
                }
                _result.setMaxBitrate(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfColect)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfColect);
                }
                _result.setColect(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfClientId)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfClientId);
                }
                _result.setClientId(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTituloExterior)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTituloExterior);
                }
                _result.setTituloExterior(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfCacheLogos)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfCacheLogos);
                }
                _result.setCacheLogos(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTimeTcdn)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTimeTcdn);
                }
                _result.setTimeTcdn(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfControlVersiones)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfControlVersiones);
                }
                _result.setControlVersiones(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfQueryProfileThumb)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfQueryProfileThumb);
                }
                _result.setQueryProfileThumb(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTwp)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTwp);
                }
                _result.setTwp(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTcc)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTcc);
                }
                _result.setTcc(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfSignature)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfSignature);
                }
                _result.setSignature(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfPartners)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfPartners);
                }
                // As in queryContext, a NULL partners column reaches deserialize as null, and its
                // result goes into setPartners unchecked.
                _result.setPartners(this.partnersConverter.deserialize(_tmpValue));
                if (_stmt.isNull(_cursorIndexOfBufferMonitorizacion)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfBufferMonitorizacion);
                }
                _result.setBufferMonitorizacion(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfMonitorizacion)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfMonitorizacion);
                }
                _result.setMonitorizacion(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfDial)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfDial);
                }
                _result.setDial(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfShowBingeWatchingDefault)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfShowBingeWatchingDefault);
                }
                _result.setShow_binge_watching_default(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfAdserverBingeWatching)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfAdserverBingeWatching);
                }
                _result.setAdserver_binge_watching(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfTcdnVod)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfTcdnVod);
                }
                _result.setTcdnVod(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfQuickmark)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfQuickmark);
                }
                _result.setQuickmark(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReview)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReview);
                }
                _result.setInAppReview(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewNoLiveMinutes)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewNoLiveMinutes);
                }
                _result.setInAppReviewNoLiveMinutes(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewRate)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewRate);
                }
                _result.setInAppReviewRate(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfInAppReviewContent)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfInAppReviewContent);
                }
                _result.setInAppReviewContent(_tmpValue);
                if (_stmt.isNull(_cursorIndexOfFreemiumPricing)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _stmt.c0(_cursorIndexOfFreemiumPricing);
                }
                _result.setFreemiumPricing(_tmpValue);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Hands the connection and entity to contextAdapter.d, which uses the adapter's INSERT OR
     * REPLACE text and bindings. The null return only exists so this fits as a lambda body;
     * saveContext ignores the value.
     */
    private Object insertContext(Context _entity, b_2 _connection) {
        this.contextAdapter.d(_connection, _entity);
        return null;
    }

    /**
     * Same shape as insertContext, but through endpointAdapter. The address is written as given,
     * with no host prefix applied.
     */
    private Object insertEndpoint(Endpoint _entity, b_2 _connection) {
        this.endpointAdapter.d(_connection, _entity);
        return null;
    }

    /**
     * Same shape as insertContext, but through hostAdapter. A host saved here is immediately
     * visible to the endpoint address subquery on later reads.
     */
    private Object insertHost(Host _entity, b_2 _connection) {
        this.hostAdapter.d(_connection, _entity);
        return null;
    }

    /**
     * Returns an empty list, so no other class is reported as a dependency of this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public s_2<Context> fetchContext() {
        // Read path using the read flags true, false. It wraps queryContext, so the wrapped
        // Context is built from the first context row, and its result when that helper returns
        // null is up to androidx.room.g_2.b.
        return androidx.room.g_2.b(this.database, true, false, _connection -> queryContext(_connection));
    }

    @Override
    public io.reactivex.b_2 clearAll() {
        // Runs only deleteContext, so endpoint and host rows survive this call. Clearing
        // everything means also calling clearEndpoints and clearHosts.
        return androidx.room.g_2.a(this.database, false, true, _connection -> deleteContext(_connection));
    }

    @Override
    public void saveEndpoint(final Endpoint endpoint) {
        // Write path using the flags false, true. The value returned by I1.b_2.e is discarded, and
        // the endpoint's address is stored unprefixed.
        I1.b_2.e(this.database, false, true, _connection -> insertEndpoint(endpoint, _connection));
    }

    @Override
    public io.reactivex.b_2 clearEndpoints() {
        // After this call both endpoint reads return no endpoint for any pattern, while host rows
        // remain for later saves to reference.
        return androidx.room.g_2.a(this.database, false, true, _connection -> deleteEndpoints(_connection));
    }

    @Override
    public Host getHostByName(final String name) {
        // name is used as the LIKE pattern on host_table.id, with the wildcard and case rules
        // described at findHost. The result is null when no id matches.
        return I1.b_2.e(this.database, true, false, _connection -> findHost(name, _connection));
    }

    @Override
    public Context getContext() {
        // Blocking counterpart of fetchContext. It returns null when context_table has no rows, as
        // produced by context.
        return I1.b_2.e(this.database, true, false, _connection -> context(_connection));
    }

    @Override
    public io.reactivex.b_2 clearHosts() {
        // Endpoint rows stay in place, so any endpoint with ref_host set will read back with a
        // null address until a host with that id is saved again.
        return androidx.room.g_2.a(this.database, false, true, _connection -> deleteHosts(_connection));
    }

    @Override
    public void saveHost(final Host host) {
        // A host saved with an existing key replaces the old row, and the new address is used as
        // the prefix on the next endpoint read.
        I1.b_2.e(this.database, false, true, _connection -> insertHost(host, _connection));
    }

    @Override
    public void saveContext(final Context context) {
        // With INSERT OR REPLACE, saving a Context whose key already exists replaces that row
        // instead of adding a second one.
        I1.b_2.e(this.database, false, true, _connection -> insertContext(context, _connection));
    }

    @Override
    public Endpoint getEndpoint(final String serviceName, final String name) {
        // Both arguments are LIKE patterns, and a null for either one yields null. The returned
        // address already includes the host prefix when ref_host is set.
        return I1.b_2.e(this.database, true, false, _connection -> findEndpoint(serviceName, name, _connection));
    }

    @Override
    public s_2<Endpoint> fetchEndpoint(final String serviceName, final String name) {
        // Uses the same lookup as getEndpoint, through queryEndpoint and androidx.room.g_2.b with
        // the read flags true, false.
        return androidx.room.g_2.b(this.database, true, false, _connection -> queryEndpoint(serviceName, name, _connection));
    }

    @Override
    public String getActiveHostName() {
        // Returns the aura column of the first context row, or null when no row exists or aura is
        // NULL. Nothing here reads host_table.
        return I1.b_2.e(this.database, true, false, _connection -> findAura(_connection));
    }
}
