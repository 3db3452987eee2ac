/*
 * Maps a JSON object with five string keys and an "ofertas" array onto fields through Gson
 * annotations, and copies the same data through an Android Parcel. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, with the nested Offer list written and read
 * last, and Offer parcels each of its elements itself. primaryKey takes part in neither path and
 * changes only through its setter.
 */
package com.callarix.android.models.database.entities.signonModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AuthenticateByTokenModel implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, and
     * newArray lets it build typed arrays of them.
     */
    public static final Parcelable.Creator<AuthenticateByTokenModel> CREATOR = new Parcelable.Creator<AuthenticateByTokenModel>() {
        @Override
        public AuthenticateByTokenModel createFromParcel(Parcel source) {
            return new AuthenticateByTokenModel(source);
        }

        @Override
        public AuthenticateByTokenModel[] newArray(int size) {
            return new AuthenticateByTokenModel[size];
        }
    };
    @Expose
    @SerializedName("cod_usuario")
    private String codUsuario;
    @Expose
    @SerializedName("cod_usuario_cifrado")
    private String codUsuarioCifrado;
    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("tipo")
    private String tipo;
    @Expose
    @SerializedName("ofertas")
    private List<Offer> offers = null;

    /**
     * Left out of writeToParcel, so a copy restored from a Parcel holds 0 here whatever the sender
     * had.
     */
    int primaryKey;

    public AuthenticateByTokenModel(Parcel source) {
        // Reads must follow the write order in writeToParcel exactly; readValue reads the type tag
        // that writeValue stored, so a null field comes back as null.
        codUsuario = (String) source.readValue(String.class.getClassLoader());
        codUsuarioCifrado = (String) source.readValue(String.class.getClassLoader());
        login = (String) source.readValue(String.class.getClassLoader());
        email = (String) source.readValue(String.class.getClassLoader());
        tipo = (String) source.readValue(String.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is needed first; a null
        // offers list is written with a negative length and comes back as this empty list rather
        // than null.
        offers = new ArrayList<>();
        source.readList(offers,Offer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCodUsuario() {
        return codUsuario;
    }

    public String getCodUsuarioCifrado() {
        return codUsuarioCifrado;
    }

    public String getEmail() {
        return email;
    }

    public String getLogin() {
        return login;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public String getTipo() {
        return tipo;
    }

    public void setCodUsuario(String codUsuario) {
        this.codUsuario = codUsuario;
    }

    public void setCodUsuarioCifrado(String codUsuarioCifrado) {
        this.codUsuarioCifrado = codUsuarioCifrado;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(codUsuario);
        dest.writeValue(codUsuarioCifrado);
        dest.writeValue(login);
        dest.writeValue(email);
        dest.writeValue(tipo);
        // Written last to match the Parcel constructor, which reads the list only after the five
        // strings.
        dest.writeList(offers);
    }

    public AuthenticateByTokenModel() {
    }
}
