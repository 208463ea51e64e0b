/*
 * Holds session state as plain fields with getters and setters, plus a map of live activities and
 * a cached application context. setliveActivityMap registers an activity and captures the
 * application context on its first call. writePreferences, getVersionName and getDeviceId depend
 * on that context and fall back to memory-only or empty results before it exists.
 * finishAllLiveActivity closes every registered activity and empties the map. getApiParams hands
 * out the live map, so callers change request parameters in place.
 */
package com.alnotra.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共模块的会话与环境参数: 登录账号、门店实体、网关开关、存活的界面等。
 * preferences 是内存中的配置, writePreferences 同时写入 SharedPreferences。
 */
public class Platform {

    /**
     * 界面数据已变化, 其他界面返回时需重新加载
     */
    public static boolean isViewDataChange = false;

    /**
     * Name of the SharedPreferences file that writePreferences writes to; nothing in this class
     * reads it back, so preferences starts empty for each new Platform.
     */
    private static final String PREFERENCES_NAME = "platform";

    /**
     * 本应用在开店服务中的 app key, 与开店请求中的 app_key 一致
     */
    private static final String APP_KEY = "200006";

    /**
     * Public and mutable; a direct put here bypasses SharedPreferences, unlike writePreferences.
     */
    public Map<String, String> preferences = new HashMap<String, String>();

    /**
     * Keyed by identity hash text, so each activity object has one entry regardless of its equals;
     * LinkedHashMap keeps registration order, which finishAllLiveActivity follows.
     */
    private Map<String, Activity> liveActivityMap = new LinkedHashMap<String, Activity>();
    private Context appContext;

    private String currentViewID;
    private String jpushMessage;
    private boolean jpushUnbind;
    private boolean needDissmess;
    /**
     * Boxed so it reads null until setSupper is first called.
     */
    private Boolean supper;
    private boolean login;
    private int appType;
    /**
     * Starts as APP_KEY, and no method in this class changes it, so getAppid and getAppKey both
     * return this value.
     */
    private String appKey = APP_KEY;
    /**
     * Read once, when the object is built, from a system property, with a fallback used when the
     * property is unset.
     */
    private String appsecret = System.getProperty("openshop.app.secret", "YOUR_OPEN_SHOP_APP_SECRET");
    private int customerTagNum;
    /**
     * Starts true and changes only through setGateway.
     */
    private boolean gateway = true;
    private String memberId;
    private String memberUserId;
    private int entityType;
    private int loginEntityType;
    private String userId;
    private User user;
    private String entityId;
    private String brandEntityId;
    private String brandId;
    private String cityId;
    private String countryId;
    private String provinceId;
    private String townId;
    private String mobileLanguage;
    private String token;
    private String jssessionId;
    private String postAttachmentUrl;
    private boolean hideChainShop;
    private int workStatus;
    private String build_environment;
    private MemberExtendVo memberExtendVo;
    private List<CountryVo> countryVoList;
    /**
     * Insertion order is kept; getApiParams returns this same map, not a copy.
     */
    private Map<String, String> apiParams = new LinkedHashMap<String, String>();
    private int dialogShow;
    private boolean isHeadShop;
    private boolean isRefesh;
    private boolean isShopCountChanged;

    /**
     * 同时写入内存配置和 SharedPreferences(需已有存活界面提供 Context)
     */
    public void writePreferences(String key, String value) {
        // Memory is updated first, so reads from preferences see the value even when no context
        // exists yet and nothing is persisted.
        preferences.put(key, value);
        if (appContext != null) {
            SharedPreferences sp = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            // apply queues the disk write and returns before it finishes.
            sp.edit().putString(key, value).apply();
        }
    }

    public void setliveActivityMap(Activity activity) {
        if (appContext == null) {
            // Keeps the application context rather than the activity, so the cache outlives any
            // one screen; later registrations leave it unchanged.
            appContext = activity.getApplicationContext();
        }
        // Registering the same activity again replaces its entry, so duplicates don't pile up.
        liveActivityMap.put(String.valueOf(System.identityHashCode(activity)), activity);
    }

    public void moveliveActivityMap(Activity activity) {
        // Removing an activity that was never registered does nothing.
        liveActivityMap.remove(String.valueOf(System.identityHashCode(activity)));
    }

    /**
     * 关闭所有存活的界面
     */
    public void finishAllLiveActivity() {
        // Iterates over a copy, so the loop stays valid even if the map changes while activities
        // finish.
        for (Activity activity : new ArrayList<Activity>(liveActivityMap.values())) {
            // Activities already finishing are skipped so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once; later moveliveActivityMap calls from those activities then find nothing
        // to remove.
        liveActivityMap.clear();
    }

    public String getVersionName() {
        // Returns empty text until some activity has registered and supplied the context.
        if (appContext == null) {
            return "";
        }
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDeviceId() {
        if (appContext == null) {
            return "";
        }
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id from the system becomes empty text, so callers never get null.
        return id == null ? "" : id;
    }

    public String getCurrentViewID() {
        return currentViewID;
    }

    public void setCurrentViewID(String currentViewID) {
        this.currentViewID = currentViewID;
    }

    public String getJpushMessage() {
        return jpushMessage;
    }

    public boolean isJpushUnbind() {
        return jpushUnbind;
    }

    public void setJpushUnbind(boolean jpushUnbind) {
        this.jpushUnbind = jpushUnbind;
    }

    public boolean isNeedDissmess() {
        return needDissmess;
    }

    public void setNeedDissmess(boolean needDissmess) {
        this.needDissmess = needDissmess;
    }

    /**
     * 未登录时为 null
     */
    public Boolean isSupper() {
        return supper;
    }

    /**
     * Takes a primitive, so once set the value cannot be returned to null through this method.
     */
    public void setSupper(boolean supper) {
        this.supper = supper;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public int getAppType() {
        return appType;
    }

    /**
     * Returns the same appKey value as getAppKey.
     */
    public String getAppid() {
        return appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setCustomerTagNum(int customerTagNum) {
        this.customerTagNum = customerTagNum;
    }

    public boolean isGateway() {
        return gateway;
    }

    public void setGateway(boolean gateway) {
        // Stored only; nothing in this class reads it except isGateway.
        this.gateway = gateway;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setLoginEntityType(int loginEntityType) {
        this.loginEntityType = loginEntityType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setBrandEntityId(String brandEntityId) {
        this.brandEntityId = brandEntityId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getMobileLanguage() {
        return mobileLanguage;
    }

    public void setMobileLanguage(String mobileLanguage) {
        this.mobileLanguage = mobileLanguage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setJssessionId(String jssessionId) {
        this.jssessionId = jssessionId;
    }

    public void setPostAttachmentUrl(String postAttachmentUrl) {
        this.postAttachmentUrl = postAttachmentUrl;
    }

    public boolean isHideChainShop() {
        return hideChainShop;
    }

    public void setHideChainShop(boolean hideChainShop) {
        this.hideChainShop = hideChainShop;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getBuild_environment() {
        return build_environment;
    }

    public void setBuild_environment(String build_environment) {
        this.build_environment = build_environment;
    }

    public MemberExtendVo getMemberExtendVo() {
        return memberExtendVo;
    }

    public void setMemberExtendVo(MemberExtendVo memberExtendVo) {
        this.memberExtendVo = memberExtendVo;
    }

    public List<CountryVo> getCountryVoList() {
        return countryVoList;
    }

    public void setCountryVoList(List<CountryVo> countryVoList) {
        this.countryVoList = countryVoList;
    }

    /**
     * 登录后随每个接口请求签名的参数(s_eid, session_key)
     */
    public Map<String, String> getApiParams() {
        return apiParams;
    }

    public void setDialogShow(int dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setIsHeadShop(boolean isHeadShop) {
        this.isHeadShop = isHeadShop;
    }

    public void setIsRefesh(boolean isRefesh) {
        this.isRefesh = isRefesh;
    }

    public void setIsShopCountChanged(boolean isShopCountChanged) {
        this.isShopCountChanged = isShopCountChanged;
    }
}
