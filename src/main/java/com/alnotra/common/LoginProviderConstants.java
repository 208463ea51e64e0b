package com.alnotra.common;

/**  
 * @Description: 登录模块共同定义的提供者
 */
public class LoginProviderConstants
{
    /**
     * 登录模式，普通密码登录
     */
    public static final int LOGIN_MODE_NORMAL = 0;
    
    /**
     * 登录模式，微信登录
     */
    public static final int LOGIN_MODE_WECHAT = 1;
    
    /**
     * 登录模式，手机账号登录
     */
    public static final int LOGIN_MODE_MOBILE = 2;
    
    /**
     * 停留在手机注册界面
     */
    public static final int MOBILE_MODE_REGISTER = 1;
    
    /**
     * 停留在手机找回密码界面
     */
    public static final int MOBILE_MODE_FIND = 2;
    
    /**
     * 保存登录用户信息key
     */
    public static final String LOGIN_INFO = "login_info";
    
    /**
     * 保存登录方式
     */
    public static final String LOGIN_MODE = "login_mode";
    
    /**
     * 保存登录用户手机号码key
     */
    public static final String LOGIN_MOBILE = "login_mobile";
    
    /**
     * 验证码
     */
    public static final String LOGIN_VERCODE = "vercode";
    
    /**
     * 用户名key
     */
    public static final String LOGIN_NAME = "name";
    
    /**
     * 国家key
     */
    public static final String LOGIN_COUNTRY = "country";
    
    /**
     * 国家索引key
     */
    public static final String LOGIN_COUNTRY_INDEX = "country_index";
    
    /**
     * 国家区号key
     */
    public static final String COUNTRY_CODE = "country_code";
    
    /**
     * 国家区号选择key
     */
    public static final String COUNTRY_AREA_CHOOSE = "country_code_area";
    
    /**
     * 登录账号key
     */
    public static final String LOGIN_PHONE_PATTERN = "login_phone_pattern";
    
    /**
     * 微信登录接口传入的特殊tag
     */
    public static final String SPECIAL_TAG = "WeiXinLogin";
    
    /**
     * 登录用户 密码
     */
    public static final String LOGIN_PASSWORD = "password";
    
    /**
     * 登录用户 memberSessionId
     */
    public static final String MEMBER_SESSION_ID = "memberSessionId";
    
    /**
     * 保存微信登录用户信息key
     */
    public static final String LOGIN_WECHAT_NAME = "wechat_name";
    
    /**
     * 保存微信登录用户信息key
     */
    public static final String LOGIN_WECHAT_ID = "wechat_id";
    
    /**
     * 微信登录返回的图片url
     */
    public static final String LOGIN_WECHAT_IMG_URL = "wechat_img_url";
    
    /**
     * 微信登录返回的性别
     */
    public static final String LOGIN_WECHAT_SEX = "wechat_sex";
    
    /**
     * 是否校验健康证标记
     */
    public static final String CHECK_HEALTH_DATE = "check_health_date";
    
    /**
     * 中文简体多语言
     */
    public static final String MOBILE_LANGUAGE_CN = "zh_CN";
    
    /**
     * 中文台湾
     */
    public static final String MOBILE_LANGUAGE_TW = "zh_TW";
    
    /**
     * 英文
     */
    public static final String MOBILE_LANGUAGE_US = "en_US";
    
    /**
     * 所有手机登录注册/找回公共key
     */
    public static final String MOBILE_MODE = "mobile_mode";
}
