/*
 * Describes one menu with an id, an orientation string, a list of Submenu entries and a list of
 * Item entries, filled by Gson and carried as a Parcelable. Both lists start as null, so a Menu
 * built with the no-arg constructor and given no data returns null from both list getters. A Menu
 * rebuilt from a Parcel has non-null lists.
 */
package com.callarix.android.models.database.entities.cfgMenuModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Menu implements Parcelable {
    @Expose
    @SerializedName("@id")
    private String id;
    @Expose
    @SerializedName("@orientacion")
    private String orientacion;
    @Expose
    @SerializedName("Submenu")
    private List<Submenu> submenu = null;
    @Expose
    @SerializedName("Item")
    private List<Item> itemList = null;

    public String getId() {
        return id;
    }

    public String getOrientacion() {
        return orientacion;
    }

    public List<Submenu> getSubmenu() {
        return submenu;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrientacion(String orientacion) {
        this.orientacion = orientacion;
    }

    public void setSubmenu(List<Submenu> submenu) {
        this.submenu = submenu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.orientacion);
        // writeList records the size (or -1 for a null list) and then each element with its class
        // name.
        dest.writeList(this.submenu);
        dest.writeList(this.itemList);
    }

    protected Menu(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.orientacion = (String) in.readValue(String.class.getClassLoader());
        // The lists are created here because readList fills the list it receives; a list that was
        // written as null comes back empty, not null.
        this.submenu = new ArrayList<Submenu>();
        in.readList(this.submenu, Submenu.class.getClassLoader());
        this.itemList = new ArrayList<Item>();
        // The item list is read after the submenus, matching the order in writeToParcel.
        in.readList(this.itemList, Item.class.getClassLoader());
    }

    public Menu() {
    }

    public static final Parcelable.Creator<Menu> CREATOR = new Parcelable.Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
