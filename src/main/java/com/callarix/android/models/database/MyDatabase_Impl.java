/*
 * Opens the app's Room database file, checks its schema and hands out one shared DAO object per
 * DAO type. createOpenHelper gives Room a delegate that creates the 38 tables on a new file, drops
 * them on a destructive migration, turns on foreign keys and change tracking on open, and after
 * creation or migration compares every table with the columns, keys and indices it expects. The 28
 * accessors build their DAO on first call with this database as argument, using double-checked
 * locking on volatile fields. The remaining overrides give Room the table list, the migration
 * steps and the converters each DAO needs.
 */
package com.callarix.android.models.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.AudioSubtitleDao;
import app.database.AudioSubtitleDaoImpl;
import app.database.AutologinDao;
import app.database.AutologinDaoImpl;
import app.database.BookMarkDao;
import app.database.CarouselDao;
import app.database.CdnDao;
import app.database.CdnTokenDaoImpl;
import app.database.CfgMenuDao;
import app.database.CommonValuesDao;
import app.database.CommonValuesModelDaoImpl;
import app.database.CommonValuesQueryDao;
import app.database.CommonValuesQueryDaoImpl;
import app.database.ConfigDaoImpl;
import app.database.ConfigRepository;
import app.database.ContentDaoImpl;
import app.database.ContextEndpointDaoImpl;
import app.database.DeviceIdDao;
import app.database.DeviceIdDaoImpl;
import app.database.DownloadDao;
import app.database.FavouriteDao;
import app.database.FavouriteDaoImpl;
import app.database.InitDataDao;
import app.database.InitDataDaoImpl;
import app.database.MenuDaoImpl;
import app.database.OfflineDao;
import app.database.OfflineDaoImpl;
import app.database.ProfileDao;
import app.database.RecordingDao;
import app.database.RecordingDaoImpl;
import app.database.ScheduledSeasonDao;
import app.database.ScheduledSeasonDaoImpl;
import app.database.SdDao;
import app.database.SearcherResultsDao;
import app.database.SearcherResultsDaoImpl;
import app.database.SeasonDao;
import app.database.SeasonDaoImpl;
import app.database.SessionDaoImpl;
import app.database.SessionIdDao;
import app.database.SessionIdDaoImpl;
import app.database.SessionStore;
import app.database.SettingsDao;
import app.database.SpecDownloadItemDaoImpl;
import app.database.StbMetadataDao;
import app.database.StbMetadataDaoImpl;
import app.database.TagDao;
import app.database.TagDaoImpl;
import app.database.UserDataDao;
import app.database.UserDataDaoImpl;
import app.database.UserStore;
import app.database.VoucherInfoDaoImpl;
import app.database.ViewingDao;
import app.database.WatermarkDao;
import app.database.WatermarkDaoImpl;
import app.database.dao.ProfileDaoImpl;
import app.database.dao.SettingsDaoImpl;

/**
 * Implements the abstract DAO accessors of MyDatabase and the Room hooks that describe its schema.
 * Besides the cached DAO objects it holds no state of its own; the open connection is stored in
 * the inherited mDatabase field when the delegate's onOpen runs, and the callback list read by the
 * delegate is the inherited mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Each DAO field starts null and is filled at most once by its accessor. Nothing in this class
  // sets a field back to null. Being volatile, a write made inside the lock is seen in full by any
  // thread that later reads the field without the lock, so the unlocked fast path sees either null
  // or a finished object, never a half-built one.
  private volatile FavouriteDao _favouriteDao;

  private volatile AudioSubtitleDao _audioSubtitleDao;

  private volatile SearcherResultsDao _searcherResultsDao;

  private volatile SeasonDao _seasonDao;

  // Typed as the BookMarkDao interface, but bookMarkDao() stores a ViewingDao instance in it.
  private volatile BookMarkDao _bookMarkDao;

  private volatile DownloadDao _downloadDao;

  private volatile RecordingDao _recordingDao;

  private volatile ScheduledSeasonDao _scheduledSeasonDao;

  private volatile SessionIdDao _sessionIdDao;

  private volatile SettingsDao _settingsDao;

  private volatile StbMetadataDao _stbMetadataDao;

  private volatile TagDao _tagDao;

  private volatile AutologinDao _autologinDao;

  private volatile UserDataDao _userDataDao;

  private volatile ProfileDao _profileDao;

  private volatile InitDataDao _initDataDao;

  private volatile DeviceIdDao _deviceIdDao;

  private volatile CommonValuesDao _commonValuesDao;

  private volatile CommonValuesQueryDao _commonValuesQueryDao;

  private volatile CdnDao _cdnDao;

  private volatile CarouselDao _carouselDao;

  private volatile CfgMenuDao _cfgMenuDao;

  // Typed as ConfigRepository and filled with a ContextEndpointDaoImpl by configRepository().
  private volatile ConfigRepository _configRepository;

  private volatile SdDao _sdDao;

  private volatile SessionStore _sessionStore;

  private volatile OfflineDao _offlineDao;

  private volatile WatermarkDao _watermarkDao;

  // Typed as UserStore and filled with a VoucherInfoDaoImpl by userStore(); it is a separate
  // object from the one in _userDataDao.
  private volatile UserStore _userStore;

  // Double-checked lazy creation. Once the field is set, the unlocked branch returns it without
  // taking any lock. Otherwise the thread takes this database's monitor, checks the field again so
  // that a thread that was waiting on the lock does not build a second instance, creates
  // AudioSubtitleDaoImpl bound to this database and returns it. Every accessor below repeats this
  // pattern on its own field, and all of them lock the same monitor, so two threads creating
  // different DAOs at the same moment briefly wait for each other.
  @Override
  public AudioSubtitleDao audioSubtitleDao() {
    // The fast path reads the volatile field twice, once to test and once to return. Both reads
    // give the same object because the field never goes back to null after it is set.
    if (this._audioSubtitleDao != null) {
      return this._audioSubtitleDao;
    } else {
      synchronized(this) {
        // This second test is what keeps the instance single: two threads can both see null above,
        // but only the first one to enter the block constructs; the second finds the field set and
        // skips the constructor.
        if(this._audioSubtitleDao == null) {
          this._audioSubtitleDao = new AudioSubtitleDaoImpl(this);
        }
        return this._audioSubtitleDao;
      }
    }
  }

  // Hands out the single AutologinDaoImpl for this database. If the constructor throws, nothing is
  // assigned, the field stays null and the lock is released as the exception leaves, so the next
  // call tries again from scratch.
  @Override
  public AutologinDao autologinDao() {
    if (this._autologinDao != null) {
      return this._autologinDao;
    } else {
      synchronized(this) {
        if(this._autologinDao == null) {
          this._autologinDao = new AutologinDaoImpl(this);
        }
        return this._autologinDao;
      }
    }
  }

  // The object behind BookMarkDao is a ViewingDao, not a class named after the interface.
  // ViewingDao also supplies the converter list that getRequiredTypeConverters registers for
  // BookMarkDao, so the interface and the class have to be changed together if the implementation
  // is swapped.
  @Override
  public BookMarkDao bookMarkDao() {
    if (this._bookMarkDao != null) {
      return this._bookMarkDao;
    } else {
      synchronized(this) {
        if(this._bookMarkDao == null) {
          this._bookMarkDao = new ViewingDao(this);
        }
        return this._bookMarkDao;
      }
    }
  }

  // Returns the single CdnTokenDaoImpl, typed as CdnDao. The same implementation class provides
  // the converter list that getRequiredTypeConverters registers for CdnDao.
  @Override
  public CdnDao cdnDao() {
    if (this._cdnDao != null) {
      return this._cdnDao;
    } else {
      synchronized(this) {
        if(this._cdnDao == null) {
          this._cdnDao = new CdnTokenDaoImpl(this);
        }
        return this._cdnDao;
      }
    }
  }

  // Returns the CommonValuesModelDaoImpl for CommonValuesDao. It is a different object, in a
  // different field, from the one commonValuesQueryDao() returns, so each of the two can be
  // created without the other.
  @Override
  public CommonValuesDao commonValuesDao() {
    if (this._commonValuesDao != null) {
      return this._commonValuesDao;
    } else {
      synchronized(this) {
        if(this._commonValuesDao == null) {
          this._commonValuesDao = new CommonValuesModelDaoImpl(this);
        }
        return this._commonValuesDao;
      }
    }
  }

  // Returns the CommonValuesQueryDaoImpl. It has its own field and lock check, separate from
  // commonValuesDao(), so the first caller of either method builds only that one object.
  @Override
  public CommonValuesQueryDao commonValuesQueryDao() {
    if (this._commonValuesQueryDao != null) {
      return this._commonValuesQueryDao;
    } else {
      synchronized(this) {
        if(this._commonValuesQueryDao == null) {
          this._commonValuesQueryDao = new CommonValuesQueryDaoImpl(this);
        }
        return this._commonValuesQueryDao;
      }
    }
  }

  // The CfgMenuDao interface is served by MenuDaoImpl, created once under the shared lock and
  // reused by every caller afterwards.
  @Override
  public CfgMenuDao cfgMenuDao() {
    if (this._cfgMenuDao != null) {
      return this._cfgMenuDao;
    } else {
      synchronized(this) {
        if(this._cfgMenuDao == null) {
          this._cfgMenuDao = new MenuDaoImpl(this);
        }
        return this._cfgMenuDao;
      }
    }
  }

  // The CarouselDao interface is served by ContentDaoImpl. Its converter list for
  // getRequiredTypeConverters comes from ContentDaoImpl.getDependencies(), not from a method named
  // getRequiredConverters as for most DAOs.
  @Override
  public CarouselDao carouselDao() {
    if (this._carouselDao != null) {
      return this._carouselDao;
    } else {
      synchronized(this) {
        if(this._carouselDao == null) {
          this._carouselDao = new ContentDaoImpl(this);
        }
        return this._carouselDao;
      }
    }
  }

  // Returns the single DeviceIdDaoImpl bound to this database. Every caller after the first gets
  // the same instance, so it is shared across threads.
  @Override
  public DeviceIdDao deviceIdDao() {
    if (this._deviceIdDao != null) {
      return this._deviceIdDao;
    } else {
      synchronized(this) {
        if(this._deviceIdDao == null) {
          this._deviceIdDao = new DeviceIdDaoImpl(this);
        }
        return this._deviceIdDao;
      }
    }
  }

  // Returns the single TagDaoImpl. Concurrent first calls are serialised by the shared monitor, so
  // only one TagDaoImpl is ever constructed.
  @Override
  public TagDao tagDao() {
    if (this._tagDao != null) {
      return this._tagDao;
    } else {
      synchronized(this) {
        if(this._tagDao == null) {
          this._tagDao = new TagDaoImpl(this);
        }
        return this._tagDao;
      }
    }
  }

  // The DownloadDao interface is served by SpecDownloadItemDaoImpl. Its converter list, registered
  // at the end of the file, comes from SpecDownloadItemDaoImpl.getRequiredConverters().
  @Override
  public DownloadDao downloadDao() {
    if (this._downloadDao != null) {
      return this._downloadDao;
    } else {
      synchronized(this) {
        if(this._downloadDao == null) {
          this._downloadDao = new SpecDownloadItemDaoImpl(this);
        }
        return this._downloadDao;
      }
    }
  }

  // Returns the single FavouriteDaoImpl bound to this database, built on first call with the same
  // double-checked locking as the other accessors.
  @Override
  public FavouriteDao favouriteDao() {
    if (this._favouriteDao != null) {
      return this._favouriteDao;
    } else {
      synchronized(this) {
        if(this._favouriteDao == null) {
          this._favouriteDao = new FavouriteDaoImpl(this);
        }
        return this._favouriteDao;
      }
    }
  }

  // Returns the single InitDataDaoImpl. As in every accessor here, a failing constructor leaves
  // the field null, and the next call retries the construction.
  @Override
  public InitDataDao initDataDao() {
    if (this._initDataDao != null) {
      return this._initDataDao;
    } else {
      synchronized(this) {
        if(this._initDataDao == null) {
          this._initDataDao = new InitDataDaoImpl(this);
        }
        return this._initDataDao;
      }
    }
  }

  // The SessionStore interface is served by SessionDaoImpl. It is a different object from the
  // SessionIdDaoImpl that sessionIdDao() returns, and each has its own cached field.
  @Override
  public SessionStore sessionStore() {
    if (this._sessionStore != null) {
      return this._sessionStore;
    } else {
      synchronized(this) {
        if(this._sessionStore == null) {
          this._sessionStore = new SessionDaoImpl(this);
        }
        return this._sessionStore;
      }
    }
  }

  // Returns the single UserDataDaoImpl. It is not the same object as userStore(), which is served
  // by VoucherInfoDaoImpl.
  @Override
  public UserDataDao userDataDao() {
    if (this._userDataDao != null) {
      return this._userDataDao;
    } else {
      synchronized(this) {
        if(this._userDataDao == null) {
          this._userDataDao = new UserDataDaoImpl(this);
        }
        return this._userDataDao;
      }
    }
  }

  // Returns the single OfflineDaoImpl, created on first call and shared by all later callers.
  @Override
  public OfflineDao offlineDao() {
    if (this._offlineDao != null) {
      return this._offlineDao;
    } else {
      synchronized(this) {
        if(this._offlineDao == null) {
          this._offlineDao = new OfflineDaoImpl(this);
        }
        return this._offlineDao;
      }
    }
  }

  // The ProfileDao interface is served by ProfileDaoImpl.
  @Override
  public ProfileDao profileDao() {
    // Unlike most implementations used here, ProfileDaoImpl is imported from app.database.dao;
    // SettingsDaoImpl is the other class taken from that package.
    if (this._profileDao != null) {
      return this._profileDao;
    } else {
      synchronized(this) {
        if(this._profileDao == null) {
          this._profileDao = new ProfileDaoImpl(this);
        }
        return this._profileDao;
      }
    }
  }

  // Returns the single RecordingDaoImpl bound to this database, built lazily under the shared
  // monitor.
  @Override
  public RecordingDao recordingDao() {
    if (this._recordingDao != null) {
      return this._recordingDao;
    } else {
      synchronized(this) {
        if(this._recordingDao == null) {
          this._recordingDao = new RecordingDaoImpl(this);
        }
        return this._recordingDao;
      }
    }
  }

  // Returns the single ScheduledSeasonDaoImpl. Once created, later calls skip the lock entirely
  // and return it from the volatile field.
  @Override
  public ScheduledSeasonDao scheduledSeasonDao() {
    if (this._scheduledSeasonDao != null) {
      return this._scheduledSeasonDao;
    } else {
      synchronized(this) {
        if(this._scheduledSeasonDao == null) {
          this._scheduledSeasonDao = new ScheduledSeasonDaoImpl(this);
        }
        return this._scheduledSeasonDao;
      }
    }
  }

  // The SdDao interface is served by ConfigDaoImpl. The converter list registered for SdDao at the
  // end of the file comes from ConfigDaoImpl.emptyClassList().
  @Override
  public SdDao sdDao() {
    if (this._sdDao != null) {
      return this._sdDao;
    } else {
      synchronized(this) {
        if(this._sdDao == null) {
          this._sdDao = new ConfigDaoImpl(this);
        }
        return this._sdDao;
      }
    }
  }

  // The ConfigRepository interface is served by ContextEndpointDaoImpl, created once and cached in
  // _configRepository.
  @Override
  public ConfigRepository configRepository() {
    if (this._configRepository != null) {
      return this._configRepository;
    } else {
      synchronized(this) {
        if(this._configRepository == null) {
          this._configRepository = new ContextEndpointDaoImpl(this);
        }
        return this._configRepository;
      }
    }
  }

  // Returns the single SearcherResultsDaoImpl bound to this database, built on first call.
  @Override
  public SearcherResultsDao searcherResultsDao() {
    if (this._searcherResultsDao != null) {
      return this._searcherResultsDao;
    } else {
      synchronized(this) {
        if(this._searcherResultsDao == null) {
          this._searcherResultsDao = new SearcherResultsDaoImpl(this);
        }
        return this._searcherResultsDao;
      }
    }
  }

  // Returns the single SeasonDaoImpl. Seasons_Table is the parent table of Episodes_Table, so
  // deletes that go through any DAO on that table can cascade into episodes while foreign keys are
  // on.
  @Override
  public SeasonDao seasonDao() {
    if (this._seasonDao != null) {
      return this._seasonDao;
    } else {
      synchronized(this) {
        if(this._seasonDao == null) {
          this._seasonDao = new SeasonDaoImpl(this);
        }
        return this._seasonDao;
      }
    }
  }

  // Returns the single SessionIdDaoImpl, which is kept apart from the SessionDaoImpl behind
  // sessionStore().
  @Override
  public SessionIdDao sessionIdDao() {
    if (this._sessionIdDao != null) {
      return this._sessionIdDao;
    } else {
      synchronized(this) {
        if(this._sessionIdDao == null) {
          this._sessionIdDao = new SessionIdDaoImpl(this);
        }
        return this._sessionIdDao;
      }
    }
  }

  // Returns the single SettingsDaoImpl from the app.database.dao package, created under the shared
  // monitor on first call.
  @Override
  public SettingsDao settingsDao() {
    if (this._settingsDao != null) {
      return this._settingsDao;
    } else {
      synchronized(this) {
        if(this._settingsDao == null) {
          this._settingsDao = new SettingsDaoImpl(this);
        }
        return this._settingsDao;
      }
    }
  }

  // Returns the single StbMetadataDaoImpl bound to this database; later calls return the cached
  // object without locking.
  @Override
  public StbMetadataDao stbMetadataDao() {
    if (this._stbMetadataDao != null) {
      return this._stbMetadataDao;
    } else {
      synchronized(this) {
        if(this._stbMetadataDao == null) {
          this._stbMetadataDao = new StbMetadataDaoImpl(this);
        }
        return this._stbMetadataDao;
      }
    }
  }

  // The UserStore interface is served by VoucherInfoDaoImpl. Its converter list is registered
  // under UserStore at the end of the file.
  @Override
  public UserStore userStore() {
    if (this._userStore != null) {
      return this._userStore;
    } else {
      synchronized(this) {
        if(this._userStore == null) {
          this._userStore = new VoucherInfoDaoImpl(this);
        }
        return this._userStore;
      }
    }
  }

  // Returns the single WatermarkDaoImpl, the last of the lazily built DAOs; like the others it is
  // shared by every caller once created.
  @Override
  public WatermarkDao watermarkDao() {
    if (this._watermarkDao != null) {
      return this._watermarkDao;
    } else {
      synchronized(this) {
        if(this._watermarkDao == null) {
          this._watermarkDao = new WatermarkDaoImpl(this);
        }
        return this._watermarkDao;
      }
    }
  }

  // Builds the open helper Room uses for all access to the file. The RoomOpenHelper callback
  // carries the delegate below, the identity hash and a legacy hash; when a file is opened, the
  // helper compares the hash stored in room_master_table with these strings and throws if it
  // matches neither, so a file written for a different schema is not used silently. Because
  // room_master_table is filled with the identity hash in createAllTables, the two copies of that
  // string have to stay identical.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 16 is the schema version this delegate describes. A file at a lower version
    // needs migration steps up to 16, such as those returned by getAutoMigrations; a file that has
    // none is handled according to how the database builder was configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key and name are the only NOT NULL columns; every other column accepts null. Because the
        // key is TEXT, SQLite does not assign it automatically, so each insert must supply a
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EndPoint_table` (`primaryKey` TEXT NOT NULL, `name` TEXT NOT NULL, `serviceName` TEXT, `address` TEXT, `type` TEXT, `ref_host` TEXT, `verb` TEXT, `cors` TEXT, `t` TEXT, `thz` TEXT, `timeout` TEXT, `refreshtime` TEXT, `version` TEXT, `v` TEXT, `tfau` TEXT, `token` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `context_table` (`uid` INTEGER NOT NULL, `pixelTfn` TEXT, `estabilidadLive` TEXT, `sessionDuration` TEXT, `youbora` TEXT, `entornoYoubora` TEXT, `porcentajeYoubora` TEXT, `servidorVideos` TEXT, `favoritos` TEXT, `bookmarking` TEXT, `aura` TEXT, `watermark` TEXT, `vistocompleto` TEXT, `notificaciones` TEXT, `recarga` TEXT, `grabaciones` TEXT, `ventanaCorta` TEXT, `ventanaLarga` TEXT, `borrado` TEXT, `maxBitrate` TEXT, `colect` TEXT, `clientId` TEXT, `tituloExterior` TEXT, `cacheLogos` TEXT, `timeTcdn` TEXT, `controlVersiones` TEXT, `queryProfileThumb` TEXT, `twp` TEXT, `tcc` TEXT, `signature` TEXT, `partners` TEXT, `bufferMonitorizacion` TEXT, `monitorizacion` TEXT, `dial` TEXT, `show_binge_watching_default` TEXT, `adserver_binge_watching` TEXT, `tcdnVod` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `host_table` (`id` TEXT NOT NULL, `address` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Menu_table` (`id` TEXT NOT NULL, `orientacion` TEXT, `submenu` TEXT, `itemList` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Submenu_table` (`id` TEXT NOT NULL, `nombre` TEXT, `m` TEXT, `p` TEXT, `modulo` TEXT, `tipoEditor` TEXT, `visible` TEXT, `enlace` TEXT, `accion` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Modificador_table` (`tipo` TEXT, `id` TEXT NOT NULL, `nombre` TEXT, `parametro` TEXT, `m` TEXT, `p` TEXT, `modulo` TEXT, PRIMARY KEY(`id`))");
        // The key column primaryKey is declared plain INTEGER, which SQLite makes an alias of the
        // rowid, so inserting a row with a null key gets a fresh rowid instead of failing. The
        // column called index needs its backticks in every query that names it. Besides index,
        // only trailers, kids and bookmark are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Detail_Table` (`tag_item` TEXT, `index` INTEGER NOT NULL, `primaryKey` INTEGER, `id` INTEGER, `datosAccesoAnonimo` TEXT, `serialId` INTEGER, `tipoContenido` TEXT, `contenedor` TEXT, `titulo` TEXT, `tituloEpisodio` TEXT, `tituloEpisodioLargo` TEXT, `tituloSerie` TEXT, `seguible` INTEGER, `ordenacionDescendente` INTEGER, `temporada` TEXT, `directo` INTEGER, `serie` TEXT, `idSerie` INTEGER, `nivelMoral` TEXT, `descargable` INTEGER, `genero` TEXT, `imagen` TEXT, `imagenes` TEXT, `descripcion` TEXT, `sinopsis` TEXT, `duracion` INTEGER, `nacionalidad` TEXT, `anno` TEXT, `actores` TEXT, `directores` TEXT, `trailers` TEXT NOT NULL, `episodios` TEXT, `temporadas` TEXT, `productos` TEXT, `packages` TEXT, `opcionesFavoritos` TEXT, `vodItems` TEXT, `pases` TEXT, `links` TEXT, `tituloHorLinea1` TEXT, `tituloHorLinea2` TEXT, `kids` INTEGER NOT NULL, `commercialTypes` TEXT, `bingeWatchingAction` TEXT, `audioDescription` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageID` INTEGER NOT NULL, `typeID` INTEGER NOT NULL, `state` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `kidProfile` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSeriesAvatar_table` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `visible` INTEGER NOT NULL, `avatars` TEXT NOT NULL, `kidAvatars` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileAvatar_table` (`id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceId_table` (`controlKey` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`controlKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SignonByMpDevice_table` (`primaryKey` INTEGER NOT NULL, `token` TEXT NOT NULL, `result` TEXT, `resultCode` TEXT, `requestId` INTEGER, PRIMARY KEY(`primaryKey`))");
        // Only primaryKey, accountNumber and statusCode are NOT NULL; every other column,
        // including all the token columns, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InitData_table` (`primaryKey` INTEGER NOT NULL, `pid` TEXT, `securePid` TEXT, `locality` TEXT, `accountUID` INTEGER, `accountNumber` TEXT NOT NULL, `administrativo` TEXT, `codUsuarioCifrado` TEXT, `hashedUserId` TEXT, `idPerfil` TEXT, `segmentacion` TEXT, `uiSegment` TEXT, `promoSegment` TEXT, `origen` TEXT, `network` TEXT, `deviceFriendlyName` TEXT, `ef` TEXT, `token` TEXT, `accessToken` TEXT, `legacyAccessToken` TEXT, `accessToken4P` TEXT, `sspToken` TEXT, `multiHogar` INTEGER, `canDownload` INTEGER, `activePurchases` TEXT, `suscripcion` TEXT, `linearSubscription` TEXT, `vodSubscription` TEXT, `activePackages` TEXT, `tvRights` TEXT, `distilledTvRights` TEXT, `purchaseItems` TEXT, `statusCode` INTEGER NOT NULL, `demarcation` INTEGER, `isKidProfile` INTEGER, `partners` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommonValues_table` (`key` INTEGER NOT NULL, `user` TEXT NOT NULL, `selectedProfileId` INTEGER NOT NULL, `avatarImageId` INTEGER NOT NULL, `avatarName` TEXT NOT NULL, `isKid` INTEGER NOT NULL, `voucher` TEXT NOT NULL, `voucherToken` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Every column is nullable, including the key. Since id is declared INTEGER it becomes the
        // rowid alias, so a null id on insert receives a new rowid. The column offset is a SQL
        // keyword and must stay quoted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Viewing_table` (`accountNumber` TEXT, `profileIDSelected` TEXT, `id` INTEGER, `contentId` INTEGER, `offset` INTEGER, `seen` INTEGER, `family` TEXT, `audioID` INTEGER, `subtitleID` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trackedSeries_table` (`accountNumber` TEXT, `profileIDSelected` INTEGER, `id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthenticateByToken_table` (`primaryKey` INTEGER NOT NULL, `codUsuario` TEXT NOT NULL, `codUsuarioCifrado` TEXT, `login` TEXT, `email` TEXT, `tipo` TEXT, `offers` TEXT, PRIMARY KEY(`primaryKey`))");
        // contentId alone is the primary key, so the table holds at most one row per content id,
        // whatever the userId or selectedProfileId; a second insert for the same content collides
        // with the first under the key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favourites_table` (`contentId` INTEGER NOT NULL, `family` TEXT, `userId` TEXT, `selectedProfileId` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `module_table` (`primaryKey` TEXT NOT NULL, `category` TEXT, `lastRefresh` INTEGER, `indexModule` INTEGER, `contenidos` TEXT, `channels` TEXT, `promos` TEXT, `tabData` TEXT, `hasBookmark` INTEGER, `hasDerechos` INTEGER, `hasPlayer` INTEGER, `hasTitle` INTEGER, `isOutSideTitle` INTEGER, `name` TEXT, `type` TEXT, `profile` TEXT, `link` TEXT, `profileIDSelected` TEXT, `totalCount` INTEGER, `heading` TEXT, `carruselPromoType` TEXT, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection_table` (`uid` INTEGER, `totalCount` INTEGER, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searcher_table` (`uid` INTEGER, `totalCount` INTEGER, `listTags` TEXT, `coldstart` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recordings_table` (`id` INTEGER, `contentId` INTEGER, `seasonId` INTEGER, `serviceUid` TEXT, `name` TEXT, `state` INTEGER, `duration` INTEGER, `fechaEmision` TEXT, `duration2` INTEGER, `beginTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scheduled_Seasons_table` (`serialId` INTEGER, PRIMARY KEY(`serialId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionId_table` (`id` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioSubtitleVod_table` (`profileId` INTEGER NOT NULL, `audioLang` TEXT, `subtitleLang` TEXT, PRIMARY KEY(`profileId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioSubtitleLive_table` (`uniqueId` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `codCadena` TEXT NOT NULL, `audioLang` TEXT, `subtitleLang` TEXT, PRIMARY KEY(`uniqueId`))");
        // Both columns with an index here, id and idSerie, get non-unique ascending indices in the
        // next two statements; those index names must match the ones listed in onValidateSchema
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Seasons_Table` (`id` INTEGER NOT NULL, `serialId` INTEGER NOT NULL, `idSerie` INTEGER NOT NULL, `temporada` TEXT, `descripcion` TEXT, `anno` TEXT, `ordenacionDescendente` INTEGER NOT NULL, `descargable` INTEGER NOT NULL, `imageUrl` TEXT, `trailerUrl` TEXT, `episodios` TEXT, `scheduled` INTEGER NOT NULL, `audios` TEXT, `seasonNumber` INTEGER NOT NULL, `forKids` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Seasons_Table_id` ON `Seasons_Table` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Seasons_Table_idSerie` ON `Seasons_Table` (`idSerie`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Episodes_Table` (`id` INTEGER NOT NULL, `idSeason` INTEGER NOT NULL, `idSerie` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idSeason`) REFERENCES `Seasons_Table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column idSeason lets SQLite find the episodes of a deleted season
        // without scanning the whole table during a cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Episodes_Table_idSeason` ON `Episodes_Table` (`idSeason`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Episodes_Table_idSerie` ON `Episodes_Table` (`idSerie`)");
        // id is a nullable INTEGER key and therefore the rowid alias, while downloadQuality and
        // isAllowNotifications are NOT NULL without a default, so every insert must provide both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings_table` (`id` INTEGER, `downloadQuality` INTEGER NOT NULL, `isAllowNotifications` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stb_metadata` (`uid` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isTimeShifting` INTEGER NOT NULL, `title` TEXT, `Subtitle` TEXT, `urlImage` TEXT, `serviceID` INTEGER, `serviceUID` TEXT, `contentID` INTEGER, `seriesContentID` INTEGER, `seriesID` INTEGER, `productID` INTEGER, `service` TEXT, `audioID` INTEGER, `subtitleID` INTEGER, `duration` INTEGER, `currentTime` INTEGER, `beginTime` INTEGER, `mnemonic` TEXT, `donotdisturb` TEXT, `endTime` INTEGER, `recordingAllowed` INTEGER, `startOver` INTEGER, `episode` INTEGER, `season` INTEGER, `isPreroll` INTEGER, `isMediaContent` INTEGER, `productType` TEXT, `isOTTChannelAvailable` INTEGER, `channelName` TEXT, PRIMARY KEY(`uid`))");
        // The last ten columns carry DEFAULT clauses; the NOT NULL ones among them can be left out
        // of an insert and still succeed. For example, a row inserted without serieId, seasonId,
        // seasonNumber or episodeNumber gets -1 in each, and minBitrate gets 0. The NOT NULL
        // columns before them, such as state, totalSize and percentageDownloaded, have no default
        // and must always be given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specDownloadItem_table` (`contentId` TEXT NOT NULL, `state` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `percentageDownloaded` REAL NOT NULL, `url` TEXT, `title` TEXT, `coverUrl` TEXT, `duration` INTEGER NOT NULL, `shortLicenseExpiration` INTEGER NOT NULL, `longLicenseExpiration` INTEGER NOT NULL, `licenseExpirationRemaining` INTEGER NOT NULL, `contentRightsExpiration` INTEGER NOT NULL, `profileId` INTEGER, `viewing` INTEGER, `isKidContent` INTEGER NOT NULL, `casId` TEXT, `currentBitrate` INTEGER NOT NULL DEFAULT -1, `minBitrate` INTEGER NOT NULL DEFAULT 0, `serieId` INTEGER NOT NULL DEFAULT -1, `serieName` TEXT DEFAULT '', `serieCover` TEXT DEFAULT '', `seasonId` INTEGER NOT NULL DEFAULT -1, `seasonName` TEXT DEFAULT '', `seasonNumber` INTEGER NOT NULL DEFAULT -1, `episodeNumber` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`contentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_360` (`serviceUid` TEXT NOT NULL, `marca` TEXT, `desMarca` TEXT, `codCadenaTv` TEXT, `logo` TEXT, `logo2` TEXT, PRIMARY KEY(`serviceUid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Watermarks_table` (`id` INTEGER NOT NULL, `watermarks` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoucherInfo_table` (`deviceId` TEXT NOT NULL, `hotel` TEXT NOT NULL, `room` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `maxDevices` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Offline_table` (`id` INTEGER NOT NULL, `offlineMode` INTEGER NOT NULL, `goToDownloads` INTEGER NOT NULL, `backToSplash` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cdn_table` (`key` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, `expiresIn` INTEGER NOT NULL, `tokenType` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Autologin_table` (`access_token` TEXT NOT NULL, `token_type` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, PRIMARY KEY(`access_token`))");
        // nombre is NOT NULL but has a quoted default, so an insert may omit it; tipo and
        // indexModule are NOT NULL without a default and must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Carrusel_table` (`id` TEXT NOT NULL, `tipo` TEXT NOT NULL, `nombre` TEXT NOT NULL DEFAULT '', `promocion` TEXT, `indexModule` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table; it holds the identity hash that
        // RoomOpenHelper checks on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps this a single row, and INSERT OR REPLACE overwrites it when
        // createAllTables runs again after a destructive drop, instead of failing on the duplicate
        // key. The hash literal must equal the identity hash passed with the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10be03450378c30bc81c3350701e9d9f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EndPoint_table`");
        _db.execSQL("DROP TABLE IF EXISTS `context_table`");
        _db.execSQL("DROP TABLE IF EXISTS `host_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Menu_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Submenu_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Modificador_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Detail_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileSeriesAvatar_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileAvatar_table`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceId_table`");
        _db.execSQL("DROP TABLE IF EXISTS `SignonByMpDevice_table`");
        _db.execSQL("DROP TABLE IF EXISTS `InitData_table`");
        _db.execSQL("DROP TABLE IF EXISTS `CommonValues_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Viewing_table`");
        _db.execSQL("DROP TABLE IF EXISTS `trackedSeries_table`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthenticateByToken_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Favourites_table`");
        _db.execSQL("DROP TABLE IF EXISTS `module_table`");
        _db.execSQL("DROP TABLE IF EXISTS `collection_table`");
        _db.execSQL("DROP TABLE IF EXISTS `searcher_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Recordings_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Scheduled_Seasons_table`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionId_table`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioSubtitleVod_table`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioSubtitleLive_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Seasons_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `Episodes_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `Settings_table`");
        _db.execSQL("DROP TABLE IF EXISTS `stb_metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `specDownloadItem_table`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_360`");
        _db.execSQL("DROP TABLE IF EXISTS `Watermarks_table`");
        _db.execSQL("DROP TABLE IF EXISTS `VoucherInfo_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Offline_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Cdn_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Autologin_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Carrusel_table`");
        // mCallbacks is null when the builder was given no callbacks. The size is read once before
        // the loop, and the list is walked in order, so callbacks hear about the destructive
        // migration in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In TableInfo.Column the third argument is NOT NULL and the fourth is the column's
        // position in the primary key, 0 meaning not part of it. So primaryKey with true and 1 is
        // NOT NULL and the first key column, while name with true and 0 is NOT NULL but not a key.
        // The map is sized to the table's 16 columns and keyed by name, so entry order does not
        // matter.
        final HashMap<String, TableInfo.Column> _columnsEndPointTable = new HashMap<String, TableInfo.Column>(16);
        _columnsEndPointTable.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsEndPointTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEndPointTable.put("serviceName", new TableInfo.Column("serviceName", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("ref_host", new TableInfo.Column("ref_host", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("verb", new TableInfo.Column("verb", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("cors", new TableInfo.Column("cors", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("thz", new TableInfo.Column("thz", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("timeout", new TableInfo.Column("timeout", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("refreshtime", new TableInfo.Column("refreshtime", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("v", new TableInfo.Column("v", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("tfau", new TableInfo.Column("tfau", "TEXT", false, 0, null, 1));
        _columnsEndPointTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        // No foreign keys and no indices are expected, so the file must not carry any on this
        // table either, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEndPointTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEndPointTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEndPointTable = new TableInfo("EndPoint_table", _columnsEndPointTable, _foreignKeysEndPointTable, _indicesEndPointTable);
        final TableInfo _existingEndPointTable = TableInfo.read(_db, "EndPoint_table");
        if (! _infoEndPointTable.equals(_existingEndPointTable)) {
          return new RoomOpenHelper.ValidationResult(false, "EndPoint_table(com.callarix.android.models.database.entities.sDModel.Endpoint).\n"
                  + " Expected:\n" + _infoEndPointTable + "\n"
                  + " Found:\n" + _existingEndPointTable);
        }
        // context_table has 37 columns: uid is the NOT NULL INTEGER key and the other 36 are
        // nullable TEXT. Adding a field to the entity means adding it to the CREATE statement, to
        // this map and to a migration, all with the same name, type and nullability.
        final HashMap<String, TableInfo.Column> _columnsContextTable = new HashMap<String, TableInfo.Column>(37);
        _columnsContextTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsContextTable.put("pixelTfn", new TableInfo.Column("pixelTfn", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("estabilidadLive", new TableInfo.Column("estabilidadLive", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("sessionDuration", new TableInfo.Column("sessionDuration", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("youbora", new TableInfo.Column("youbora", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("entornoYoubora", new TableInfo.Column("entornoYoubora", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("porcentajeYoubora", new TableInfo.Column("porcentajeYoubora", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("servidorVideos", new TableInfo.Column("servidorVideos", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("favoritos", new TableInfo.Column("favoritos", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("bookmarking", new TableInfo.Column("bookmarking", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("aura", new TableInfo.Column("aura", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("watermark", new TableInfo.Column("watermark", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("vistocompleto", new TableInfo.Column("vistocompleto", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("notificaciones", new TableInfo.Column("notificaciones", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("recarga", new TableInfo.Column("recarga", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("grabaciones", new TableInfo.Column("grabaciones", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("ventanaCorta", new TableInfo.Column("ventanaCorta", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("ventanaLarga", new TableInfo.Column("ventanaLarga", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("borrado", new TableInfo.Column("borrado", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("maxBitrate", new TableInfo.Column("maxBitrate", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("colect", new TableInfo.Column("colect", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("tituloExterior", new TableInfo.Column("tituloExterior", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("cacheLogos", new TableInfo.Column("cacheLogos", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("timeTcdn", new TableInfo.Column("timeTcdn", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("controlVersiones", new TableInfo.Column("controlVersiones", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("queryProfileThumb", new TableInfo.Column("queryProfileThumb", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("twp", new TableInfo.Column("twp", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("tcc", new TableInfo.Column("tcc", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("partners", new TableInfo.Column("partners", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("bufferMonitorizacion", new TableInfo.Column("bufferMonitorizacion", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("monitorizacion", new TableInfo.Column("monitorizacion", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("dial", new TableInfo.Column("dial", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("show_binge_watching_default", new TableInfo.Column("show_binge_watching_default", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("adserver_binge_watching", new TableInfo.Column("adserver_binge_watching", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("tcdnVod", new TableInfo.Column("tcdnVod", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContextTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContextTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContextTable = new TableInfo("context_table", _columnsContextTable, _foreignKeysContextTable, _indicesContextTable);
        final TableInfo _existingContextTable = TableInfo.read(_db, "context_table");
        if (! _infoContextTable.equals(_existingContextTable)) {
          return new RoomOpenHelper.ValidationResult(false, "context_table(com.callarix.android.models.database.entities.sDModel.Context).\n"
                  + " Expected:\n" + _infoContextTable + "\n"
                  + " Found:\n" + _existingContextTable);
        }
        // Two columns: a NOT NULL TEXT key id and a nullable address.
        final HashMap<String, TableInfo.Column> _columnsHostTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHostTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHostTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHostTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHostTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHostTable = new TableInfo("host_table", _columnsHostTable, _foreignKeysHostTable, _indicesHostTable);
        final TableInfo _existingHostTable = TableInfo.read(_db, "host_table");
        if (! _infoHostTable.equals(_existingHostTable)) {
          return new RoomOpenHelper.ValidationResult(false, "host_table(com.callarix.android.models.database.entities.sDModel.Host).\n"
                  + " Expected:\n" + _infoHostTable + "\n"
                  + " Found:\n" + _existingHostTable);
        }
        // Four columns, with id as the only NOT NULL column and the key; orientacion, submenu and
        // itemList are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMenuTable = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMenuTable.put("orientacion", new TableInfo.Column("orientacion", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("submenu", new TableInfo.Column("submenu", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("itemList", new TableInfo.Column("itemList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuTable = new TableInfo("Menu_table", _columnsMenuTable, _foreignKeysMenuTable, _indicesMenuTable);
        final TableInfo _existingMenuTable = TableInfo.read(_db, "Menu_table");
        if (! _infoMenuTable.equals(_existingMenuTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Menu_table(com.callarix.android.models.database.entities.cfgMenuModel.Menu).\n"
                  + " Expected:\n" + _infoMenuTable + "\n"
                  + " Found:\n" + _existingMenuTable);
        }
        // Nine columns, all TEXT; id is the NOT NULL key and the other eight are nullable.
        final HashMap<String, TableInfo.Column> _columnsSubmenuTable = new HashMap<String, TableInfo.Column>(9);
        _columnsSubmenuTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSubmenuTable.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("m", new TableInfo.Column("m", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("p", new TableInfo.Column("p", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("modulo", new TableInfo.Column("modulo", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("tipoEditor", new TableInfo.Column("tipoEditor", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("visible", new TableInfo.Column("visible", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("enlace", new TableInfo.Column("enlace", "TEXT", false, 0, null, 1));
        _columnsSubmenuTable.put("accion", new TableInfo.Column("accion", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubmenuTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubmenuTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubmenuTable = new TableInfo("Submenu_table", _columnsSubmenuTable, _foreignKeysSubmenuTable, _indicesSubmenuTable);
        final TableInfo _existingSubmenuTable = TableInfo.read(_db, "Submenu_table");
        if (! _infoSubmenuTable.equals(_existingSubmenuTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Submenu_table(com.callarix.android.models.database.entities.cfgMenuModel.Submenu).\n"
                  + " Expected:\n" + _infoSubmenuTable + "\n"
                  + " Found:\n" + _existingSubmenuTable);
        }
        // The key id is declared second in this table, after tipo, yet its key position is still
        // 1, because the position counts within the primary key and not within the column list.
        // Since the map is looked up by name, the order of these entries does not affect the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsModificadorTable = new HashMap<String, TableInfo.Column>(7);
        _columnsModificadorTable.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, 1));
        _columnsModificadorTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsModificadorTable.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, 1));
        _columnsModificadorTable.put("parametro", new TableInfo.Column("parametro", "TEXT", false, 0, null, 1));
        _columnsModificadorTable.put("m", new TableInfo.Column("m", "TEXT", false, 0, null, 1));
        _columnsModificadorTable.put("p", new TableInfo.Column("p", "TEXT", false, 0, null, 1));
        _columnsModificadorTable.put("modulo", new TableInfo.Column("modulo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModificadorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModificadorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModificadorTable = new TableInfo("Modificador_table", _columnsModificadorTable, _foreignKeysModificadorTable, _indicesModificadorTable);
        final TableInfo _existingModificadorTable = TableInfo.read(_db, "Modificador_table");
        if (! _infoModificadorTable.equals(_existingModificadorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Modificador_table(com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador).\n"
                  + " Expected:\n" + _infoModificadorTable + "\n"
                  + " Found:\n" + _existingModificadorTable);
        }
        // Detail_Table expects 46 columns. Its key primaryKey is INTEGER but nullable, shown by
        // false with key position 1, matching the CREATE statement. The NOT NULL columns are
        // index, trailers, kids and bookmark; a file where any other column became NOT NULL, or
        // one of these became nullable, fails validation.
        final HashMap<String, TableInfo.Column> _columnsDetailTable = new HashMap<String, TableInfo.Column>(46);
        _columnsDetailTable.put("tag_item", new TableInfo.Column("tag_item", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsDetailTable.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", false, 1, null, 1));
        _columnsDetailTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("datosAccesoAnonimo", new TableInfo.Column("datosAccesoAnonimo", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("serialId", new TableInfo.Column("serialId", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("tipoContenido", new TableInfo.Column("tipoContenido", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("contenedor", new TableInfo.Column("contenedor", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("tituloEpisodio", new TableInfo.Column("tituloEpisodio", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("tituloEpisodioLargo", new TableInfo.Column("tituloEpisodioLargo", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("tituloSerie", new TableInfo.Column("tituloSerie", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("seguible", new TableInfo.Column("seguible", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("ordenacionDescendente", new TableInfo.Column("ordenacionDescendente", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("temporada", new TableInfo.Column("temporada", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("directo", new TableInfo.Column("directo", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("serie", new TableInfo.Column("serie", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("nivelMoral", new TableInfo.Column("nivelMoral", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("descargable", new TableInfo.Column("descargable", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("genero", new TableInfo.Column("genero", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("imagenes", new TableInfo.Column("imagenes", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("sinopsis", new TableInfo.Column("sinopsis", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("duracion", new TableInfo.Column("duracion", "INTEGER", false, 0, null, 1));
        _columnsDetailTable.put("nacionalidad", new TableInfo.Column("nacionalidad", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("anno", new TableInfo.Column("anno", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("actores", new TableInfo.Column("actores", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("directores", new TableInfo.Column("directores", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("trailers", new TableInfo.Column("trailers", "TEXT", true, 0, null, 1));
        _columnsDetailTable.put("episodios", new TableInfo.Column("episodios", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("temporadas", new TableInfo.Column("temporadas", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("productos", new TableInfo.Column("productos", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("packages", new TableInfo.Column("packages", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("opcionesFavoritos", new TableInfo.Column("opcionesFavoritos", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("vodItems", new TableInfo.Column("vodItems", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("pases", new TableInfo.Column("pases", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("tituloHorLinea1", new TableInfo.Column("tituloHorLinea1", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("tituloHorLinea2", new TableInfo.Column("tituloHorLinea2", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("kids", new TableInfo.Column("kids", "INTEGER", true, 0, null, 1));
        _columnsDetailTable.put("commercialTypes", new TableInfo.Column("commercialTypes", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("bingeWatchingAction", new TableInfo.Column("bingeWatchingAction", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("audioDescription", new TableInfo.Column("audioDescription", "TEXT", false, 0, null, 1));
        _columnsDetailTable.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetailTable = new TableInfo("Detail_Table", _columnsDetailTable, _foreignKeysDetailTable, _indicesDetailTable);
        final TableInfo _existingDetailTable = TableInfo.read(_db, "Detail_Table");
        if (! _infoDetailTable.equals(_existingDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Detail_Table(com.callarix.android.models.database.entities.detailModel.DetailModel).\n"
                  + " Expected:\n" + _infoDetailTable + "\n"
                  + " Found:\n" + _existingDetailTable);
        }
        // All eight Profile_table columns are NOT NULL, with id as a TEXT key; imageID, typeID,
        // state and kidProfile are INTEGER, the rest TEXT.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(8);
        _columnsProfileTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfileTable.put("imageID", new TableInfo.Column("imageID", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("typeID", new TableInfo.Column("typeID", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsProfileTable.put("kidProfile", new TableInfo.Column("kidProfile", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("Profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final TableInfo _existingProfileTable = TableInfo.read(_db, "Profile_table");
        if (! _infoProfileTable.equals(_existingProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile_table(com.callarix.android.models.database.entities.profilesModel.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        // name is the TEXT key here, so avatar series are stored one row per name; all five
        // columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProfileSeriesAvatarTable = new HashMap<String, TableInfo.Column>(5);
        _columnsProfileSeriesAvatarTable.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsProfileSeriesAvatarTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProfileSeriesAvatarTable.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
        _columnsProfileSeriesAvatarTable.put("avatars", new TableInfo.Column("avatars", "TEXT", true, 0, null, 1));
        _columnsProfileSeriesAvatarTable.put("kidAvatars", new TableInfo.Column("kidAvatars", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSeriesAvatarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileSeriesAvatarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileSeriesAvatarTable = new TableInfo("ProfileSeriesAvatar_table", _columnsProfileSeriesAvatarTable, _foreignKeysProfileSeriesAvatarTable, _indicesProfileSeriesAvatarTable);
        final TableInfo _existingProfileSeriesAvatarTable = TableInfo.read(_db, "ProfileSeriesAvatar_table");
        if (! _infoProfileSeriesAvatarTable.equals(_existingProfileSeriesAvatarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileSeriesAvatar_table(com.callarix.android.models.database.entities.profilesModel.ProfileSerieAvatar).\n"
                  + " Expected:\n" + _infoProfileSeriesAvatarTable + "\n"
                  + " Found:\n" + _existingProfileSeriesAvatarTable);
        }
        // Three NOT NULL columns, with an INTEGER key id.
        final HashMap<String, TableInfo.Column> _columnsProfileAvatarTable = new HashMap<String, TableInfo.Column>(3);
        _columnsProfileAvatarTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileAvatarTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsProfileAvatarTable.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileAvatarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileAvatarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileAvatarTable = new TableInfo("ProfileAvatar_table", _columnsProfileAvatarTable, _foreignKeysProfileAvatarTable, _indicesProfileAvatarTable);
        final TableInfo _existingProfileAvatarTable = TableInfo.read(_db, "ProfileAvatar_table");
        if (! _infoProfileAvatarTable.equals(_existingProfileAvatarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileAvatar_table(com.callarix.android.models.database.entities.profilesModel.ProfileAvatar).\n"
                  + " Expected:\n" + _infoProfileAvatarTable + "\n"
                  + " Found:\n" + _existingProfileAvatarTable);
        }
        // A two-column table keyed by the INTEGER controlKey, with a NOT NULL deviceId text value.
        final HashMap<String, TableInfo.Column> _columnsDeviceIdTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceIdTable.put("controlKey", new TableInfo.Column("controlKey", "INTEGER", true, 1, null, 1));
        _columnsDeviceIdTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceIdTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceIdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceIdTable = new TableInfo("DeviceId_table", _columnsDeviceIdTable, _foreignKeysDeviceIdTable, _indicesDeviceIdTable);
        final TableInfo _existingDeviceIdTable = TableInfo.read(_db, "DeviceId_table");
        if (! _infoDeviceIdTable.equals(_existingDeviceIdTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceId_table(com.callarix.android.models.database.entities.signonModel.DeviceIdModel).\n"
                  + " Expected:\n" + _infoDeviceIdTable + "\n"
                  + " Found:\n" + _existingDeviceIdTable);
        }
        // Five columns: primaryKey and token are NOT NULL, while result, resultCode and requestId
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsSignonByMpDeviceTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSignonByMpDeviceTable.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSignonByMpDeviceTable.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsSignonByMpDeviceTable.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        _columnsSignonByMpDeviceTable.put("resultCode", new TableInfo.Column("resultCode", "TEXT", false, 0, null, 1));
        _columnsSignonByMpDeviceTable.put("requestId", new TableInfo.Column("requestId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignonByMpDeviceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignonByMpDeviceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignonByMpDeviceTable = new TableInfo("SignonByMpDevice_table", _columnsSignonByMpDeviceTable, _foreignKeysSignonByMpDeviceTable, _indicesSignonByMpDeviceTable);
        final TableInfo _existingSignonByMpDeviceTable = TableInfo.read(_db, "SignonByMpDevice_table");
        if (! _infoSignonByMpDeviceTable.equals(_existingSignonByMpDeviceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SignonByMpDevice_table(com.callarix.android.models.database.entities.signonModel.SignonByMpDeviceModel).\n"
                  + " Expected:\n" + _infoSignonByMpDeviceTable + "\n"
                  + " Found:\n" + _existingSignonByMpDeviceTable);
        }
        // InitData_table has 36 columns. Only primaryKey, accountNumber and statusCode are
        // expected NOT NULL; every other column, the token and subscription columns included, must
        // be nullable in the file for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsInitDataTable = new HashMap<String, TableInfo.Column>(36);
        _columnsInitDataTable.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsInitDataTable.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("securePid", new TableInfo.Column("securePid", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("accountUID", new TableInfo.Column("accountUID", "INTEGER", false, 0, null, 1));
        _columnsInitDataTable.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 0, null, 1));
        _columnsInitDataTable.put("administrativo", new TableInfo.Column("administrativo", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("codUsuarioCifrado", new TableInfo.Column("codUsuarioCifrado", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("hashedUserId", new TableInfo.Column("hashedUserId", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("idPerfil", new TableInfo.Column("idPerfil", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("segmentacion", new TableInfo.Column("segmentacion", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("uiSegment", new TableInfo.Column("uiSegment", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("promoSegment", new TableInfo.Column("promoSegment", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("origen", new TableInfo.Column("origen", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("deviceFriendlyName", new TableInfo.Column("deviceFriendlyName", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("ef", new TableInfo.Column("ef", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("legacyAccessToken", new TableInfo.Column("legacyAccessToken", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("accessToken4P", new TableInfo.Column("accessToken4P", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("sspToken", new TableInfo.Column("sspToken", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("multiHogar", new TableInfo.Column("multiHogar", "INTEGER", false, 0, null, 1));
        _columnsInitDataTable.put("canDownload", new TableInfo.Column("canDownload", "INTEGER", false, 0, null, 1));
        _columnsInitDataTable.put("activePurchases", new TableInfo.Column("activePurchases", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("suscripcion", new TableInfo.Column("suscripcion", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("linearSubscription", new TableInfo.Column("linearSubscription", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("vodSubscription", new TableInfo.Column("vodSubscription", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("activePackages", new TableInfo.Column("activePackages", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("tvRights", new TableInfo.Column("tvRights", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("distilledTvRights", new TableInfo.Column("distilledTvRights", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("purchaseItems", new TableInfo.Column("purchaseItems", "TEXT", false, 0, null, 1));
        _columnsInitDataTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1));
        _columnsInitDataTable.put("demarcation", new TableInfo.Column("demarcation", "INTEGER", false, 0, null, 1));
        _columnsInitDataTable.put("isKidProfile", new TableInfo.Column("isKidProfile", "INTEGER", false, 0, null, 1));
        _columnsInitDataTable.put("partners", new TableInfo.Column("partners", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitDataTable = new TableInfo("InitData_table", _columnsInitDataTable, _foreignKeysInitDataTable, _indicesInitDataTable);
        final TableInfo _existingInitDataTable = TableInfo.read(_db, "InitData_table");
        if (! _infoInitDataTable.equals(_existingInitDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "InitData_table(com.callarix.android.models.database.entities.initDataModel.InitDataModel).\n"
                  + " Expected:\n" + _infoInitDataTable + "\n"
                  + " Found:\n" + _existingInitDataTable);
        }
        // Every one of the eight columns is NOT NULL. key and user are SQL keywords; the map uses
        // the bare names because they are compared as plain strings, while the CREATE statement
        // needs them quoted.
        final HashMap<String, TableInfo.Column> _columnsCommonValuesTable = new HashMap<String, TableInfo.Column>(8);
        _columnsCommonValuesTable.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsCommonValuesTable.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsCommonValuesTable.put("selectedProfileId", new TableInfo.Column("selectedProfileId", "INTEGER", true, 0, null, 1));
        _columnsCommonValuesTable.put("avatarImageId", new TableInfo.Column("avatarImageId", "INTEGER", true, 0, null, 1));
        _columnsCommonValuesTable.put("avatarName", new TableInfo.Column("avatarName", "TEXT", true, 0, null, 1));
        _columnsCommonValuesTable.put("isKid", new TableInfo.Column("isKid", "INTEGER", true, 0, null, 1));
        _columnsCommonValuesTable.put("voucher", new TableInfo.Column("voucher", "TEXT", true, 0, null, 1));
        _columnsCommonValuesTable.put("voucherToken", new TableInfo.Column("voucherToken", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonValuesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonValuesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonValuesTable = new TableInfo("CommonValues_table", _columnsCommonValuesTable, _foreignKeysCommonValuesTable, _indicesCommonValuesTable);
        final TableInfo _existingCommonValuesTable = TableInfo.read(_db, "CommonValues_table");
        if (! _infoCommonValuesTable.equals(_existingCommonValuesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CommonValues_table(com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel).\n"
                  + " Expected:\n" + _infoCommonValuesTable + "\n"
                  + " Found:\n" + _existingCommonValuesTable);
        }
        // Nine nullable columns keyed by id. profileIDSelected is TEXT in this table but INTEGER
        // in trackedSeries_table; the expected types must follow each table's own CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsViewingTable = new HashMap<String, TableInfo.Column>(9);
        _columnsViewingTable.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
        _columnsViewingTable.put("profileIDSelected", new TableInfo.Column("profileIDSelected", "TEXT", false, 0, null, 1));
        _columnsViewingTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsViewingTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, 1));
        _columnsViewingTable.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
        _columnsViewingTable.put("seen", new TableInfo.Column("seen", "INTEGER", false, 0, null, 1));
        _columnsViewingTable.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, 1));
        _columnsViewingTable.put("audioID", new TableInfo.Column("audioID", "INTEGER", false, 0, null, 1));
        _columnsViewingTable.put("subtitleID", new TableInfo.Column("subtitleID", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewingTable = new TableInfo("Viewing_table", _columnsViewingTable, _foreignKeysViewingTable, _indicesViewingTable);
        final TableInfo _existingViewingTable = TableInfo.read(_db, "Viewing_table");
        if (! _infoViewingTable.equals(_existingViewingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Viewing_table(com.callarix.android.models.database.entities.bookMarkingModel.Viewing).\n"
                  + " Expected:\n" + _infoViewingTable + "\n"
                  + " Found:\n" + _existingViewingTable);
        }
        // Three nullable columns with id as key; profileIDSelected is INTEGER here, unlike
        // Viewing_table.
        final HashMap<String, TableInfo.Column> _columnsTrackedSeriesTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackedSeriesTable.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
        _columnsTrackedSeriesTable.put("profileIDSelected", new TableInfo.Column("profileIDSelected", "INTEGER", false, 0, null, 1));
        _columnsTrackedSeriesTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedSeriesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedSeriesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedSeriesTable = new TableInfo("trackedSeries_table", _columnsTrackedSeriesTable, _foreignKeysTrackedSeriesTable, _indicesTrackedSeriesTable);
        final TableInfo _existingTrackedSeriesTable = TableInfo.read(_db, "trackedSeries_table");
        if (! _infoTrackedSeriesTable.equals(_existingTrackedSeriesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "trackedSeries_table(com.callarix.android.models.database.entities.bookMarkingModel.TrackedSeries).\n"
                  + " Expected:\n" + _infoTrackedSeriesTable + "\n"
                  + " Found:\n" + _existingTrackedSeriesTable);
        }
        // Seven columns: primaryKey and codUsuario are NOT NULL, the login, email, type and offer
        // columns may be null.
        final HashMap<String, TableInfo.Column> _columnsAuthenticateByTokenTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAuthenticateByTokenTable.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsAuthenticateByTokenTable.put("codUsuario", new TableInfo.Column("codUsuario", "TEXT", true, 0, null, 1));
        _columnsAuthenticateByTokenTable.put("codUsuarioCifrado", new TableInfo.Column("codUsuarioCifrado", "TEXT", false, 0, null, 1));
        _columnsAuthenticateByTokenTable.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, 1));
        _columnsAuthenticateByTokenTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAuthenticateByTokenTable.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, 1));
        _columnsAuthenticateByTokenTable.put("offers", new TableInfo.Column("offers", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthenticateByTokenTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthenticateByTokenTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthenticateByTokenTable = new TableInfo("AuthenticateByToken_table", _columnsAuthenticateByTokenTable, _foreignKeysAuthenticateByTokenTable, _indicesAuthenticateByTokenTable);
        final TableInfo _existingAuthenticateByTokenTable = TableInfo.read(_db, "AuthenticateByToken_table");
        if (! _infoAuthenticateByTokenTable.equals(_existingAuthenticateByTokenTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthenticateByToken_table(com.callarix.android.models.database.entities.signonModel.AuthenticateByTokenModel).\n"
                  + " Expected:\n" + _infoAuthenticateByTokenTable + "\n"
                  + " Found:\n" + _existingAuthenticateByTokenTable);
        }
        // contentId is the NOT NULL INTEGER key and selectedProfileId is NOT NULL as well; family
        // and userId may be null.
        final HashMap<String, TableInfo.Column> _columnsFavouritesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFavouritesTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, 1));
        _columnsFavouritesTable.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, 1));
        _columnsFavouritesTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsFavouritesTable.put("selectedProfileId", new TableInfo.Column("selectedProfileId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouritesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouritesTable = new TableInfo("Favourites_table", _columnsFavouritesTable, _foreignKeysFavouritesTable, _indicesFavouritesTable);
        final TableInfo _existingFavouritesTable = TableInfo.read(_db, "Favourites_table");
        if (! _infoFavouritesTable.equals(_existingFavouritesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Favourites_table(com.callarix.android.models.database.entities.favouriteModel.Favourite).\n"
                  + " Expected:\n" + _infoFavouritesTable + "\n"
                  + " Found:\n" + _existingFavouritesTable);
        }
        // module_table expects 21 columns keyed by the TEXT primaryKey; apart from that key every
        // column, including the INTEGER flag columns, is nullable.
        final HashMap<String, TableInfo.Column> _columnsModuleTable = new HashMap<String, TableInfo.Column>(21);
        _columnsModuleTable.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, 1));
        _columnsModuleTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("lastRefresh", new TableInfo.Column("lastRefresh", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("indexModule", new TableInfo.Column("indexModule", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("contenidos", new TableInfo.Column("contenidos", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("channels", new TableInfo.Column("channels", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("promos", new TableInfo.Column("promos", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("tabData", new TableInfo.Column("tabData", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("hasBookmark", new TableInfo.Column("hasBookmark", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("hasDerechos", new TableInfo.Column("hasDerechos", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("hasPlayer", new TableInfo.Column("hasPlayer", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("hasTitle", new TableInfo.Column("hasTitle", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("isOutSideTitle", new TableInfo.Column("isOutSideTitle", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("profileIDSelected", new TableInfo.Column("profileIDSelected", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        _columnsModuleTable.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, 1));
        _columnsModuleTable.put("carruselPromoType", new TableInfo.Column("carruselPromoType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModuleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModuleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModuleTable = new TableInfo("module_table", _columnsModuleTable, _foreignKeysModuleTable, _indicesModuleTable);
        final TableInfo _existingModuleTable = TableInfo.read(_db, "module_table");
        if (! _infoModuleTable.equals(_existingModuleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "module_table(com.callarix.android.models.database.entities.catalogModel.ModuleModel).\n"
                  + " Expected:\n" + _infoModuleTable + "\n"
                  + " Found:\n" + _existingModuleTable);
        }
        // Two nullable INTEGER columns with uid as the key.
        final HashMap<String, TableInfo.Column> _columnsCollectionTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCollectionTable.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsCollectionTable.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionTable = new TableInfo("collection_table", _columnsCollectionTable, _foreignKeysCollectionTable, _indicesCollectionTable);
        final TableInfo _existingCollectionTable = TableInfo.read(_db, "collection_table");
        if (! _infoCollectionTable.equals(_existingCollectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "collection_table(com.callarix.android.models.database.entities.collectionModel.CollectionModel).\n"
                  + " Expected:\n" + _infoCollectionTable + "\n"
                  + " Found:\n" + _existingCollectionTable);
        }
        // Four columns keyed by a nullable uid; coldstart is the only NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsSearcherTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSearcherTable.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsSearcherTable.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        _columnsSearcherTable.put("listTags", new TableInfo.Column("listTags", "TEXT", false, 0, null, 1));
        _columnsSearcherTable.put("coldstart", new TableInfo.Column("coldstart", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearcherTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearcherTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearcherTable = new TableInfo("searcher_table", _columnsSearcherTable, _foreignKeysSearcherTable, _indicesSearcherTable);
        final TableInfo _existingSearcherTable = TableInfo.read(_db, "searcher_table");
        if (! _infoSearcherTable.equals(_existingSearcherTable)) {
          return new RoomOpenHelper.ValidationResult(false, "searcher_table(com.callarix.android.models.database.entities.searcherModel.SearcherResultsModel).\n"
                  + " Expected:\n" + _infoSearcherTable + "\n"
                  + " Found:\n" + _existingSearcherTable);
        }
        // Eleven columns, all nullable, keyed by id. beginTime and endTime are TEXT here, whereas
        // stb_metadata stores its columns of the same names as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRecordingsTable = new HashMap<String, TableInfo.Column>(11);
        _columnsRecordingsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsRecordingsTable.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, 1));
        _columnsRecordingsTable.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", false, 0, null, 1));
        _columnsRecordingsTable.put("serviceUid", new TableInfo.Column("serviceUid", "TEXT", false, 0, null, 1));
        _columnsRecordingsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecordingsTable.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsRecordingsTable.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsRecordingsTable.put("fechaEmision", new TableInfo.Column("fechaEmision", "TEXT", false, 0, null, 1));
        _columnsRecordingsTable.put("duration2", new TableInfo.Column("duration2", "INTEGER", false, 0, null, 1));
        _columnsRecordingsTable.put("beginTime", new TableInfo.Column("beginTime", "TEXT", false, 0, null, 1));
        _columnsRecordingsTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordingsTable = new TableInfo("Recordings_table", _columnsRecordingsTable, _foreignKeysRecordingsTable, _indicesRecordingsTable);
        final TableInfo _existingRecordingsTable = TableInfo.read(_db, "Recordings_table");
        if (! _infoRecordingsTable.equals(_existingRecordingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Recordings_table(com.callarix.android.models.database.entities.acommon.Recording).\n"
                  + " Expected:\n" + _infoRecordingsTable + "\n"
                  + " Found:\n" + _existingRecordingsTable);
        }
        // A single-column table: its only column, serialId, is the nullable INTEGER key, so the
        // map has capacity 1.
        final HashMap<String, TableInfo.Column> _columnsScheduledSeasonsTable = new HashMap<String, TableInfo.Column>(1);
        _columnsScheduledSeasonsTable.put("serialId", new TableInfo.Column("serialId", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledSeasonsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledSeasonsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledSeasonsTable = new TableInfo("Scheduled_Seasons_table", _columnsScheduledSeasonsTable, _foreignKeysScheduledSeasonsTable, _indicesScheduledSeasonsTable);
        final TableInfo _existingScheduledSeasonsTable = TableInfo.read(_db, "Scheduled_Seasons_table");
        if (! _infoScheduledSeasonsTable.equals(_existingScheduledSeasonsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Scheduled_Seasons_table(com.callarix.android.models.database.entities.acommon.ScheduledSeason).\n"
                  + " Expected:\n" + _infoScheduledSeasonsTable + "\n"
                  + " Found:\n" + _existingScheduledSeasonsTable);
        }
        // Two NOT NULL columns, the INTEGER key id and the TEXT sessionId.
        final HashMap<String, TableInfo.Column> _columnsSessionIdTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionIdTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionIdTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionIdTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionIdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionIdTable = new TableInfo("SessionId_table", _columnsSessionIdTable, _foreignKeysSessionIdTable, _indicesSessionIdTable);
        final TableInfo _existingSessionIdTable = TableInfo.read(_db, "SessionId_table");
        if (! _infoSessionIdTable.equals(_existingSessionIdTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionId_table(com.callarix.android.models.database.entities.sessionModel.SessionId).\n"
                  + " Expected:\n" + _infoSessionIdTable + "\n"
                  + " Found:\n" + _existingSessionIdTable);
        }
        // Keyed by profileId, so there is at most one row per profile; the audio and subtitle
        // language columns may be null.
        final HashMap<String, TableInfo.Column> _columnsAudioSubtitleVodTable = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioSubtitleVodTable.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, 1));
        _columnsAudioSubtitleVodTable.put("audioLang", new TableInfo.Column("audioLang", "TEXT", false, 0, null, 1));
        _columnsAudioSubtitleVodTable.put("subtitleLang", new TableInfo.Column("subtitleLang", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioSubtitleVodTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioSubtitleVodTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioSubtitleVodTable = new TableInfo("AudioSubtitleVod_table", _columnsAudioSubtitleVodTable, _foreignKeysAudioSubtitleVodTable, _indicesAudioSubtitleVodTable);
        final TableInfo _existingAudioSubtitleVodTable = TableInfo.read(_db, "AudioSubtitleVod_table");
        if (! _infoAudioSubtitleVodTable.equals(_existingAudioSubtitleVodTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioSubtitleVod_table(com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel).\n"
                  + " Expected:\n" + _infoAudioSubtitleVodTable + "\n"
                  + " Found:\n" + _existingAudioSubtitleVodTable);
        }
        // Keyed by the TEXT uniqueId; profileId and codCadena are NOT NULL but not part of the
        // key, so the same profile and channel pair can appear under different unique ids.
        final HashMap<String, TableInfo.Column> _columnsAudioSubtitleLiveTable = new HashMap<String, TableInfo.Column>(5);
        _columnsAudioSubtitleLiveTable.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
        _columnsAudioSubtitleLiveTable.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
        _columnsAudioSubtitleLiveTable.put("codCadena", new TableInfo.Column("codCadena", "TEXT", true, 0, null, 1));
        _columnsAudioSubtitleLiveTable.put("audioLang", new TableInfo.Column("audioLang", "TEXT", false, 0, null, 1));
        _columnsAudioSubtitleLiveTable.put("subtitleLang", new TableInfo.Column("subtitleLang", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioSubtitleLiveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioSubtitleLiveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioSubtitleLiveTable = new TableInfo("AudioSubtitleLive_table", _columnsAudioSubtitleLiveTable, _foreignKeysAudioSubtitleLiveTable, _indicesAudioSubtitleLiveTable);
        final TableInfo _existingAudioSubtitleLiveTable = TableInfo.read(_db, "AudioSubtitleLive_table");
        if (! _infoAudioSubtitleLiveTable.equals(_existingAudioSubtitleLiveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioSubtitleLive_table(com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleLiveModel).\n"
                  + " Expected:\n" + _infoAudioSubtitleLiveTable + "\n"
                  + " Found:\n" + _existingAudioSubtitleLiveTable);
        }
        // Seasons_Table is the first table here that expects indices. TableInfo.Index takes the
        // index name, whether it is unique, its columns and their sort orders; both indices are
        // non-unique and ascending, and their names must match the CREATE INDEX statements
        // exactly. No foreign keys are expected on this table because the reference lives on
        // Episodes_Table.
        final HashMap<String, TableInfo.Column> _columnsSeasonsTable = new HashMap<String, TableInfo.Column>(15);
        _columnsSeasonsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeasonsTable.put("serialId", new TableInfo.Column("serialId", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("temporada", new TableInfo.Column("temporada", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("anno", new TableInfo.Column("anno", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("ordenacionDescendente", new TableInfo.Column("ordenacionDescendente", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("descargable", new TableInfo.Column("descargable", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("trailerUrl", new TableInfo.Column("trailerUrl", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("episodios", new TableInfo.Column("episodios", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("scheduled", new TableInfo.Column("scheduled", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("audios", new TableInfo.Column("audios", "TEXT", false, 0, null, 1));
        _columnsSeasonsTable.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, 1));
        _columnsSeasonsTable.put("forKids", new TableInfo.Column("forKids", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeasonsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeasonsTable = new HashSet<TableInfo.Index>(2);
        _indicesSeasonsTable.add(new TableInfo.Index("index_Seasons_Table_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSeasonsTable.add(new TableInfo.Index("index_Seasons_Table_idSerie", false, Arrays.asList("idSerie"), Arrays.asList("ASC")));
        final TableInfo _infoSeasonsTable = new TableInfo("Seasons_Table", _columnsSeasonsTable, _foreignKeysSeasonsTable, _indicesSeasonsTable);
        final TableInfo _existingSeasonsTable = TableInfo.read(_db, "Seasons_Table");
        if (! _infoSeasonsTable.equals(_existingSeasonsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Seasons_Table(com.callarix.android.models.database.entities.seasonModel.SeasonModel).\n"
                  + " Expected:\n" + _infoSeasonsTable + "\n"
                  + " Found:\n" + _existingSeasonsTable);
        }
        // Four NOT NULL INTEGER columns with id as the key.
        final HashMap<String, TableInfo.Column> _columnsEpisodesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsEpisodesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpisodesTable.put("idSeason", new TableInfo.Column("idSeason", "INTEGER", true, 0, null, 1));
        _columnsEpisodesTable.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", true, 0, null, 1));
        _columnsEpisodesTable.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodesTable = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. So this entry reads: idSeason refers to
        // Seasons_Table.id, deletes cascade and updates take no action, matching the CREATE
        // statement.
        _foreignKeysEpisodesTable.add(new TableInfo.ForeignKey("Seasons_Table", "CASCADE", "NO ACTION", Arrays.asList("idSeason"), Arrays.asList("id")));
        // Both indices are expected, on idSeason and on idSerie, each non-unique and ascending.
        final HashSet<TableInfo.Index> _indicesEpisodesTable = new HashSet<TableInfo.Index>(2);
        _indicesEpisodesTable.add(new TableInfo.Index("index_Episodes_Table_idSeason", false, Arrays.asList("idSeason"), Arrays.asList("ASC")));
        _indicesEpisodesTable.add(new TableInfo.Index("index_Episodes_Table_idSerie", false, Arrays.asList("idSerie"), Arrays.asList("ASC")));
        final TableInfo _infoEpisodesTable = new TableInfo("Episodes_Table", _columnsEpisodesTable, _foreignKeysEpisodesTable, _indicesEpisodesTable);
        final TableInfo _existingEpisodesTable = TableInfo.read(_db, "Episodes_Table");
        if (! _infoEpisodesTable.equals(_existingEpisodesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Episodes_Table(com.callarix.android.models.database.entities.episodeModel.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisodesTable + "\n"
                  + " Found:\n" + _existingEpisodesTable);
        }
        // id is a nullable INTEGER key; downloadQuality and isAllowNotifications must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSettingsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSettingsTable.put("downloadQuality", new TableInfo.Column("downloadQuality", "INTEGER", true, 0, null, 1));
        _columnsSettingsTable.put("isAllowNotifications", new TableInfo.Column("isAllowNotifications", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsTable = new TableInfo("Settings_table", _columnsSettingsTable, _foreignKeysSettingsTable, _indicesSettingsTable);
        final TableInfo _existingSettingsTable = TableInfo.read(_db, "Settings_table");
        if (! _infoSettingsTable.equals(_existingSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings_table(com.callarix.android.models.database.entities.settingsModel.SettingsModel).\n"
                  + " Expected:\n" + _infoSettingsTable + "\n"
                  + " Found:\n" + _existingSettingsTable);
        }
        // stb_metadata has 30 columns; uid, isLive and isTimeShifting are NOT NULL and the rest
        // nullable. The column Subtitle starts with a capital letter, and the name used here must
        // match the CREATE statement's spelling.
        final HashMap<String, TableInfo.Column> _columnsStbMetadata = new HashMap<String, TableInfo.Column>(30);
        _columnsStbMetadata.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsStbMetadata.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, 1));
        _columnsStbMetadata.put("isTimeShifting", new TableInfo.Column("isTimeShifting", "INTEGER", true, 0, null, 1));
        _columnsStbMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("Subtitle", new TableInfo.Column("Subtitle", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("urlImage", new TableInfo.Column("urlImage", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("serviceID", new TableInfo.Column("serviceID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("serviceUID", new TableInfo.Column("serviceUID", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("contentID", new TableInfo.Column("contentID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("seriesContentID", new TableInfo.Column("seriesContentID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("seriesID", new TableInfo.Column("seriesID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("productID", new TableInfo.Column("productID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("audioID", new TableInfo.Column("audioID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("subtitleID", new TableInfo.Column("subtitleID", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("currentTime", new TableInfo.Column("currentTime", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("donotdisturb", new TableInfo.Column("donotdisturb", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("recordingAllowed", new TableInfo.Column("recordingAllowed", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("startOver", new TableInfo.Column("startOver", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("isPreroll", new TableInfo.Column("isPreroll", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("isMediaContent", new TableInfo.Column("isMediaContent", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsStbMetadata.put("isOTTChannelAvailable", new TableInfo.Column("isOTTChannelAvailable", "INTEGER", false, 0, null, 1));
        _columnsStbMetadata.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStbMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStbMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStbMetadata = new TableInfo("stb_metadata", _columnsStbMetadata, _foreignKeysStbMetadata, _indicesStbMetadata);
        final TableInfo _existingStbMetadata = TableInfo.read(_db, "stb_metadata");
        if (! _infoStbMetadata.equals(_existingStbMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "stb_metadata(com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata).\n"
                  + " Expected:\n" + _infoStbMetadata + "\n"
                  + " Found:\n" + _existingStbMetadata);
        }
        // specDownloadItem_table has 26 columns. The fifth argument of each Column is the expected
        // default as SQL text, such as -1 or 0, or null when the column has none; these must
        // follow the DEFAULT clauses in the CREATE statement. percentageDownloaded is the only
        // REAL column in the schema.
        final HashMap<String, TableInfo.Column> _columnsSpecDownloadItemTable = new HashMap<String, TableInfo.Column>(26);
        _columnsSpecDownloadItemTable.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsSpecDownloadItemTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("percentageDownloaded", new TableInfo.Column("percentageDownloaded", "REAL", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("shortLicenseExpiration", new TableInfo.Column("shortLicenseExpiration", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("longLicenseExpiration", new TableInfo.Column("longLicenseExpiration", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("licenseExpirationRemaining", new TableInfo.Column("licenseExpirationRemaining", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("contentRightsExpiration", new TableInfo.Column("contentRightsExpiration", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("profileId", new TableInfo.Column("profileId", "INTEGER", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("viewing", new TableInfo.Column("viewing", "INTEGER", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("isKidContent", new TableInfo.Column("isKidContent", "INTEGER", true, 0, null, 1));
        _columnsSpecDownloadItemTable.put("casId", new TableInfo.Column("casId", "TEXT", false, 0, null, 1));
        _columnsSpecDownloadItemTable.put("currentBitrate", new TableInfo.Column("currentBitrate", "INTEGER", true, 0, "-1", 1));
        _columnsSpecDownloadItemTable.put("minBitrate", new TableInfo.Column("minBitrate", "INTEGER", true, 0, "0", 1));
        _columnsSpecDownloadItemTable.put("serieId", new TableInfo.Column("serieId", "INTEGER", true, 0, "-1", 1));
        _columnsSpecDownloadItemTable.put("serieName", new TableInfo.Column("serieName", "TEXT", false, 0, "''", 1));
        _columnsSpecDownloadItemTable.put("serieCover", new TableInfo.Column("serieCover", "TEXT", false, 0, "''", 1));
        _columnsSpecDownloadItemTable.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, "-1", 1));
        _columnsSpecDownloadItemTable.put("seasonName", new TableInfo.Column("seasonName", "TEXT", false, 0, "''", 1));
        _columnsSpecDownloadItemTable.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, "-1", 1));
        _columnsSpecDownloadItemTable.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, "-1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecDownloadItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecDownloadItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpecDownloadItemTable = new TableInfo("specDownloadItem_table", _columnsSpecDownloadItemTable, _foreignKeysSpecDownloadItemTable, _indicesSpecDownloadItemTable);
        final TableInfo _existingSpecDownloadItemTable = TableInfo.read(_db, "specDownloadItem_table");
        if (! _infoSpecDownloadItemTable.equals(_existingSpecDownloadItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "specDownloadItem_table(com.callarix.android.models.database.entities.downloadModel.SpecDownloadItem).\n"
                  + " Expected:\n" + _infoSpecDownloadItemTable + "\n"
                  + " Found:\n" + _existingSpecDownloadItemTable);
        }
        // Six columns keyed by the NOT NULL TEXT serviceUid; the brand, channel code and logo
        // columns may be null.
        final HashMap<String, TableInfo.Column> _columnsChannel360 = new HashMap<String, TableInfo.Column>(6);
        _columnsChannel360.put("serviceUid", new TableInfo.Column("serviceUid", "TEXT", true, 1, null, 1));
        _columnsChannel360.put("marca", new TableInfo.Column("marca", "TEXT", false, 0, null, 1));
        _columnsChannel360.put("desMarca", new TableInfo.Column("desMarca", "TEXT", false, 0, null, 1));
        _columnsChannel360.put("codCadenaTv", new TableInfo.Column("codCadenaTv", "TEXT", false, 0, null, 1));
        _columnsChannel360.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsChannel360.put("logo2", new TableInfo.Column("logo2", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel360 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel360 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel360 = new TableInfo("channel_360", _columnsChannel360, _foreignKeysChannel360, _indicesChannel360);
        final TableInfo _existingChannel360 = TableInfo.read(_db, "channel_360");
        if (! _infoChannel360.equals(_existingChannel360)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_360(com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel).\n"
                  + " Expected:\n" + _infoChannel360 + "\n"
                  + " Found:\n" + _existingChannel360);
        }
        // Two columns: an INTEGER key id and a nullable watermarks text.
        final HashMap<String, TableInfo.Column> _columnsWatermarksTable = new HashMap<String, TableInfo.Column>(2);
        _columnsWatermarksTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWatermarksTable.put("watermarks", new TableInfo.Column("watermarks", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatermarksTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatermarksTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatermarksTable = new TableInfo("Watermarks_table", _columnsWatermarksTable, _foreignKeysWatermarksTable, _indicesWatermarksTable);
        final TableInfo _existingWatermarksTable = TableInfo.read(_db, "Watermarks_table");
        if (! _infoWatermarksTable.equals(_existingWatermarksTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Watermarks_table(com.callarix.android.models.database.entities.watermark.WatermarkModel).\n"
                  + " Expected:\n" + _infoWatermarksTable + "\n"
                  + " Found:\n" + _existingWatermarksTable);
        }
        // All six VoucherInfo_table columns are NOT NULL TEXT, keyed by deviceId; the dates and
        // the device limit are stored as text, not as numbers.
        final HashMap<String, TableInfo.Column> _columnsVoucherInfoTable = new HashMap<String, TableInfo.Column>(6);
        _columnsVoucherInfoTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columnsVoucherInfoTable.put("hotel", new TableInfo.Column("hotel", "TEXT", true, 0, null, 1));
        _columnsVoucherInfoTable.put("room", new TableInfo.Column("room", "TEXT", true, 0, null, 1));
        _columnsVoucherInfoTable.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsVoucherInfoTable.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        _columnsVoucherInfoTable.put("maxDevices", new TableInfo.Column("maxDevices", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoucherInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoucherInfoTable = new TableInfo("VoucherInfo_table", _columnsVoucherInfoTable, _foreignKeysVoucherInfoTable, _indicesVoucherInfoTable);
        final TableInfo _existingVoucherInfoTable = TableInfo.read(_db, "VoucherInfo_table");
        if (! _infoVoucherInfoTable.equals(_existingVoucherInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "VoucherInfo_table(com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel).\n"
                  + " Expected:\n" + _infoVoucherInfoTable + "\n"
                  + " Found:\n" + _existingVoucherInfoTable);
        }
        // Four NOT NULL INTEGER columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsOfflineTable = new HashMap<String, TableInfo.Column>(4);
        _columnsOfflineTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOfflineTable.put("offlineMode", new TableInfo.Column("offlineMode", "INTEGER", true, 0, null, 1));
        _columnsOfflineTable.put("goToDownloads", new TableInfo.Column("goToDownloads", "INTEGER", true, 0, null, 1));
        _columnsOfflineTable.put("backToSplash", new TableInfo.Column("backToSplash", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTable = new TableInfo("Offline_table", _columnsOfflineTable, _foreignKeysOfflineTable, _indicesOfflineTable);
        final TableInfo _existingOfflineTable = TableInfo.read(_db, "Offline_table");
        if (! _infoOfflineTable.equals(_existingOfflineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Offline_table(com.callarix.android.models.database.entities.offlineModel.OfflineModel).\n"
                  + " Expected:\n" + _infoOfflineTable + "\n"
                  + " Found:\n" + _existingOfflineTable);
        }
        // key, accessToken and expiresIn must be NOT NULL; only tokenType may be null.
        final HashMap<String, TableInfo.Column> _columnsCdnTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCdnTable.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsCdnTable.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsCdnTable.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0, null, 1));
        _columnsCdnTable.put("tokenType", new TableInfo.Column("tokenType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCdnTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCdnTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCdnTable = new TableInfo("Cdn_table", _columnsCdnTable, _foreignKeysCdnTable, _indicesCdnTable);
        final TableInfo _existingCdnTable = TableInfo.read(_db, "Cdn_table");
        if (! _infoCdnTable.equals(_existingCdnTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Cdn_table(com.callarix.android.models.database.entities.cdnModel.CdnToken).\n"
                  + " Expected:\n" + _infoCdnTable + "\n"
                  + " Found:\n" + _existingCdnTable);
        }
        // The key is the TEXT access_token itself, so storing a second row with the same token
        // collides under the key; token_type and expires_in are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAutologinTable = new HashMap<String, TableInfo.Column>(3);
        _columnsAutologinTable.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 1, null, 1));
        _columnsAutologinTable.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 0, null, 1));
        _columnsAutologinTable.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutologinTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutologinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutologinTable = new TableInfo("Autologin_table", _columnsAutologinTable, _foreignKeysAutologinTable, _indicesAutologinTable);
        final TableInfo _existingAutologinTable = TableInfo.read(_db, "Autologin_table");
        if (! _infoAutologinTable.equals(_existingAutologinTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Autologin_table(com.callarix.android.models.database.entities.autologinModel.AutologinModel).\n"
                  + " Expected:\n" + _infoAutologinTable + "\n"
                  + " Found:\n" + _existingAutologinTable);
        }
        // nombre is NOT NULL with a default given as quoted SQL text, matching its DEFAULT clause;
        // tipo and indexModule are NOT NULL without one.
        final HashMap<String, TableInfo.Column> _columnsCarruselTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCarruselTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCarruselTable.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, 1));
        _columnsCarruselTable.put("nombre", new TableInfo.Column("nombre", "TEXT", true, 0, "''", 1));
        _columnsCarruselTable.put("promocion", new TableInfo.Column("promocion", "TEXT", false, 0, null, 1));
        _columnsCarruselTable.put("indexModule", new TableInfo.Column("indexModule", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarruselTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarruselTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarruselTable = new TableInfo("Carrusel_table", _columnsCarruselTable, _foreignKeysCarruselTable, _indicesCarruselTable);
        final TableInfo _existingCarruselTable = TableInfo.read(_db, "Carrusel_table");
        if (! _infoCarruselTable.equals(_existingCarruselTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Carrusel_table(com.callarix.android.models.database.entities.promoModel.CarruselModel).\n"
                  + " Expected:\n" + _infoCarruselTable + "\n"
                  + " Found:\n" + _existingCarruselTable);
        }
        // Reached only when every table matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "10be03450378c30bc81c3350701e9d9f", "4366585bb8c9d0bcc2c6a25935e61b92");
    // When configuration.name is null, the SQLite helper keeps the database in memory instead of
    // on disk. The callback set here is the RoomOpenHelper built above, which routes create,
    // upgrade and open events to the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder's configuration. Creating the helper does not
    // open the file; the create, migrate and open steps above run when a connection is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction. Episodes_Table has a foreign key, so the checks are
  // deferred until the transaction ends.
  @Override
  public void clearAllTables() {
    // The table list must name every table created in createAllTables; a table left out would keep
    // its rows after a clear, and a name that does not exist would make the delete fail.
    super.performClear(true, "EndPoint_table","context_table","host_table","Menu_table","Submenu_table","Modificador_table","Detail_Table","Profile_table","ProfileSeriesAvatar_table","ProfileAvatar_table","DeviceId_table","SignonByMpDevice_table","InitData_table","CommonValues_table","Viewing_table","trackedSeries_table","AuthenticateByToken_table","Favourites_table","module_table","collection_table","searcher_table","Recordings_table","Scheduled_Seasons_table","SessionId_table","AudioSubtitleVod_table","AudioSubtitleLive_table","Seasons_Table","Episodes_Table","Settings_table","stb_metadata","specDownloadItem_table","channel_360","Watermarks_table","VoucherInfo_table","Offline_table","Cdn_table","Autologin_table","Carrusel_table");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EndPoint_table","context_table","host_table","Menu_table","Submenu_table","Modificador_table","Detail_Table","Profile_table","ProfileSeriesAvatar_table","ProfileAvatar_table","DeviceId_table","SignonByMpDevice_table","InitData_table","CommonValues_table","Viewing_table","trackedSeries_table","AuthenticateByToken_table","Favourites_table","module_table","collection_table","searcher_table","Recordings_table","Scheduled_Seasons_table","SessionId_table","AudioSubtitleVod_table","AudioSubtitleLive_table","Seasons_Table","Episodes_Table","Settings_table","stb_metadata","specDownloadItem_table","channel_360","Watermarks_table","VoucherInfo_table","Offline_table","Cdn_table","Autologin_table","Carrusel_table");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3(), new Migration3To4(),
        new Migration4To5(), new Migration5To6(), new Migration6To7(), new Migration7To8(),
        new Migration8To9(), new Migration9To10(), new Migration10To11(), new Migration11To12(),
        new Migration12To13(), new Migration13To14(), new Migration14To15(), new Migration15To16()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The lists come from methods with differing names, such as emptyClassList,
    // getRequiredConverters, getDependencies and emptyList; whatever each returns is what Room
    // checks for that DAO.
    _typeConvertersMap.put(SdDao.class, ConfigDaoImpl.emptyClassList());
    _typeConvertersMap.put(ConfigRepository.class, ContextEndpointDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CarouselDao.class, ContentDaoImpl.getDependencies());
    _typeConvertersMap.put(CfgMenuDao.class, MenuDaoImpl.emptyList());
    _typeConvertersMap.put(SessionStore.class, SessionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AutologinDao.class, AutologinDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InitDataDao.class, InitDataDaoImpl.emptyClassList());
    _typeConvertersMap.put(DeviceIdDao.class, DeviceIdDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommonValuesDao.class, CommonValuesModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommonValuesQueryDao.class, CommonValuesQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookMarkDao.class, ViewingDao.emptyClassList());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDaoImpl.emptyClassList());
    _typeConvertersMap.put(TagDao.class, TagDaoImpl.emptyClassList());
    _typeConvertersMap.put(DownloadDao.class, SpecDownloadItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordingDao.class, RecordingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduledSeasonDao.class, ScheduledSeasonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SessionIdDao.class, SessionIdDaoImpl.emptyClassList());
    _typeConvertersMap.put(AudioSubtitleDao.class, AudioSubtitleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearcherResultsDao.class, SearcherResultsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SeasonDao.class, SeasonDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StbMetadataDao.class, StbMetadataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WatermarkDao.class, WatermarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserStore.class, VoucherInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CdnDao.class, CdnTokenDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
