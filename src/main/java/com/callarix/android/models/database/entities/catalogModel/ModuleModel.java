/*
 * Holds one screen module: its key, category and position, its items (contents, channels or
 * promos), display flags, heading, link and optional tab data. Unlike the other models here it has
 * no Gson annotations and is not Parcelable; instead every field has a getter and a setter. isTab
 * derives the tab layout from the type string, and removeTabItemAt edits the tab list in place.
 * equals and hashCode cover every field.
 */
package com.callarix.android.models.database.entities.catalogModel;

import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.promoModel.Promocion;
import com.callarix.android.models.database.entities.tabModel.TabModel;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ModuleModel {

    /**
     * Package-private, unlike most fields below, so classes in this package can read it directly;
     * equals calls primaryKey.equals, so it must be set before modules are compared.
     */
    String primaryKey;
    String category;
    /**
     * Stored and returned as the same mutable Date instance, with no copy taken.
     */
    private Date lastRefresh;
    Integer indexModule;
    private List<Contenido> contenidos;
    private List<ChannelModel> channels;
    private List<Promocion> promos;
    /**
     * Boxed Booleans, so each flag may be null when unset; unboxing such a null into a boolean
     * throws NullPointerException.
     */
    private Boolean hasBookmark;
    private Boolean hasDerechos;
    private Boolean hasPlayer;
    private Boolean hasTitle;
    /**
     * The field shares its name with its accessor isOutSideTitle(), while the setter is
     * setOutSideTitle.
     */
    private Boolean isOutSideTitle;
    private String name;
    private String type;
    private String profile;
    private String profileIDSelected;
    private Enlace link;
    /**
     * Stored independently of the sizes of contenidos, channels and promos; nothing here keeps it
     * in step with them.
     */
    private Integer totalCount;
    private Heading heading;
    private String carruselPromoType;
    private TabModel tabData;

    public Heading getHeading() {
        return heading;
    }

    public void setHeading(Heading heading) {
        this.heading = heading;
    }

    public String getProfileIDSelected() {
        return profileIDSelected;
    }

    public void setProfileIDSelected(String profileIDSelected) {
        this.profileIDSelected = profileIDSelected;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getLastRefresh() {
        return lastRefresh;
    }

    public void setLastRefresh(Date lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    public Integer getIndexModule() {
        return indexModule;
    }

    public void setIndexModule(Integer indexModule) {
        this.indexModule = indexModule;
    }

    public List<Contenido> getContenidos() {
        return contenidos;
    }

    public Boolean getHasBookmark() {
        return hasBookmark;
    }

    public void setHasBookmark(Boolean hasBookmark) {
        this.hasBookmark = hasBookmark;
    }

    public Boolean getHasDerechos() {
        return hasDerechos;
    }

    public void setHasDerechos(Boolean hasDerechos) {
        this.hasDerechos = hasDerechos;
    }

    public Boolean getHasPlayer() {
        return hasPlayer;
    }

    public void setHasPlayer(Boolean hasPlayer) {
        this.hasPlayer = hasPlayer;
    }

    public Boolean getHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(Boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public Boolean isOutSideTitle() {
        return isOutSideTitle;
    }

    public void setOutSideTitle(Boolean outSideTitle) {
        isOutSideTitle = outSideTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setContenidos(List<Contenido> contenidos) {
        this.contenidos = contenidos;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelModel> channels) {
        this.channels = channels;
    }

    public List<Promocion> getPromos() {
        return promos;
    }

    public void setPromos(List<Promocion> promos) {
        this.promos = promos;
    }

    public Enlace getLink() {
        return link;
    }

    public void setLink(Enlace link) {
        this.link = link;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public TabModel getTabData() {
        return tabData;
    }

    public void setTabData(TabModel tabData) {
        this.tabData = tabData;
    }

    public String getCarruselPromoType() {
        return carruselPromoType;
    }

    public void setCarruselPromoType(String carruselPromoType) {
        this.carruselPromoType = carruselPromoType;
    }

    /**
     * True only for the exact strings carrusel_multiple_vertical and carrusel_multiple_horizontal;
     * a null type gives false because Objects.equals handles null.
     */
    public boolean isTab(){
        return Objects.equals(type, "carrusel_multiple_vertical") || Objects.equals(type, "carrusel_multiple_horizontal");
    }

    /**
     * Does nothing when tabData is null; otherwise it removes the item at index page from the tab
     * list in place, throwing NullPointerException if that list is null. For example, with tabs A,
     * B and C, page 1 leaves A and C.
     */
    public void removeTabItemAt(int page) {
        if (tabData != null)
            Objects.requireNonNull(tabData.getTabItems()).remove(page);
    }


    /**
     * Starts with primaryKey.equals, so this instance's primaryKey must be non-null, while a null
     * key on the other module just gives false; equality then needs every field to match,
     * including lastRefresh and the full item lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleModel that = (ModuleModel) o;
        return primaryKey.equals(that.primaryKey) &&
                Objects.equals(category, that.category) &&
                Objects.equals(lastRefresh, that.lastRefresh) &&
                Objects.equals(indexModule, that.indexModule) &&
                Objects.equals(contenidos, that.contenidos) &&
                Objects.equals(channels, that.channels) &&
                Objects.equals(promos, that.promos) &&
                Objects.equals(hasBookmark, that.hasBookmark) &&
                Objects.equals(hasDerechos, that.hasDerechos) &&
                Objects.equals(hasPlayer, that.hasPlayer) &&
                Objects.equals(hasTitle, that.hasTitle) &&
                Objects.equals(isOutSideTitle, that.isOutSideTitle) &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(profile, that.profile) &&
                Objects.equals(link, that.link) &&
                Objects.equals(profileIDSelected, that.profileIDSelected) &&
                Objects.equals(totalCount, that.totalCount) &&
                Objects.equals(heading, that.heading) &&
                Objects.equals(carruselPromoType, that.carruselPromoType) &&
                Objects.equals(tabData, that.tabData);
    }

    /**
     * Hashes the same fields that equals compares; because it includes mutable lists and
     * lastRefresh, changing them alters the hash of a module held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(primaryKey, category, lastRefresh,
                indexModule, contenidos,
                channels, promos,
                hasBookmark, hasDerechos,
                hasPlayer, hasTitle, isOutSideTitle,
                name, type, profile, link,
                profileIDSelected, totalCount,
                heading, carruselPromoType,
                tabData);
    }
}
