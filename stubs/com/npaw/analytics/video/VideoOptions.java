// Stand-in for com.npaw.analytics.video.VideoOptions (NPAW video analytics SDK, not served): the
// metadata of one video view, kept as it is set (content.* values by name).
package com.npaw.analytics.video;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoOptions {
    private final Map<String, Object> content = new LinkedHashMap<>();
    private String[] errorsToIgnore;
    private String[] nonFatalErrors;
    private String networkConnectionType;

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }

    public String[] getErrorsToIgnore() { return errorsToIgnore; }
    public void setErrorsToIgnore(String[] errorsToIgnore) { this.errorsToIgnore = errorsToIgnore; }
    public String[] getNonFatalErrors() { return nonFatalErrors; }
    public void setNonFatalErrors(String[] nonFatalErrors) { this.nonFatalErrors = nonFatalErrors; }
    public String getNetworkConnectionType() { return networkConnectionType; }
    public void setNetworkConnectionType(String type) { this.networkConnectionType = type; }

    public void setContentId(String v) { content.put("content.id", v); }
    public void setContentTitle(String v) { content.put("content.title", v); }
    public void setContentChannel(String v) { content.put("content.channel", v); }
    public void setProgram(String v) { content.put("content.program", v); }
    public void setContentResource(String v) { content.put("content.resource", v); }
    public void setContentCdn(String v) { content.put("content.cdn", v); }
    public void setContentType(String v) { content.put("content.type", v); }
    public void setContentStreamingProtocol(String v) { content.put("content.streamingProtocol", v); }
    public void setContentContractedResolution(String v) { content.put("content.contractedResolution", v); }
    public void setContentDrm(String v) { content.put("content.drm", v); }
    public void setParseCdnNode(boolean v) { content.put("parse.cdnNode", v); }
    public void setParseCdnNodeList(List<String> v) { content.put("parse.cdnNode.list", v); }
    public void setContentCustomDimension1(String v) { content.put("content.customDimension.1", v); }
    public void setContentCustomDimension6(String v) { content.put("content.customDimension.6", v); }
    public void setContentCustomDimension8(String v) { content.put("content.customDimension.8", v); }
    public void setContentCustomDimension9(String v) { content.put("content.customDimension.9", v); }
    public void setContentCustomDimension11(String v) { content.put("content.customDimension.11", v); }
}
