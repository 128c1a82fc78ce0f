/*
 * Plain holder for a game's appId, appKey and language number, filled by the game and then handed
 * to SdkConfig.
 */
package com.niuen.sdklib.open;

/**
 * 游戏信息，由游戏在启动时填写后交给SdkConfig
 */
public class NiuEnGameInfo {
    /**
     * The fields are public, so callers can skip the setters; until they are set, appId and
     * language are 0 and appKey is null.
     */
    public int appId;
    public String appKey;
    //语种：5 英语，6 日语，7 韩语，8 繁体中文，9 简体中文
    public int language;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
