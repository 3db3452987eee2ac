package com.callarix.android.models.database.entities.acommon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A season whose episodes are scheduled for recording; one row of Scheduled_Seasons_table, where
 * the id is stored as serialId.
 */
public class ScheduledSeason {

    @Expose @SerializedName("id")
    private Integer id;

    public ScheduledSeason() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
