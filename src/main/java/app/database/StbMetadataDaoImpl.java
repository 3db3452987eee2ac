/*
 * Stores and loads rows of three tables, channel_360, Detail_Table and stb_metadata, over one
 * RoomDatabase, mapping each row field by field to and from Channel, DetailModel and STBMetadata
 * objects. Writes go through three insertion adapters and two reusable shared statements, all
 * built once in the constructor, and each write runs in its own transaction. Reads take a pooled
 * RoomSQLiteQuery, open a cursor, copy the columns of the first row through setters and close the
 * cursor. Nested DetailModel values are stored as text by the converter fields, and Boolean values
 * as 0 or 1, so each bind method and the matching read code must agree on column names, order and
 * type. Results come back either directly to the caller, as LiveData that re-queries when
 * stb_metadata changes, or as RxJava Singles that query on subscription.
 */
package app.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import converters.AudioDescriptionConverter;
import converters.ContenedorConverter;
import converters.DatosAccesoAnonimoConverter;
import converters.EpisodioListConverter;
import converters.GeneroConverter;
import converters.ImageneListConverter;
import converters.LinkListConverter;
import converters.NivelMoralConverter;
import converters.OpcionesFavoritoListConverter;
import converters.PackageListConverter;
import converters.PaseListConverter;
import converters.ProductoListConverter;
import converters.SerieConverter;
import converters.TemporadaListConverter;
import converters.TipoComercial2ListConverter;
import converters.TrailerListConverter;
import converters.VodItemListConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StbMetadataDaoImpl implements StbMetadataDao {
    /**
     * Database that every adapter, shared statement, transaction and cursor in this class runs
     * against. It is set once in the constructor and shared by all members.
     */
    private final RoomDatabase __db;

    /**
     * Writes Channel objects into channel_360. Only saveChannelLogos uses it, and that method
     * supplies the transaction.
     */
    private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

    /**
     * Writes one DetailModel into Detail_Table. Before binding, it turns nested values into
     * strings through the converter fields declared below.
     */
    private final EntityInsertionAdapter<DetailModel> __insertionAdapterOfDetailModel;

    /**
     * Writes one STBMetadata into stb_metadata. Its 30 bind indexes must follow the column list in
     * its query string.
     */
    private final EntityInsertionAdapter<STBMetadata> __insertionAdapterOfSTBMetadata;

    /**
     * Compiled DELETE that is kept for reuse. Callers must acquire it before use and release it
     * afterwards, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMetadata;

    /**
     * Compiled UPDATE that writes a single bound value into urlImage. Only setStbToken acquires
     * and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUrlImage;

    /**
     * Converts the datosAccesoAnonimo value to the string stored in column 5 and back. The
     * insertion adapter and getDetailSingle both use this one instance, so stored text is always
     * read with the same converter that wrote it.
     */
    private final DatosAccesoAnonimoConverter __datosAccesoAnonimoConverter = new DatosAccesoAnonimoConverter();

    /**
     * Converter for the contenedor column. toJson is used when binding and fromJson when reading
     * in getDetailSingle.
     */
    private final ContenedorConverter __contenedorConverter = new ContenedorConverter();

    private final SerieConverter __serieConverter = new SerieConverter();

    private final NivelMoralConverter __nivelMoralConverter = new NivelMoralConverter();

    private final GeneroConverter __generoConverter = new GeneroConverter();

    /**
     * The list converters from here on each own one Detail_Table column. A list is collapsed into
     * one string on write and rebuilt from that string on read, so changing a converter's format
     * changes how rows that are already stored will read.
     */
    private final ImageneListConverter __imageneListConverter = new ImageneListConverter();

    private final TrailerListConverter __trailerListConverter = new TrailerListConverter();

    private final EpisodioListConverter __episodioListConverter = new EpisodioListConverter();

    private final TemporadaListConverter __temporadaListConverter = new TemporadaListConverter();

    private final ProductoListConverter __productoListConverter = new ProductoListConverter();

    private final PackageListConverter __packageListConverter = new PackageListConverter();

    private final OpcionesFavoritoListConverter __opcionesFavoritoListConverter = new OpcionesFavoritoListConverter();

    private final VodItemListConverter __vodItemListConverter = new VodItemListConverter();

    private final PaseListConverter __paseListConverter = new PaseListConverter();

    private final LinkListConverter __linkListConverter = new LinkListConverter();

    private final TipoComercial2ListConverter __tipoComercial2ListConverter = new TipoComercial2ListConverter();

    /**
     * Converter for the audioDescription column, which is the last converted column before the
     * plain bookmark number.
     */
    private final AudioDescriptionConverter __audioDescriptionConverter = new AudioDescriptionConverter();

    /**
     * Creates every adapter and shared statement up front. None of them touches the database until
     * it is first used, and each keeps its compiled statement so that repeated calls avoid
     * compiling the SQL again.
     */
    public StbMetadataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter for channel logos. Its bind method fills the six placeholders of the
        // query below in the same order as the column list.
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a Channel whose key or unique value matches a stored row
                // overwrites that row instead of failing. Saving the same serviceUid twice can
                // therefore update it in place, depending on the table's keys.
                return "INSERT OR REPLACE INTO `channel_360` (`serviceUid`,`marca`,`desMarca`,`codCadenaTv`,`logo`,`logo2`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Channel value) {
                if (value.getServiceUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getServiceUid());
                }
                if (value.getMarca() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMarca());
                }
                if (value.getDesMarca() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesMarca());
                }
                if (value.getCodCadenaTv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCodCadenaTv());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogo());
                }
                if (value.getLogo2() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLogo2());
                }
            }
        };
        // Insertion adapter for detail records. Its bind method fills 46 placeholders in the order
        // of the column list in the query.
        this.__insertionAdapterOfDetailModel = new EntityInsertionAdapter<DetailModel>(__db) {
            @Override
            public String createQuery() {
                // `index` is quoted because INDEX is an SQL keyword. The 46 columns here must
                // match the 46 bind indexes below and the names read back in getDetailSingle.
                return "INSERT OR REPLACE INTO `Detail_Table` (`tag_item`,`index`,`primaryKey`,`id`,`datosAccesoAnonimo`,`serialId`,`tipoContenido`,`contenedor`,`titulo`,`tituloEpisodio`,`tituloEpisodioLargo`,`tituloSerie`,`seguible`,`ordenacionDescendente`,`temporada`,`directo`,`serie`,`idSerie`,`nivelMoral`,`descargable`,`genero`,`imagen`,`imagenes`,`descripcion`,`sinopsis`,`duracion`,`nacionalidad`,`anno`,`actores`,`directores`,`trailers`,`episodios`,`temporadas`,`productos`,`packages`,`opcionesFavoritos`,`vodItems`,`pases`,`links`,`tituloHorLinea1`,`tituloHorLinea2`,`kids`,`commercialTypes`,`bingeWatchingAction`,`audioDescription`,`bookmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DetailModel value) {
                // Plain string fields follow the same rule throughout: a null check first, then
                // bindString. A missing title, for example, is stored as NULL, not as the text
                // "null".
                if (value.getTag_item() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTag_item());
                }
                // index is bound with no null branch, so the getter yields a number that is always
                // present. getDetailSingle reads the column back with getInt and no null check.
                stmt.bindLong(2, value.getIndex());
                // Nullable Integer ids are widened to long by bindLong. A null key stores SQL
                // NULL, and getDetailSingle restores it as a null Integer.
                if (value.getPrimaryKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getPrimaryKey());
                }
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getId());
                }
                // Nested values are turned into text first, and the column gets NULL only when the
                // converter returns null. Whatever toJson produces for a null or empty value
                // decides what is stored.
                final String _tmp = __datosAccesoAnonimoConverter.toJson(value.getDatosAccesoAnonimo());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                if (value.getSerialId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getSerialId());
                }
                if (value.getTipoContenido() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTipoContenido());
                }
                // contenedor goes through its own converter and is stored as the string that
                // converter returns, in column 8.
                final String _tmp_1 = __contenedorConverter.toJson(value.getContenedor());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getTitulo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitulo());
                }
                if (value.getTituloEpisodio() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTituloEpisodio());
                }
                if (value.getTituloEpisodioLargo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTituloEpisodioLargo());
                }
                if (value.getTituloSerie() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTituloSerie());
                }
                // Nullable Booleans keep three states: true gives 1, false gives 0 and null gives
                // NULL. Keeping NULL lets getDetailSingle return null for seguible rather than
                // false.
                final Integer _tmp_2;
                if (value.getSeguible() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getSeguible() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_2);
                }
                // ordenacionDescendente uses the same three-state mapping. Column 14 holds 1, 0 or
                // NULL.
                final Integer _tmp_3;
                if (value.getOrdenacionDescendente() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getOrdenacionDescendente() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_3);
                }
                if (value.getTemporada() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTemporada());
                }
                // directo is stored as 1, 0 or NULL in column 16, using the same mapping as the
                // two flags above.
                final Integer _tmp_4;
                if (value.getDirecto() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.getDirecto() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_4);
                }
                // The serie object and the nivelMoral and genero values below are each stored as
                // the string returned by their converter.
                final String _tmp_5 = __serieConverter.toJson(value.getSerie());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_5);
                }
                if (value.getIdSerie() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getIdSerie());
                }
                final String _tmp_6 = __nivelMoralConverter.toJson(value.getNivelMoral());
                if (_tmp_6 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_6);
                }
                // descargable follows the nullable Boolean mapping: 1, 0 or NULL in column 20.
                final Integer _tmp_7;
                if (value.getDescargable() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getDescargable() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_7);
                }
                final String _tmp_8 = __generoConverter.toJson(value.getGenero());
                if (_tmp_8 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_8);
                }
                if (value.getImagen() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getImagen());
                }
                // The imagenes list is collapsed into a single string column. Only getDetailSingle
                // rebuilds it, through the same converter.
                final String _tmp_9 = __imageneListConverter.toJson(value.getImagenes());
                if (_tmp_9 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_9);
                }
                if (value.getDescripcion() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDescripcion());
                }
                if (value.getSinopsis() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSinopsis());
                }
                // duracion is a nullable number bound with bindLong. NULL stays NULL on read.
                if (value.getDuracion() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getDuracion());
                }
                if (value.getNacionalidad() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getNacionalidad());
                }
                if (value.getAnno() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getAnno());
                }
                if (value.getActores() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getActores());
                }
                if (value.getDirectores() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getDirectores());
                }
                // Columns 31 to 39 all hold lists. Each one is turned into text by its own
                // converter, and a null converter result becomes NULL.
                final String _tmp_10 = __trailerListConverter.toJson(value.getTrailers());
                if (_tmp_10 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_10);
                }
                final String _tmp_11 = __episodioListConverter.toJson(value.getEpisodios());
                if (_tmp_11 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_11);
                }
                final String _tmp_12 = __temporadaListConverter.toJson(value.getTemporadas());
                if (_tmp_12 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_12);
                }
                final String _tmp_13 = __productoListConverter.toJson(value.getProductos());
                if (_tmp_13 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_13);
                }
                final String _tmp_14 = __packageListConverter.toJson(value.getPackages());
                if (_tmp_14 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_14);
                }
                final String _tmp_15 = __opcionesFavoritoListConverter.toJson(value.getOpcionesFavoritos());
                if (_tmp_15 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_15);
                }
                final String _tmp_16 = __vodItemListConverter.toJson(value.getVodItems());
                if (_tmp_16 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, _tmp_16);
                }
                final String _tmp_17 = __paseListConverter.toJson(value.getPases());
                if (_tmp_17 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp_17);
                }
                final String _tmp_18 = __linkListConverter.toJson(value.getLinks());
                if (_tmp_18 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_18);
                }
                if (value.getTituloHorLinea1() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getTituloHorLinea1());
                }
                if (value.getTituloHorLinea2() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getTituloHorLinea2());
                }
                // kids is a plain boolean, so column 42 always receives 0 or 1 and never NULL. On
                // read, any nonzero value gives true.
                final int _tmp_19 = value.getKids() ? 1 : 0;
                stmt.bindLong(42, _tmp_19);
                // commercialTypes is stored in column 43 as the text returned by its converter.
                final String _tmp_20 = __tipoComercial2ListConverter.toJson(value.getCommercialTypes());
                if (_tmp_20 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_20);
                }
                if (value.getBingeWatchingAction() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getBingeWatchingAction());
                }
                // audioDescription uses its converter like the other nested fields, placed just
                // before the last column.
                final String _tmp_21 = __audioDescriptionConverter.toJson(value.getAudioDescription());
                if (_tmp_21 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, _tmp_21);
                }
                // bookmark is the 46th and last placeholder and is bound with no null branch.
                // Adding a column means updating the query's column list, this index sequence and
                // getDetailSingle together.
                stmt.bindLong(46, value.getBookmark());
            }
        };
        // Insertion adapter for playback metadata. Its bind method fills the 30 placeholders in
        // the order of the column list in the query below.
        this.__insertionAdapterOfSTBMetadata = new EntityInsertionAdapter<STBMetadata>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, saving metadata whose key matches a stored row replaces that
                // row instead of raising a constraint error. The read methods only ever look at
                // the first row the cursor returns.
                return "INSERT OR REPLACE INTO `stb_metadata` (`uid`,`isLive`,`isTimeShifting`,`title`,`Subtitle`,`urlImage`,`serviceID`,`serviceUID`,`contentID`,`seriesContentID`,`seriesID`,`productID`,`service`,`audioID`,`subtitleID`,`duration`,`currentTime`,`beginTime`,`mnemonic`,`donotdisturb`,`endTime`,`recordingAllowed`,`startOver`,`episode`,`season`,`isPreroll`,`isMediaContent`,`productType`,`isOTTChannelAvailable`,`channelName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, STBMetadata value) {
                // uid is bound as a plain number with no null branch, so every saved row carries a
                // value in this column.
                stmt.bindLong(1, value.getUid());
                // isLive and isTimeShifting are plain booleans stored as 1 or 0. For example, a
                // live, not-shifted item stores isLive = 1 and isTimeShifting = 0.
                final int _tmp = value.isLive() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1 = value.isTimeShifting() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubtitle());
                }
                if (value.getUrlImage() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrlImage());
                }
                // Nullable numeric ids such as serviceID, contentID and seriesID are stored as
                // NULL when absent. The read methods restore them as null Integers.
                if (value.getServiceID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getServiceID());
                }
                if (value.getServiceUID() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getServiceUID());
                }
                if (value.getContentID() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getContentID());
                }
                if (value.getSeriesContentID() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSeriesContentID());
                }
                if (value.getSeriesID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getSeriesID());
                }
                if (value.getProductID() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getProductID());
                }
                if (value.getService() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getService());
                }
                if (value.getAudioID() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getAudioID());
                }
                if (value.getSubtitleID() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getSubtitleID());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getDuration());
                }
                if (value.getCurrentTime() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getCurrentTime());
                }
                // beginTime and endTime are bound with bindLong like the other numbers, but the
                // read methods read them back with getLong into Long. The other numeric columns
                // are read with getInt.
                if (value.getBeginTime() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getBeginTime());
                }
                if (value.getMnemonic() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getMnemonic());
                }
                // donotdisturb is a string column, not a flag, and is bound with the usual null
                // check.
                if (value.getDonotdisturb() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDonotdisturb());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getEndTime());
                }
                // recordingAllowed and startOver are nullable numbers here, not Booleans, so any
                // integer value is kept as it is.
                if (value.getRecordingAllowed() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getRecordingAllowed());
                }
                if (value.getStartOver() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getStartOver());
                }
                if (value.getEpisode() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getEpisode());
                }
                if (value.getSeason() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getSeason());
                }
                // The preroll getter feeds the column named isPreroll and is stored as 1, 0 or
                // NULL. The read side looks the column up by that same name.
                final Integer _tmp_2;
                if (value.getPreroll() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getPreroll() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_2);
                }
                // isMediaContent is stored as 1, 0 or NULL. The read methods in this class turn
                // this column into a plain boolean with no null branch.
                final Integer _tmp_3;
                if (value.isMediaContent() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isMediaContent() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp_3);
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getProductType());
                }
                // isOTTChannelAvailable keeps three states, 1, 0 or NULL, and is read back as a
                // nullable Boolean.
                final Integer _tmp_4;
                if (value.isOTTChannelAvailable() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = value.isOTTChannelAvailable() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, _tmp_4);
                }
                if (value.getChannelName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getChannelName());
                }
            }
        };
        // Shared DELETE with no WHERE clause and no placeholders. Running it removes every row of
        // stb_metadata.
        this.__preparedStmtOfDeleteAllMetadata = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stb_metadata";
                return _query;
            }
        };
        // Shared UPDATE with no WHERE clause, so one call writes the bound value into urlImage on
        // every row. It has one placeholder, bound by setStbToken.
        this.__preparedStmtOfUpdateUrlImage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE stb_metadata SET urlImage = ?";
                return _query;
            }
        };
    }

    /**
     * Reports an empty list of converters for outside code to supply. Every converter this class
     * uses is created in its own fields instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveChannelLogos(final List<Channel> channels) {
        // Room throws here if the call happens inside a suspending transaction, because this
        // method blocks its thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its compiled statement, binds each Channel in turn and executes
            // it, replacing rows on conflict as its query states.
            __insertionAdapterOfChannel.insert(channels);
            // The transaction is marked successful only when the insert returns normally. If an
            // exception skips this line, endTransaction in the finally block rolls everything
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveDetail(final DetailModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This runs the adapter's 46-column bind, including every converter toJson call, so
            // converter errors surface here.
            __insertionAdapterOfDetailModel.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveStbMetadata(final STBMetadata stbMetadata) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSTBMetadata.insert(stbMetadata);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearStbMetadata() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released after it
        // ends. Because the release sits in the finally block, the statement is returned even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMetadata.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but this method discards
            // that number.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllMetadata.release(_stmt);
        }
    }

    @Override
    public void setStbToken(final String value) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrlImage.acquire();
        // A null argument stores SQL NULL, because bindString takes no null. getStbToken then
        // returns null for that column.
        if (value == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, value);
        }
        // The placeholder is bound before the transaction begins, and the update runs inside it.
        // The statement is released in the finally block after endTransaction, whether the update
        // succeeds or fails.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUrlImage.release(_stmt);
        }
    }

    @Override
    public STBMetadata getStbMetadata() {
        final String _sql = "SELECT * FROM stb_metadata";
        // Takes a pooled query object with zero arguments. It must be released in the finally
        // block below so that the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false flag means the cursor is not copied into memory first, and null means there is
        // no cancellation signal. The cursor therefore stays open until the finally block closes
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once before any row is read.
            // getColumnIndexOrThrow fails at once if the table lacks a named column, instead of
            // returning a wrong value later.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
            final int _cursorIndexOfIsTimeShifting = CursorUtil.getColumnIndexOrThrow(_cursor, "isTimeShifting");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // The lookup uses the same capitalised "Subtitle" as the insert's column list, so both
            // sides name the column the same way.
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Subtitle");
            final int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(_cursor, "urlImage");
            final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
            final int _cursorIndexOfServiceUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceUID");
            final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
            final int _cursorIndexOfSeriesContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesContentID");
            final int _cursorIndexOfSeriesID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesID");
            final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
            final int _cursorIndexOfAudioID = CursorUtil.getColumnIndexOrThrow(_cursor, "audioID");
            final int _cursorIndexOfSubtitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleID");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
            final int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
            final int _cursorIndexOfDonotdisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "donotdisturb");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfRecordingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingAllowed");
            final int _cursorIndexOfStartOver = CursorUtil.getColumnIndexOrThrow(_cursor, "startOver");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfPreroll = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreroll");
            final int _cursorIndexOfIsMediaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaContent");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfIsOTTChannelAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOTTChannelAvailable");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
            final STBMetadata _result;
            // Only the first row is used. When moveToFirst returns false because the table has no
            // rows, the result is null and no STBMetadata is built.
            if (_cursor.moveToFirst()) {
                _result = new STBMetadata();
                final int _tmpUid;
                // uid is read with getInt and no null branch, which matches the insert side where
                // uid always has a value.
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final boolean _tmpIsLive;
                final int _tmp;
                // The stored 0 or 1 is turned back into a boolean by a nonzero test: 1 gives true
                // and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsLive);
                _tmpIsLive = _tmp != 0;
                _result.setLive(_tmpIsLive);
                final boolean _tmpIsTimeShifting;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsTimeShifting);
                _tmpIsTimeShifting = _tmp_1 != 0;
                _result.setTimeShifting(_tmpIsTimeShifting);
                final String _tmpTitle;
                // String columns are checked with isNull before getString, so a stored NULL comes
                // back as a Java null and the setter receives null.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpUrlImage;
                if (_cursor.isNull(_cursorIndexOfUrlImage)) {
                    _tmpUrlImage = null;
                } else {
                    _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
                }
                _result.setUrlImage(_tmpUrlImage);
                final Integer _tmpServiceID;
                // Nullable integer ids are rebuilt as Integer. NULL gives null and, for example, a
                // stored 42 gives 42, so callers must unbox with care.
                if (_cursor.isNull(_cursorIndexOfServiceID)) {
                    _tmpServiceID = null;
                } else {
                    _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
                }
                _result.setServiceID(_tmpServiceID);
                final String _tmpServiceUID;
                if (_cursor.isNull(_cursorIndexOfServiceUID)) {
                    _tmpServiceUID = null;
                } else {
                    _tmpServiceUID = _cursor.getString(_cursorIndexOfServiceUID);
                }
                _result.setServiceUID(_tmpServiceUID);
                final Integer _tmpContentID;
                if (_cursor.isNull(_cursorIndexOfContentID)) {
                    _tmpContentID = null;
                } else {
                    _tmpContentID = _cursor.getInt(_cursorIndexOfContentID);
                }
                _result.setContentID(_tmpContentID);
                final Integer _tmpSeriesContentID;
                if (_cursor.isNull(_cursorIndexOfSeriesContentID)) {
                    _tmpSeriesContentID = null;
                } else {
                    _tmpSeriesContentID = _cursor.getInt(_cursorIndexOfSeriesContentID);
                }
                _result.setSeriesContentID(_tmpSeriesContentID);
                final Integer _tmpSeriesID;
                if (_cursor.isNull(_cursorIndexOfSeriesID)) {
                    _tmpSeriesID = null;
                } else {
                    _tmpSeriesID = _cursor.getInt(_cursorIndexOfSeriesID);
                }
                _result.setSeriesID(_tmpSeriesID);
                final Integer _tmpProductID;
                if (_cursor.isNull(_cursorIndexOfProductID)) {
                    _tmpProductID = null;
                } else {
                    _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                }
                _result.setProductID(_tmpProductID);
                final String _tmpService;
                if (_cursor.isNull(_cursorIndexOfService)) {
                    _tmpService = null;
                } else {
                    _tmpService = _cursor.getString(_cursorIndexOfService);
                }
                _result.setService(_tmpService);
                final Integer _tmpAudioID;
                if (_cursor.isNull(_cursorIndexOfAudioID)) {
                    _tmpAudioID = null;
                } else {
                    _tmpAudioID = _cursor.getInt(_cursorIndexOfAudioID);
                }
                _result.setAudioID(_tmpAudioID);
                final Integer _tmpSubtitleID;
                if (_cursor.isNull(_cursorIndexOfSubtitleID)) {
                    _tmpSubtitleID = null;
                } else {
                    _tmpSubtitleID = _cursor.getInt(_cursorIndexOfSubtitleID);
                }
                _result.setSubtitleID(_tmpSubtitleID);
                final Integer _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                }
                _result.setDuration(_tmpDuration);
                final Integer _tmpCurrentTime;
                if (_cursor.isNull(_cursorIndexOfCurrentTime)) {
                    _tmpCurrentTime = null;
                } else {
                    _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime);
                }
                _result.setCurrentTime(_tmpCurrentTime);
                // beginTime is read with getLong into Long, which keeps the full 64-bit stored
                // value. The Integer columns are read with getInt instead.
                final Long _tmpBeginTime;
                if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                    _tmpBeginTime = null;
                } else {
                    _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                }
                _result.setBeginTime(_tmpBeginTime);
                final String _tmpMnemonic;
                if (_cursor.isNull(_cursorIndexOfMnemonic)) {
                    _tmpMnemonic = null;
                } else {
                    _tmpMnemonic = _cursor.getString(_cursorIndexOfMnemonic);
                }
                _result.setMnemonic(_tmpMnemonic);
                final String _tmpDonotdisturb;
                if (_cursor.isNull(_cursorIndexOfDonotdisturb)) {
                    _tmpDonotdisturb = null;
                } else {
                    _tmpDonotdisturb = _cursor.getString(_cursorIndexOfDonotdisturb);
                }
                _result.setDonotdisturb(_tmpDonotdisturb);
                // endTime is read the same way as beginTime: NULL gives null, otherwise the value
                // comes from getLong.
                final Long _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                }
                _result.setEndTime(_tmpEndTime);
                final Integer _tmpRecordingAllowed;
                if (_cursor.isNull(_cursorIndexOfRecordingAllowed)) {
                    _tmpRecordingAllowed = null;
                } else {
                    _tmpRecordingAllowed = _cursor.getInt(_cursorIndexOfRecordingAllowed);
                }
                _result.setRecordingAllowed(_tmpRecordingAllowed);
                final Integer _tmpStartOver;
                if (_cursor.isNull(_cursorIndexOfStartOver)) {
                    _tmpStartOver = null;
                } else {
                    _tmpStartOver = _cursor.getInt(_cursorIndexOfStartOver);
                }
                _result.setStartOver(_tmpStartOver);
                final Integer _tmpEpisode;
                if (_cursor.isNull(_cursorIndexOfEpisode)) {
                    _tmpEpisode = null;
                } else {
                    _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                }
                _result.setEpisode(_tmpEpisode);
                final Integer _tmpSeason;
                if (_cursor.isNull(_cursorIndexOfSeason)) {
                    _tmpSeason = null;
                } else {
                    _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                }
                _result.setSeason(_tmpSeason);
                final Boolean _tmpPreroll;
                // The preroll flag is read from column isPreroll in two steps. NULL gives null, 0
                // gives false and any other number gives true, which mirrors the three-state bind.
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPreroll)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPreroll);
                }
                _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
                _result.setPreroll(_tmpPreroll);
                final boolean _tmpIsMediaContent;
                final int _tmp_3;
                // isMediaContent is read with getInt and a nonzero test, with no isNull branch, so
                // it always yields a plain true or false.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsMediaContent);
                _tmpIsMediaContent = _tmp_3 != 0;
                _result.setIsMediaContent(_tmpIsMediaContent);
                final String _tmpProductType;
                if (_cursor.isNull(_cursorIndexOfProductType)) {
                    _tmpProductType = null;
                } else {
                    _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                }
                _result.setProductType(_tmpProductType);
                final Boolean _tmpIsOTTChannelAvailable;
                // isOTTChannelAvailable keeps three states on read. A NULL column gives null
                // rather than false.
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsOTTChannelAvailable);
                }
                _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
                _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
                final String _tmpChannelName;
                if (_cursor.isNull(_cursorIndexOfChannelName)) {
                    _tmpChannelName = null;
                } else {
                    _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                }
                _result.setChannelName(_tmpChannelName);
            } else {
                // With no rows, the method returns null instead of throwing. getStbMetadataSingle,
                // by contrast, throws in the same case.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup or setter
            // throws, so neither is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<STBMetadata> getStbMetadataLive() {
        final String _sql = "SELECT * FROM stb_metadata";
        // One pooled query is acquired here and shared by every re-run of the callable, so it
        // cannot be released after a single query the way getStbMetadata releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only writes to stb_metadata trigger a refresh; changes to channel_360 or Detail_Table do
        // not. The false flag means the callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"stb_metadata"}, false, new Callable<STBMetadata>() {
            @Override
            public STBMetadata call() throws Exception {
                // Each refresh opens a new cursor on the shared statement. The row mapping below
                // matches getStbMetadata column for column.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final int _cursorIndexOfIsTimeShifting = CursorUtil.getColumnIndexOrThrow(_cursor, "isTimeShifting");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Subtitle");
                    final int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(_cursor, "urlImage");
                    final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
                    final int _cursorIndexOfServiceUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceUID");
                    final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
                    final int _cursorIndexOfSeriesContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesContentID");
                    final int _cursorIndexOfSeriesID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesID");
                    final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
                    final int _cursorIndexOfAudioID = CursorUtil.getColumnIndexOrThrow(_cursor, "audioID");
                    final int _cursorIndexOfSubtitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleID");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
                    final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
                    final int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
                    final int _cursorIndexOfDonotdisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "donotdisturb");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfRecordingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingAllowed");
                    final int _cursorIndexOfStartOver = CursorUtil.getColumnIndexOrThrow(_cursor, "startOver");
                    final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfPreroll = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreroll");
                    final int _cursorIndexOfIsMediaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaContent");
                    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfIsOTTChannelAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOTTChannelAvailable");
                    final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
                    final STBMetadata _result;
                    // As in the direct read, only the first row is mapped, and an empty table
                    // produces a null value for observers.
                    if (_cursor.moveToFirst()) {
                        _result = new STBMetadata();
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final boolean _tmpIsLive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsLive);
                        _tmpIsLive = _tmp != 0;
                        _result.setLive(_tmpIsLive);
                        final boolean _tmpIsTimeShifting;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTimeShifting);
                        _tmpIsTimeShifting = _tmp_1 != 0;
                        _result.setTimeShifting(_tmpIsTimeShifting);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        _result.setSubtitle(_tmpSubtitle);
                        final String _tmpUrlImage;
                        if (_cursor.isNull(_cursorIndexOfUrlImage)) {
                            _tmpUrlImage = null;
                        } else {
                            _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
                        }
                        _result.setUrlImage(_tmpUrlImage);
                        final Integer _tmpServiceID;
                        if (_cursor.isNull(_cursorIndexOfServiceID)) {
                            _tmpServiceID = null;
                        } else {
                            _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
                        }
                        _result.setServiceID(_tmpServiceID);
                        final String _tmpServiceUID;
                        if (_cursor.isNull(_cursorIndexOfServiceUID)) {
                            _tmpServiceUID = null;
                        } else {
                            _tmpServiceUID = _cursor.getString(_cursorIndexOfServiceUID);
                        }
                        _result.setServiceUID(_tmpServiceUID);
                        final Integer _tmpContentID;
                        if (_cursor.isNull(_cursorIndexOfContentID)) {
                            _tmpContentID = null;
                        } else {
                            _tmpContentID = _cursor.getInt(_cursorIndexOfContentID);
                        }
                        _result.setContentID(_tmpContentID);
                        final Integer _tmpSeriesContentID;
                        if (_cursor.isNull(_cursorIndexOfSeriesContentID)) {
                            _tmpSeriesContentID = null;
                        } else {
                            _tmpSeriesContentID = _cursor.getInt(_cursorIndexOfSeriesContentID);
                        }
                        _result.setSeriesContentID(_tmpSeriesContentID);
                        final Integer _tmpSeriesID;
                        if (_cursor.isNull(_cursorIndexOfSeriesID)) {
                            _tmpSeriesID = null;
                        } else {
                            _tmpSeriesID = _cursor.getInt(_cursorIndexOfSeriesID);
                        }
                        _result.setSeriesID(_tmpSeriesID);
                        final Integer _tmpProductID;
                        if (_cursor.isNull(_cursorIndexOfProductID)) {
                            _tmpProductID = null;
                        } else {
                            _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                        }
                        _result.setProductID(_tmpProductID);
                        final String _tmpService;
                        if (_cursor.isNull(_cursorIndexOfService)) {
                            _tmpService = null;
                        } else {
                            _tmpService = _cursor.getString(_cursorIndexOfService);
                        }
                        _result.setService(_tmpService);
                        final Integer _tmpAudioID;
                        if (_cursor.isNull(_cursorIndexOfAudioID)) {
                            _tmpAudioID = null;
                        } else {
                            _tmpAudioID = _cursor.getInt(_cursorIndexOfAudioID);
                        }
                        _result.setAudioID(_tmpAudioID);
                        final Integer _tmpSubtitleID;
                        if (_cursor.isNull(_cursorIndexOfSubtitleID)) {
                            _tmpSubtitleID = null;
                        } else {
                            _tmpSubtitleID = _cursor.getInt(_cursorIndexOfSubtitleID);
                        }
                        _result.setSubtitleID(_tmpSubtitleID);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        _result.setDuration(_tmpDuration);
                        final Integer _tmpCurrentTime;
                        if (_cursor.isNull(_cursorIndexOfCurrentTime)) {
                            _tmpCurrentTime = null;
                        } else {
                            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime);
                        }
                        _result.setCurrentTime(_tmpCurrentTime);
                        final Long _tmpBeginTime;
                        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                            _tmpBeginTime = null;
                        } else {
                            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                        }
                        _result.setBeginTime(_tmpBeginTime);
                        final String _tmpMnemonic;
                        if (_cursor.isNull(_cursorIndexOfMnemonic)) {
                            _tmpMnemonic = null;
                        } else {
                            _tmpMnemonic = _cursor.getString(_cursorIndexOfMnemonic);
                        }
                        _result.setMnemonic(_tmpMnemonic);
                        final String _tmpDonotdisturb;
                        if (_cursor.isNull(_cursorIndexOfDonotdisturb)) {
                            _tmpDonotdisturb = null;
                        } else {
                            _tmpDonotdisturb = _cursor.getString(_cursorIndexOfDonotdisturb);
                        }
                        _result.setDonotdisturb(_tmpDonotdisturb);
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        _result.setEndTime(_tmpEndTime);
                        final Integer _tmpRecordingAllowed;
                        if (_cursor.isNull(_cursorIndexOfRecordingAllowed)) {
                            _tmpRecordingAllowed = null;
                        } else {
                            _tmpRecordingAllowed = _cursor.getInt(_cursorIndexOfRecordingAllowed);
                        }
                        _result.setRecordingAllowed(_tmpRecordingAllowed);
                        final Integer _tmpStartOver;
                        if (_cursor.isNull(_cursorIndexOfStartOver)) {
                            _tmpStartOver = null;
                        } else {
                            _tmpStartOver = _cursor.getInt(_cursorIndexOfStartOver);
                        }
                        _result.setStartOver(_tmpStartOver);
                        final Integer _tmpEpisode;
                        if (_cursor.isNull(_cursorIndexOfEpisode)) {
                            _tmpEpisode = null;
                        } else {
                            _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                        }
                        _result.setEpisode(_tmpEpisode);
                        final Integer _tmpSeason;
                        if (_cursor.isNull(_cursorIndexOfSeason)) {
                            _tmpSeason = null;
                        } else {
                            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                        }
                        _result.setSeason(_tmpSeason);
                        // The three-state preroll read matches the direct method: NULL gives null,
                        // 0 gives false and any other number gives true.
                        final Boolean _tmpPreroll;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPreroll)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreroll);
                        }
                        _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
                        _result.setPreroll(_tmpPreroll);
                        final boolean _tmpIsMediaContent;
                        final int _tmp_3;
                        // isMediaContent is read as a plain boolean with no null branch, exactly
                        // as in getStbMetadata.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMediaContent);
                        _tmpIsMediaContent = _tmp_3 != 0;
                        _result.setIsMediaContent(_tmpIsMediaContent);
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        _result.setProductType(_tmpProductType);
                        final Boolean _tmpIsOTTChannelAvailable;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOTTChannelAvailable);
                        }
                        _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
                        _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
                        final String _tmpChannelName;
                        if (_cursor.isNull(_cursorIndexOfChannelName)) {
                            _tmpChannelName = null;
                        } else {
                            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                        }
                        _result.setChannelName(_tmpChannelName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement stays acquired so that the
                    // next invalidation can run the query again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<STBMetadata> getStbMetadataSingle() {
        final String _sql = "SELECT * FROM stb_metadata";
        // The statement is acquired before subscription and shared by every subscription. Its
        // release is left to the callable's finalize method further down.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<STBMetadata>() {
            @Override
            public STBMetadata call() throws Exception {
                // The mapping below repeats getStbMetadata. The difference is what happens when no
                // row is found.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final int _cursorIndexOfIsTimeShifting = CursorUtil.getColumnIndexOrThrow(_cursor, "isTimeShifting");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Subtitle");
                    final int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(_cursor, "urlImage");
                    final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
                    final int _cursorIndexOfServiceUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceUID");
                    final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
                    final int _cursorIndexOfSeriesContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesContentID");
                    final int _cursorIndexOfSeriesID = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesID");
                    final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
                    final int _cursorIndexOfAudioID = CursorUtil.getColumnIndexOrThrow(_cursor, "audioID");
                    final int _cursorIndexOfSubtitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleID");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
                    final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
                    final int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
                    final int _cursorIndexOfDonotdisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "donotdisturb");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfRecordingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingAllowed");
                    final int _cursorIndexOfStartOver = CursorUtil.getColumnIndexOrThrow(_cursor, "startOver");
                    final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfPreroll = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreroll");
                    final int _cursorIndexOfIsMediaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaContent");
                    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfIsOTTChannelAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isOTTChannelAvailable");
                    final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
                    final STBMetadata _result;
                    // An empty table leaves the result null here. The check after the mapping then
                    // turns that null into an error.
                    if(_cursor.moveToFirst()) {
                        _result = new STBMetadata();
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final boolean _tmpIsLive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsLive);
                        _tmpIsLive = _tmp != 0;
                        _result.setLive(_tmpIsLive);
                        final boolean _tmpIsTimeShifting;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTimeShifting);
                        _tmpIsTimeShifting = _tmp_1 != 0;
                        _result.setTimeShifting(_tmpIsTimeShifting);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final String _tmpSubtitle;
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null;
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        }
                        _result.setSubtitle(_tmpSubtitle);
                        final String _tmpUrlImage;
                        if (_cursor.isNull(_cursorIndexOfUrlImage)) {
                            _tmpUrlImage = null;
                        } else {
                            _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
                        }
                        _result.setUrlImage(_tmpUrlImage);
                        final Integer _tmpServiceID;
                        if (_cursor.isNull(_cursorIndexOfServiceID)) {
                            _tmpServiceID = null;
                        } else {
                            _tmpServiceID = _cursor.getInt(_cursorIndexOfServiceID);
                        }
                        _result.setServiceID(_tmpServiceID);
                        final String _tmpServiceUID;
                        if (_cursor.isNull(_cursorIndexOfServiceUID)) {
                            _tmpServiceUID = null;
                        } else {
                            _tmpServiceUID = _cursor.getString(_cursorIndexOfServiceUID);
                        }
                        _result.setServiceUID(_tmpServiceUID);
                        final Integer _tmpContentID;
                        if (_cursor.isNull(_cursorIndexOfContentID)) {
                            _tmpContentID = null;
                        } else {
                            _tmpContentID = _cursor.getInt(_cursorIndexOfContentID);
                        }
                        _result.setContentID(_tmpContentID);
                        final Integer _tmpSeriesContentID;
                        if (_cursor.isNull(_cursorIndexOfSeriesContentID)) {
                            _tmpSeriesContentID = null;
                        } else {
                            _tmpSeriesContentID = _cursor.getInt(_cursorIndexOfSeriesContentID);
                        }
                        _result.setSeriesContentID(_tmpSeriesContentID);
                        final Integer _tmpSeriesID;
                        if (_cursor.isNull(_cursorIndexOfSeriesID)) {
                            _tmpSeriesID = null;
                        } else {
                            _tmpSeriesID = _cursor.getInt(_cursorIndexOfSeriesID);
                        }
                        _result.setSeriesID(_tmpSeriesID);
                        final Integer _tmpProductID;
                        if (_cursor.isNull(_cursorIndexOfProductID)) {
                            _tmpProductID = null;
                        } else {
                            _tmpProductID = _cursor.getInt(_cursorIndexOfProductID);
                        }
                        _result.setProductID(_tmpProductID);
                        final String _tmpService;
                        if (_cursor.isNull(_cursorIndexOfService)) {
                            _tmpService = null;
                        } else {
                            _tmpService = _cursor.getString(_cursorIndexOfService);
                        }
                        _result.setService(_tmpService);
                        final Integer _tmpAudioID;
                        if (_cursor.isNull(_cursorIndexOfAudioID)) {
                            _tmpAudioID = null;
                        } else {
                            _tmpAudioID = _cursor.getInt(_cursorIndexOfAudioID);
                        }
                        _result.setAudioID(_tmpAudioID);
                        final Integer _tmpSubtitleID;
                        if (_cursor.isNull(_cursorIndexOfSubtitleID)) {
                            _tmpSubtitleID = null;
                        } else {
                            _tmpSubtitleID = _cursor.getInt(_cursorIndexOfSubtitleID);
                        }
                        _result.setSubtitleID(_tmpSubtitleID);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        _result.setDuration(_tmpDuration);
                        final Integer _tmpCurrentTime;
                        if (_cursor.isNull(_cursorIndexOfCurrentTime)) {
                            _tmpCurrentTime = null;
                        } else {
                            _tmpCurrentTime = _cursor.getInt(_cursorIndexOfCurrentTime);
                        }
                        _result.setCurrentTime(_tmpCurrentTime);
                        final Long _tmpBeginTime;
                        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
                            _tmpBeginTime = null;
                        } else {
                            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
                        }
                        _result.setBeginTime(_tmpBeginTime);
                        final String _tmpMnemonic;
                        if (_cursor.isNull(_cursorIndexOfMnemonic)) {
                            _tmpMnemonic = null;
                        } else {
                            _tmpMnemonic = _cursor.getString(_cursorIndexOfMnemonic);
                        }
                        _result.setMnemonic(_tmpMnemonic);
                        final String _tmpDonotdisturb;
                        if (_cursor.isNull(_cursorIndexOfDonotdisturb)) {
                            _tmpDonotdisturb = null;
                        } else {
                            _tmpDonotdisturb = _cursor.getString(_cursorIndexOfDonotdisturb);
                        }
                        _result.setDonotdisturb(_tmpDonotdisturb);
                        final Long _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        }
                        _result.setEndTime(_tmpEndTime);
                        final Integer _tmpRecordingAllowed;
                        if (_cursor.isNull(_cursorIndexOfRecordingAllowed)) {
                            _tmpRecordingAllowed = null;
                        } else {
                            _tmpRecordingAllowed = _cursor.getInt(_cursorIndexOfRecordingAllowed);
                        }
                        _result.setRecordingAllowed(_tmpRecordingAllowed);
                        final Integer _tmpStartOver;
                        if (_cursor.isNull(_cursorIndexOfStartOver)) {
                            _tmpStartOver = null;
                        } else {
                            _tmpStartOver = _cursor.getInt(_cursorIndexOfStartOver);
                        }
                        _result.setStartOver(_tmpStartOver);
                        final Integer _tmpEpisode;
                        if (_cursor.isNull(_cursorIndexOfEpisode)) {
                            _tmpEpisode = null;
                        } else {
                            _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                        }
                        _result.setEpisode(_tmpEpisode);
                        final Integer _tmpSeason;
                        if (_cursor.isNull(_cursorIndexOfSeason)) {
                            _tmpSeason = null;
                        } else {
                            _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                        }
                        _result.setSeason(_tmpSeason);
                        final Boolean _tmpPreroll;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPreroll)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPreroll);
                        }
                        // Preroll comes back as a nullable Boolean from isPreroll, using the same
                        // rule as the other read methods.
                        _tmpPreroll = _tmp_2 == null ? null : _tmp_2 != 0;
                        _result.setPreroll(_tmpPreroll);
                        final boolean _tmpIsMediaContent;
                        final int _tmp_3;
                        // isMediaContent is always a plain boolean on this path too, read through
                        // a nonzero test.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMediaContent);
                        _tmpIsMediaContent = _tmp_3 != 0;
                        _result.setIsMediaContent(_tmpIsMediaContent);
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        _result.setProductType(_tmpProductType);
                        final Boolean _tmpIsOTTChannelAvailable;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsOTTChannelAvailable)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOTTChannelAvailable);
                        }
                        _tmpIsOTTChannelAvailable = _tmp_4 == null ? null : _tmp_4 != 0;
                        _result.setOTTChannelAvailable(_tmpIsOTTChannelAvailable);
                        final String _tmpChannelName;
                        if (_cursor.isNull(_cursorIndexOfChannelName)) {
                            _tmpChannelName = null;
                        } else {
                            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                        }
                        _result.setChannelName(_tmpChannelName);
                    } else {
                        _result = null;
                    }
                    // With no row, the Single fails with EmptyResultSetException carrying the SQL
                    // text, so subscribers get an error instead of a null value.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on both the success and the error path. The statement
                    // stays held for later subscriptions.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public String getStbValue(final String serviceUid) {
        final String _sql = "SELECT logo2 FROM channel_360 WHERE serviceUid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because `==` against NULL is never true in SQL, no
        // row matches and the method returns null.
        if (serviceUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, serviceUid);
        }
        __db.assertNotSuspendingTransaction();
        // The lookup runs on the calling thread, and both the cursor and the query are released in
        // the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                // Index 0 is the only column selected, logo2. When several rows share a
                // serviceUid, only the first one read is used.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<DetailModel> getDetailSingle(final int key) {
        // The query reads every column, and they are looked up by name below, so the column order
        // in the table does not affect the mapping.
        final String _sql = "SELECT * FROM Detail_Table  WHERE primaryKey == ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        return RxRoom.createSingle(new Callable<DetailModel>() {
            @Override
            public DetailModel call() throws Exception {
                // The query runs when a subscriber subscribes, not when getDetailSingle is called.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All 46 column indexes are resolved up front. A renamed or missing column
                    // makes getColumnIndexOrThrow fail before any field is set.
                    final int _cursorIndexOfTagItem = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_item");
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDatosAccesoAnonimo = CursorUtil.getColumnIndexOrThrow(_cursor, "datosAccesoAnonimo");
                    final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serialId");
                    final int _cursorIndexOfTipoContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoContenido");
                    final int _cursorIndexOfContenedor = CursorUtil.getColumnIndexOrThrow(_cursor, "contenedor");
                    final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
                    final int _cursorIndexOfTituloEpisodio = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloEpisodio");
                    final int _cursorIndexOfTituloEpisodioLargo = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloEpisodioLargo");
                    final int _cursorIndexOfTituloSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloSerie");
                    final int _cursorIndexOfSeguible = CursorUtil.getColumnIndexOrThrow(_cursor, "seguible");
                    final int _cursorIndexOfOrdenacionDescendente = CursorUtil.getColumnIndexOrThrow(_cursor, "ordenacionDescendente");
                    final int _cursorIndexOfTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "temporada");
                    final int _cursorIndexOfDirecto = CursorUtil.getColumnIndexOrThrow(_cursor, "directo");
                    final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfNivelMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "nivelMoral");
                    final int _cursorIndexOfDescargable = CursorUtil.getColumnIndexOrThrow(_cursor, "descargable");
                    final int _cursorIndexOfGenero = CursorUtil.getColumnIndexOrThrow(_cursor, "genero");
                    final int _cursorIndexOfImagen = CursorUtil.getColumnIndexOrThrow(_cursor, "imagen");
                    final int _cursorIndexOfImagenes = CursorUtil.getColumnIndexOrThrow(_cursor, "imagenes");
                    final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
                    final int _cursorIndexOfSinopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "sinopsis");
                    final int _cursorIndexOfDuracion = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion");
                    final int _cursorIndexOfNacionalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "nacionalidad");
                    final int _cursorIndexOfAnno = CursorUtil.getColumnIndexOrThrow(_cursor, "anno");
                    final int _cursorIndexOfActores = CursorUtil.getColumnIndexOrThrow(_cursor, "actores");
                    final int _cursorIndexOfDirectores = CursorUtil.getColumnIndexOrThrow(_cursor, "directores");
                    final int _cursorIndexOfTrailers = CursorUtil.getColumnIndexOrThrow(_cursor, "trailers");
                    final int _cursorIndexOfEpisodios = CursorUtil.getColumnIndexOrThrow(_cursor, "episodios");
                    final int _cursorIndexOfTemporadas = CursorUtil.getColumnIndexOrThrow(_cursor, "temporadas");
                    final int _cursorIndexOfProductos = CursorUtil.getColumnIndexOrThrow(_cursor, "productos");
                    final int _cursorIndexOfPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "packages");
                    final int _cursorIndexOfOpcionesFavoritos = CursorUtil.getColumnIndexOrThrow(_cursor, "opcionesFavoritos");
                    final int _cursorIndexOfVodItems = CursorUtil.getColumnIndexOrThrow(_cursor, "vodItems");
                    final int _cursorIndexOfPases = CursorUtil.getColumnIndexOrThrow(_cursor, "pases");
                    final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
                    final int _cursorIndexOfTituloHorLinea1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloHorLinea1");
                    final int _cursorIndexOfTituloHorLinea2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tituloHorLinea2");
                    final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
                    final int _cursorIndexOfCommercialTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialTypes");
                    final int _cursorIndexOfBingeWatchingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "bingeWatchingAction");
                    final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
                    final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
                    final DetailModel _result;
                    // Only the first matching row is mapped. If primaryKey is not unique, any
                    // later matches are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new DetailModel();
                        final String _tmpTag_item;
                        if (_cursor.isNull(_cursorIndexOfTagItem)) {
                            _tmpTag_item = null;
                        } else {
                            _tmpTag_item = _cursor.getString(_cursorIndexOfTagItem);
                        }
                        _result.setTag_item(_tmpTag_item);
                        final int _tmpIndex;
                        // index is read with getInt and no null branch, mirroring the insert side,
                        // which always binds a number.
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _result.setIndex(_tmpIndex);
                        final Integer _tmpPrimaryKey;
                        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                            _tmpPrimaryKey = null;
                        } else {
                            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
                        }
                        _result.setPrimaryKey(_tmpPrimaryKey);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmp;
                        // Converted columns are read as raw strings first. When the column is
                        // NULL, fromJson receives null, and what it returns for null becomes the
                        // field's value.
                        if (_cursor.isNull(_cursorIndexOfDatosAccesoAnonimo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDatosAccesoAnonimo);
                        }
                        _result.setDatosAccesoAnonimo(__datosAccesoAnonimoConverter.fromJson(_tmp));
                        final Integer _tmpSerialId;
                        if (_cursor.isNull(_cursorIndexOfSerialId)) {
                            _tmpSerialId = null;
                        } else {
                            _tmpSerialId = _cursor.getInt(_cursorIndexOfSerialId);
                        }
                        _result.setSerialId(_tmpSerialId);
                        final String _tmpTipoContenido;
                        if (_cursor.isNull(_cursorIndexOfTipoContenido)) {
                            _tmpTipoContenido = null;
                        } else {
                            _tmpTipoContenido = _cursor.getString(_cursorIndexOfTipoContenido);
                        }
                        _result.setTipoContenido(_tmpTipoContenido);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfContenedor)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfContenedor);
                        }
                        // contenedor is rebuilt with the same converter instance that wrote it.
                        _result.setContenedor(__contenedorConverter.fromJson(_tmp_1));
                        final String _tmpTitulo;
                        if (_cursor.isNull(_cursorIndexOfTitulo)) {
                            _tmpTitulo = null;
                        } else {
                            _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
                        }
                        _result.setTitulo(_tmpTitulo);
                        final String _tmpTituloEpisodio;
                        if (_cursor.isNull(_cursorIndexOfTituloEpisodio)) {
                            _tmpTituloEpisodio = null;
                        } else {
                            _tmpTituloEpisodio = _cursor.getString(_cursorIndexOfTituloEpisodio);
                        }
                        _result.setTituloEpisodio(_tmpTituloEpisodio);
                        final String _tmpTituloEpisodioLargo;
                        if (_cursor.isNull(_cursorIndexOfTituloEpisodioLargo)) {
                            _tmpTituloEpisodioLargo = null;
                        } else {
                            _tmpTituloEpisodioLargo = _cursor.getString(_cursorIndexOfTituloEpisodioLargo);
                        }
                        _result.setTituloEpisodioLargo(_tmpTituloEpisodioLargo);
                        final String _tmpTituloSerie;
                        if (_cursor.isNull(_cursorIndexOfTituloSerie)) {
                            _tmpTituloSerie = null;
                        } else {
                            _tmpTituloSerie = _cursor.getString(_cursorIndexOfTituloSerie);
                        }
                        _result.setTituloSerie(_tmpTituloSerie);
                        // seguible is restored with three states. For example, a stored 1 gives
                        // true, 0 gives false and NULL gives null.
                        final Boolean _tmpSeguible;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSeguible)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfSeguible);
                        }
                        _tmpSeguible = _tmp_2 == null ? null : _tmp_2 != 0;
                        _result.setSeguible(_tmpSeguible);
                        // ordenacionDescendente uses the same three-state read: 1 gives true, 0
                        // gives false and NULL gives null.
                        final Boolean _tmpOrdenacionDescendente;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOrdenacionDescendente)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfOrdenacionDescendente);
                        }
                        _tmpOrdenacionDescendente = _tmp_3 == null ? null : _tmp_3 != 0;
                        _result.setOrdenacionDescendente(_tmpOrdenacionDescendente);
                        final String _tmpTemporada;
                        if (_cursor.isNull(_cursorIndexOfTemporada)) {
                            _tmpTemporada = null;
                        } else {
                            _tmpTemporada = _cursor.getString(_cursorIndexOfTemporada);
                        }
                        _result.setTemporada(_tmpTemporada);
                        // directo follows the same nullable Boolean rule on read.
                        final Boolean _tmpDirecto;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDirecto)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfDirecto);
                        }
                        _tmpDirecto = _tmp_4 == null ? null : _tmp_4 != 0;
                        _result.setDirecto(_tmpDirecto);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSerie)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSerie);
                        }
                        _result.setSerie(__serieConverter.fromJson(_tmp_5));
                        final Integer _tmpIdSerie;
                        if (_cursor.isNull(_cursorIndexOfIdSerie)) {
                            _tmpIdSerie = null;
                        } else {
                            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        }
                        _result.setIdSerie(_tmpIdSerie);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfNivelMoral)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfNivelMoral);
                        }
                        _result.setNivelMoral(__nivelMoralConverter.fromJson(_tmp_6));
                        // descargable is rebuilt as a nullable Boolean, just as it was bound.
                        final Boolean _tmpDescargable;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDescargable)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfDescargable);
                        }
                        _tmpDescargable = _tmp_7 == null ? null : _tmp_7 != 0;
                        _result.setDescargable(_tmpDescargable);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfGenero)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfGenero);
                        }
                        _result.setGenero(__generoConverter.fromJson(_tmp_8));
                        final String _tmpImagen;
                        if (_cursor.isNull(_cursorIndexOfImagen)) {
                            _tmpImagen = null;
                        } else {
                            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
                        }
                        _result.setImagen(_tmpImagen);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfImagenes)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfImagenes);
                        }
                        _result.setImagenes(__imageneListConverter.fromJson(_tmp_9));
                        final String _tmpDescripcion;
                        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                            _tmpDescripcion = null;
                        } else {
                            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                        }
                        _result.setDescripcion(_tmpDescripcion);
                        final String _tmpSinopsis;
                        if (_cursor.isNull(_cursorIndexOfSinopsis)) {
                            _tmpSinopsis = null;
                        } else {
                            _tmpSinopsis = _cursor.getString(_cursorIndexOfSinopsis);
                        }
                        _result.setSinopsis(_tmpSinopsis);
                        // duracion is restored as an Integer through getInt, with NULL giving
                        // null.
                        final Integer _tmpDuracion;
                        if (_cursor.isNull(_cursorIndexOfDuracion)) {
                            _tmpDuracion = null;
                        } else {
                            _tmpDuracion = _cursor.getInt(_cursorIndexOfDuracion);
                        }
                        _result.setDuracion(_tmpDuracion);
                        final String _tmpNacionalidad;
                        if (_cursor.isNull(_cursorIndexOfNacionalidad)) {
                            _tmpNacionalidad = null;
                        } else {
                            _tmpNacionalidad = _cursor.getString(_cursorIndexOfNacionalidad);
                        }
                        _result.setNacionalidad(_tmpNacionalidad);
                        final String _tmpAnno;
                        if (_cursor.isNull(_cursorIndexOfAnno)) {
                            _tmpAnno = null;
                        } else {
                            _tmpAnno = _cursor.getString(_cursorIndexOfAnno);
                        }
                        _result.setAnno(_tmpAnno);
                        final String _tmpActores;
                        if (_cursor.isNull(_cursorIndexOfActores)) {
                            _tmpActores = null;
                        } else {
                            _tmpActores = _cursor.getString(_cursorIndexOfActores);
                        }
                        _result.setActores(_tmpActores);
                        final String _tmpDirectores;
                        if (_cursor.isNull(_cursorIndexOfDirectores)) {
                            _tmpDirectores = null;
                        } else {
                            _tmpDirectores = _cursor.getString(_cursorIndexOfDirectores);
                        }
                        _result.setDirectores(_tmpDirectores);
                        // The list columns from here down to links are each rebuilt by the
                        // converter that wrote them. Changing a converter's text format breaks
                        // reading of rows stored before the change.
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfTrailers)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfTrailers);
                        }
                        _result.setTrailers(__trailerListConverter.fromJson(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfEpisodios)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfEpisodios);
                        }
                        _result.setEpisodios(__episodioListConverter.fromJson(_tmp_11));
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTemporadas)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTemporadas);
                        }
                        _result.setTemporadas(__temporadaListConverter.fromJson(_tmp_12));
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfProductos)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfProductos);
                        }
                        _result.setProductos(__productoListConverter.fromJson(_tmp_13));
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfPackages)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfPackages);
                        }
                        _result.setPackages(__packageListConverter.fromJson(_tmp_14));
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfOpcionesFavoritos)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfOpcionesFavoritos);
                        }
                        _result.setOpcionesFavoritos(__opcionesFavoritoListConverter.fromJson(_tmp_15));
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfVodItems)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfVodItems);
                        }
                        _result.setVodItems(__vodItemListConverter.fromJson(_tmp_16));
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfPases)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfPases);
                        }
                        _result.setPases(__paseListConverter.fromJson(_tmp_17));
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfLinks)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfLinks);
                        }
                        _result.setLinks(__linkListConverter.fromJson(_tmp_18));
                        final String _tmpTituloHorLinea1;
                        if (_cursor.isNull(_cursorIndexOfTituloHorLinea1)) {
                            _tmpTituloHorLinea1 = null;
                        } else {
                            _tmpTituloHorLinea1 = _cursor.getString(_cursorIndexOfTituloHorLinea1);
                        }
                        _result.setTituloHorLinea1(_tmpTituloHorLinea1);
                        final String _tmpTituloHorLinea2;
                        if (_cursor.isNull(_cursorIndexOfTituloHorLinea2)) {
                            _tmpTituloHorLinea2 = null;
                        } else {
                            _tmpTituloHorLinea2 = _cursor.getString(_cursorIndexOfTituloHorLinea2);
                        }
                        _result.setTituloHorLinea2(_tmpTituloHorLinea2);
                        // kids is read as a plain boolean because it is always stored as 0 or 1.
                        // Any nonzero value reads as true.
                        final boolean _tmpKids;
                        final int _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfKids);
                        _tmpKids = _tmp_19 != 0;
                        _result.setKids(_tmpKids);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfCommercialTypes)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfCommercialTypes);
                        }
                        _result.setCommercialTypes(__tipoComercial2ListConverter.fromJson(_tmp_20));
                        final String _tmpBingeWatchingAction;
                        if (_cursor.isNull(_cursorIndexOfBingeWatchingAction)) {
                            _tmpBingeWatchingAction = null;
                        } else {
                            _tmpBingeWatchingAction = _cursor.getString(_cursorIndexOfBingeWatchingAction);
                        }
                        _result.setBingeWatchingAction(_tmpBingeWatchingAction);
                        // audioDescription is rebuilt through its converter, just before the final
                        // plain column.
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfAudioDescription)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfAudioDescription);
                        }
                        _result.setAudioDescription(__audioDescriptionConverter.fromJson(_tmp_21));
                        // bookmark is the last field and is read with getInt and no null branch,
                        // matching its bind without a null check.
                        final int _tmpBookmark;
                        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                        _result.setBookmark(_tmpBookmark);
                    } else {
                        _result = null;
                    }
                    // A missing key makes the Single fail with EmptyResultSetException, so callers
                    // must handle the error path instead of checking for null.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether mapping succeeds, fails, or ends in the
                    // empty-result error.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement, with its bound key, is released only when the callable is garbage
                // collected.
                _statement.release();
            }
        });
    }

    @Override
    public int getStbVersion() {
        final String _sql = "SELECT seriesID FROM stb_metadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The result is a plain int, so a missing row is reported as 0 instead of null.
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getStbStatus() {
        final String _sql = "SELECT contentID FROM stb_metadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only index 0 exists because the query selects one column, and only the first row the
            // cursor yields is read.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getStbState() {
        final String _sql = "SELECT seriesContentID FROM stb_metadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // With several rows and no ORDER BY, the value returned comes from whichever row
            // SQLite yields first.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getStbCount() {
        final String _sql = "SELECT productID FROM stb_metadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The single selected column sits at index 0. An empty cursor skips the read and
            // yields 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getStbToken() {
        final String _sql = "SELECT urlImage FROM stb_metadata";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                // isNull is checked before getString, so a stored NULL, for example one left by
                // setStbToken(null), comes back as a Java null.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when the
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
