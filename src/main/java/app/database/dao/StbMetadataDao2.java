/*
 * Saves and loads three kinds of records in a SQL database: one set of playback metadata rows in
 * stb_metadata, channel rows in channel_360, and content detail rows in Detail_Table. The
 * constructor builds three insertion adapters. Each pairs an INSERT OR REPLACE text with a binder
 * that writes entity fields into numbered slots, in the same order as that text's column list. The
 * save methods hand entities to those adapters through I1.b_2.e. Each read method prepares a
 * SELECT, notes each column's position by name, maps only the first row into a new object, and
 * closes the statement in a finally block. Structured DetailModel fields pass through the
 * converter fields, with toJson on the way in and fromJson on the way out, so each converter must
 * read back what it wrote.
 */
package app.database.dao;

import C1.g_2;
import C1.x_2;

import I1.k_2;

import K1.d_2;

import app.database.converters.AudioDescriptionConverter;
import app.database.converters.ContenedorConverter;
import app.database.converters.DatosAccesoAnonimoConverter;
import app.database.converters.EpisodioListConverter;
import app.database.converters.GeneroConverter;
import app.database.converters.ImageneListConverter;
import app.database.converters.LinkListConverter;
import app.database.converters.NivelMoralConverter;
import app.database.converters.OpcionesFavoritoListConverter;
import app.database.converters.PackageListConverter;
import app.database.converters.PaseListConverter;
import app.database.converters.ProductoListConverter;
import app.database.converters.RatingLabelsConverter;
import app.database.converters.SerieConverter;
import app.database.converters.TemporadaListConverter;
import app.database.converters.TipoComercial2ListConverter;
import app.database.converters.TrailerListConverter;
import app.database.converters.VodItemListConverter;

import androidx.lifecycle.LiveData;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.s_2;

import java.util.Collections;
import java.util.List;

/**
 * All state is final and set when the object is built: the converter instances, the database
 * handle and the three adapters. No method keeps data between calls, so calls can come in any
 * order; each one works only on what is in the tables at that moment.
 */
public final class StbMetadataDao2 implements StbMetadataDao {
  /**
   * Converts the datosAccesoAnonimo value to and from the text stored at slot 5 of Detail_Table.
   * The same instance serves the binder in the constructor and the mapping in getDetailRx, so both
   * directions use one format.
   */
  private final DatosAccesoAnonimoConverter __datosAccesoAnonimoConverter = new DatosAccesoAnonimoConverter();

  /**
   * Handles the contenedor column, slot 8. toJson runs when a detail row is saved and fromJson
   * when one is read back.
   */
  private final ContenedorConverter __contenedorConverter = new ContenedorConverter();

  /**
   * Handles the serie column, slot 17. Its output shares a row with idSerie at slot 18, which is
   * bound as a plain number and not converted.
   */
  private final SerieConverter __serieConverter = new SerieConverter();

  /**
   * Handles nivelMoral at slot 19. Whatever text toJson returns is stored as it is; a null result
   * turns into SQL NULL.
   */
  private final NivelMoralConverter __nivelMoralConverter = new NivelMoralConverter();

  /**
   * Handles ratingLabels at slot 20, directly after nivelMoral in both the column list and the
   * read order.
   */
  private final RatingLabelsConverter __ratingLabelsConverter = new RatingLabelsConverter();

  /**
   * Handles genero at slot 22. The single-text imagen field at slot 23 is stored raw, while
   * imagenes at slot 24 goes through the next converter.
   */
  private final GeneroConverter __generoConverter = new GeneroConverter();

  /**
   * List converter for the imagenes column, slot 24. The whole list becomes one text cell.
   */
  private final ImageneListConverter __imagenesConverter = new ImageneListConverter();

  /**
   * List converter for trailers, slot 32, the first of a run of nine list-valued columns that ends
   * with links at slot 40.
   */
  private final TrailerListConverter __trailersConverter = new TrailerListConverter();

  /**
   * List converter for episodios, slot 33.
   */
  private final EpisodioListConverter __episodiosConverter = new EpisodioListConverter();

  /**
   * List converter for temporadas, slot 34. This is a list field, separate from the plain text
   * temporada column at slot 15.
   */
  private final TemporadaListConverter __temporadasConverter = new TemporadaListConverter();

  /**
   * List converter for productos, slot 35.
   */
  private final ProductoListConverter __productosConverter = new ProductoListConverter();

  /**
   * List converter for packages, slot 36.
   */
  private final PackageListConverter __packagesConverter = new PackageListConverter();

  /**
   * List converter for opcionesFavoritos, slot 37.
   */
  private final OpcionesFavoritoListConverter __opcionesFavoritosConverter = new OpcionesFavoritoListConverter();

  /**
   * List converter for vodItems, slot 38.
   */
  private final VodItemListConverter __vodItemsConverter = new VodItemListConverter();

  /**
   * List converter for pases, slot 39.
   */
  private final PaseListConverter __pasesConverter = new PaseListConverter();

  /**
   * List converter for links, slot 40, the last of the list-valued run before the two plain title
   * lines.
   */
  private final LinkListConverter __linksConverter = new LinkListConverter();

  /**
   * List converter for commercialTypes, slot 44, which sits between the kids flag and
   * bingeWatchingAction.
   */
  private final TipoComercial2ListConverter __commercialTypesConverter = new TipoComercial2ListConverter();

  /**
   * Handles audioDescription at slot 46, the last converted column; only bookmark follows it.
   */
  private final AudioDescriptionConverter __audioDescriptionConverter = new AudioDescriptionConverter();

  /**
   * Database handle given to the constructor. Every method passes it on, to I1.b_2.e, to
   * androidx.room.g_2.b, or through its x() call for the LiveData query.
   */
  private final x_2 __db;

  /**
   * Adapter for stb_metadata rows. It is used only by saveStbMetadata, which hands it a single
   * entity.
   */
  private final g_2<STBMetadata> __insertionAdapterOfSTBMetadata;

  /**
   * Adapter for channel_360 rows. It is used only by saveChannels, which hands it the whole list
   * in one call.
   */
  private final g_2<Channel> __insertionAdapterOfChannel;

  /**
   * Adapter for Detail_Table rows. It is used only by saveDetail.
   */
  private final g_2<DetailModel> __insertionAdapterOfDetailModel;

  /**
   * Stores the handle and builds the three adapters. The converter fields are set by their
   * initializers before this body runs, as Java requires, so the DetailModel binder finds them
   * non-null whenever it later runs.
   */
  public StbMetadataDao2(x_2 __db) {
    this.__db = __db;
    // The statement text and the binder below must agree: 30 columns, 30 placeholders and 30
    // binds. Adding a column means editing all three, plus the column lookups in the three
    // stb_metadata readers.
    this.__insertionAdapterOfSTBMetadata = new g_2<STBMetadata>() {
      @Override
      protected String b() {
        // INSERT OR REPLACE makes SQLite delete any existing row that would break a uniqueness
        // constraint and then insert the new one, so saving again overwrites rather than fails.
        // Which column forms that key is defined by the entity's table, not here.
        return "INSERT OR REPLACE INTO `stb_metadata` (`uid`,`isLive`,`isTimeShifting`,`title`,`Subtitle`,`urlImage`,`serviceID`,`serviceUID`,`contentID`,`seriesContentID`,`seriesID`,`productID`,`service`,`audioID`,`subtitleID`,`duration`,`currentTime`,`beginTime`,`mnemonic`,`donotdisturb`,`endTime`,`recordingAllowed`,`startOver`,`episode`,`season`,`isPreroll`,`isMediaContent`,`productType`,`isOTTChannelAvailable`,`channelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void a(d_2 statement, STBMetadata value) {
        // uid has no null branch here, and the readers load it back as a plain int.
        statement.bindLong(1, value.getUid());
        // Primitive booleans are stored as 1 or 0. The readers treat any nonzero value as true, so
        // a row holding 5 would also read back as true.
        final int _tmp = value.isLive() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = value.isTimeShifting() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // Nullable reference fields share one pattern: null goes to bindNull at that slot, and
        // anything else goes to H for text columns or bindLong for numeric ones. As a result, an
        // empty string is stored as text, not as NULL.
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, value.getSubtitle());
        }
        if (value.getUrlImage() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, value.getUrlImage());
        }
        // serviceID is nullable and numeric; bindLong widens the int to a long, and the readers
        // narrow it back with an int cast.
        if (value.getServiceID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getServiceID());
        }
        if (value.getServiceUID() == null) {
          statement.bindNull(8);
        } else {
          // serviceUID is text, unlike serviceID just before it, so the two must not be swapped
          // when the list changes.
          statement.H(8, value.getServiceUID());
        }
        if (value.getContentID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getContentID());
        }
        if (value.getSeriesContentID() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getSeriesContentID());
        }
        if (value.getSeriesID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getSeriesID());
        }
        if (value.getProductID() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getProductID());
        }
        if (value.getService() == null) {
          statement.bindNull(13);
        } else {
          statement.H(13, value.getService());
        }
        // audioID and subtitleID at slots 14 and 15 are nullable numbers, so a cleared track
        // choice is stored as NULL rather than as 0.
        if (value.getAudioID() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getAudioID());
        }
        if (value.getSubtitleID() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getSubtitleID());
        }
        if (value.getDuration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getDuration());
        }
        if (value.getCurrentTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getCurrentTime());
        }
        // beginTime is one of the two fields, with endTime at slot 21, that the readers load back
        // as Long with no int cast. Values above the int range therefore survive a round trip at
        // these two slots.
        if (value.getBeginTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getBeginTime());
        }
        if (value.getMnemonic() == null) {
          statement.bindNull(19);
        } else {
          statement.H(19, value.getMnemonic());
        }
        // donotdisturb is bound as text, not as a number or a flag.
        if (value.getDonotdisturb() == null) {
          statement.bindNull(20);
        } else {
          statement.H(20, value.getDonotdisturb());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getEndTime());
        }
        // recordingAllowed and startOver at slots 22 and 23 are nullable numbers, not booleans.
        // Values other than 0 and 1 are stored and read back unchanged.
        if (value.getRecordingAllowed() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, value.getRecordingAllowed());
        }
        if (value.getStartOver() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getStartOver());
        }
        if (value.getEpisode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getEpisode());
        }
        if (value.getSeason() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getSeason());
        }
        // Nullable Boolean fields are first mapped to an Integer so that three states survive:
        // null becomes SQL NULL, true becomes 1 and false becomes 0. The readers reverse this
        // exactly.
        final Integer _tmp_2;
        if (value.getPreroll() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getPreroll() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_2);
        }
        // isMediaContent at slot 27 uses the same three-state mapping. A missing value stays
        // distinct from false.
        final Integer _tmp_3;
        if (value.isMediaContent() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isMediaContent() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_3);
        }
        // productType sits between two flag columns but is plain text.
        if (value.getProductType() == null) {
          statement.bindNull(28);
        } else {
          statement.H(28, value.getProductType());
        }
        // isOTTChannelAvailable at slot 29 is three-state as well. Calling the getter twice means
        // it must return the same answer both times for the right value to be stored.
        final Integer _tmp_4;
        if (value.isOTTChannelAvailable() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isOTTChannelAvailable() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_4);
        }
        // channelName fills the last slot, 30, matching the final placeholder in the statement
        // text.
        if (value.getChannelName() == null) {
          statement.bindNull(30);
        } else {
          statement.H(30, value.getChannelName());
        }
      }
    };
    // The channel adapter writes six text columns, all nullable. getValueByKey later finds rows by
    // the first of them, serviceUid.
    this.__insertionAdapterOfChannel = new g_2<Channel>() {
      @Override
      protected String b() {
        // Replacing on conflict lets saveChannels be called again with a fresh list without
        // removing the old rows first; rows the new list does not collide with remain.
        return "INSERT OR REPLACE INTO `channel_360` (`serviceUid`,`marca`,`desMarca`,`codCadenaTv`,`logo`,`logo2`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void a(d_2 statement, Channel value) {
        if (value.getServiceUid() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, value.getServiceUid());
        }
        if (value.getMarca() == null) {
          statement.bindNull(2);
        } else {
          statement.H(2, value.getMarca());
        }
        if (value.getDesMarca() == null) {
          statement.bindNull(3);
        } else {
          statement.H(3, value.getDesMarca());
        }
        if (value.getCodCadenaTv() == null) {
          statement.bindNull(4);
        } else {
          statement.H(4, value.getCodCadenaTv());
        }
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, value.getLogo());
        }
        if (value.getLogo2() == null) {
          statement.bindNull(6);
        } else {
          statement.H(6, value.getLogo2());
        }
      }
    };
    // The detail adapter writes 47 columns. Simple fields are bound directly, nullable ones
    // through null checks, and structured ones as text produced by the converter fields.
    this.__insertionAdapterOfDetailModel = new g_2<DetailModel>() {
      @Override
      protected String b() {
        // The column named index is wrapped in backticks because INDEX is an SQL keyword; without
        // the quotes the statement would not parse.
        return "INSERT OR REPLACE INTO `Detail_Table` (`tag_item`,`index`,`primaryKey`,`id`,`datosAccesoAnonimo`,`serialId`,`tipoContenido`,`contenedor`,`titulo`,`tituloEpisodio`,`tituloEpisodioLargo`,`tituloSerie`,`seguible`,`ordenacionDescendente`,`temporada`,`directo`,`serie`,`idSerie`,`nivelMoral`,`ratingLabels`,`descargable`,`genero`,`imagen`,`imagenes`,`descripcion`,`sinopsis`,`duracion`,`nacionalidad`,`anno`,`actores`,`directores`,`trailers`,`episodios`,`temporadas`,`productos`,`packages`,`opcionesFavoritos`,`vodItems`,`pases`,`links`,`tituloHorLinea1`,`tituloHorLinea2`,`kids`,`commercialTypes`,`bingeWatchingAction`,`audioDescription`,`bookmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void a(d_2 statement, DetailModel value) {
        if (value.getTag_item() == null) {
          statement.bindNull(1);
        } else {
          statement.H(1, value.getTag_item());
        }
        // index has no null branch and is read back as a plain int in getDetailRx.
        statement.bindLong(2, value.getIndex());
        // primaryKey is nullable here, even though getDetailRx looks rows up by it. A row saved
        // with a null primaryKey cannot be matched by an int argument there.
        if (value.getPrimaryKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getPrimaryKey());
        }
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
        // The converter runs before the null check, so an object that the converter turns into
        // null is stored as NULL, just as a null field is.
        final String _tmp = __datosAccesoAnonimoConverter.toJson(value.getDatosAccesoAnonimo());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.H(5, _tmp);
        }
        if (value.getSerialId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getSerialId());
        }
        if (value.getTipoContenido() == null) {
          statement.bindNull(7);
        } else {
          statement.H(7, value.getTipoContenido());
        }
        // contenedor follows the same convert-then-check order at slot 8.
        final String _tmp_1 = __contenedorConverter.toJson(value.getContenedor());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.H(8, _tmp_1);
        }
        if (value.getTitulo() == null) {
          statement.bindNull(9);
        } else {
          statement.H(9, value.getTitulo());
        }
        if (value.getTituloEpisodio() == null) {
          statement.bindNull(10);
        } else {
          statement.H(10, value.getTituloEpisodio());
        }
        if (value.getTituloEpisodioLargo() == null) {
          statement.bindNull(11);
        } else {
          statement.H(11, value.getTituloEpisodioLargo());
        }
        if (value.getTituloSerie() == null) {
          statement.bindNull(12);
        } else {
          statement.H(12, value.getTituloSerie());
        }
        // seguible at slot 13 and ordenacionDescendente at slot 14 are three-state flags. For
        // example, a null seguible stores NULL, and getDetailRx restores it as null rather than
        // false.
        final Integer _tmp_2;
        if (value.getSeguible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getSeguible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getOrdenacionDescendente() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getOrdenacionDescendente() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        // temporada is plain text at slot 15. The similarly named temporadas list is stored far
        // later, at slot 34.
        if (value.getTemporada() == null) {
          statement.bindNull(15);
        } else {
          statement.H(15, value.getTemporada());
        }
        // directo at slot 16 is another three-state flag using the same Integer step.
        final Integer _tmp_4;
        if (value.getDirecto() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getDirecto() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_4);
        }
        // serie at slot 17 is the converter's text output, while the plain idSerie number follows
        // at slot 18.
        final String _tmp_5 = __serieConverter.toJson(value.getSerie());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.H(17, _tmp_5);
        }
        if (value.getIdSerie() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getIdSerie());
        }
        // nivelMoral and ratingLabels at slots 19 and 20 both come from converters, so changing
        // the format of either converter affects rows that are already stored.
        final String _tmp_6 = __nivelMoralConverter.toJson(value.getNivelMoral());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.H(19, _tmp_6);
        }
        final String _tmp_7 = __ratingLabelsConverter.toJson(value.getRatingLabels());
        if (_tmp_7 == null) {
          statement.bindNull(20);
        } else {
          statement.H(20, _tmp_7);
        }
        // descargable at slot 21 is three-state, like the other nullable Boolean getters.
        final Integer _tmp_8;
        if (value.getDescargable() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getDescargable() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_8);
        }
        // genero at slot 22 is converter text. imagen at slot 23 is stored directly as a single
        // string.
        final String _tmp_9 = __generoConverter.toJson(value.getGenero());
        if (_tmp_9 == null) {
          statement.bindNull(22);
        } else {
          statement.H(22, _tmp_9);
        }
        if (value.getImagen() == null) {
          statement.bindNull(23);
        } else {
          statement.H(23, value.getImagen());
        }
        // imagenes at slot 24 holds the whole list as one text value from the list converter.
        final String _tmp_10 = __imagenesConverter.toJson(value.getImagenes());
        if (_tmp_10 == null) {
          statement.bindNull(24);
        } else {
          statement.H(24, _tmp_10);
        }
        if (value.getDescripcion() == null) {
          statement.bindNull(25);
        } else {
          statement.H(25, value.getDescripcion());
        }
        if (value.getSinopsis() == null) {
          statement.bindNull(26);
        } else {
          statement.H(26, value.getSinopsis());
        }
        // duracion at slot 27 is a nullable number, while anno at slot 29 is stored as text.
        if (value.getDuracion() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getDuracion());
        }
        if (value.getNacionalidad() == null) {
          statement.bindNull(28);
        } else {
          statement.H(28, value.getNacionalidad());
        }
        if (value.getAnno() == null) {
          statement.bindNull(29);
        } else {
          statement.H(29, value.getAnno());
        }
        // actores and directores at slots 30 and 31 are single strings, not converted lists.
        if (value.getActores() == null) {
          statement.bindNull(30);
        } else {
          statement.H(30, value.getActores());
        }
        if (value.getDirectores() == null) {
          statement.bindNull(31);
        } else {
          statement.H(31, value.getDirectores());
        }
        // trailers begins the run of list columns from slot 32 to slot 40. Each one serializes its
        // whole list into one cell, and whether an empty list is stored as text or NULL depends on
        // the converter.
        final String _tmp_11 = __trailersConverter.toJson(value.getTrailers());
        if (_tmp_11 == null) {
          statement.bindNull(32);
        } else {
          statement.H(32, _tmp_11);
        }
        final String _tmp_12 = __episodiosConverter.toJson(value.getEpisodios());
        if (_tmp_12 == null) {
          statement.bindNull(33);
        } else {
          statement.H(33, _tmp_12);
        }
        final String _tmp_13 = __temporadasConverter.toJson(value.getTemporadas());
        if (_tmp_13 == null) {
          statement.bindNull(34);
        } else {
          statement.H(34, _tmp_13);
        }
        // productos and packages at slots 35 and 36 are also stored through their converters as
        // whole-list text.
        final String _tmp_14 = __productosConverter.toJson(value.getProductos());
        if (_tmp_14 == null) {
          statement.bindNull(35);
        } else {
          statement.H(35, _tmp_14);
        }
        final String _tmp_15 = __packagesConverter.toJson(value.getPackages());
        if (_tmp_15 == null) {
          statement.bindNull(36);
        } else {
          statement.H(36, _tmp_15);
        }
        final String _tmp_16 = __opcionesFavoritosConverter.toJson(value.getOpcionesFavoritos());
        if (_tmp_16 == null) {
          statement.bindNull(37);
        } else {
          statement.H(37, _tmp_16);
        }
        final String _tmp_17 = __vodItemsConverter.toJson(value.getVodItems());
        if (_tmp_17 == null) {
          statement.bindNull(38);
        } else {
          statement.H(38, _tmp_17);
        }
        // pases at slot 39 is the second-to-last list column; links at slot 40 closes the run.
        final String _tmp_18 = __pasesConverter.toJson(value.getPases());
        if (_tmp_18 == null) {
          statement.bindNull(39);
        } else {
          statement.H(39, _tmp_18);
        }
        final String _tmp_19 = __linksConverter.toJson(value.getLinks());
        if (_tmp_19 == null) {
          statement.bindNull(40);
        } else {
          statement.H(40, _tmp_19);
        }
        // The two title lines at slots 41 and 42 are plain nullable text.
        if (value.getTituloHorLinea1() == null) {
          statement.bindNull(41);
        } else {
          statement.H(41, value.getTituloHorLinea1());
        }
        if (value.getTituloHorLinea2() == null) {
          statement.bindNull(42);
        } else {
          statement.H(42, value.getTituloHorLinea2());
        }
        // kids uses a primitive conversion, so slot 43 receives 0 or 1 and never NULL.
        final int _tmp_20 = value.getKids() ? 1 : 0;
        statement.bindLong(43, _tmp_20);
        // commercialTypes at slot 44 is converter text.
        final String _tmp_21 = __commercialTypesConverter.toJson(value.getCommercialTypes());
        if (_tmp_21 == null) {
          statement.bindNull(44);
        } else {
          statement.H(44, _tmp_21);
        }
        // bingeWatchingAction at slot 45 is stored as text as it is.
        if (value.getBingeWatchingAction() == null) {
          statement.bindNull(45);
        } else {
          statement.H(45, value.getBingeWatchingAction());
        }
        // audioDescription at slot 46 is the last converted column.
        final String _tmp_22 = __audioDescriptionConverter.toJson(value.getAudioDescription());
        if (_tmp_22 == null) {
          statement.bindNull(46);
        } else {
          statement.H(46, _tmp_22);
        }
        // bookmark fills the final slot, 47, with no null branch, and is read back as a plain int.
        statement.bindLong(47, value.getBookmark());
      }
    };
  }

  @Override
  public void saveStbMetadata(final STBMetadata stbmetadata) {
    I1.b_2.e(__db, false, true, (_connection) -> {
      // Hands the single entity to the adapter's d method on the connection the lambda receives.
      __insertionAdapterOfSTBMetadata.d(_connection, stbmetadata);
      return null;
    });
  }

  @Override
  public void saveChannels(final List<Channel> channels) {
    I1.b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfChannel.c(_connection, channels);
      return null;
    });
  }

  @Override
  public void saveDetail(final DetailModel detailModel) {
    I1.b_2.e(__db, false, true, (_connection) -> {
      __insertionAdapterOfDetailModel.d(_connection, detailModel);
      return null;
    });
  }

  @Override
  public void setStbName(final String stbName) {
    final String _sql = "UPDATE stb_metadata SET urlImage = ?";
    I1.b_2.e(__db, false, true, (_connection) -> {
      // The statement is closed in the finally block, so it is released even when binding or H0
      // throws.
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // The statement has one placeholder, so slot 1 is the only slot bound.
        int _argIndex = 1;
        if (stbName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, stbName);
        }
        // The value H0 returns is not used for this write.
        _stmt.H0();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearStbMetadata() {
    final String _sql = "DELETE FROM stb_metadata";
    I1.b_2.e(__db, false, true, (_connection) -> {
      // The same prepare, run and close-in-finally sequence as setStbName, with nothing to bind.
      final d_2 _stmt = _connection.M0(_sql);
      try {
        _stmt.H0();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public LiveData<STBMetadata> getStbMetadataLive() {
    final String _sql = "SELECT * FROM stb_metadata";
    return __db.x().m(new String[] {"stb_metadata"}, false, (_connection) -> {
      final STBMetadata _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // The positions are looked up once by column name before the row is read. Names must match
        // the insert statement exactly, including the capital S in Subtitle and isPreroll, which
        // feeds setPreroll.
        final int _cursorIndexOfUid = k_2.c(_stmt, "uid");
        final int _cursorIndexOfIsLive = k_2.c(_stmt, "isLive");
        final int _cursorIndexOfIsTimeShifting = k_2.c(_stmt, "isTimeShifting");
        final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
        final int _cursorIndexOfSubtitle = k_2.c(_stmt, "Subtitle");
        final int _cursorIndexOfUrlImage = k_2.c(_stmt, "urlImage");
        final int _cursorIndexOfServiceID = k_2.c(_stmt, "serviceID");
        final int _cursorIndexOfServiceUID = k_2.c(_stmt, "serviceUID");
        final int _cursorIndexOfContentID = k_2.c(_stmt, "contentID");
        final int _cursorIndexOfSeriesContentID = k_2.c(_stmt, "seriesContentID");
        final int _cursorIndexOfSeriesID = k_2.c(_stmt, "seriesID");
        final int _cursorIndexOfProductID = k_2.c(_stmt, "productID");
        final int _cursorIndexOfService = k_2.c(_stmt, "service");
        final int _cursorIndexOfAudioID = k_2.c(_stmt, "audioID");
        final int _cursorIndexOfSubtitleID = k_2.c(_stmt, "subtitleID");
        final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
        final int _cursorIndexOfCurrentTime = k_2.c(_stmt, "currentTime");
        final int _cursorIndexOfBeginTime = k_2.c(_stmt, "beginTime");
        final int _cursorIndexOfMnemonic = k_2.c(_stmt, "mnemonic");
        final int _cursorIndexOfDonotdisturb = k_2.c(_stmt, "donotdisturb");
        final int _cursorIndexOfEndTime = k_2.c(_stmt, "endTime");
        final int _cursorIndexOfRecordingAllowed = k_2.c(_stmt, "recordingAllowed");
        final int _cursorIndexOfStartOver = k_2.c(_stmt, "startOver");
        final int _cursorIndexOfEpisode = k_2.c(_stmt, "episode");
        final int _cursorIndexOfSeason = k_2.c(_stmt, "season");
        final int _cursorIndexOfPreroll = k_2.c(_stmt, "isPreroll");
        final int _cursorIndexOfIsMediaContent = k_2.c(_stmt, "isMediaContent");
        final int _cursorIndexOfProductType = k_2.c(_stmt, "productType");
        final int _cursorIndexOfIsOTTChannelAvailable = k_2.c(_stmt, "isOTTChannelAvailable");
        final int _cursorIndexOfChannelName = k_2.c(_stmt, "channelName");
        // Only one call to H0 is made. When it reports a row, that first row is mapped and any
        // further rows are ignored; otherwise the result is null.
        if (_stmt.H0()) {
          _result = new STBMetadata();
          final int _tmpUid;
          // The int cast keeps the low 32 bits of the stored long. For example, 4294967297 would
          // become 1.
          _tmpUid = (int) (_stmt.getLong(_cursorIndexOfUid));
          _result.setUid(_tmpUid);
          final boolean _tmpIsLive;
          final int _tmp;
          // isLive has no null check; a nonzero value becomes true and 0 becomes false.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsLive));
          _tmpIsLive = _tmp != 0;
          _result.setLive(_tmpIsLive);
          final boolean _tmpIsTimeShifting;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsTimeShifting));
          _tmpIsTimeShifting = _tmp_1 != 0;
          _result.setTimeShifting(_tmpIsTimeShifting);
          final String _tmpTitle;
          // Each nullable text column checks isNull first and reads through c0 only when a value
          // is present, so NULL becomes null and not an empty string.
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.c0(_cursorIndexOfSubtitle);
          }
          _result.setSubtitle(_tmpSubtitle);
          final String _tmpUrlImage;
          if (_stmt.isNull(_cursorIndexOfUrlImage)) {
            _tmpUrlImage = null;
          } else {
            _tmpUrlImage = _stmt.c0(_cursorIndexOfUrlImage);
          }
          _result.setUrlImage(_tmpUrlImage);
          // Nullable numeric columns become Integer: NULL stays null, and any other value is
          // narrowed with an int cast.
          final Integer _tmpServiceID;
          if (_stmt.isNull(_cursorIndexOfServiceID)) {
            _tmpServiceID = null;
          } else {
            _tmpServiceID = (int) (_stmt.getLong(_cursorIndexOfServiceID));
          }
          _result.setServiceID(_tmpServiceID);
          final String _tmpServiceUID;
          if (_stmt.isNull(_cursorIndexOfServiceUID)) {
            _tmpServiceUID = null;
          } else {
            _tmpServiceUID = _stmt.c0(_cursorIndexOfServiceUID);
          }
          _result.setServiceUID(_tmpServiceUID);
          final Integer _tmpContentID;
          if (_stmt.isNull(_cursorIndexOfContentID)) {
            _tmpContentID = null;
          } else {
            _tmpContentID = (int) (_stmt.getLong(_cursorIndexOfContentID));
          }
          _result.setContentID(_tmpContentID);
          final Integer _tmpSeriesContentID;
          if (_stmt.isNull(_cursorIndexOfSeriesContentID)) {
            _tmpSeriesContentID = null;
          } else {
            _tmpSeriesContentID = (int) (_stmt.getLong(_cursorIndexOfSeriesContentID));
          }
          _result.setSeriesContentID(_tmpSeriesContentID);
          final Integer _tmpSeriesID;
          if (_stmt.isNull(_cursorIndexOfSeriesID)) {
            _tmpSeriesID = null;
          } else {
            _tmpSeriesID = (int) (_stmt.getLong(_cursorIndexOfSeriesID));
          }
          _result.setSeriesID(_tmpSeriesID);
          final Integer _tmpProductID;
          if (_stmt.isNull(_cursorIndexOfProductID)) {
            _tmpProductID = null;
          } else {
            _tmpProductID = (int) (_stmt.getLong(_cursorIndexOfProductID));
          }
          _result.setProductID(_tmpProductID);
          final String _tmpService;
          if (_stmt.isNull(_cursorIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.c0(_cursorIndexOfService);
          }
          _result.setService(_tmpService);
          final Integer _tmpAudioID;
          if (_stmt.isNull(_cursorIndexOfAudioID)) {
            _tmpAudioID = null;
          } else {
            _tmpAudioID = (int) (_stmt.getLong(_cursorIndexOfAudioID));
          }
          _result.setAudioID(_tmpAudioID);
          final Integer _tmpSubtitleID;
          if (_stmt.isNull(_cursorIndexOfSubtitleID)) {
            _tmpSubtitleID = null;
          } else {
            _tmpSubtitleID = (int) (_stmt.getLong(_cursorIndexOfSubtitleID));
          }
          _result.setSubtitleID(_tmpSubtitleID);
          final Integer _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_cursorIndexOfDuration));
          }
          _result.setDuration(_tmpDuration);
          final Integer _tmpCurrentTime;
          if (_stmt.isNull(_cursorIndexOfCurrentTime)) {
            _tmpCurrentTime = null;
          } else {
            _tmpCurrentTime = (int) (_stmt.getLong(_cursorIndexOfCurrentTime));
          }
          _result.setCurrentTime(_tmpCurrentTime);
          // beginTime is kept as Long without narrowing, matching the 64-bit value bound at slot
          // 18.
          final Long _tmpBeginTime;
          if (_stmt.isNull(_cursorIndexOfBeginTime)) {
            _tmpBeginTime = null;
          } else {
            _tmpBeginTime = _stmt.getLong(_cursorIndexOfBeginTime);
          }
          _result.setBeginTime(_tmpBeginTime);
          final String _tmpMnemonic;
          if (_stmt.isNull(_cursorIndexOfMnemonic)) {
            _tmpMnemonic = null;
          } else {
            _tmpMnemonic = _stmt.c0(_cursorIndexOfMnemonic);
          }
          _result.setMnemonic(_tmpMnemonic);
          final String _tmpDonotdisturb;
          if (_stmt.isNull(_cursorIndexOfDonotdisturb)) {
            _tmpDonotdisturb = null;
          } else {
            _tmpDonotdisturb = _stmt.c0(_cursorIndexOfDonotdisturb);
          }
          _result.setDonotdisturb(_tmpDonotdisturb);
          // endTime is also kept as Long, so the two time bounds keep their full range.
          final Long _tmpEndTime;
          if (_stmt.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_cursorIndexOfEndTime);
          }
          _result.setEndTime(_tmpEndTime);
          final Integer _tmpRecordingAllowed;
          if (_stmt.isNull(_cursorIndexOfRecordingAllowed)) {
            _tmpRecordingAllowed = null;
          } else {
            _tmpRecordingAllowed = (int) (_stmt.getLong(_cursorIndexOfRecordingAllowed));
          }
          _result.setRecordingAllowed(_tmpRecordingAllowed);
          final Integer _tmpStartOver;
          if (_stmt.isNull(_cursorIndexOfStartOver)) {
            _tmpStartOver = null;
          } else {
            _tmpStartOver = (int) (_stmt.getLong(_cursorIndexOfStartOver));
          }
          _result.setStartOver(_tmpStartOver);
          final Integer _tmpEpisode;
          if (_stmt.isNull(_cursorIndexOfEpisode)) {
            _tmpEpisode = null;
          } else {
            _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
          }
          _result.setEpisode(_tmpEpisode);
          final Integer _tmpSeason;
          if (_stmt.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = (int) (_stmt.getLong(_cursorIndexOfSeason));
          }
          _result.setSeason(_tmpSeason);
          // The three-state flags reverse the write mapping. NULL becomes null, 0 becomes false
          // and any other number becomes true; for example, a stored 2 reads as true.
          final Boolean _tmpPreroll;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPreroll)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfPreroll));
          }
          _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
          _result.setPreroll(_tmpPreroll);
          final Boolean _tmpIsMediaContent;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIsMediaContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsMediaContent));
          }
          _tmpIsMediaContent = _tmp_3 == null ? null : _tmp_3 != 0;
          _result.setIsMediaContent(_tmpIsMediaContent);
          final String _tmpProductType;
          if (_stmt.isNull(_cursorIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.c0(_cursorIndexOfProductType);
          }
          _result.setProductType(_tmpProductType);
          final Boolean _tmpIsOTTChannelAvailable;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsOTTChannelAvailable));
          }
          _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
          // isOTTChannelAvailable is restored through setOTTChannelAvailable, which matches
          // neither the column name nor the getter name used by the binder.
          _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.c0(_cursorIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannelName);
        } else {
          // An empty table produces null, so anything using this value must allow for no metadata
          // at all.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if a column read throws partway through
        // mapping.
        _stmt.close();
      }
    });
  }

  @Override
  public STBMetadata getStbMetadata() {
    final String _sql = "SELECT * FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final STBMetadata _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // This position table is a third copy of the one in the other two readers. A column added
        // to or renamed in stb_metadata must be changed in all three.
        final int _cursorIndexOfUid = k_2.c(_stmt, "uid");
        final int _cursorIndexOfIsLive = k_2.c(_stmt, "isLive");
        final int _cursorIndexOfIsTimeShifting = k_2.c(_stmt, "isTimeShifting");
        final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
        final int _cursorIndexOfSubtitle = k_2.c(_stmt, "Subtitle");
        final int _cursorIndexOfUrlImage = k_2.c(_stmt, "urlImage");
        final int _cursorIndexOfServiceID = k_2.c(_stmt, "serviceID");
        final int _cursorIndexOfServiceUID = k_2.c(_stmt, "serviceUID");
        final int _cursorIndexOfContentID = k_2.c(_stmt, "contentID");
        final int _cursorIndexOfSeriesContentID = k_2.c(_stmt, "seriesContentID");
        final int _cursorIndexOfSeriesID = k_2.c(_stmt, "seriesID");
        final int _cursorIndexOfProductID = k_2.c(_stmt, "productID");
        final int _cursorIndexOfService = k_2.c(_stmt, "service");
        final int _cursorIndexOfAudioID = k_2.c(_stmt, "audioID");
        final int _cursorIndexOfSubtitleID = k_2.c(_stmt, "subtitleID");
        final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
        final int _cursorIndexOfCurrentTime = k_2.c(_stmt, "currentTime");
        final int _cursorIndexOfBeginTime = k_2.c(_stmt, "beginTime");
        final int _cursorIndexOfMnemonic = k_2.c(_stmt, "mnemonic");
        final int _cursorIndexOfDonotdisturb = k_2.c(_stmt, "donotdisturb");
        final int _cursorIndexOfEndTime = k_2.c(_stmt, "endTime");
        final int _cursorIndexOfRecordingAllowed = k_2.c(_stmt, "recordingAllowed");
        final int _cursorIndexOfStartOver = k_2.c(_stmt, "startOver");
        final int _cursorIndexOfEpisode = k_2.c(_stmt, "episode");
        final int _cursorIndexOfSeason = k_2.c(_stmt, "season");
        final int _cursorIndexOfPreroll = k_2.c(_stmt, "isPreroll");
        final int _cursorIndexOfIsMediaContent = k_2.c(_stmt, "isMediaContent");
        final int _cursorIndexOfProductType = k_2.c(_stmt, "productType");
        final int _cursorIndexOfIsOTTChannelAvailable = k_2.c(_stmt, "isOTTChannelAvailable");
        final int _cursorIndexOfChannelName = k_2.c(_stmt, "channelName");
        // As in the LiveData reader, only the first row is read; no WHERE clause or ORDER BY
        // chooses which row comes first.
        if (_stmt.H0()) {
          _result = new STBMetadata();
          final int _tmpUid;
          _tmpUid = (int) (_stmt.getLong(_cursorIndexOfUid));
          _result.setUid(_tmpUid);
          final boolean _tmpIsLive;
          final int _tmp;
          // A value of 0 means false; anything else means true.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsLive));
          _tmpIsLive = _tmp != 0;
          _result.setLive(_tmpIsLive);
          final boolean _tmpIsTimeShifting;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsTimeShifting));
          _tmpIsTimeShifting = _tmp_1 != 0;
          _result.setTimeShifting(_tmpIsTimeShifting);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.c0(_cursorIndexOfSubtitle);
          }
          _result.setSubtitle(_tmpSubtitle);
          final String _tmpUrlImage;
          if (_stmt.isNull(_cursorIndexOfUrlImage)) {
            _tmpUrlImage = null;
          } else {
            _tmpUrlImage = _stmt.c0(_cursorIndexOfUrlImage);
          }
          _result.setUrlImage(_tmpUrlImage);
          // serviceID comes back as Integer, keeping NULL separate from 0.
          final Integer _tmpServiceID;
          if (_stmt.isNull(_cursorIndexOfServiceID)) {
            _tmpServiceID = null;
          } else {
            _tmpServiceID = (int) (_stmt.getLong(_cursorIndexOfServiceID));
          }
          _result.setServiceID(_tmpServiceID);
          final String _tmpServiceUID;
          if (_stmt.isNull(_cursorIndexOfServiceUID)) {
            _tmpServiceUID = null;
          } else {
            _tmpServiceUID = _stmt.c0(_cursorIndexOfServiceUID);
          }
          _result.setServiceUID(_tmpServiceUID);
          final Integer _tmpContentID;
          if (_stmt.isNull(_cursorIndexOfContentID)) {
            _tmpContentID = null;
          } else {
            _tmpContentID = (int) (_stmt.getLong(_cursorIndexOfContentID));
          }
          _result.setContentID(_tmpContentID);
          final Integer _tmpSeriesContentID;
          if (_stmt.isNull(_cursorIndexOfSeriesContentID)) {
            _tmpSeriesContentID = null;
          } else {
            _tmpSeriesContentID = (int) (_stmt.getLong(_cursorIndexOfSeriesContentID));
          }
          _result.setSeriesContentID(_tmpSeriesContentID);
          final Integer _tmpSeriesID;
          if (_stmt.isNull(_cursorIndexOfSeriesID)) {
            _tmpSeriesID = null;
          } else {
            _tmpSeriesID = (int) (_stmt.getLong(_cursorIndexOfSeriesID));
          }
          _result.setSeriesID(_tmpSeriesID);
          final Integer _tmpProductID;
          if (_stmt.isNull(_cursorIndexOfProductID)) {
            _tmpProductID = null;
          } else {
            _tmpProductID = (int) (_stmt.getLong(_cursorIndexOfProductID));
          }
          _result.setProductID(_tmpProductID);
          final String _tmpService;
          if (_stmt.isNull(_cursorIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.c0(_cursorIndexOfService);
          }
          _result.setService(_tmpService);
          final Integer _tmpAudioID;
          if (_stmt.isNull(_cursorIndexOfAudioID)) {
            _tmpAudioID = null;
          } else {
            _tmpAudioID = (int) (_stmt.getLong(_cursorIndexOfAudioID));
          }
          _result.setAudioID(_tmpAudioID);
          final Integer _tmpSubtitleID;
          if (_stmt.isNull(_cursorIndexOfSubtitleID)) {
            _tmpSubtitleID = null;
          } else {
            _tmpSubtitleID = (int) (_stmt.getLong(_cursorIndexOfSubtitleID));
          }
          _result.setSubtitleID(_tmpSubtitleID);
          final Integer _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_cursorIndexOfDuration));
          }
          _result.setDuration(_tmpDuration);
          final Integer _tmpCurrentTime;
          if (_stmt.isNull(_cursorIndexOfCurrentTime)) {
            _tmpCurrentTime = null;
          } else {
            _tmpCurrentTime = (int) (_stmt.getLong(_cursorIndexOfCurrentTime));
          }
          _result.setCurrentTime(_tmpCurrentTime);
          // beginTime is again read without the int cast.
          final Long _tmpBeginTime;
          if (_stmt.isNull(_cursorIndexOfBeginTime)) {
            _tmpBeginTime = null;
          } else {
            _tmpBeginTime = _stmt.getLong(_cursorIndexOfBeginTime);
          }
          _result.setBeginTime(_tmpBeginTime);
          final String _tmpMnemonic;
          if (_stmt.isNull(_cursorIndexOfMnemonic)) {
            _tmpMnemonic = null;
          } else {
            _tmpMnemonic = _stmt.c0(_cursorIndexOfMnemonic);
          }
          _result.setMnemonic(_tmpMnemonic);
          final String _tmpDonotdisturb;
          if (_stmt.isNull(_cursorIndexOfDonotdisturb)) {
            _tmpDonotdisturb = null;
          } else {
            _tmpDonotdisturb = _stmt.c0(_cursorIndexOfDonotdisturb);
          }
          _result.setDonotdisturb(_tmpDonotdisturb);
          final Long _tmpEndTime;
          if (_stmt.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_cursorIndexOfEndTime);
          }
          _result.setEndTime(_tmpEndTime);
          final Integer _tmpRecordingAllowed;
          if (_stmt.isNull(_cursorIndexOfRecordingAllowed)) {
            _tmpRecordingAllowed = null;
          } else {
            _tmpRecordingAllowed = (int) (_stmt.getLong(_cursorIndexOfRecordingAllowed));
          }
          _result.setRecordingAllowed(_tmpRecordingAllowed);
          final Integer _tmpStartOver;
          if (_stmt.isNull(_cursorIndexOfStartOver)) {
            _tmpStartOver = null;
          } else {
            _tmpStartOver = (int) (_stmt.getLong(_cursorIndexOfStartOver));
          }
          _result.setStartOver(_tmpStartOver);
          final Integer _tmpEpisode;
          if (_stmt.isNull(_cursorIndexOfEpisode)) {
            _tmpEpisode = null;
          } else {
            _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
          }
          _result.setEpisode(_tmpEpisode);
          final Integer _tmpSeason;
          if (_stmt.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = (int) (_stmt.getLong(_cursorIndexOfSeason));
          }
          _result.setSeason(_tmpSeason);
          // Preroll keeps its three states here as well, so a null written by saveStbMetadata
          // comes back null.
          final Boolean _tmpPreroll;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPreroll)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfPreroll));
          }
          _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
          _result.setPreroll(_tmpPreroll);
          final Boolean _tmpIsMediaContent;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIsMediaContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsMediaContent));
          }
          _tmpIsMediaContent = _tmp_3 == null ? null : _tmp_3 != 0;
          _result.setIsMediaContent(_tmpIsMediaContent);
          final String _tmpProductType;
          if (_stmt.isNull(_cursorIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.c0(_cursorIndexOfProductType);
          }
          _result.setProductType(_tmpProductType);
          final Boolean _tmpIsOTTChannelAvailable;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsOTTChannelAvailable));
          }
          _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
          _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.c0(_cursorIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannelName);
        } else {
          // With no row, the synchronous call returns null to its caller.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public s_2<STBMetadata> getStbMetadataRx() {
    final String _sql = "SELECT * FROM stb_metadata";
    return androidx.room.g_2.b(__db, true, false, (_connection) -> {
      final STBMetadata _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // Positions are found by name rather than fixed numbers, so this mapping does not depend
        // on the column order SELECT * returns.
        final int _cursorIndexOfUid = k_2.c(_stmt, "uid");
        final int _cursorIndexOfIsLive = k_2.c(_stmt, "isLive");
        final int _cursorIndexOfIsTimeShifting = k_2.c(_stmt, "isTimeShifting");
        final int _cursorIndexOfTitle = k_2.c(_stmt, "title");
        final int _cursorIndexOfSubtitle = k_2.c(_stmt, "Subtitle");
        final int _cursorIndexOfUrlImage = k_2.c(_stmt, "urlImage");
        final int _cursorIndexOfServiceID = k_2.c(_stmt, "serviceID");
        final int _cursorIndexOfServiceUID = k_2.c(_stmt, "serviceUID");
        final int _cursorIndexOfContentID = k_2.c(_stmt, "contentID");
        final int _cursorIndexOfSeriesContentID = k_2.c(_stmt, "seriesContentID");
        final int _cursorIndexOfSeriesID = k_2.c(_stmt, "seriesID");
        final int _cursorIndexOfProductID = k_2.c(_stmt, "productID");
        final int _cursorIndexOfService = k_2.c(_stmt, "service");
        final int _cursorIndexOfAudioID = k_2.c(_stmt, "audioID");
        final int _cursorIndexOfSubtitleID = k_2.c(_stmt, "subtitleID");
        final int _cursorIndexOfDuration = k_2.c(_stmt, "duration");
        final int _cursorIndexOfCurrentTime = k_2.c(_stmt, "currentTime");
        final int _cursorIndexOfBeginTime = k_2.c(_stmt, "beginTime");
        final int _cursorIndexOfMnemonic = k_2.c(_stmt, "mnemonic");
        final int _cursorIndexOfDonotdisturb = k_2.c(_stmt, "donotdisturb");
        final int _cursorIndexOfEndTime = k_2.c(_stmt, "endTime");
        final int _cursorIndexOfRecordingAllowed = k_2.c(_stmt, "recordingAllowed");
        final int _cursorIndexOfStartOver = k_2.c(_stmt, "startOver");
        final int _cursorIndexOfEpisode = k_2.c(_stmt, "episode");
        final int _cursorIndexOfSeason = k_2.c(_stmt, "season");
        final int _cursorIndexOfPreroll = k_2.c(_stmt, "isPreroll");
        final int _cursorIndexOfIsMediaContent = k_2.c(_stmt, "isMediaContent");
        final int _cursorIndexOfProductType = k_2.c(_stmt, "productType");
        final int _cursorIndexOfIsOTTChannelAvailable = k_2.c(_stmt, "isOTTChannelAvailable");
        final int _cursorIndexOfChannelName = k_2.c(_stmt, "channelName");
        // Only the first row is mapped. When there is none, the lambda's result is null.
        if (_stmt.H0()) {
          _result = new STBMetadata();
          final int _tmpUid;
          _tmpUid = (int) (_stmt.getLong(_cursorIndexOfUid));
          _result.setUid(_tmpUid);
          final boolean _tmpIsLive;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsLive));
          _tmpIsLive = _tmp != 0;
          _result.setLive(_tmpIsLive);
          final boolean _tmpIsTimeShifting;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsTimeShifting));
          _tmpIsTimeShifting = _tmp_1 != 0;
          _result.setTimeShifting(_tmpIsTimeShifting);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.c0(_cursorIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpSubtitle;
          if (_stmt.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _stmt.c0(_cursorIndexOfSubtitle);
          }
          _result.setSubtitle(_tmpSubtitle);
          final String _tmpUrlImage;
          if (_stmt.isNull(_cursorIndexOfUrlImage)) {
            _tmpUrlImage = null;
          } else {
            _tmpUrlImage = _stmt.c0(_cursorIndexOfUrlImage);
          }
          _result.setUrlImage(_tmpUrlImage);
          final Integer _tmpServiceID;
          if (_stmt.isNull(_cursorIndexOfServiceID)) {
            _tmpServiceID = null;
          } else {
            _tmpServiceID = (int) (_stmt.getLong(_cursorIndexOfServiceID));
          }
          _result.setServiceID(_tmpServiceID);
          final String _tmpServiceUID;
          if (_stmt.isNull(_cursorIndexOfServiceUID)) {
            _tmpServiceUID = null;
          } else {
            _tmpServiceUID = _stmt.c0(_cursorIndexOfServiceUID);
          }
          _result.setServiceUID(_tmpServiceUID);
          final Integer _tmpContentID;
          if (_stmt.isNull(_cursorIndexOfContentID)) {
            _tmpContentID = null;
          } else {
            _tmpContentID = (int) (_stmt.getLong(_cursorIndexOfContentID));
          }
          _result.setContentID(_tmpContentID);
          final Integer _tmpSeriesContentID;
          if (_stmt.isNull(_cursorIndexOfSeriesContentID)) {
            _tmpSeriesContentID = null;
          } else {
            _tmpSeriesContentID = (int) (_stmt.getLong(_cursorIndexOfSeriesContentID));
          }
          _result.setSeriesContentID(_tmpSeriesContentID);
          final Integer _tmpSeriesID;
          if (_stmt.isNull(_cursorIndexOfSeriesID)) {
            _tmpSeriesID = null;
          } else {
            _tmpSeriesID = (int) (_stmt.getLong(_cursorIndexOfSeriesID));
          }
          _result.setSeriesID(_tmpSeriesID);
          final Integer _tmpProductID;
          if (_stmt.isNull(_cursorIndexOfProductID)) {
            _tmpProductID = null;
          } else {
            _tmpProductID = (int) (_stmt.getLong(_cursorIndexOfProductID));
          }
          _result.setProductID(_tmpProductID);
          final String _tmpService;
          if (_stmt.isNull(_cursorIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.c0(_cursorIndexOfService);
          }
          _result.setService(_tmpService);
          final Integer _tmpAudioID;
          if (_stmt.isNull(_cursorIndexOfAudioID)) {
            _tmpAudioID = null;
          } else {
            _tmpAudioID = (int) (_stmt.getLong(_cursorIndexOfAudioID));
          }
          _result.setAudioID(_tmpAudioID);
          final Integer _tmpSubtitleID;
          if (_stmt.isNull(_cursorIndexOfSubtitleID)) {
            _tmpSubtitleID = null;
          } else {
            _tmpSubtitleID = (int) (_stmt.getLong(_cursorIndexOfSubtitleID));
          }
          _result.setSubtitleID(_tmpSubtitleID);
          final Integer _tmpDuration;
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_cursorIndexOfDuration));
          }
          _result.setDuration(_tmpDuration);
          final Integer _tmpCurrentTime;
          if (_stmt.isNull(_cursorIndexOfCurrentTime)) {
            _tmpCurrentTime = null;
          } else {
            _tmpCurrentTime = (int) (_stmt.getLong(_cursorIndexOfCurrentTime));
          }
          _result.setCurrentTime(_tmpCurrentTime);
          final Long _tmpBeginTime;
          if (_stmt.isNull(_cursorIndexOfBeginTime)) {
            _tmpBeginTime = null;
          } else {
            _tmpBeginTime = _stmt.getLong(_cursorIndexOfBeginTime);
          }
          _result.setBeginTime(_tmpBeginTime);
          final String _tmpMnemonic;
          if (_stmt.isNull(_cursorIndexOfMnemonic)) {
            _tmpMnemonic = null;
          } else {
            _tmpMnemonic = _stmt.c0(_cursorIndexOfMnemonic);
          }
          _result.setMnemonic(_tmpMnemonic);
          final String _tmpDonotdisturb;
          if (_stmt.isNull(_cursorIndexOfDonotdisturb)) {
            _tmpDonotdisturb = null;
          } else {
            _tmpDonotdisturb = _stmt.c0(_cursorIndexOfDonotdisturb);
          }
          _result.setDonotdisturb(_tmpDonotdisturb);
          final Long _tmpEndTime;
          if (_stmt.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_cursorIndexOfEndTime);
          }
          _result.setEndTime(_tmpEndTime);
          final Integer _tmpRecordingAllowed;
          if (_stmt.isNull(_cursorIndexOfRecordingAllowed)) {
            _tmpRecordingAllowed = null;
          } else {
            _tmpRecordingAllowed = (int) (_stmt.getLong(_cursorIndexOfRecordingAllowed));
          }
          _result.setRecordingAllowed(_tmpRecordingAllowed);
          final Integer _tmpStartOver;
          if (_stmt.isNull(_cursorIndexOfStartOver)) {
            _tmpStartOver = null;
          } else {
            _tmpStartOver = (int) (_stmt.getLong(_cursorIndexOfStartOver));
          }
          _result.setStartOver(_tmpStartOver);
          final Integer _tmpEpisode;
          if (_stmt.isNull(_cursorIndexOfEpisode)) {
            _tmpEpisode = null;
          } else {
            _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
          }
          _result.setEpisode(_tmpEpisode);
          final Integer _tmpSeason;
          if (_stmt.isNull(_cursorIndexOfSeason)) {
            _tmpSeason = null;
          } else {
            _tmpSeason = (int) (_stmt.getLong(_cursorIndexOfSeason));
          }
          _result.setSeason(_tmpSeason);
          final Boolean _tmpPreroll;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPreroll)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfPreroll));
          }
          _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
          _result.setPreroll(_tmpPreroll);
          final Boolean _tmpIsMediaContent;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfIsMediaContent)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsMediaContent));
          }
          _tmpIsMediaContent = _tmp_3 == null ? null : _tmp_3 != 0;
          _result.setIsMediaContent(_tmpIsMediaContent);
          final String _tmpProductType;
          if (_stmt.isNull(_cursorIndexOfProductType)) {
            _tmpProductType = null;
          } else {
            _tmpProductType = _stmt.c0(_cursorIndexOfProductType);
          }
          _result.setProductType(_tmpProductType);
          final Boolean _tmpIsOTTChannelAvailable;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsOTTChannelAvailable));
          }
          _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
          _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
          final String _tmpChannelName;
          if (_stmt.isNull(_cursorIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.c0(_cursorIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannelName);
        } else {
          // This branch hands null out of the lambda when stb_metadata is empty.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is released in finally, as in every other query here.
        _stmt.close();
      }
    });
  }

  @Override
  public String getStbName() {
    final String _sql = "SELECT urlImage FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final String _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // null comes back both when the table has no row and when the column holds NULL, so a
        // caller cannot tell the two apart.
        if (_stmt.H0()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.c0(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getFlags() {
    final String _sql = "SELECT contentID FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final int _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        // A stored contentID of 0 and an empty table both produce 0.
        if (_stmt.H0()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT productID FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final int _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        if (_stmt.H0()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getStatusCode() {
    final String _sql = "SELECT seriesContentID FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final int _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        if (_stmt.H0()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getVersionCode() {
    final String _sql = "SELECT seriesID FROM stb_metadata";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final int _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        if (_stmt.H0()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public s_2<DetailModel> getDetailRx(final int primaryKey) {
    final String _sql = "SELECT * FROM Detail_Table  WHERE primaryKey == ? ";
    return androidx.room.g_2.b(__db, true, false, (_connection) -> {
      final DetailModel _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        int _argIndex = 1;
        // The key fills the single placeholder, slot 1, before the column positions are looked up.
        _stmt.bindLong(_argIndex, primaryKey);
        // One position is taken for each of the 47 columns, by the same names the detail adapter
        // writes, including index.
        final int _cursorIndexOfTagItem = k_2.c(_stmt, "tag_item");
        final int _cursorIndexOfIndex = k_2.c(_stmt, "index");
        final int _cursorIndexOfPrimaryKey = k_2.c(_stmt, "primaryKey");
        final int _cursorIndexOfId = k_2.c(_stmt, "id");
        final int _cursorIndexOfDatosAccesoAnonimo = k_2.c(_stmt, "datosAccesoAnonimo");
        final int _cursorIndexOfSerialId = k_2.c(_stmt, "serialId");
        final int _cursorIndexOfTipoContenido = k_2.c(_stmt, "tipoContenido");
        final int _cursorIndexOfContenedor = k_2.c(_stmt, "contenedor");
        final int _cursorIndexOfTitulo = k_2.c(_stmt, "titulo");
        final int _cursorIndexOfTituloEpisodio = k_2.c(_stmt, "tituloEpisodio");
        final int _cursorIndexOfTituloEpisodioLargo = k_2.c(_stmt, "tituloEpisodioLargo");
        final int _cursorIndexOfTituloSerie = k_2.c(_stmt, "tituloSerie");
        final int _cursorIndexOfSeguible = k_2.c(_stmt, "seguible");
        final int _cursorIndexOfOrdenacionDescendente = k_2.c(_stmt, "ordenacionDescendente");
        final int _cursorIndexOfTemporada = k_2.c(_stmt, "temporada");
        final int _cursorIndexOfDirecto = k_2.c(_stmt, "directo");
        final int _cursorIndexOfSerie = k_2.c(_stmt, "serie");
        final int _cursorIndexOfIdSerie = k_2.c(_stmt, "idSerie");
        final int _cursorIndexOfNivelMoral = k_2.c(_stmt, "nivelMoral");
        final int _cursorIndexOfRatingLabels = k_2.c(_stmt, "ratingLabels");
        final int _cursorIndexOfDescargable = k_2.c(_stmt, "descargable");
        final int _cursorIndexOfGenero = k_2.c(_stmt, "genero");
        final int _cursorIndexOfImagen = k_2.c(_stmt, "imagen");
        final int _cursorIndexOfImagenes = k_2.c(_stmt, "imagenes");
        final int _cursorIndexOfDescripcion = k_2.c(_stmt, "descripcion");
        final int _cursorIndexOfSinopsis = k_2.c(_stmt, "sinopsis");
        final int _cursorIndexOfDuracion = k_2.c(_stmt, "duracion");
        final int _cursorIndexOfNacionalidad = k_2.c(_stmt, "nacionalidad");
        final int _cursorIndexOfAnno = k_2.c(_stmt, "anno");
        final int _cursorIndexOfActores = k_2.c(_stmt, "actores");
        final int _cursorIndexOfDirectores = k_2.c(_stmt, "directores");
        final int _cursorIndexOfTrailers = k_2.c(_stmt, "trailers");
        final int _cursorIndexOfEpisodios = k_2.c(_stmt, "episodios");
        final int _cursorIndexOfTemporadas = k_2.c(_stmt, "temporadas");
        final int _cursorIndexOfProductos = k_2.c(_stmt, "productos");
        final int _cursorIndexOfPackages = k_2.c(_stmt, "packages");
        final int _cursorIndexOfOpcionesFavoritos = k_2.c(_stmt, "opcionesFavoritos");
        final int _cursorIndexOfVodItems = k_2.c(_stmt, "vodItems");
        final int _cursorIndexOfPases = k_2.c(_stmt, "pases");
        final int _cursorIndexOfLinks = k_2.c(_stmt, "links");
        final int _cursorIndexOfTituloHorLinea1 = k_2.c(_stmt, "tituloHorLinea1");
        final int _cursorIndexOfTituloHorLinea2 = k_2.c(_stmt, "tituloHorLinea2");
        final int _cursorIndexOfKids = k_2.c(_stmt, "kids");
        final int _cursorIndexOfCommercialTypes = k_2.c(_stmt, "commercialTypes");
        final int _cursorIndexOfBingeWatchingAction = k_2.c(_stmt, "bingeWatchingAction");
        final int _cursorIndexOfAudioDescription = k_2.c(_stmt, "audioDescription");
        final int _cursorIndexOfBookmark = k_2.c(_stmt, "bookmark");
        // If several rows shared the key, only the first would be mapped. When no row matches, the
        // result is null.
        if (_stmt.H0()) {
          _result = new DetailModel();
          final String _tmpTag_item;
          if (_stmt.isNull(_cursorIndexOfTagItem)) {
            _tmpTag_item = null;
          } else {
            _tmpTag_item = _stmt.c0(_cursorIndexOfTagItem);
          }
          _result.setTag_item(_tmpTag_item);
          final int _tmpIndex;
          // index is read without a null check, matching the binder, which stores it with none.
          _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
          _result.setIndex(_tmpIndex);
          final Integer _tmpPrimaryKey;
          if (_stmt.isNull(_cursorIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = (int) (_stmt.getLong(_cursorIndexOfPrimaryKey));
          }
          _result.setPrimaryKey(_tmpPrimaryKey);
          final Integer _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          _result.setId(_tmpId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfDatosAccesoAnonimo)) {
            _tmp = null;
          } else {
            _tmp = _stmt.c0(_cursorIndexOfDatosAccesoAnonimo);
          }
          // When the column is NULL, fromJson receives null, so each converter's fromJson must
          // accept null input.
          _result.setDatosAccesoAnonimo(__datosAccesoAnonimoConverter.fromJson(_tmp));
          final Integer _tmpSerialId;
          if (_stmt.isNull(_cursorIndexOfSerialId)) {
            _tmpSerialId = null;
          } else {
            _tmpSerialId = (int) (_stmt.getLong(_cursorIndexOfSerialId));
          }
          _result.setSerialId(_tmpSerialId);
          final String _tmpTipoContenido;
          if (_stmt.isNull(_cursorIndexOfTipoContenido)) {
            _tmpTipoContenido = null;
          } else {
            _tmpTipoContenido = _stmt.c0(_cursorIndexOfTipoContenido);
          }
          _result.setTipoContenido(_tmpTipoContenido);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfContenedor)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.c0(_cursorIndexOfContenedor);
          }
          // contenedor is rebuilt from its stored text by the same converter instance that
          // produced it.
          _result.setContenedor(__contenedorConverter.fromJson(_tmp_1));
          final String _tmpTitulo;
          if (_stmt.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _stmt.c0(_cursorIndexOfTitulo);
          }
          _result.setTitulo(_tmpTitulo);
          final String _tmpTituloEpisodio;
          if (_stmt.isNull(_cursorIndexOfTituloEpisodio)) {
            _tmpTituloEpisodio = null;
          } else {
            _tmpTituloEpisodio = _stmt.c0(_cursorIndexOfTituloEpisodio);
          }
          _result.setTituloEpisodio(_tmpTituloEpisodio);
          final String _tmpTituloEpisodioLargo;
          if (_stmt.isNull(_cursorIndexOfTituloEpisodioLargo)) {
            _tmpTituloEpisodioLargo = null;
          } else {
            _tmpTituloEpisodioLargo = _stmt.c0(_cursorIndexOfTituloEpisodioLargo);
          }
          _result.setTituloEpisodioLargo(_tmpTituloEpisodioLargo);
          final String _tmpTituloSerie;
          if (_stmt.isNull(_cursorIndexOfTituloSerie)) {
            _tmpTituloSerie = null;
          } else {
            _tmpTituloSerie = _stmt.c0(_cursorIndexOfTituloSerie);
          }
          _result.setTituloSerie(_tmpTituloSerie);
          final Boolean _tmpSeguible;
          final Integer _tmp_2;
          if (_stmt.isNull(_cursorIndexOfSeguible)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSeguible));
          }
          // seguible is restored with three states: NULL becomes null, 0 becomes false, anything
          // else becomes true.
          _tmpSeguible = _tmp_2 == null ? null : _tmp_2 != 0;
          _result.setSeguible(_tmpSeguible);
          final Boolean _tmpOrdenacionDescendente;
          final Integer _tmp_3;
          if (_stmt.isNull(_cursorIndexOfOrdenacionDescendente)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfOrdenacionDescendente));
          }
          _tmpOrdenacionDescendente = _tmp_3 == null ? null : _tmp_3 != 0;
          _result.setOrdenacionDescendente(_tmpOrdenacionDescendente);
          final String _tmpTemporada;
          if (_stmt.isNull(_cursorIndexOfTemporada)) {
            _tmpTemporada = null;
          } else {
            _tmpTemporada = _stmt.c0(_cursorIndexOfTemporada);
          }
          _result.setTemporada(_tmpTemporada);
          final Boolean _tmpDirecto;
          final Integer _tmp_4;
          if (_stmt.isNull(_cursorIndexOfDirecto)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfDirecto));
          }
          // directo follows the same rule, so an unknown live status stays null rather than false.
          _tmpDirecto = _tmp_4 == null ? null : _tmp_4 != 0;
          _result.setDirecto(_tmpDirecto);
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfSerie)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.c0(_cursorIndexOfSerie);
          }
          // serie is decoded through __serieConverter, while idSerie is read right after as a
          // plain nullable number.
          _result.setSerie(__serieConverter.fromJson(_tmp_5));
          final Integer _tmpIdSerie;
          if (_stmt.isNull(_cursorIndexOfIdSerie)) {
            _tmpIdSerie = null;
          } else {
            _tmpIdSerie = (int) (_stmt.getLong(_cursorIndexOfIdSerie));
          }
          _result.setIdSerie(_tmpIdSerie);
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfNivelMoral)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.c0(_cursorIndexOfNivelMoral);
          }
          _result.setNivelMoral(__nivelMoralConverter.fromJson(_tmp_6));
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfRatingLabels)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.c0(_cursorIndexOfRatingLabels);
          }
          _result.setRatingLabels(__ratingLabelsConverter.fromJson(_tmp_7));
          final Boolean _tmpDescargable;
          final Integer _tmp_8;
          if (_stmt.isNull(_cursorIndexOfDescargable)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfDescargable));
          }
          // descargable keeps NULL apart from false in the same way.
          _tmpDescargable = _tmp_8 == null ? null : _tmp_8 != 0;
          _result.setDescargable(_tmpDescargable);
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfGenero)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.c0(_cursorIndexOfGenero);
          }
          _result.setGenero(__generoConverter.fromJson(_tmp_9));
          final String _tmpImagen;
          if (_stmt.isNull(_cursorIndexOfImagen)) {
            _tmpImagen = null;
          } else {
            _tmpImagen = _stmt.c0(_cursorIndexOfImagen);
          }
          _result.setImagen(_tmpImagen);
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfImagenes)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.c0(_cursorIndexOfImagenes);
          }
          // imagenes is decoded back into a list from its single text cell.
          _result.setImagenes(__imagenesConverter.fromJson(_tmp_10));
          final String _tmpDescripcion;
          if (_stmt.isNull(_cursorIndexOfDescripcion)) {
            _tmpDescripcion = null;
          } else {
            _tmpDescripcion = _stmt.c0(_cursorIndexOfDescripcion);
          }
          _result.setDescripcion(_tmpDescripcion);
          final String _tmpSinopsis;
          if (_stmt.isNull(_cursorIndexOfSinopsis)) {
            _tmpSinopsis = null;
          } else {
            _tmpSinopsis = _stmt.c0(_cursorIndexOfSinopsis);
          }
          _result.setSinopsis(_tmpSinopsis);
          final Integer _tmpDuracion;
          if (_stmt.isNull(_cursorIndexOfDuracion)) {
            _tmpDuracion = null;
          } else {
            _tmpDuracion = (int) (_stmt.getLong(_cursorIndexOfDuracion));
          }
          _result.setDuracion(_tmpDuracion);
          final String _tmpNacionalidad;
          if (_stmt.isNull(_cursorIndexOfNacionalidad)) {
            _tmpNacionalidad = null;
          } else {
            _tmpNacionalidad = _stmt.c0(_cursorIndexOfNacionalidad);
          }
          _result.setNacionalidad(_tmpNacionalidad);
          final String _tmpAnno;
          if (_stmt.isNull(_cursorIndexOfAnno)) {
            _tmpAnno = null;
          } else {
            _tmpAnno = _stmt.c0(_cursorIndexOfAnno);
          }
          _result.setAnno(_tmpAnno);
          final String _tmpActores;
          if (_stmt.isNull(_cursorIndexOfActores)) {
            _tmpActores = null;
          } else {
            _tmpActores = _stmt.c0(_cursorIndexOfActores);
          }
          _result.setActores(_tmpActores);
          final String _tmpDirectores;
          if (_stmt.isNull(_cursorIndexOfDirectores)) {
            _tmpDirectores = null;
          } else {
            _tmpDirectores = _stmt.c0(_cursorIndexOfDirectores);
          }
          _result.setDirectores(_tmpDirectores);
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfTrailers)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.c0(_cursorIndexOfTrailers);
          }
          // trailers through links are each decoded by the converter that encoded them. Changing
          // one converter's format affects rows already stored.
          _result.setTrailers(__trailersConverter.fromJson(_tmp_11));
          final String _tmp_12;
          if (_stmt.isNull(_cursorIndexOfEpisodios)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.c0(_cursorIndexOfEpisodios);
          }
          _result.setEpisodios(__episodiosConverter.fromJson(_tmp_12));
          final String _tmp_13;
          if (_stmt.isNull(_cursorIndexOfTemporadas)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.c0(_cursorIndexOfTemporadas);
          }
          _result.setTemporadas(__temporadasConverter.fromJson(_tmp_13));
          final String _tmp_14;
          if (_stmt.isNull(_cursorIndexOfProductos)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.c0(_cursorIndexOfProductos);
          }
          _result.setProductos(__productosConverter.fromJson(_tmp_14));
          final String _tmp_15;
          if (_stmt.isNull(_cursorIndexOfPackages)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.c0(_cursorIndexOfPackages);
          }
          _result.setPackages(__packagesConverter.fromJson(_tmp_15));
          final String _tmp_16;
          if (_stmt.isNull(_cursorIndexOfOpcionesFavoritos)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.c0(_cursorIndexOfOpcionesFavoritos);
          }
          _result.setOpcionesFavoritos(__opcionesFavoritosConverter.fromJson(_tmp_16));
          final String _tmp_17;
          if (_stmt.isNull(_cursorIndexOfVodItems)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.c0(_cursorIndexOfVodItems);
          }
          _result.setVodItems(__vodItemsConverter.fromJson(_tmp_17));
          final String _tmp_18;
          if (_stmt.isNull(_cursorIndexOfPases)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.c0(_cursorIndexOfPases);
          }
          _result.setPases(__pasesConverter.fromJson(_tmp_18));
          final String _tmp_19;
          if (_stmt.isNull(_cursorIndexOfLinks)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.c0(_cursorIndexOfLinks);
          }
          _result.setLinks(__linksConverter.fromJson(_tmp_19));
          final String _tmpTituloHorLinea1;
          if (_stmt.isNull(_cursorIndexOfTituloHorLinea1)) {
            _tmpTituloHorLinea1 = null;
          } else {
            _tmpTituloHorLinea1 = _stmt.c0(_cursorIndexOfTituloHorLinea1);
          }
          _result.setTituloHorLinea1(_tmpTituloHorLinea1);
          final String _tmpTituloHorLinea2;
          if (_stmt.isNull(_cursorIndexOfTituloHorLinea2)) {
            _tmpTituloHorLinea2 = null;
          } else {
            _tmpTituloHorLinea2 = _stmt.c0(_cursorIndexOfTituloHorLinea2);
          }
          _result.setTituloHorLinea2(_tmpTituloHorLinea2);
          final boolean _tmpKids;
          final int _tmp_20;
          _tmp_20 = (int) (_stmt.getLong(_cursorIndexOfKids));
          // kids has no null check; 0 reads as false and any other value as true.
          _tmpKids = _tmp_20 != 0;
          _result.setKids(_tmpKids);
          final String _tmp_21;
          if (_stmt.isNull(_cursorIndexOfCommercialTypes)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _stmt.c0(_cursorIndexOfCommercialTypes);
          }
          // commercialTypes is decoded by the list converter at slot 44.
          _result.setCommercialTypes(__commercialTypesConverter.fromJson(_tmp_21));
          final String _tmpBingeWatchingAction;
          if (_stmt.isNull(_cursorIndexOfBingeWatchingAction)) {
            _tmpBingeWatchingAction = null;
          } else {
            _tmpBingeWatchingAction = _stmt.c0(_cursorIndexOfBingeWatchingAction);
          }
          _result.setBingeWatchingAction(_tmpBingeWatchingAction);
          final String _tmp_22;
          if (_stmt.isNull(_cursorIndexOfAudioDescription)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = _stmt.c0(_cursorIndexOfAudioDescription);
          }
          // audioDescription is the last decoded field; the bookmark number follows.
          _result.setAudioDescription(__audioDescriptionConverter.fromJson(_tmp_22));
          final int _tmpBookmark;
          // bookmark is narrowed to int with no null check, matching how it was written.
          _tmpBookmark = (int) (_stmt.getLong(_cursorIndexOfBookmark));
          _result.setBookmark(_tmpBookmark);
        } else {
          // When no Detail_Table row has this key, null is the result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public String getValueByKey(final String keyName) {
    final String _sql = "SELECT logo2 FROM channel_360 WHERE serviceUid == ?";
    return I1.b_2.e(__db, true, false, (_connection) -> {
      final String _result;
      final d_2 _stmt = _connection.M0(_sql);
      try {
        int _argIndex = 1;
        if (keyName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.H(_argIndex, keyName);
        }
        // Only the first matching channel is read, and both a missing row and a NULL logo2 give
        // null.
        if (_stmt.H0()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.c0(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list. The converters this class uses are created directly as its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
