/*
 * Holds one submenu entry of the menu configuration: string attributes, a list of Modulo children
 * and optional Enlace and Accion objects. Gson fills it through the serialized names, and it can
 * be written to and rebuilt from an Android Parcel. The parcel constructor reads the nine fields
 * in exactly the order writeToParcel writes them. equals and hashCode cover all nine fields.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO data model class of Submenu item of cfgMenu object.
 */

public class Submenu implements Parcelable {
    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@nombre")
    private String nombre;
    @Expose
    @SerializedName("@M")
    private String m;
    @Expose
    @SerializedName("@P")
    private String p;
    /**
     * Starts as an empty list, so the parcel constructor has a list to fill. Callers of getModulo
     * on a freshly built instance also get an empty list rather than null, until setModulo
     * replaces it.
     */
    @Expose
    @SerializedName("Modulo")
    private List<Modulo> modulo = new ArrayList<Modulo>();
    @Expose
    @SerializedName("@tipo_editor")
    private String tipoEditor;
    @Expose
    @SerializedName("@visible")
    private String visible;
    @Expose
    @SerializedName("enlace")
    private Enlace enlace;
    @Expose
    @SerializedName("accion")
    private Accion accion;

    public Submenu() {
    }

    /**
     * Rebuilds an instance by reading the nine fields in the same sequence writeToParcel wrote
     * them. Any change to the order in one method must be mirrored in the other, or values land in
     * the wrong fields.
     */
    protected Submenu(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        nombre = (String) in.readValue(String.class.getClassLoader());
        m = (String) in.readValue(String.class.getClassLoader());
        p = (String) in.readValue(String.class.getClassLoader());
        // readTypedList fills the existing modulo list, which the field initializer has already
        // created before this constructor body runs.
        in.readTypedList(modulo, Modulo.CREATOR);
        tipoEditor = (String) in.readValue(String.class.getClassLoader());
        visible = (String) in.readValue(String.class.getClassLoader());
        // readValue returns whatever object the tagged value decodes to. The casts to Enlace and
        // Accion therefore depend on writeToParcel having stored objects of those types in these
        // two positions.
        enlace = (Enlace) in.readValue(Enlace.class.getClassLoader());
        accion = (Accion) in.readValue(Enlace.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so null strings and null Enlace or
        // Accion objects are written as null and readValue returns null for them.
        dest.writeValue(id);
        dest.writeValue(nombre);
        dest.writeValue(m);
        dest.writeValue(p);
        dest.writeTypedList(modulo);
        dest.writeValue(tipoEditor);
        dest.writeValue(visible);
        dest.writeValue(enlace);
        dest.writeValue(accion);
    }

    @Override
    public int describeContents() {
    	return 0;
	}

    /**
     * Called by the Android framework through the Parcel reading methods to rebuild instances from
     * a parcel and to allocate arrays of them.
     */
    public static final Creator<Submenu> CREATOR = new Creator<Submenu>() {
        @Override
        public Submenu createFromParcel(Parcel in) {
            return new Submenu(in);
        }

        @Override
        public Submenu[] newArray(int size) {
            return new Submenu[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public List<Modulo> getModulo() {
        return modulo;
    }

    public void setModulo(List<Modulo> modulo) {
        this.modulo = modulo;
    }

    public String getTipoEditor() {
        return tipoEditor;
    }

    public void setTipoEditor(String tipoEditor) {
        this.tipoEditor = tipoEditor;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public Enlace getEnlace() {
        return enlace;
    }

    public void setEnlace(Enlace enlace) {
        this.enlace = enlace;
    }

    public Accion getAccion() {
        return accion;
    }

    public void setAccion(Accion accion) {
        this.accion = accion;
    }

    @Override
    public String toString() {
        return "Submenu{" +
                "id='" + id + '\'' +
                ", nombre='" + nombre + '\'' +
                ", m='" + m + '\'' +
                ", p='" + p + '\'' +
                ", modulo=" + modulo +
                ", tipoEditor='" + tipoEditor + '\'' +
                ", visible='" + visible + '\'' +
                ", enlace=" + enlace +
                ", accion=" + accion +
                '}';
    }

    /**
     * Two submenus are equal only when they have the same runtime class and all nine fields match
     * by Objects.equals. The modulo lists are compared element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Submenu submenu = (Submenu) o;
        return Objects.equals(id, submenu.id) && Objects.equals(nombre, submenu.nombre) && Objects.equals(m, submenu.m) && Objects.equals(p, submenu.p) && Objects.equals(modulo, submenu.modulo) && Objects.equals(tipoEditor, submenu.tipoEditor) && Objects.equals(visible, submenu.visible) && Objects.equals(enlace, submenu.enlace) && Objects.equals(accion, submenu.accion);
    }

    /**
     * Hashes the same nine fields as equals, so equal instances hash alike. The setters and the
     * live list returned by getModulo can change these fields, so an instance used as a hash key
     * changes its hash when mutated.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, nombre, m, p, modulo, tipoEditor, visible, enlace, accion);
    }
}
