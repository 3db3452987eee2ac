package com.callarix.android.models.database.entities.collectionModel;

/**
 * The one row of collection_table: the total number of contents of the collection being browsed,
 * stored under uid 1 by the catalog and collection screens.
 */
public class CollectionModel {

    private Integer uid;

    private Integer totalCount;

    public CollectionModel() {
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
