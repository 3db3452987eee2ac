/*
 * Represents the VOD section of the menu configuration: a provider string, a namespace attribute,
 * and lists of Menu, Submenu and DefinicionModificador entries. Gson populates it via the
 * serialized names, and it travels inside Android parcels. writeToParcel writes the two strings
 * and then the three lists, and the parcel constructor reads them back in that same order.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO data class model of vod object
 */

public class VOD implements Parcelable {
    @Expose
    @SerializedName("@Proveedor")
    private String proveedor;
    @Expose
    @SerializedName("@xmlns:xi")
    private String xmlnsXi;
    /**
     * After the no-argument constructor, the three lists stay null until Gson or a setter assigns
     * them, so callers must handle null.
     */
    @Expose
    @SerializedName("Menu")
    private List<Menu> menus = null;
    @Expose
    @SerializedName("Submenu")
    private List<Submenu> submenu = null;
    @Expose
    @SerializedName("Definicion_Modificador")
    private List<DefinicionModificador> definicionModificador = null;

    public final static Parcelable.Creator<VOD> CREATOR = new Creator<VOD>() {
        @Override
        public VOD createFromParcel(Parcel in) {
            return new VOD(in);
        }

        @Override
        public VOD[] newArray(int size) {
            return new VOD[size];
        }
    };

    /**
     * Reads both strings with readValue and the lists with readList, mirroring the order of
     * writeToParcel. The class loaders passed in let the parcel find the element classes when it
     * recreates each entry.
     */
    protected VOD(Parcel in) {
        proveedor = (String) in.readValue(String.class.getClassLoader());
        xmlnsXi = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        menus = new ArrayList<>();
        submenu = new ArrayList<>();
        definicionModificador = new ArrayList<>();
        in.readList(menus, (com.callarix.android.models.database.entities.cfgMenuModel.Menu.class.getClassLoader()));
        in.readList(submenu, (com.callarix.android.models.database.entities.cfgMenuModel.Submenu.class.getClassLoader()));
        in.readList(definicionModificador, (com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador.class.getClassLoader()));
    }

    public VOD() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProveedor() {
        return proveedor;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    public String getXmlnsXi() {
        return xmlnsXi;
    }

    public void setXmlnsXi(String xmlnsXi) {
        this.xmlnsXi = xmlnsXi;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public void setMenus(List<Menu> menus) {
        this.menus = menus;
    }

    public List<Submenu> getSubmenu() {
        return submenu;
    }

    public void setSubmenu(List<Submenu> submenu) {
        this.submenu = submenu;
    }

    public List<DefinicionModificador> getDefinicionModificador() {
        return definicionModificador;
    }

    public void setDefinicionModificador(List<DefinicionModificador> definicionModificador) {
        this.definicionModificador = definicionModificador;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(proveedor);
        dest.writeValue(xmlnsXi);
        // writeList stores each element with writeValue, so every Menu, Submenu and
        // DefinicionModificador element must be of a type the parcel can write, such as a
        // Parcelable.
        dest.writeList(menus);
        dest.writeList(submenu);
        dest.writeList(definicionModificador);
    }
}
