/*
 * Stores SpecDownloadItem rows in specDownloadItem_table and reads them back, implementing
 * ConfigStore. Each public method passes the shared __db and a lambda to I1.b_2.e, I1.b_2.g or
 * j_2.a, and that lambda calls one private helper with the connection it receives. Each helper
 * gets a statement from M0 and binds its arguments by 1-based position. It then calls H0, closing
 * the statement in a finally block. Inserts go through a g_2 subclass built once in the
 * constructor, whose 27 bound values follow the 27 columns of its SQL. The four select helpers map
 * those same columns back, twelve through the SpecDownloadItem constructor and fifteen through
 * setters.
 */
package app.database.dao;

import A8.e_2;

import C1.g_2;
import C1.x_2;

import E1.j_2;

import I1.k_2;

import K1.b_2;
import K1.d_2;

import aa.f_2;

import com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The private query helpers return a raw List, and the public methods hand those lists out as
 * List<SpecDownloadItem>. That is an unchecked conversion, and this annotation silences the
 * warning for the whole class.
 */
@SuppressWarnings("unchecked")
public final class SpecDownloadItemDaoImpl implements ConfigStore {
  /**
   * Set once from the constructor argument and never reassigned. Every public method passes it as
   * the first argument to I1.b_2.e, I1.b_2.g or j_2.a.
   */
  private final x_2 __db;

  /**
   * Built once in the constructor and used only by insertItem. It holds both the INSERT text and
   * the code that binds one item's fields to it.
   */
  private final g_2<SpecDownloadItem> __insertionAdapterOfSpecDownloadItem;

  /**
   * Creating the adapter here means every insert call reuses the same anonymous g_2 instance
   * instead of building a new one.
   */
  public SpecDownloadItemDaoImpl(x_2 __db) {
    this.__db = __db;
    // The two overrides must agree: b returns the statement text and a fills its placeholders by
    // position. Adding a column therefore means adding it to the column list, adding one more ?,
    // and binding it at the matching index in a.
    this.__insertionAdapterOfSpecDownloadItem = new g_2<SpecDownloadItem>() {
      @Override
      protected String b() {
        // INSERT OR REPLACE makes a row that would break a uniqueness constraint replace the
        // existing row instead of failing. There are 27 columns and 27 placeholders, counted from
        // 1 in the listed order, so url is 6 and accountNumber is 27.
        return "INSERT OR REPLACE INTO `specDownloadItem_table` (`contentId`,`state`,`totalSize`,`downloadedBytes`,`percentageDownloaded`,`url`,`title`,`coverUrl`,`duration`,`shortLicenseExpiration`,`longLicenseExpiration`,`licenseExpirationRemaining`,`contentRightsExpiration`,`profileId`,`viewing`,`isKidContent`,`casId`,`currentBitrate`,`minBitrate`,`serieId`,`serieName`,`serieCover`,`seasonId`,`seasonName`,`seasonNumber`,`episodeNumber`,`accountNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void a(d_2 stmt, SpecDownloadItem value) {
        // Nullable String fields are bound with bindNull when null and handed to H at the same
        // index otherwise. contentId at index 1 follows this rule too, so a null id is written as
        // NULL here rather than rejected.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.H(1, value.getContentId());
        }
        // Primitive values such as state and totalSize go straight to bindLong with no null
        // branch. That keeps every index from 2 to 5 filled on each call.
        stmt.bindLong(2, value.getState());
        stmt.bindLong(3, value.getTotalSize());
        stmt.bindLong(4, value.getDownloadedBytes());
        // percentageDownloaded is bound with bindDouble. Reading it back narrows to float again,
        // so only float precision survives a round trip.
        stmt.bindDouble(5, value.getPercentageDownloaded());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.H(6, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.H(7, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.H(8, value.getCoverUrl());
        }
        stmt.bindLong(9, value.getDuration());
        stmt.bindLong(10, value.getShortLicenseExpiration());
        stmt.bindLong(11, value.getLongLicenseExpiration());
        stmt.bindLong(12, value.getLicenseExpirationRemaining());
        stmt.bindLong(13, value.getContentRightsExpiration());
        // profileId and viewing have a null branch. Null is stored as SQL NULL, otherwise the
        // number goes to bindLong, so the read side can tell an absent value from 0.
        if (value.getProfileId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getProfileId());
        }
        if (value.getViewing() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getViewing());
        }
        // The boolean is stored as 1 or 0. queryKidContent and queryKidContentFiltered test the
        // stored value, and the readers treat any non-zero value as true.
        final int _tmp = value.isKidContent() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        if (value.getCasId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.H(17, value.getCasId());
        }
        stmt.bindLong(18, value.getCurrentBitrate());
        stmt.bindLong(19, value.getMinBitrate());
        // serieId, seasonId, seasonNumber and episodeNumber are bound without a null check, the
        // same way the read side takes them without one.
        stmt.bindLong(20, value.getSerieId());
        if (value.getSerieName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.H(21, value.getSerieName());
        }
        if (value.getSerieCover() == null) {
          stmt.bindNull(22);
        } else {
          stmt.H(22, value.getSerieCover());
        }
        stmt.bindLong(23, value.getSeasonId());
        if (value.getSeasonName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.H(24, value.getSeasonName());
        }
        stmt.bindLong(25, value.getSeasonNumber());
        stmt.bindLong(26, value.getEpisodeNumber());
        // accountNumber may be stored as NULL here. queryAllExceptAccount never returns such a
        // row, because NULL NOT LIKE anything is NULL, not true.
        if (value.getAccountNumber() == null) {
          stmt.bindNull(27);
        } else {
          stmt.H(27, value.getAccountNumber());
        }
      }
    };
  }

  /**
   * Returns the first row whose contentId matches the argument as a LIKE pattern, or null when
   * there is none. Because LIKE is used, % and _ in the argument act as wildcards, so 'ab_' also
   * matches 'abc'. LIMIT 1 keeps one row when several match, and no ORDER BY decides which one.
   */
  private static SpecDownloadItem queryByContentId(String contentId, b_2 _connection) {
    final d_2 _stmt = _connection.M0("SELECT * FROM specDownloadItem_table WHERE contentId LIKE ? LIMIT 1");
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, and contentId LIKE NULL is never true, so that call returns
      // null.
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      // k_2.c is called once per column name before any row is read, and the resulting ints are
      // reused by the mapping below. Every name here also appears in the adapter's INSERT column
      // list.
      final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
      final int _cursorIndexOfState = k_2.c(_stmt, "state");
      final int _cursorIndexOfTotalSize = k_2.c(_stmt, "totalSize");
      final int _cursorIndexOfDownloadedBytes = k_2.c(_stmt, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = k_2.c(_stmt, "percentageDownloaded");
      final int _cursorIndexOfUrl = k_2.c(_stmt, "url");
      final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
      final int _cursorIndexOfCoverUrl = k_2.c(_stmt, "coverUrl");
      final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
      final int _cursorIndexOfShortLicenseExpiration = k_2.c(_stmt, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = k_2.c(_stmt, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = k_2.c(_stmt, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = k_2.c(_stmt, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
      final int _cursorIndexOfViewing = k_2.c(_stmt, "viewing");
      final int _cursorIndexOfIsKidContent = k_2.c(_stmt, "isKidContent");
      final int _cursorIndexOfCasId = k_2.c(_stmt, "casId");
      final int _cursorIndexOfCurrentBitrate = k_2.c(_stmt, "currentBitrate");
      final int _cursorIndexOfMinBitrate = k_2.c(_stmt, "minBitrate");
      final int _cursorIndexOfSerieId = k_2.c(_stmt, "serieId");
      final int _cursorIndexOfSerieName = k_2.c(_stmt, "serieName");
      final int _cursorIndexOfSerieCover = k_2.c(_stmt, "serieCover");
      final int _cursorIndexOfSeasonId = k_2.c(_stmt, "seasonId");
      final int _cursorIndexOfSeasonName = k_2.c(_stmt, "seasonName");
      final int _cursorIndexOfSeasonNumber = k_2.c(_stmt, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = k_2.c(_stmt, "episodeNumber");
      final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      final SpecDownloadItem _result;
      // Only the first row is mapped. When H0 returns false, _result is null rather than an empty
      // object.
      if (_stmt.H0()) {
        final String _tmpContentId;
        if (_stmt.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          // c0 is only called after isNull returns false, so a NULL column becomes a null String.
          _tmpContentId = _stmt.c0(_cursorIndexOfContentId);
        }
        final int _tmpState;
        // Integer columns are read as long and narrowed with (int), which keeps the low 32 bits. A
        // stored 4294967297 would therefore read as 1.
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        final String _tmpUrl;
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.c0(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.c0(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _stmt.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        // viewing is checked with isNull first, so a NULL becomes a null Integer rather than 0.
        if (_stmt.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = (int) (_stmt.getLong(_cursorIndexOfViewing));
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        // Any non-zero stored value reads as true, for example 2 gives true. Rows written by
        // insert hold only 1 or 0.
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKidContent));
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_stmt.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _stmt.c0(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = (int) (_stmt.getLong(_cursorIndexOfCurrentBitrate));
        final int _tmpMinBitrate;
        _tmpMinBitrate = (int) (_stmt.getLong(_cursorIndexOfMinBitrate));
        // The constructor takes these twelve values in this fixed order. The other fifteen columns
        // are applied by setters afterwards, so a new column must be added to one of the two
        // groups in every reader.
        _result = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        // totalSize and downloadedBytes stay long, so unlike the int columns no narrowing applies
        // to them.
        _result.setTotalSize(_stmt.getLong(_cursorIndexOfTotalSize));
        _result.setDownloadedBytes(_stmt.getLong(_cursorIndexOfDownloadedBytes));
        // The stored double is narrowed to float, so 33.3333333 comes back as 33.333332f.
        _result.setPercentageDownloaded((float) (_stmt.getDouble(_cursorIndexOfPercentageDownloaded)));
        _result.setShortLicenseExpiration(_stmt.getLong(_cursorIndexOfShortLicenseExpiration));
        _result.setLongLicenseExpiration(_stmt.getLong(_cursorIndexOfLongLicenseExpiration));
        _result.setLicenseExpirationRemaining(_stmt.getLong(_cursorIndexOfLicenseExpirationRemaining));
        final Integer _tmpProfileId;
        // profileId gets the same isNull treatment as viewing before its setter runs, so a NULL is
        // passed to setProfileId as null, not 0.
        if (_stmt.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
        }
        _result.setProfileId(_tmpProfileId);
        // serieId, seasonId, seasonNumber and episodeNumber are read with no isNull check,
        // matching how insert binds them.
        _result.setSerieId((int) (_stmt.getLong(_cursorIndexOfSerieId)));
        final String _tmpSerieName;
        if (_stmt.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _stmt.c0(_cursorIndexOfSerieName);
        }
        _result.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_stmt.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _stmt.c0(_cursorIndexOfSerieCover);
        }
        _result.setSerieCover(_tmpSerieCover);
        _result.setSeasonId((int) (_stmt.getLong(_cursorIndexOfSeasonId)));
        final String _tmpSeasonName;
        if (_stmt.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _stmt.c0(_cursorIndexOfSeasonName);
        }
        _result.setSeasonName(_tmpSeasonName);
        _result.setSeasonNumber((int) (_stmt.getLong(_cursorIndexOfSeasonNumber)));
        _result.setEpisodeNumber((int) (_stmt.getLong(_cursorIndexOfEpisodeNumber)));
        final String _tmpAccountNumber;
        if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
        }
        _result.setAccountNumber(_tmpAccountNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed in finally, so it is released whether mapping finishes or a getter
      // throws.
      _stmt.close();
    }
  }

  /**
   * Collects each row whose accountNumber does not match the argument as a LIKE pattern. Rows with
   * a NULL accountNumber are left out. A null argument makes the condition NULL for every row, so
   * the list comes back empty.
   */
  private static List queryAllExceptAccount(String exceptAccountNumber,
      b_2 _connection) {
    final d_2 _stmt = _connection.M0("SELECT * FROM specDownloadItem_table WHERE accountNumber NOT LIKE ?");
    try {
      int _argIndex = 1;
      // The pattern is bound at index 1 whether it is null or not, exactly as in queryByContentId.
      if (exceptAccountNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, exceptAccountNumber);
      }
      final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
      final int _cursorIndexOfState = k_2.c(_stmt, "state");
      final int _cursorIndexOfTotalSize = k_2.c(_stmt, "totalSize");
      final int _cursorIndexOfDownloadedBytes = k_2.c(_stmt, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = k_2.c(_stmt, "percentageDownloaded");
      final int _cursorIndexOfUrl = k_2.c(_stmt, "url");
      final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
      final int _cursorIndexOfCoverUrl = k_2.c(_stmt, "coverUrl");
      final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
      final int _cursorIndexOfShortLicenseExpiration = k_2.c(_stmt, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = k_2.c(_stmt, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = k_2.c(_stmt, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = k_2.c(_stmt, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
      final int _cursorIndexOfViewing = k_2.c(_stmt, "viewing");
      final int _cursorIndexOfIsKidContent = k_2.c(_stmt, "isKidContent");
      final int _cursorIndexOfCasId = k_2.c(_stmt, "casId");
      final int _cursorIndexOfCurrentBitrate = k_2.c(_stmt, "currentBitrate");
      final int _cursorIndexOfMinBitrate = k_2.c(_stmt, "minBitrate");
      final int _cursorIndexOfSerieId = k_2.c(_stmt, "serieId");
      final int _cursorIndexOfSerieName = k_2.c(_stmt, "serieName");
      final int _cursorIndexOfSerieCover = k_2.c(_stmt, "serieCover");
      final int _cursorIndexOfSeasonId = k_2.c(_stmt, "seasonId");
      final int _cursorIndexOfSeasonName = k_2.c(_stmt, "seasonName");
      final int _cursorIndexOfSeasonNumber = k_2.c(_stmt, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = k_2.c(_stmt, "episodeNumber");
      final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      // The list starts empty and is returned as it is when H0 never returns true, so callers get
      // an empty list, never null.
      final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>();
      // Each row goes through the same mapping as queryByContentId: twelve constructor arguments,
      // then fifteen setters.
      while (_stmt.H0()) {
        final String _tmpContentId;
        if (_stmt.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _stmt.c0(_cursorIndexOfContentId);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        final String _tmpUrl;
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.c0(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.c0(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _stmt.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_stmt.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = (int) (_stmt.getLong(_cursorIndexOfViewing));
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKidContent));
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_stmt.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _stmt.c0(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = (int) (_stmt.getLong(_cursorIndexOfCurrentBitrate));
        final int _tmpMinBitrate;
        _tmpMinBitrate = (int) (_stmt.getLong(_cursorIndexOfMinBitrate));
        final SpecDownloadItem _item;
        _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        _item.setTotalSize(_stmt.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedBytes(_stmt.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPercentageDownloaded((float) (_stmt.getDouble(_cursorIndexOfPercentageDownloaded)));
        _item.setShortLicenseExpiration(_stmt.getLong(_cursorIndexOfShortLicenseExpiration));
        _item.setLongLicenseExpiration(_stmt.getLong(_cursorIndexOfLongLicenseExpiration));
        _item.setLicenseExpirationRemaining(_stmt.getLong(_cursorIndexOfLicenseExpirationRemaining));
        final Integer _tmpProfileId;
        if (_stmt.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
        }
        _item.setProfileId(_tmpProfileId);
        _item.setSerieId((int) (_stmt.getLong(_cursorIndexOfSerieId)));
        final String _tmpSerieName;
        if (_stmt.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _stmt.c0(_cursorIndexOfSerieName);
        }
        _item.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_stmt.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _stmt.c0(_cursorIndexOfSerieCover);
        }
        _item.setSerieCover(_tmpSerieCover);
        _item.setSeasonId((int) (_stmt.getLong(_cursorIndexOfSeasonId)));
        final String _tmpSeasonName;
        if (_stmt.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _stmt.c0(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonNumber((int) (_stmt.getLong(_cursorIndexOfSeasonNumber)));
        _item.setEpisodeNumber((int) (_stmt.getLong(_cursorIndexOfEpisodeNumber)));
        final String _tmpAccountNumber;
        if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
        }
        _item.setAccountNumber(_tmpAccountNumber);
        // Items are added in the order H0 yields rows; the SQL has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns every row whose state is not 3, using the same per-row mapping. Rows with a NULL state
   * are excluded too, since NULL != 3 is NULL.
   */
  private static List queryNotCompleted(b_2 _connection) {
    final d_2 _stmt = _connection.M0("SELECT * FROM specDownloadItem_table WHERE state != 3");
    try {
      // No arguments are bound, so this helper goes straight to the column lookups.
      final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
      final int _cursorIndexOfState = k_2.c(_stmt, "state");
      final int _cursorIndexOfTotalSize = k_2.c(_stmt, "totalSize");
      final int _cursorIndexOfDownloadedBytes = k_2.c(_stmt, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = k_2.c(_stmt, "percentageDownloaded");
      final int _cursorIndexOfUrl = k_2.c(_stmt, "url");
      final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
      final int _cursorIndexOfCoverUrl = k_2.c(_stmt, "coverUrl");
      final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
      final int _cursorIndexOfShortLicenseExpiration = k_2.c(_stmt, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = k_2.c(_stmt, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = k_2.c(_stmt, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = k_2.c(_stmt, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
      final int _cursorIndexOfViewing = k_2.c(_stmt, "viewing");
      final int _cursorIndexOfIsKidContent = k_2.c(_stmt, "isKidContent");
      final int _cursorIndexOfCasId = k_2.c(_stmt, "casId");
      final int _cursorIndexOfCurrentBitrate = k_2.c(_stmt, "currentBitrate");
      final int _cursorIndexOfMinBitrate = k_2.c(_stmt, "minBitrate");
      final int _cursorIndexOfSerieId = k_2.c(_stmt, "serieId");
      final int _cursorIndexOfSerieName = k_2.c(_stmt, "serieName");
      final int _cursorIndexOfSerieCover = k_2.c(_stmt, "serieCover");
      final int _cursorIndexOfSeasonId = k_2.c(_stmt, "seasonId");
      final int _cursorIndexOfSeasonName = k_2.c(_stmt, "seasonName");
      final int _cursorIndexOfSeasonNumber = k_2.c(_stmt, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = k_2.c(_stmt, "episodeNumber");
      final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>();
      while (_stmt.H0()) {
        final String _tmpContentId;
        if (_stmt.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _stmt.c0(_cursorIndexOfContentId);
        }
        final int _tmpState;
        // The state value is still read and narrowed for each row, so callers see the exact stored
        // number, which can be anything but 3.
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        final String _tmpUrl;
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.c0(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.c0(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _stmt.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_stmt.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = (int) (_stmt.getLong(_cursorIndexOfViewing));
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKidContent));
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_stmt.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _stmt.c0(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = (int) (_stmt.getLong(_cursorIndexOfCurrentBitrate));
        final int _tmpMinBitrate;
        _tmpMinBitrate = (int) (_stmt.getLong(_cursorIndexOfMinBitrate));
        final SpecDownloadItem _item;
        _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        _item.setTotalSize(_stmt.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedBytes(_stmt.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPercentageDownloaded((float) (_stmt.getDouble(_cursorIndexOfPercentageDownloaded)));
        _item.setShortLicenseExpiration(_stmt.getLong(_cursorIndexOfShortLicenseExpiration));
        _item.setLongLicenseExpiration(_stmt.getLong(_cursorIndexOfLongLicenseExpiration));
        _item.setLicenseExpirationRemaining(_stmt.getLong(_cursorIndexOfLicenseExpirationRemaining));
        final Integer _tmpProfileId;
        if (_stmt.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
        }
        _item.setProfileId(_tmpProfileId);
        _item.setSerieId((int) (_stmt.getLong(_cursorIndexOfSerieId)));
        final String _tmpSerieName;
        if (_stmt.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _stmt.c0(_cursorIndexOfSerieName);
        }
        _item.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_stmt.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _stmt.c0(_cursorIndexOfSerieCover);
        }
        _item.setSerieCover(_tmpSerieCover);
        _item.setSeasonId((int) (_stmt.getLong(_cursorIndexOfSeasonId)));
        final String _tmpSeasonName;
        if (_stmt.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _stmt.c0(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonNumber((int) (_stmt.getLong(_cursorIndexOfSeasonNumber)));
        _item.setEpisodeNumber((int) (_stmt.getLong(_cursorIndexOfEpisodeNumber)));
        final String _tmpAccountNumber;
        if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
        }
        _item.setAccountNumber(_tmpAccountNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * WHERE isKidContent keeps rows whose value is non-zero. Because insert writes only 1 or 0, that
   * means the rows stored with the flag true. Unlike queryKidContentFiltered, it never reads
   * commonvalues_table.
   */
  private static List queryKidContent(b_2 _connection) {
    final d_2 _stmt = _connection.M0("SELECT * FROM specDownloadItem_table WHERE isKidContent");
    try {
      final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
      final int _cursorIndexOfState = k_2.c(_stmt, "state");
      final int _cursorIndexOfTotalSize = k_2.c(_stmt, "totalSize");
      final int _cursorIndexOfDownloadedBytes = k_2.c(_stmt, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = k_2.c(_stmt, "percentageDownloaded");
      final int _cursorIndexOfUrl = k_2.c(_stmt, "url");
      final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
      final int _cursorIndexOfCoverUrl = k_2.c(_stmt, "coverUrl");
      final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
      final int _cursorIndexOfShortLicenseExpiration = k_2.c(_stmt, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = k_2.c(_stmt, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = k_2.c(_stmt, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = k_2.c(_stmt, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
      final int _cursorIndexOfViewing = k_2.c(_stmt, "viewing");
      final int _cursorIndexOfIsKidContent = k_2.c(_stmt, "isKidContent");
      final int _cursorIndexOfCasId = k_2.c(_stmt, "casId");
      final int _cursorIndexOfCurrentBitrate = k_2.c(_stmt, "currentBitrate");
      final int _cursorIndexOfMinBitrate = k_2.c(_stmt, "minBitrate");
      final int _cursorIndexOfSerieId = k_2.c(_stmt, "serieId");
      final int _cursorIndexOfSerieName = k_2.c(_stmt, "serieName");
      final int _cursorIndexOfSerieCover = k_2.c(_stmt, "serieCover");
      final int _cursorIndexOfSeasonId = k_2.c(_stmt, "seasonId");
      final int _cursorIndexOfSeasonName = k_2.c(_stmt, "seasonName");
      final int _cursorIndexOfSeasonNumber = k_2.c(_stmt, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = k_2.c(_stmt, "episodeNumber");
      final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      // Starts empty and stays empty when no row has the flag set.
      final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>();
      while (_stmt.H0()) {
        final String _tmpContentId;
        if (_stmt.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _stmt.c0(_cursorIndexOfContentId);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        final String _tmpUrl;
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.c0(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.c0(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _stmt.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_stmt.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = (int) (_stmt.getLong(_cursorIndexOfViewing));
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        // Given the WHERE clause, rows stored by insert arrive here only with 1, which reads as
        // true.
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKidContent));
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_stmt.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _stmt.c0(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = (int) (_stmt.getLong(_cursorIndexOfCurrentBitrate));
        final int _tmpMinBitrate;
        _tmpMinBitrate = (int) (_stmt.getLong(_cursorIndexOfMinBitrate));
        final SpecDownloadItem _item;
        _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        _item.setTotalSize(_stmt.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedBytes(_stmt.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPercentageDownloaded((float) (_stmt.getDouble(_cursorIndexOfPercentageDownloaded)));
        _item.setShortLicenseExpiration(_stmt.getLong(_cursorIndexOfShortLicenseExpiration));
        _item.setLongLicenseExpiration(_stmt.getLong(_cursorIndexOfLongLicenseExpiration));
        _item.setLicenseExpirationRemaining(_stmt.getLong(_cursorIndexOfLicenseExpirationRemaining));
        final Integer _tmpProfileId;
        if (_stmt.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
        }
        _item.setProfileId(_tmpProfileId);
        _item.setSerieId((int) (_stmt.getLong(_cursorIndexOfSerieId)));
        final String _tmpSerieName;
        if (_stmt.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _stmt.c0(_cursorIndexOfSerieName);
        }
        _item.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_stmt.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _stmt.c0(_cursorIndexOfSerieCover);
        }
        _item.setSerieCover(_tmpSerieCover);
        _item.setSeasonId((int) (_stmt.getLong(_cursorIndexOfSeasonId)));
        final String _tmpSeasonName;
        if (_stmt.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _stmt.c0(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonNumber((int) (_stmt.getLong(_cursorIndexOfSeasonNumber)));
        _item.setEpisodeNumber((int) (_stmt.getLong(_cursorIndexOfEpisodeNumber)));
        final String _tmpAccountNumber;
        if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
        }
        _item.setAccountNumber(_tmpAccountNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Only kid content while the common values flag a kid session, otherwise every item.
  private static List queryKidContentFiltered(b_2 _connection) {
    // When commonvalues_table has no rows, the subquery yields NULL, the WHEN test is not true,
    // and the ELSE branch applies. The ELSE test isKidContent >= 0 holds for both 1 and 0, so
    // every row stored by insert passes, but a NULL isKidContent would not.
    final d_2 _stmt = _connection.M0("SELECT * FROM specDownloadItem_table st WHERE CASE WHEN (SELECT isKid FROM  commonvalues_table) == 1 THEN (st.isKidContent == 1) ELSE (st.isKidContent >= 0) END");
    try {
      final int _cursorIndexOfContentId = k_2.c(_stmt, "contentId");
      final int _cursorIndexOfState = k_2.c(_stmt, "state");
      final int _cursorIndexOfTotalSize = k_2.c(_stmt, "totalSize");
      final int _cursorIndexOfDownloadedBytes = k_2.c(_stmt, "downloadedBytes");
      final int _cursorIndexOfPercentageDownloaded = k_2.c(_stmt, "percentageDownloaded");
      final int _cursorIndexOfUrl = k_2.c(_stmt, "url");
      final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
      final int _cursorIndexOfCoverUrl = k_2.c(_stmt, "coverUrl");
      final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
      final int _cursorIndexOfShortLicenseExpiration = k_2.c(_stmt, "shortLicenseExpiration");
      final int _cursorIndexOfLongLicenseExpiration = k_2.c(_stmt, "longLicenseExpiration");
      final int _cursorIndexOfLicenseExpirationRemaining = k_2.c(_stmt, "licenseExpirationRemaining");
      final int _cursorIndexOfContentRightsExpiration = k_2.c(_stmt, "contentRightsExpiration");
      final int _cursorIndexOfProfileId = k_2.c(_stmt, "profileId");
      final int _cursorIndexOfViewing = k_2.c(_stmt, "viewing");
      final int _cursorIndexOfIsKidContent = k_2.c(_stmt, "isKidContent");
      final int _cursorIndexOfCasId = k_2.c(_stmt, "casId");
      final int _cursorIndexOfCurrentBitrate = k_2.c(_stmt, "currentBitrate");
      final int _cursorIndexOfMinBitrate = k_2.c(_stmt, "minBitrate");
      final int _cursorIndexOfSerieId = k_2.c(_stmt, "serieId");
      final int _cursorIndexOfSerieName = k_2.c(_stmt, "serieName");
      final int _cursorIndexOfSerieCover = k_2.c(_stmt, "serieCover");
      final int _cursorIndexOfSeasonId = k_2.c(_stmt, "seasonId");
      final int _cursorIndexOfSeasonName = k_2.c(_stmt, "seasonName");
      final int _cursorIndexOfSeasonNumber = k_2.c(_stmt, "seasonNumber");
      final int _cursorIndexOfEpisodeNumber = k_2.c(_stmt, "episodeNumber");
      final int _cursorIndexOfAccountNumber = k_2.c(_stmt, "accountNumber");
      final List<SpecDownloadItem> _result = new ArrayList<SpecDownloadItem>();
      // The mapping is the same as in the other list queries, so each item's isKidContent reflects
      // the stored flag even when the filter let every row through.
      while (_stmt.H0()) {
        final String _tmpContentId;
        if (_stmt.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _stmt.c0(_cursorIndexOfContentId);
        }
        final int _tmpState;
        _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
        final String _tmpUrl;
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.c0(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.c0(_cursorIndexOfCoverUrl);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration);
        final long _tmpContentRightsExpiration;
        _tmpContentRightsExpiration = _stmt.getLong(_cursorIndexOfContentRightsExpiration);
        final Integer _tmpViewing;
        if (_stmt.isNull(_cursorIndexOfViewing)) {
          _tmpViewing = null;
        } else {
          _tmpViewing = (int) (_stmt.getLong(_cursorIndexOfViewing));
        }
        final boolean _tmpIsKidContent;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsKidContent));
        _tmpIsKidContent = _tmp != 0;
        final String _tmpCasId;
        if (_stmt.isNull(_cursorIndexOfCasId)) {
          _tmpCasId = null;
        } else {
          _tmpCasId = _stmt.c0(_cursorIndexOfCasId);
        }
        final int _tmpCurrentBitrate;
        _tmpCurrentBitrate = (int) (_stmt.getLong(_cursorIndexOfCurrentBitrate));
        final int _tmpMinBitrate;
        _tmpMinBitrate = (int) (_stmt.getLong(_cursorIndexOfMinBitrate));
        final SpecDownloadItem _item;
        _item = new SpecDownloadItem(_tmpContentId,_tmpState,_tmpUrl,_tmpTitle,_tmpCoverUrl,_tmpDuration,_tmpContentRightsExpiration,_tmpViewing,_tmpIsKidContent,_tmpCasId,_tmpCurrentBitrate,_tmpMinBitrate);
        _item.setTotalSize(_stmt.getLong(_cursorIndexOfTotalSize));
        _item.setDownloadedBytes(_stmt.getLong(_cursorIndexOfDownloadedBytes));
        _item.setPercentageDownloaded((float) (_stmt.getDouble(_cursorIndexOfPercentageDownloaded)));
        _item.setShortLicenseExpiration(_stmt.getLong(_cursorIndexOfShortLicenseExpiration));
        _item.setLongLicenseExpiration(_stmt.getLong(_cursorIndexOfLongLicenseExpiration));
        _item.setLicenseExpirationRemaining(_stmt.getLong(_cursorIndexOfLicenseExpirationRemaining));
        final Integer _tmpProfileId;
        if (_stmt.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = (int) (_stmt.getLong(_cursorIndexOfProfileId));
        }
        _item.setProfileId(_tmpProfileId);
        _item.setSerieId((int) (_stmt.getLong(_cursorIndexOfSerieId)));
        final String _tmpSerieName;
        if (_stmt.isNull(_cursorIndexOfSerieName)) {
          _tmpSerieName = null;
        } else {
          _tmpSerieName = _stmt.c0(_cursorIndexOfSerieName);
        }
        _item.setSerieName(_tmpSerieName);
        final String _tmpSerieCover;
        if (_stmt.isNull(_cursorIndexOfSerieCover)) {
          _tmpSerieCover = null;
        } else {
          _tmpSerieCover = _stmt.c0(_cursorIndexOfSerieCover);
        }
        _item.setSerieCover(_tmpSerieCover);
        _item.setSeasonId((int) (_stmt.getLong(_cursorIndexOfSeasonId)));
        final String _tmpSeasonName;
        if (_stmt.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _stmt.c0(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonNumber((int) (_stmt.getLong(_cursorIndexOfSeasonNumber)));
        _item.setEpisodeNumber((int) (_stmt.getLong(_cursorIndexOfEpisodeNumber)));
        final String _tmpAccountNumber;
        if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
          _tmpAccountNumber = null;
        } else {
          _tmpAccountNumber = _stmt.c0(_cursorIndexOfAccountNumber);
        }
        _item.setAccountNumber(_tmpAccountNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Sets licenseExpirationRemaining and viewing on rows whose contentId equals the argument
   * exactly. Here = is used, not LIKE, so % and _ are plain characters, and a null id updates
   * nothing.
   */
  private static Object queryUpdateLicenseAndViewing(long licenseExpiration, int viewing,
      String contentId, b_2 _connection) {
    final d_2 _stmt = _connection.M0("UPDATE specDownloadItem_table SET licenseExpirationRemaining = ?,viewing = ? WHERE contentId = ?");
    try {
      int _argIndex = 1;
      // licenseExpiration is a long bound without narrowing, while viewing is an int widened for
      // bindLong. Since viewing arrives as a primitive, this path cannot set it to NULL.
      _stmt.bindLong(_argIndex, licenseExpiration);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, viewing);
      _argIndex = 3;
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      // H0 is called once and its return value is ignored. The helper returns null, so callers get
      // no count of changed rows.
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Changes only viewing on the row whose contentId equals the argument.
   * licenseExpirationRemaining and every other column are left as they were.
   */
  private static Object queryUpdateViewing(int viewing, String contentId,
      b_2 _connection) {
    final d_2 _stmt = _connection.M0("UPDATE specDownloadItem_table set viewing = ? WHERE contentId = ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, viewing);
      _argIndex = 2;
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * A null accountNumber is written as SQL NULL, which keeps that row out of every later
   * queryAllExceptAccount result. A null contentId matches no row, since = NULL is never true.
   */
  private static Object queryUpdateAccountNumber(String accountNumber, String contentId,
      b_2 _connection) {
    final d_2 _stmt = _connection.M0("UPDATE specDownloadItem_table SET accountNumber = ? WHERE contentId = ?");
    try {
      int _argIndex = 1;
      if (accountNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, accountNumber);
      }
      _argIndex = 2;
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * state and percentageDownloaded change together in one UPDATE. The float widens to double for
   * bindDouble, so 0.1f is stored as 0.10000000149011612. Setting state to 3 takes the row out of
   * queryNotCompleted's results.
   */
  private static Object queryUpdateStateAndPercentage(int state, float percentage, String contentId,
      b_2 _connection) {
    final d_2 _stmt = _connection.M0("UPDATE specDownloadItem_table SET state = ?, percentageDownloaded = ? WHERE contentId = ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, percentage);
      _argIndex = 3;
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Returns the shared immutable empty list from Collections, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes every row whose contentId matches the argument as a LIKE pattern, which can be more
   * than one; 'a%' matches every id starting with a. A null argument deletes nothing.
   */
  private static Object queryDeleteByContentId(String contentId, b_2 _connection) {
    final d_2 _stmt = _connection.M0("DELETE FROM specDownloadItem_table WHERE contentId LIKE ?");
    try {
      int _argIndex = 1;
      if (contentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.H(_argIndex, contentId);
      }
      _stmt.H0();
    } finally {
      _stmt.close();
    }
    return null;
  }

  @Override
  public void setViewing(final int viewing, final String contentId) {
    // Write methods pass false then true as the two flags to I1.b_2.e and ignore what it returns.
    // The read methods getByContentId and getNotCompleted pass true then false and return the
    // result.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return queryUpdateViewing(viewing, contentId, _connection);
    });
  }

  @Override
  public SpecDownloadItem getByContentId(final String contentId) {
    // Returns whatever I1.b_2.e returns for this lambda, which yields the mapped item or null.
    return I1.b_2.e(__db, true, false, (_connection) -> {
      return queryByContentId(contentId, _connection);
    });
  }

  @Override
  public void insert(final SpecDownloadItem specDownloadItem) {
    // Routes through insertItem so inserts follow the same lambda shape as the other writes.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return insertItem(specDownloadItem, _connection);
    });
  }

  @Override
  public void updateStateAndPercentage(final String contentId, final int newState,
      final float newPercentage) {
    // The public order is contentId, state, percentage, while the helper takes state, percentage,
    // contentId to match its placeholder order. Keep this mapping in step if either signature
    // changes.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return queryUpdateStateAndPercentage(newState, newPercentage, contentId, _connection);
    });
  }

  @Override
  public void updateLicenseExpiration(final String contentId, final long licenseExpiration,
      final int newViewing) {
    // licenseExpiration is written to licenseExpirationRemaining only; shortLicenseExpiration,
    // longLicenseExpiration and contentRightsExpiration stay unchanged.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return queryUpdateLicenseAndViewing(licenseExpiration, newViewing, contentId, _connection);
    });
  }

  @Override
  public List<SpecDownloadItem> getNotCompleted() {
    // Uses the same read flags as getByContentId and yields queryNotCompleted's list, which is
    // empty when no row qualifies.
    return I1.b_2.e(__db, true, false, (_connection) -> {
      return queryNotCompleted(_connection);
    });
  }

  @Override
  public f_2<List<SpecDownloadItem>> observeKidContent() {
    // The array names the one table this query reads. j_2.a also receives __db, the false flag and
    // the lambda, and its f_2 result is returned as it is.
    return j_2.a(__db, false, new String[]{"specDownloadItem_table"}, (_connection) -> {
      return queryKidContent(_connection);
    });
  }

  @Override
  public f_2<List<SpecDownloadItem>> observeKidContentFiltered() {
    // commonvalues_table is listed alongside specDownloadItem_table because the SQL's CASE reads
    // isKid from it.
    return j_2.a(__db, false, new String[]{"specDownloadItem_table",
        "commonvalues_table"}, (_connection) -> {
      return queryKidContentFiltered(_connection);
    });
  }

  @Override
  public void updateAccountNumber(final String contentId, final String accountNumber) {
    // The arguments are swapped for the helper, accountNumber first and contentId second, matching
    // the placeholder order of its UPDATE.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return queryUpdateAccountNumber(accountNumber, contentId, _connection);
    });
  }

  @Override
  public void deleteByContentId(final String contentId) {
    // Every row whose contentId matches the pattern is removed, not only an exact match.
    I1.b_2.e(__db, false, true, (_connection) -> {
      return queryDeleteByContentId(contentId, _connection);
    });
  }

  @Override
  public Object getAllExceptAccount(final String accNumber,
      e_2<? super List<? extends SpecDownloadItem>> $completion) {
    // Unlike the other reads, this goes through I1.b_2.g with the caller's $completion as an extra
    // last argument. It returns that call's Object result rather than a list.
    return I1.b_2.g(__db, true, false, (_connection) -> {
      return queryAllExceptAccount(accNumber, _connection);
    }, $completion);
  }

  /**
   * Gives the connection and item to the adapter's d and returns null, so the method fits the
   * Object-returning lambda in insert.
   */
  private Object insertItem(final SpecDownloadItem item, b_2 _connection) {
    __insertionAdapterOfSpecDownloadItem.d(_connection, item);
    return null;
  }
}
