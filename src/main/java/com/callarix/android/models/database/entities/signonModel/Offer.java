/*
 * Holds one entry of the "ofertas" array: ten string fields mapped from JSON by Gson, four of
 * whose keys begin with "@", and copied through an Android Parcel. writeToParcel and the Parcel
 * constructor process the ten fields in the same order, which is also their declaration order, so
 * a field that is added or moved must change in both together. The public no-argument constructor
 * lets Gson create an instance before filling its fields, while CREATOR rebuilds instances from a
 * Parcel, including each element of a parceled list that holds them.
 */
package com.callarix.android.models.database.entities.signonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {

    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Expose
    @SerializedName("@plataforma")
    private String plataforma;
    @Expose
    @SerializedName("@ind_principal")
    private String indPrincipal;
    @Expose
    @SerializedName("@id_perfil")
    private String idPerfil;
    @Expose
    @SerializedName("@ind_autorizado")
    private String indAutorizado;
    @Expose
    @SerializedName("cod_persona")
    private String codPersona;
    @Expose
    @SerializedName("cod_oferta")
    private String codOferta;
    @Expose
    @SerializedName("descriptor")
    private String descriptor;
    @Expose
    @SerializedName("user_uid")
    private String userUid;
    @Expose
    @SerializedName("origen")
    private String origen;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    protected Offer(Parcel source) {
        // Each readValue returns the String or null that writeValue tagged; the class loader
        // argument is not needed to read strings.
        plataforma = (String) source.readValue(String.class.getClassLoader());
        indPrincipal = (String) source.readValue(String.class.getClassLoader());
        idPerfil = (String) source.readValue(String.class.getClassLoader());
        indAutorizado = (String) source.readValue(String.class.getClassLoader());
        codPersona = (String) source.readValue(String.class.getClassLoader());
        codOferta = (String) source.readValue(String.class.getClassLoader());
        descriptor= (String) source.readValue(String.class.getClassLoader());
        userUid = (String) source.readValue(String.class.getClassLoader());
        origen = (String) source.readValue(String.class.getClassLoader());
        // The last read matches the last write, accountNumber; reading one field fewer or more
        // would shift every later value and misalign the next Offer in a parceled list.
        accountNumber = (String) source.readValue(String.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCodOferta() {
        return codOferta;
    }

    public String getCodPersona() {
        return codPersona;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getIdPerfil() {
        return idPerfil;
    }

    public String getIndAutorizado() {
        return indAutorizado;
    }

    public String getIndPrincipal() {
        return indPrincipal;
    }

    public String getOrigen() {
        return origen;
    }

    public String getPlataforma() {
        return plataforma;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCodOferta(String codOferta) {
        this.codOferta = codOferta;
    }

    public void setCodPersona(String codPersona) {
        this.codPersona = codPersona;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setIdPerfil(String idPerfil) {
        this.idPerfil = idPerfil;
    }

    public void setIndAutorizado(String indAutorizado) {
        this.indAutorizado = indAutorizado;
    }

    public void setIndPrincipal(String indPrincipal) {
        this.indPrincipal = indPrincipal;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setPlataforma(String plataforma) {
        this.plataforma = plataforma;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, which lets a null field be written
        // and read back as null instead of failing.
        dest.writeValue(plataforma);
        dest.writeValue(indPrincipal);
        dest.writeValue(idPerfil);
        dest.writeValue(indAutorizado);
        dest.writeValue(codPersona);
        dest.writeValue(codOferta);
        dest.writeValue(descriptor);
        dest.writeValue(userUid);
        dest.writeValue(origen);
        dest.writeValue(accountNumber);
    }

    public Offer() {
    }
}
