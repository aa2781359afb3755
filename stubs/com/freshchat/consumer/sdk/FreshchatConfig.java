// Stand-in for Freshchat's FreshchatConfig (com.freshchat.consumer.sdk). Java, as callers use both `domain = ` and setDomain().
package com.freshchat.consumer.sdk;

/** The app id, key, domain and the chat screen's switches, kept as given. */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;
    private boolean responseExpectationEnabled, teamMemberInfoVisible, cameraCaptureEnabled, gallerySelectionEnabled;

    public FreshchatConfig(String appId, String appKey) { this.appId = appId; this.appKey = appKey; }

    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public boolean isResponseExpectationEnabled() { return responseExpectationEnabled; }
    public void setResponseExpectationEnabled(boolean on) { responseExpectationEnabled = on; }
    public boolean isTeamMemberInfoVisible() { return teamMemberInfoVisible; }
    public void setTeamMemberInfoVisible(boolean on) { teamMemberInfoVisible = on; }
    public boolean isCameraCaptureEnabled() { return cameraCaptureEnabled; }
    public void setCameraCaptureEnabled(boolean on) { cameraCaptureEnabled = on; }
    public boolean isGallerySelectionEnabled() { return gallerySelectionEnabled; }
    public void setGallerySelectionEnabled(boolean on) { gallerySelectionEnabled = on; }
}
