/*
 * Works like ChannelData, but every constructor also sets customDataAsAttachment to true, and each
 * of toString's three JSON shapes writes that flag. The shape depends on whether auraCommand or
 * dialogContext is non-null, with auraCommand taking precedence. The embedded AppContextModel
 * supplies the appContext value through its own toString. ActivityModelWithAttachment nests this
 * output as its channelData.
 */
package com.callarix.android.models.aura.request;

import com.callarix.android.models.aura.AppContextModel;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelDataWithAttachment implements Serializable {

    @SerializedName("appContext")
    @Expose
    private AppContextModel appContext;
    @SerializedName("auraMode")
    @Expose
    private String auraMode;
    @SerializedName("customAuraContent")
    @Expose
    private boolean customAuraContent;
    /**
     * The flag has no setter and every constructor sets it to true, so it is true for each object
     * built through them.
     */
    @SerializedName("customDataAsAttachment")
    @Expose
    private boolean customDataAsAttachment;
    private String dialogContext;

    @SerializedName("auraCommand")
    @Expose
    private String auraCommand;

    /**
     * This is the command form; auraCommand is set here, so toString emits it in place of any
     * dialogContext.
     */
    public ChannelDataWithAttachment(String auraMode, boolean customAuraContent, String auraCommand, AppContextModel appContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
        this.customDataAsAttachment = true;
        this.auraCommand = auraCommand;
    }

    public ChannelDataWithAttachment(String auraMode, boolean customAuraContent, AppContextModel appContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
        this.customDataAsAttachment = true;
    }

    public ChannelDataWithAttachment(String auraMode, boolean customAuraContent, AppContextModel appContext, String dialogContext) {
        super();
        this.appContext = appContext;
        this.auraMode = auraMode;
        this.customAuraContent = customAuraContent;
        this.customDataAsAttachment = true;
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
     * Every branch needs a non-null appContext, because getAppContext().toString() runs first.
     * auraMode, auraCommand and dialogContext are inserted unquoted. An auraCommand of {"k":1}
     * therefore appears as a JSON object, while a plain word would not form a valid JSON string.
     */
    @Override
    public String toString() {
        if (auraCommand != null)
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    ",\"customDataAsAttachment\":" + customDataAsAttachment +
                    ",\"auraCommand\":" + auraCommand +
                    '}';
        else if (dialogContext != null)
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    ",\"customDataAsAttachment\":" + customDataAsAttachment +
                    ",\"dialogContext\":" + dialogContext +
                    '}';
        else
            return "{" +
                    "\"appContext\":" + getAppContext().toString() +
                    ",\"auraMode\":" + getAuraMode() +
                    ",\"customAuraContent\":" + customAuraContent +
                    ",\"customDataAsAttachment\":" + customDataAsAttachment +
                    '}';
    }
}
