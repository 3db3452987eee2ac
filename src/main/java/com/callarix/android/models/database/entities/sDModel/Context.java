/*
 * Holds a flat set of settings decoded from JSON by Gson, nearly all kept as raw strings, plus a
 * local integer uid and a nested list of PartnerSd entries, and makes the whole set Parcelable.
 * Nothing here parses or checks the strings; callers convert them. Gson binds keys to fields by
 * @SerializedName, while parcelling is an explicit field-by-field sequence: writeToParcel emits 37
 * values and the Parcel constructor consumes them in the same order, so the two methods must
 * always be edited together.
 */
package com.callarix.android.models.database.entities.sDModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class shares its simple name with android.content.Context, so a file that needs both must
 * qualify one of them with its full package.
 */
public class Context implements Parcelable {

    private int uid;

    /**
     * From here on every value is typed String, even where a key hints at a number or a flag. Gson
     * reads a JSON number or boolean into such a field as its text, and a JSON object or array
     * under one of these keys makes parsing fail.
     */
    @Expose
    @SerializedName("pixel_tfn")
    private String pixelTfn;

    @Expose
    @SerializedName("estabilidad_live")
    private String estabilidadLive;

    @Expose
    @SerializedName("session_duration")
    private String sessionDuration;

    @Expose
    @SerializedName("youbora")
    private String youbora;

    @Expose
    @SerializedName("entornoYoubora")
    private String entornoYoubora;

    @Expose
    @SerializedName("porcentajeYoubora")
    private String porcentajeYoubora;

    @Expose
    @SerializedName("servidor_videos")
    private String servidorVideos;

    @Expose
    @SerializedName("favoritos")
    private String favoritos;

    @Expose
    @SerializedName("bookmarking")
    private String bookmarking;

    @Expose
    @SerializedName("aura")
    private String aura;

    @Expose
    @SerializedName("watermark")
    private String watermark;

    @Expose
    @SerializedName("vistocompleto")
    private String vistocompleto;

    @Expose
    @SerializedName("notificaciones")
    private String notificaciones;

    /**
     * The JSON key is t_recarga, while the field, getter and setter say recarga. Similar renames
     * apply to t_borrado (borrado), t_tcdn (timeTcdn) and deviceProfileThumbnails
     * (queryProfileThumb), so trace a key through the annotations, not the field names.
     */
    @Expose
    @SerializedName("t_recarga")
    private String recarga;

    @Expose
    @SerializedName("grabaciones")
    private String grabaciones;

    @Expose
    @SerializedName("ventanaCorta")
    private String ventanaCorta;

    @Expose
    @SerializedName("ventanaLarga")
    private String ventanaLarga;

    @Expose
    @SerializedName("t_borrado")
    private String borrado;

    @Expose
    @SerializedName("max_bitrate")
    private String maxBitrate;

    @Expose
    @SerializedName("colect")
    private String colect;

    @Expose
    @SerializedName("client_id")
    private String clientId;

    @Expose
    @SerializedName("tituloExterior")
    private String tituloExterior;

    @Expose
    @SerializedName("cacheLogos")
    private String cacheLogos;

    @Expose
    @SerializedName("t_tcdn")
    private String timeTcdn;

    @Expose
    @SerializedName("controlVersiones")
    private String controlVersiones;

    @Expose
    @SerializedName("deviceProfileThumbnails")
    private String queryProfileThumb;

    @Expose
    @SerializedName("twp")
    private String twp;

    @Expose
    @SerializedName("tcc")
    private String tcc;

    /**
     * signature is the last string before partners in the parcel layout; every field after it sits
     * behind the variable-length list.
     */
    @Expose
    @SerializedName("signature")
    private String signature;

    @SerializedName("partners")
    private List<PartnerSd> partners;

    @SerializedName("bufferMonitorizacion")
    private String bufferMonitorizacion;

    @SerializedName("monitorizacion")
    private String monitorizacion;

    @SerializedName("dial")
    private String dial;

    @SerializedName("show_binge_watching_default")
    private String show_binge_watching_default;

    @SerializedName("adserver_binge_watching")
    private String adserver_binge_watching;

    @Expose
    @SerializedName("tcdn_vod")
    private String tcdnVod;


    /**
     * Gson calls this constructor when it exists and then fills fields by reflection. Keys that do
     * not match leave the Strings and partners null and uid 0.
     */
    public Context() {
    }


    /**
     * The Parcelable framework looks this static field up by name; both of its methods delegate to
     * the Parcel constructor or plain array creation.
     */
    public static final Creator<Context> CREATOR = new Creator<Context>() {
        @Override
        public Context createFromParcel(Parcel source) {
            return new Context(source);
        }

        @Override
        public Context[] newArray(int size) {
            return new Context[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdserver_binge_watching() {
        return adserver_binge_watching;
    }

    public String getAura() {
        return aura;
    }

    public String getBookmarking() {
        return bookmarking;
    }

    public String getBorrado() {
        return borrado;
    }

    public String getBufferMonitorizacion() {
        return bufferMonitorizacion;
    }

    public String getCacheLogos() {
        return cacheLogos;
    }

    public String getClientId() {
        return clientId;
    }

    public String getColect() {
        return colect;
    }

    public String getControlVersiones() {
        return controlVersiones;
    }

    public String getDial() {
        return dial;
    }

    public String getEntornoYoubora() {
        return entornoYoubora;
    }

    public String getEstabilidadLive() {
        return estabilidadLive;
    }

    public String getFavoritos() {
        return favoritos;
    }

    public String getGrabaciones() {
        return grabaciones;
    }

    public String getMaxBitrate() {
        return maxBitrate;
    }

    public String getMonitorizacion() {
        return monitorizacion;
    }

    public String getNotificaciones() {
        return notificaciones;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object and what it
     * later writes to a parcel.
     */
    public List<PartnerSd> getPartners() {
        return partners;
    }

    public String getPixelTfn() {
        return pixelTfn;
    }

    public String getPorcentajeYoubora() {
        return porcentajeYoubora;
    }

    public String getQueryProfileThumb() {
        return queryProfileThumb;
    }

    public String getRecarga() {
        return recarga;
    }

    public String getServidorVideos() {
        return servidorVideos;
    }

    public String getSessionDuration() {
        return sessionDuration;
    }

    public String getShow_binge_watching_default() {
        return show_binge_watching_default;
    }

    public String getSignature() {
        return signature;
    }

    public String getTcc() {
        return tcc;
    }

    public String getTcdnVod() {
        return tcdnVod;
    }

    public String getTimeTcdn() {
        return timeTcdn;
    }

    public String getTituloExterior() {
        return tituloExterior;
    }

    public String getTwp() {
        return twp;
    }

    /**
     * Holds 0 until setUid, a JSON key named uid or a parcel sets it; a 0 cannot be told apart
     * from an unset value.
     */
    public int getUid() {
        return uid;
    }

    public String getVentanaCorta() {
        return ventanaCorta;
    }

    public String getVentanaLarga() {
        return ventanaLarga;
    }

    public String getVistocompleto() {
        return vistocompleto;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getYoubora() {
        return youbora;
    }

    public void setAdserver_binge_watching(String adserver_binge_watching) {
        this.adserver_binge_watching = adserver_binge_watching;
    }

    public void setAura(String aura) {
        this.aura = aura;
    }

    public void setBookmarking(String bookmarking) {
        this.bookmarking = bookmarking;
    }

    public void setBorrado(String borrado) {
        this.borrado = borrado;
    }

    public void setBufferMonitorizacion(String bufferMonitorizacion) {
        this.bufferMonitorizacion = bufferMonitorizacion;
    }

    public void setCacheLogos(String cacheLogos) {
        this.cacheLogos = cacheLogos;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setColect(String colect) {
        this.colect = colect;
    }

    public void setControlVersiones(String controlVersiones) {
        this.controlVersiones = controlVersiones;
    }

    public void setDial(String dial) {
        this.dial = dial;
    }

    public void setEntornoYoubora(String entornoYoubora) {
        this.entornoYoubora = entornoYoubora;
    }

    public void setEstabilidadLive(String estabilidadLive) {
        this.estabilidadLive = estabilidadLive;
    }

    public void setFavoritos(String favoritos) {
        this.favoritos = favoritos;
    }

    public void setGrabaciones(String grabaciones) {
        this.grabaciones = grabaciones;
    }

    public void setMaxBitrate(String maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setMonitorizacion(String monitorizacion) {
        this.monitorizacion = monitorizacion;
    }

    public void setNotificaciones(String notificaciones) {
        this.notificaciones = notificaciones;
    }

    /**
     * Stores the caller's list as is, without copying, so later changes by the caller show up here
     * and in the parcel.
     */
    public void setPartners(List<PartnerSd> partners) {
        this.partners = partners;
    }

    public void setPixelTfn(String pixelTfn) {
        this.pixelTfn = pixelTfn;
    }

    public void setPorcentajeYoubora(String porcentajeYoubora) {
        this.porcentajeYoubora = porcentajeYoubora;
    }

    public void setQueryProfileThumb(String queryProfileThumb) {
        this.queryProfileThumb = queryProfileThumb;
    }

    public void setRecarga(String recarga) {
        this.recarga = recarga;
    }

    public void setServidorVideos(String servidorVideos) {
        this.servidorVideos = servidorVideos;
    }

    public void setSessionDuration(String sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public void setShow_binge_watching_default(String show_binge_watching_default) {
        this.show_binge_watching_default = show_binge_watching_default;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public void setTcdnVod(String tcdnVod) {
        this.tcdnVod = tcdnVod;
    }

    public void setTimeTcdn(String timeTcdn) {
        this.timeTcdn = timeTcdn;
    }

    public void setTituloExterior(String tituloExterior) {
        this.tituloExterior = tituloExterior;
    }

    public void setTwp(String twp) {
        this.twp = twp;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVentanaCorta(String ventanaCorta) {
        this.ventanaCorta = ventanaCorta;
    }

    public void setVentanaLarga(String ventanaLarga) {
        this.ventanaLarga = ventanaLarga;
    }

    public void setVistocompleto(String vistocompleto) {
        this.vistocompleto = vistocompleto;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setYoubora(String youbora) {
        this.youbora = youbora;
    }

    /**
     * Order is the contract with the Parcel constructor: the int uid, then 29 strings from
     * pixelTfn to signature, then the partners list, then 6 strings from bufferMonitorizacion to
     * tcdnVod.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        // writeString accepts null, so an unset field round-trips as null. Swapping two string
        // lines compiles and runs, but it exchanges their values on the reading side.
        dest.writeString(this.pixelTfn);
        dest.writeString(this.estabilidadLive);
        dest.writeString(this.sessionDuration);
        dest.writeString(this.youbora);
        dest.writeString(this.entornoYoubora);
        dest.writeString(this.porcentajeYoubora);
        dest.writeString(this.servidorVideos);
        dest.writeString(this.favoritos);
        dest.writeString(this.bookmarking);
        dest.writeString(this.aura);
        dest.writeString(this.watermark);
        dest.writeString(this.vistocompleto);
        dest.writeString(this.notificaciones);
        dest.writeString(this.recarga);
        dest.writeString(this.grabaciones);
        dest.writeString(this.ventanaCorta);
        dest.writeString(this.ventanaLarga);
        dest.writeString(this.borrado);
        dest.writeString(this.maxBitrate);
        dest.writeString(this.colect);
        dest.writeString(this.clientId);
        dest.writeString(this.tituloExterior);
        dest.writeString(this.cacheLogos);
        dest.writeString(this.timeTcdn);
        dest.writeString(this.controlVersiones);
        dest.writeString(this.queryProfileThumb);
        dest.writeString(this.twp);
        dest.writeString(this.tcc);
        dest.writeString(this.signature);
        // writeTypedList writes the size (-1 for a null list) and then each element through
        // PartnerSd's own writeToParcel, so PartnerSd's parcel methods are part of this layout.
        dest.writeTypedList(this.partners);
        // These six strings are read only after createTypedArrayList has consumed every partner,
        // so a PartnerSd whose read and write disagree corrupts these fields too.
        dest.writeString(this.bufferMonitorizacion);
        dest.writeString(this.monitorizacion);
        dest.writeString(this.dial);
        dest.writeString(this.show_binge_watching_default);
        dest.writeString(this.adserver_binge_watching);
        // A new field belongs here and as the last read in the Parcel constructor, so that every
        // earlier position stays put.
        dest.writeString(this.tcdnVod);
    }

    /**
     * Reads with readInt and readString in the write order. If writeToParcel dropped aura, this
     * reader would put the watermark value into aura, and every later string would move one slot
     * up; an extra read can also run past the written data.
     */
    protected Context(Parcel in) {
        this.uid = in.readInt();
        this.pixelTfn = in.readString();
        this.estabilidadLive = in.readString();
        this.sessionDuration = in.readString();
        this.youbora = in.readString();
        this.entornoYoubora = in.readString();
        this.porcentajeYoubora = in.readString();
        this.servidorVideos = in.readString();
        this.favoritos = in.readString();
        this.bookmarking = in.readString();
        this.aura = in.readString();
        this.watermark = in.readString();
        this.vistocompleto = in.readString();
        this.notificaciones = in.readString();
        this.recarga = in.readString();
        this.grabaciones = in.readString();
        this.ventanaCorta = in.readString();
        this.ventanaLarga = in.readString();
        this.borrado = in.readString();
        this.maxBitrate = in.readString();
        this.colect = in.readString();
        this.clientId = in.readString();
        this.tituloExterior = in.readString();
        this.cacheLogos = in.readString();
        this.timeTcdn = in.readString();
        this.controlVersiones = in.readString();
        this.queryProfileThumb = in.readString();
        this.twp = in.readString();
        this.tcc = in.readString();
        this.signature = in.readString();
        // createTypedArrayList rebuilds the list with PartnerSd.CREATOR and returns null when -1
        // was written, matching a null partners field. The result is a new ArrayList, not the
        // instance that was written.
        this.partners = in.createTypedArrayList(PartnerSd.CREATOR);
        this.bufferMonitorizacion = in.readString();
        this.monitorizacion = in.readString();
        this.dial = in.readString();
        this.show_binge_watching_default = in.readString();
        this.adserver_binge_watching = in.readString();
        this.tcdnVod = in.readString();
    }
}
