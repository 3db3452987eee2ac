/*
 * Carries the channel data of an ActivityModel: an AppContextModel, an aura mode, a
 * customAuraContent flag and optionally an aura command or a dialog context. Each argument-taking
 * constructor sets at most one of those two optional strings. toString chooses the JSON shape from
 * which of them is non-null and embeds the AppContextModel's own toString. Gson annotations map
 * every field except dialogContext by name.
 */
package com.callarix.android.models.aura.request;

import com.callarix.android.models.aura.AppContextModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelData implements Serializable {

    private static final long serialVersionUID = -2733985781079907628L;

    @SerializedName("appContext")
    @Expose
    private AppContextModel appContext;
    @SerializedName("auraMode")
    @Expose
    private String auraMode;
    @SerializedName("customAuraContent")
    @Expose
    private boolean customAuraContent;
    private String dialogContext;

    @SerializedName("auraCommand")
    @Expose
    private String auraCommand;

    public ChannelData(String auraMode, boolean customAuraContent,String auraCommand,AppContextModel appContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
        this.auraCommand = auraCommand;
    }

    public ChannelData(String auraMode, boolean customAuraContent,AppContextModel appContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
    }

    /**
     * The no-argument constructor leaves appContext null, so toString throws a
     * NullPointerException until setAppContext is called.
     */
    public ChannelData() {
    }

    public ChannelData(String auraMode, boolean customAuraContent,AppContextModel appContext,String dialogContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
        this.dialogContext = dialogContext;
    }

    public AppContextModel getAppContext() {
        return appContext;
    }

    public String getAuraCommand() {
        return auraCommand;
    }

    public String getAuraMode() {
        return auraMode;
    }

    public void setAppContext(AppContextModel appContext) {
        this.appContext = appContext;
    }

    public void setAuraCommand(String auraCommand) {
        this.auraCommand = auraCommand;
    }

    public void setAuraMode(String auraMode) {
        this.auraMode = auraMode;
    }

    /**
     * The branches are checked in order, so when both auraCommand and dialogContext are set, only
     * auraCommand is written. auraMode, auraCommand and dialogContext are inserted without quotes,
     * so each must already be JSON text, such as a string carrying its own quotes.
     * customAuraContent prints as true or false.
     */
    @Override
    public String toString() {

        if (auraCommand != null)
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    ",\"auraCommand\":" + auraCommand +
                    '}';
        else if (dialogContext != null)
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    ",\"dialogContext\":" + dialogContext +
                    '}';
        else
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    '}';
    }
}
