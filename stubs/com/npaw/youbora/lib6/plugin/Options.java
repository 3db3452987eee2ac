// Stand-in for com.npaw.youbora.lib6.plugin.Options (the older NPAW video-analytics SDK, not served):
// keeps the options it is given, sends nothing.
package com.npaw.youbora.lib6.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
    /** Every option set, by its name (what a test can read back). */
    public final Map<String, Object> values = new LinkedHashMap<>();

    private void put(String key, Object value) { values.put(key, value); }

    public void setAccountCode(String v) { put("accountCode", v); }
    public void setAppName(String v) { put("appName", v); }
    public void setAppReleaseVersion(String v) { put("appReleaseVersion", v); }
    public void setContentCdn(String v) { put("contentCdn", v); }
    public void setContentChannel(String v) { put("contentChannel", v); }
    public void setContentCustomDimension1(String v) { put("contentCustomDimension1", v); }
    public void setContentCustomDimension2(String v) { put("contentCustomDimension2", v); }
    public void setContentCustomDimension3(String v) { put("contentCustomDimension3", v); }
    public void setContentCustomDimension4(String v) { put("contentCustomDimension4", v); }
    public void setContentCustomDimension5(String v) { put("contentCustomDimension5", v); }
    public void setContentCustomDimension6(String v) { put("contentCustomDimension6", v); }
    public void setContentDrm(String v) { put("contentDrm", v); }
    public void setContentId(String v) { put("contentId", v); }
    public void setContentIsLive(Boolean v) { put("contentIsLive", v); }
    public void setContentResource(String v) { put("contentResource", v); }
    public void setContentStreamingProtocol(String v) { put("contentStreamingProtocol", v); }
    public void setContentTitle(String v) { put("contentTitle", v); }
    public void setContentType(String v) { put("contentType", v); }
    public void setIgnoreErrors(String[] v) { put("ignoreErrors", v); }
    public void setNetworkConnectionType(String v) { put("networkConnectionType", v); }
    public void setNonFatalErrors(String[] v) { put("nonFatalErrors", v); }
    public void setParseCdnNode(boolean v) { put("parseCdnNode", v); }
    public void setParseCdnNodeList(ArrayList<String> v) { put("parseCdnNodeList", v); }
    public void setProgram(String v) { put("program", v); }
    public void setUserType(String v) { put("userType", v); }
    public void setUsername(String v) { put("username", v); }
}
