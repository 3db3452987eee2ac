/*
 * Reads configuration data: an Endpoint looked up by service name and name, and the Context row
 * with its many settings columns. getEndpoint and getContext each pass a lambda to I1.b_2.g
 * together with the caller's $completion. Each lambda calls a private query method that runs one
 * SELECT on the connection it receives, builds at most one model object, and closes the statement
 * in a finally block. The only state is the database handle and a PartnersConverter used while
 * mapping Context.
 */
package app.database.dao;

import A8.e_2;

import C1.x_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import app.database.converters.PartnersConverter;

import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.sDModel.Endpoint;

import java.util.Collections;
import java.util.List;

public final class ConfigDaoImpl implements SdDao {
  /**
   * Handle that both public methods pass to I1.b_2.g; it is set once in the constructor and never
   * replaced.
   */
  private final x_2 __db;

  /**
   * One converter instance per DAO, reused on every getContext call to turn the stored partners
   * text into the value setPartners takes.
   */
  private final PartnersConverter partnersConverter = new PartnersConverter();

  public ConfigDaoImpl(final x_2 __db) {
    this.__db = __db;
  }

  /**
   * Returns the shared, unmodifiable empty list from Collections.emptyList.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Looks up an endpoint whose serviceName and name match the two arguments used as LIKE patterns.
   * Every column is read by its position in the SELECT list, not by name, so the selected columns
   * and the indexes 0 to 15 below must always change together.
   */
  private static Endpoint queryEndpoint(final String serviceName, final String name,
      final b_2 _connection) {
    // When ref_host is set, the returned address is the address of the host_table row whose id
    // equals ref_host, followed by the endpoint's own address: host "A/" plus endpoint "b" gives
    // "A/b". Without ref_host, the stored address is returned unchanged. If ref_host names no host
    // row, the subquery is NULL, and since || with NULL yields NULL in SQLite, the address comes
    // back null.
    final String _sql = "SELECT primaryKey, name, serviceName, CASE WHEN (ref_host) IS NOT NULL THEN (SELECT (SELECT address FROM host_table WHERE id = ref_host) || address) ELSE address END AS address, type, ref_host, verb, cors, t, thz, timeout, refreshtime, version, v, tfau, token FROM EndPoint_table WHERE serviceName LIKE ? AND name LIKE ?";
    // The statement is closed in the finally block below, so every exit after this point releases
    // it, including an exception thrown while filling the arguments.
    final d_2 _stmt = _connection.M0(_sql);
    try {
      // serviceName fills the first ? and name the second. Because both are LIKE patterns, % and _
      // inside them act as wildcards, and SQLite's default LIKE matches ASCII letters regardless
      // of case. A name of "a_b" therefore also matches "axb".
      int _argIndex = 1;
      // A null argument becomes SQL NULL. LIKE NULL is never true, so a null serviceName or name
      // lets no row match.
      if (serviceName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, serviceName);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, name);
      }
      final Endpoint _result;
      // A single H0() call decides whether an Endpoint is built. The query has no ORDER BY, so if
      // several rows match, it does not fix which row is used.
      if (_stmt.H0()) {
        // The Endpoint starts empty and is filled through setters, one per selected column, in
        // SELECT order.
        _result = new Endpoint();
        final String _tmpPrimaryKey;
        // Index 0 is primaryKey, the first column in the SELECT list. Each column is checked with
        // isNull first, so SQL NULL becomes a Java null rather than a converted value.
        if (_stmt.isNull(0)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _stmt.c0(0);
        }
        _result.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpName;
        if (_stmt.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.c0(1);
        }
        _result.setName(_tmpName);
        final String _tmpServiceName;
        if (_stmt.isNull(2)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _stmt.c0(2);
        }
        _result.setServiceName(_tmpServiceName);
        final String _tmpAddress;
        if (_stmt.isNull(3)) {
          _tmpAddress = null;
        } else {
          // Index 3 is the computed address alias, so this value already includes any host prefix
          // that the query joined in.
          _tmpAddress = _stmt.c0(3);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpType;
        if (_stmt.isNull(4)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.c0(4);
        }
        _result.setType(_tmpType);
        final String _tmpRef_host;
        if (_stmt.isNull(5)) {
          _tmpRef_host = null;
        } else {
          // ref_host is kept on the Endpoint alongside the address that already has the host
          // prefix applied, so the Endpoint carries both the reference and the joined result.
          _tmpRef_host = _stmt.c0(5);
        }
        _result.setRef_host(_tmpRef_host);
        final String _tmpVerb;
        if (_stmt.isNull(6)) {
          _tmpVerb = null;
        } else {
          _tmpVerb = _stmt.c0(6);
        }
        _result.setVerb(_tmpVerb);
        final String _tmpCors;
        if (_stmt.isNull(7)) {
          _tmpCors = null;
        } else {
          _tmpCors = _stmt.c0(7);
        }
        _result.setCors(_tmpCors);
        final String _tmpT;
        if (_stmt.isNull(8)) {
          _tmpT = null;
        } else {
          _tmpT = _stmt.c0(8);
        }
        _result.setT(_tmpT);
        final String _tmpThz;
        if (_stmt.isNull(9)) {
          _tmpThz = null;
        } else {
          _tmpThz = _stmt.c0(9);
        }
        _result.setThz(_tmpThz);
        final String _tmpTimeout;
        if (_stmt.isNull(10)) {
          _tmpTimeout = null;
        } else {
          // timeout and refreshtime are passed on as Strings like every other column here; this
          // method does no numeric parsing.
          _tmpTimeout = _stmt.c0(10);
        }
        _result.setTimeout(_tmpTimeout);
        final String _tmpRefreshtime;
        if (_stmt.isNull(11)) {
          _tmpRefreshtime = null;
        } else {
          _tmpRefreshtime = _stmt.c0(11);
        }
        _result.setRefreshtime(_tmpRefreshtime);
        final String _tmpVersion;
        if (_stmt.isNull(12)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _stmt.c0(12);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpV;
        if (_stmt.isNull(13)) {
          _tmpV = null;
        } else {
          _tmpV = _stmt.c0(13);
        }
        _result.setV(_tmpV);
        final String _tmpTfau;
        if (_stmt.isNull(14)) {
          _tmpTfau = null;
        } else {
          _tmpTfau = _stmt.c0(14);
        }
        _result.setTfau(_tmpTfau);
        final String _tmpToken;
        if (_stmt.isNull(15)) {
          _tmpToken = null;
        } else {
          // Index 15, token, is the last selected column. A column added to the SELECT list needs
          // a new index after this one.
          _tmpToken = _stmt.c0(15);
        }
        _result.setToken(_tmpToken);
      } else {
        // When H0() returns false, the method returns null rather than an empty Endpoint.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement whether the mapping finishes or a read throws.
      _stmt.close();
    }
  }

  /**
   * Builds a Context from CONTEXT_TABLE, or returns null when H0() returns false. Unlike
   * queryEndpoint, it uses SELECT * and finds each column by name through k_2.c. The table's
   * column order therefore does not matter, but each name string must match a column of the table.
   */
  private Context queryContext(final b_2 _connection) {
    final String _sql = "SELECT * FROM CONTEXT_TABLE";
    final d_2 _stmt = _connection.M0(_sql);
    try {
      // All column indexes are fetched once, before H0() is called, and reused for the mapping
      // below.
      final int _columnIndexOfUid = k_2.c(_stmt, "uid");
      final int _columnIndexOfPixelTfn = k_2.c(_stmt, "pixelTfn");
      final int _columnIndexOfEstabilidadLive = k_2.c(_stmt, "estabilidadLive");
      final int _columnIndexOfSessionDuration = k_2.c(_stmt, "sessionDuration");
      final int _columnIndexOfYoubora = k_2.c(_stmt, "youbora");
      final int _columnIndexOfEntornoYoubora = k_2.c(_stmt, "entornoYoubora");
      final int _columnIndexOfPorcentajeYoubora = k_2.c(_stmt, "porcentajeYoubora");
      final int _columnIndexOfServidorVideos = k_2.c(_stmt, "servidorVideos");
      final int _columnIndexOfFavoritos = k_2.c(_stmt, "favoritos");
      final int _columnIndexOfBookmarking = k_2.c(_stmt, "bookmarking");
      final int _columnIndexOfAura = k_2.c(_stmt, "aura");
      final int _columnIndexOfWatermark = k_2.c(_stmt, "watermark");
      final int _columnIndexOfVistocompleto = k_2.c(_stmt, "vistocompleto");
      final int _columnIndexOfNotificaciones = k_2.c(_stmt, "notificaciones");
      final int _columnIndexOfRecarga = k_2.c(_stmt, "recarga");
      final int _columnIndexOfGrabaciones = k_2.c(_stmt, "grabaciones");
      final int _columnIndexOfVentanaCorta = k_2.c(_stmt, "ventanaCorta");
      final int _columnIndexOfVentanaLarga = k_2.c(_stmt, "ventanaLarga");
      final int _columnIndexOfBorrado = k_2.c(_stmt, "borrado");
      final int _columnIndexOfMaxBitrate = k_2.c(_stmt, "maxBitrate");
      final int _columnIndexOfColect = k_2.c(_stmt, "colect");
      final int _columnIndexOfClientId = k_2.c(_stmt, "clientId");
      final int _columnIndexOfTituloExterior = k_2.c(_stmt, "tituloExterior");
      final int _columnIndexOfCacheLogos = k_2.c(_stmt, "cacheLogos");
      final int _columnIndexOfTimeTcdn = k_2.c(_stmt, "timeTcdn");
      final int _columnIndexOfControlVersiones = k_2.c(_stmt, "controlVersiones");
      final int _columnIndexOfQueryProfileThumb = k_2.c(_stmt, "queryProfileThumb");
      final int _columnIndexOfTwp = k_2.c(_stmt, "twp");
      final int _columnIndexOfTcc = k_2.c(_stmt, "tcc");
      final int _columnIndexOfSignature = k_2.c(_stmt, "signature");
      final int _columnIndexOfPartners = k_2.c(_stmt, "partners");
      final int _columnIndexOfBufferMonitorizacion = k_2.c(_stmt, "bufferMonitorizacion");
      final int _columnIndexOfMonitorizacion = k_2.c(_stmt, "monitorizacion");
      final int _columnIndexOfDial = k_2.c(_stmt, "dial");
      final int _columnIndexOfShow_binge_watching_default = k_2.c(_stmt, "show_binge_watching_default");
      final int _columnIndexOfAdserver_binge_watching = k_2.c(_stmt, "adserver_binge_watching");
      final int _columnIndexOfTcdnVod = k_2.c(_stmt, "tcdnVod");
      final int _columnIndexOfQuickmark = k_2.c(_stmt, "quickmark");
      final int _columnIndexOfInAppReview = k_2.c(_stmt, "inAppReview");
      final int _columnIndexOfInAppReviewNoLiveMinutes = k_2.c(_stmt, "inAppReviewNoLiveMinutes");
      final int _columnIndexOfInAppReviewRate = k_2.c(_stmt, "inAppReviewRate");
      final int _columnIndexOfInAppReviewContent = k_2.c(_stmt, "inAppReviewContent");
      final int _columnIndexOfFreemiumPricing = k_2.c(_stmt, "freemiumPricing");
      Context _result = null;
      // At most one Context is built, even if the table holds several rows; the query has no ORDER
      // BY to choose among them.
      if (_stmt.H0()) {
        _result = new Context();
        final int _tmpUid;
        // uid is read without a null check and narrowed to int. The (int) cast keeps the low 32
        // bits, so a stored 4294967298 would become 2.
        _tmpUid = (int) (_stmt.getLong(_columnIndexOfUid));
        _result.setUid(_tmpUid);
        final String _tmpPixelTfn;
        // From here on, each column is a nullable String: SQL NULL becomes null, and any other
        // value is handed to the matching setter without conversion.
        if (_stmt.isNull(_columnIndexOfPixelTfn)) {
          _tmpPixelTfn = null;
        } else {
          _tmpPixelTfn = _stmt.c0(_columnIndexOfPixelTfn);
        }
        _result.setPixelTfn(_tmpPixelTfn);
        final String _tmpEstabilidadLive;
        if (_stmt.isNull(_columnIndexOfEstabilidadLive)) {
          _tmpEstabilidadLive = null;
        } else {
          _tmpEstabilidadLive = _stmt.c0(_columnIndexOfEstabilidadLive);
        }
        _result.setEstabilidadLive(_tmpEstabilidadLive);
        final String _tmpSessionDuration;
        if (_stmt.isNull(_columnIndexOfSessionDuration)) {
          _tmpSessionDuration = null;
        } else {
          _tmpSessionDuration = _stmt.c0(_columnIndexOfSessionDuration);
        }
        _result.setSessionDuration(_tmpSessionDuration);
        final String _tmpYoubora;
        if (_stmt.isNull(_columnIndexOfYoubora)) {
          _tmpYoubora = null;
        } else {
          _tmpYoubora = _stmt.c0(_columnIndexOfYoubora);
        }
        _result.setYoubora(_tmpYoubora);
        final String _tmpEntornoYoubora;
        if (_stmt.isNull(_columnIndexOfEntornoYoubora)) {
          _tmpEntornoYoubora = null;
        } else {
          _tmpEntornoYoubora = _stmt.c0(_columnIndexOfEntornoYoubora);
        }
        _result.setEntornoYoubora(_tmpEntornoYoubora);
        final String _tmpPorcentajeYoubora;
        if (_stmt.isNull(_columnIndexOfPorcentajeYoubora)) {
          _tmpPorcentajeYoubora = null;
        } else {
          _tmpPorcentajeYoubora = _stmt.c0(_columnIndexOfPorcentajeYoubora);
        }
        _result.setPorcentajeYoubora(_tmpPorcentajeYoubora);
        final String _tmpServidorVideos;
        if (_stmt.isNull(_columnIndexOfServidorVideos)) {
          _tmpServidorVideos = null;
        } else {
          _tmpServidorVideos = _stmt.c0(_columnIndexOfServidorVideos);
        }
        _result.setServidorVideos(_tmpServidorVideos);
        final String _tmpFavoritos;
        if (_stmt.isNull(_columnIndexOfFavoritos)) {
          _tmpFavoritos = null;
        } else {
          _tmpFavoritos = _stmt.c0(_columnIndexOfFavoritos);
        }
        _result.setFavoritos(_tmpFavoritos);
        final String _tmpBookmarking;
        if (_stmt.isNull(_columnIndexOfBookmarking)) {
          _tmpBookmarking = null;
        } else {
          _tmpBookmarking = _stmt.c0(_columnIndexOfBookmarking);
        }
        _result.setBookmarking(_tmpBookmarking);
        final String _tmpAura;
        if (_stmt.isNull(_columnIndexOfAura)) {
          _tmpAura = null;
        } else {
          _tmpAura = _stmt.c0(_columnIndexOfAura);
        }
        _result.setAura(_tmpAura);
        final String _tmpWatermark;
        if (_stmt.isNull(_columnIndexOfWatermark)) {
          _tmpWatermark = null;
        } else {
          _tmpWatermark = _stmt.c0(_columnIndexOfWatermark);
        }
        _result.setWatermark(_tmpWatermark);
        final String _tmpVistocompleto;
        if (_stmt.isNull(_columnIndexOfVistocompleto)) {
          _tmpVistocompleto = null;
        } else {
          _tmpVistocompleto = _stmt.c0(_columnIndexOfVistocompleto);
        }
        _result.setVistocompleto(_tmpVistocompleto);
        final String _tmpNotificaciones;
        if (_stmt.isNull(_columnIndexOfNotificaciones)) {
          _tmpNotificaciones = null;
        } else {
          _tmpNotificaciones = _stmt.c0(_columnIndexOfNotificaciones);
        }
        _result.setNotificaciones(_tmpNotificaciones);
        final String _tmpRecarga;
        if (_stmt.isNull(_columnIndexOfRecarga)) {
          _tmpRecarga = null;
        } else {
          _tmpRecarga = _stmt.c0(_columnIndexOfRecarga);
        }
        _result.setRecarga(_tmpRecarga);
        final String _tmpGrabaciones;
        if (_stmt.isNull(_columnIndexOfGrabaciones)) {
          _tmpGrabaciones = null;
        } else {
          _tmpGrabaciones = _stmt.c0(_columnIndexOfGrabaciones);
        }
        _result.setGrabaciones(_tmpGrabaciones);
        final String _tmpVentanaCorta;
        if (_stmt.isNull(_columnIndexOfVentanaCorta)) {
          _tmpVentanaCorta = null;
        } else {
          _tmpVentanaCorta = _stmt.c0(_columnIndexOfVentanaCorta);
        }
        _result.setVentanaCorta(_tmpVentanaCorta);
        final String _tmpVentanaLarga;
        if (_stmt.isNull(_columnIndexOfVentanaLarga)) {
          _tmpVentanaLarga = null;
        } else {
          _tmpVentanaLarga = _stmt.c0(_columnIndexOfVentanaLarga);
        }
        _result.setVentanaLarga(_tmpVentanaLarga);
        final String _tmpBorrado;
        if (_stmt.isNull(_columnIndexOfBorrado)) {
          _tmpBorrado = null;
        } else {
          _tmpBorrado = _stmt.c0(_columnIndexOfBorrado);
        }
        _result.setBorrado(_tmpBorrado);
        final String _tmpMaxBitrate;
        if (_stmt.isNull(_columnIndexOfMaxBitrate)) {
          _tmpMaxBitrate = null;
        } else {
          _tmpMaxBitrate = _stmt.c0(_columnIndexOfMaxBitrate);
        }
        _result.setMaxBitrate(_tmpMaxBitrate);
        final String _tmpColect;
        if (_stmt.isNull(_columnIndexOfColect)) {
          _tmpColect = null;
        } else {
          _tmpColect = _stmt.c0(_columnIndexOfColect);
        }
        _result.setColect(_tmpColect);
        final String _tmpClientId;
        if (_stmt.isNull(_columnIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _stmt.c0(_columnIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpTituloExterior;
        if (_stmt.isNull(_columnIndexOfTituloExterior)) {
          _tmpTituloExterior = null;
        } else {
          _tmpTituloExterior = _stmt.c0(_columnIndexOfTituloExterior);
        }
        _result.setTituloExterior(_tmpTituloExterior);
        final String _tmpCacheLogos;
        if (_stmt.isNull(_columnIndexOfCacheLogos)) {
          _tmpCacheLogos = null;
        } else {
          _tmpCacheLogos = _stmt.c0(_columnIndexOfCacheLogos);
        }
        _result.setCacheLogos(_tmpCacheLogos);
        final String _tmpTimeTcdn;
        if (_stmt.isNull(_columnIndexOfTimeTcdn)) {
          _tmpTimeTcdn = null;
        } else {
          _tmpTimeTcdn = _stmt.c0(_columnIndexOfTimeTcdn);
        }
        _result.setTimeTcdn(_tmpTimeTcdn);
        final String _tmpControlVersiones;
        if (_stmt.isNull(_columnIndexOfControlVersiones)) {
          _tmpControlVersiones = null;
        } else {
          _tmpControlVersiones = _stmt.c0(_columnIndexOfControlVersiones);
        }
        _result.setControlVersiones(_tmpControlVersiones);
        final String _tmpQueryProfileThumb;
        if (_stmt.isNull(_columnIndexOfQueryProfileThumb)) {
          _tmpQueryProfileThumb = null;
        } else {
          _tmpQueryProfileThumb = _stmt.c0(_columnIndexOfQueryProfileThumb);
        }
        _result.setQueryProfileThumb(_tmpQueryProfileThumb);
        final String _tmpTwp;
        if (_stmt.isNull(_columnIndexOfTwp)) {
          _tmpTwp = null;
        } else {
          _tmpTwp = _stmt.c0(_columnIndexOfTwp);
        }
        _result.setTwp(_tmpTwp);
        final String _tmpTcc;
        if (_stmt.isNull(_columnIndexOfTcc)) {
          _tmpTcc = null;
        } else {
          _tmpTcc = _stmt.c0(_columnIndexOfTcc);
        }
        _result.setTcc(_tmpTcc);
        final String _tmpSignature;
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _stmt.c0(_columnIndexOfSignature);
        }
        _result.setSignature(_tmpSignature);
        final String _tmpPartners;
        if (_stmt.isNull(_columnIndexOfPartners)) {
          _tmpPartners = null;
        } else {
          _tmpPartners = _stmt.c0(_columnIndexOfPartners);
        }
        // partners is the one column not passed on as read. Its text, or null when the column is
        // NULL, goes through partnersConverter.fromJson, and only the converted value reaches the
        // Context.
        _result.setPartners(partnersConverter.fromJson(_tmpPartners));
        final String _tmpBufferMonitorizacion;
        if (_stmt.isNull(_columnIndexOfBufferMonitorizacion)) {
          _tmpBufferMonitorizacion = null;
        } else {
          _tmpBufferMonitorizacion = _stmt.c0(_columnIndexOfBufferMonitorizacion);
        }
        _result.setBufferMonitorizacion(_tmpBufferMonitorizacion);
        final String _tmpMonitorizacion;
        if (_stmt.isNull(_columnIndexOfMonitorizacion)) {
          _tmpMonitorizacion = null;
        } else {
          _tmpMonitorizacion = _stmt.c0(_columnIndexOfMonitorizacion);
        }
        _result.setMonitorizacion(_tmpMonitorizacion);
        final String _tmpDial;
        if (_stmt.isNull(_columnIndexOfDial)) {
          _tmpDial = null;
        } else {
          _tmpDial = _stmt.c0(_columnIndexOfDial);
        }
        _result.setDial(_tmpDial);
        final String _tmpShow_binge_watching_default;
        if (_stmt.isNull(_columnIndexOfShow_binge_watching_default)) {
          _tmpShow_binge_watching_default = null;
        } else {
          _tmpShow_binge_watching_default = _stmt.c0(_columnIndexOfShow_binge_watching_default);
        }
        _result.setShow_binge_watching_default(_tmpShow_binge_watching_default);
        final String _tmpAdserver_binge_watching;
        if (_stmt.isNull(_columnIndexOfAdserver_binge_watching)) {
          _tmpAdserver_binge_watching = null;
        } else {
          _tmpAdserver_binge_watching = _stmt.c0(_columnIndexOfAdserver_binge_watching);
        }
        _result.setAdserver_binge_watching(_tmpAdserver_binge_watching);
        final String _tmpTcdnVod;
        if (_stmt.isNull(_columnIndexOfTcdnVod)) {
          _tmpTcdnVod = null;
        } else {
          _tmpTcdnVod = _stmt.c0(_columnIndexOfTcdnVod);
        }
        _result.setTcdnVod(_tmpTcdnVod);
        final String _tmpQuickmark;
        if (_stmt.isNull(_columnIndexOfQuickmark)) {
          _tmpQuickmark = null;
        } else {
          _tmpQuickmark = _stmt.c0(_columnIndexOfQuickmark);
        }
        _result.setQuickmark(_tmpQuickmark);
        final String _tmpInAppReview;
        if (_stmt.isNull(_columnIndexOfInAppReview)) {
          _tmpInAppReview = null;
        } else {
          _tmpInAppReview = _stmt.c0(_columnIndexOfInAppReview);
        }
        _result.setInAppReview(_tmpInAppReview);
        final String _tmpInAppReviewNoLiveMinutes;
        if (_stmt.isNull(_columnIndexOfInAppReviewNoLiveMinutes)) {
          _tmpInAppReviewNoLiveMinutes = null;
        } else {
          _tmpInAppReviewNoLiveMinutes = _stmt.c0(_columnIndexOfInAppReviewNoLiveMinutes);
        }
        _result.setInAppReviewNoLiveMinutes(_tmpInAppReviewNoLiveMinutes);
        final String _tmpInAppReviewRate;
        if (_stmt.isNull(_columnIndexOfInAppReviewRate)) {
          _tmpInAppReviewRate = null;
        } else {
          _tmpInAppReviewRate = _stmt.c0(_columnIndexOfInAppReviewRate);
        }
        _result.setInAppReviewRate(_tmpInAppReviewRate);
        final String _tmpInAppReviewContent;
        if (_stmt.isNull(_columnIndexOfInAppReviewContent)) {
          _tmpInAppReviewContent = null;
        } else {
          _tmpInAppReviewContent = _stmt.c0(_columnIndexOfInAppReviewContent);
        }
        _result.setInAppReviewContent(_tmpInAppReviewContent);
        final String _tmpFreemiumPricing;
        if (_stmt.isNull(_columnIndexOfFreemiumPricing)) {
          _tmpFreemiumPricing = null;
        } else {
          _tmpFreemiumPricing = _stmt.c0(_columnIndexOfFreemiumPricing);
        }
        // freemiumPricing is the last column mapped. A new CONTEXT_TABLE column needs both an
        // index lookup above and a setter call here before it appears on the Context.
        _result.setFreemiumPricing(_tmpFreemiumPricing);
      }
      // Still null if H0() returned false, so the caller must handle a null Context.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Passes serviceName and name unchanged into the lambda. I1.b_2.g receives the same two flags as
   * in getContext, plus $completion. The value the lambda returns is whatever queryEndpoint
   * produced, including null.
   */
  @Override
  public Object getEndpoint(final String serviceName, final String name,
      final e_2<? super Endpoint> $completion) {
    // The lambda captures the two final arguments and receives its connection from I1.b_2.g.
    return I1.b_2.g(__db, true, false, (_connection) -> {
      return queryEndpoint(serviceName, name, _connection);
    }, $completion);
  }

  @Override
  public Object getContext(final e_2<? super Context> $completion) {
    // Same pattern as getEndpoint with no query arguments: the lambda only forwards the connection
    // to queryContext.
    return I1.b_2.g(__db, true, false, (_connection) -> {
      return queryContext(_connection);
    }, $completion);
  }
}
