/*
 * Singleton-style holder of SDK runtime state: initialization, login and payment flags, a game
 * info object, a static channel code, the debug switch, the current role, and user and session
 * fields. getInstance creates the shared object on first use, and Logger reads its debug flag on
 * every call. Most string getters turn null or empty values into EMPTY, and the role getters fall
 * back to EMPTY when no role is set, while getAppId and getAppKey require gameInfo to be set
 * first.
 */
package app.model;

import app.agent.ObjectUtils;

import com.niuen.sdklib.open.NiuEnGameInfo;

/**
 * 单例，缓存SDK运行过程中需要用到的数据
 */
public class SdkConfig {
    public int errorCode = 0;
    public boolean initialized = false;
    public boolean loggedIn = false;
    public boolean payEnabled = false;
    public String appVersion = "";
    public String signature = "";
    public boolean autoLogin = false;
    //用于记录是否开启调试模式
    public boolean debugMode = false;
    public boolean landscape = false;
    public boolean sdkReady = false;
    public boolean pendingLogin = false;
    public boolean payReady = false;
    public boolean exitDialogShown = false;
    public boolean soundEnabled = true;
    public int loginRetries = 0;
    public long buildTimestamp = 1464146650;

    /**
     * Must be set through setGameInfo before getAppId or getAppKey, which dereference it without a
     * null check.
     */
    public NiuEnGameInfo gameInfo;

    public void setGameInfo(NiuEnGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public NiuEnGameInfo getGameInfo() {
        return this.gameInfo;
    }

    /**
     * The id is boxed and tested with ObjectUtils.isEmpty, so Integer.MIN_VALUE maps to 0 and any
     * other id is returned as is.
     */
    public int getAppId() {
        return ObjectUtils.isNotEmpty(gameInfo.getAppId()) ? gameInfo.getAppId() : 0;
    }

    public String getAppKey() {
        return ObjectUtils.isNotEmpty(gameInfo.getAppKey()) ? gameInfo.getAppKey() : EMPTY;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Writes the static field, so the code is shared by every SdkConfig object, not just this
        // one.
        SdkConfig.channelCode = channelCode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        // Logger reads this flag on each call, so a change applies to the next log message.
        this.debugMode = debugMode;
    }

    /**
     * Null means no role, and the role getters then return EMPTY; a set role returns its fields
     * unchanged, null ones included.
     */
    public RoleInfo roleInfo;

    public String getRoleExtra() {
        return ObjectUtils.isNotNull(roleInfo)? roleInfo.getExtra() : EMPTY;
    }

    public String getRoleServerId() {
        return ObjectUtils.isNotNull(roleInfo) ? roleInfo.getServerId() : EMPTY;
    }

    public String getRoleId() {
        return ObjectUtils.isNotNull(roleInfo) ? roleInfo.getRoleId() : EMPTY;
    }

    public String getRoleUserName() {
        return ObjectUtils.isNotNull(roleInfo) ? roleInfo.getUserName() : EMPTY;
    }

    public String getRoleLevel() {
        return ObjectUtils.isNotNull(roleInfo) ? roleInfo.getRoleLevel() : EMPTY;
    }

    public String getRoleName() {
        return ObjectUtils.isNotNull(roleInfo) ? roleInfo.getRoleName() : EMPTY;
    }

    /**
     * Static, so it is shared across SdkConfig objects; it starts as an empty string.
     */
    public static String channelCode = "";
    public static final String EMPTY = "";
    /**
     * Assigned on the first getInstance call.
     */
    public static SdkConfig instance = null;
    public SdkConfig() {
    }

    public String userId;
    public int gameType;
    public String serverName;
    public String token;
    public String nickname;
    public String loginKey;
    public String mode;
    public String fbId;

    /**
     * getUserId, getServerName, getToken, getNickname, getLoginKey, getMode and getFbId turn null
     * or empty values into EMPTY, so callers need no null check.
     */
    public String getUserId() {
        return ObjectUtils.isNotEmpty(userId) ? userId : EMPTY;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getServerName() {
        return ObjectUtils.isNotEmpty(serverName) ? serverName : EMPTY;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getToken() {
        return ObjectUtils.isNotEmpty(token) ? token : EMPTY;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return ObjectUtils.isNotEmpty(nickname) ? nickname : EMPTY;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLoginKey() {
        return ObjectUtils.isNotEmpty(loginKey) ? loginKey : EMPTY;
    }

    public String getMode() {
        return ObjectUtils.isNotEmpty(mode) ? mode : EMPTY;
    }

    public String getFbId() {
        return ObjectUtils.isNotEmpty(fbId) ? fbId : EMPTY;
    }

    public boolean hasRoleInfo() {
        return ObjectUtils.isNotNull(roleInfo);
    }

    /**
     * Lazily builds the shared object on first use and returns that same object afterward.
     */
    public static SdkConfig getInstance() {
       if(ObjectUtils.isNull(instance)) instance = new SdkConfig();
       return instance;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
