/*
 * Holds one channel entry that Gson reads from the logo-list JSON. Each @SerializedName maps a
 * snake_case or lowercase JSON key onto a camelCase field. All six fields are Strings with plain
 * getters and setters and no checks, so any key absent from the JSON leaves its field null, and
 * callers must handle that.
 */
package com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel implements Serializable {

    /**
     * The annotation string, not the field name, decides which JSON key is read, so changing
     * "service_uid" stops this value from being filled.
     */
    @SerializedName("service_uid")
    @Expose
    private String serviceUid;
    @SerializedName("cod_cadena_tv")
    @Expose
    private String codCadenaTv;
    @SerializedName("marca")
    @Expose
    private String marca;
    @SerializedName("des_marca")
    @Expose
    private String desMarca;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("logo2")
    @Expose
    private String logo2;
    /**
     * Fixed so that Java serialization of a Channel stays compatible across builds; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private final static long serialVersionUID = -2058638678168683520L;

    public String getCodCadenaTv() {
        return codCadenaTv;
    }

    public String getDesMarca() {
        return desMarca;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo2() {
        return logo2;
    }

    public String getMarca() {
        return marca;
    }

    public String getServiceUid() {
        return serviceUid;
    }

    public void setCodCadenaTv(String codCadenaTv) {
        this.codCadenaTv = codCadenaTv;
    }

    public void setDesMarca(String desMarca) {
        this.desMarca = desMarca;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

}
