package com.alnotra.common;

/**  
 * @Description: 登录用户共同信息的提供者
 */
public class LoginInfoProvider
{
    
    // 登录用户 名字
    public static final String LOGIN_NAME = "name";
    
    // 登录用户 国家
    public static final String LOGIN_COUNTRY = "country";
    
    // 登录用户 密码
    public static final String LOGIN_PASSWORD = "password";
    
    // 登录用户 memberSessionId
    public static final String LOGIN_MEMBER_SESSION_ID = "memberSessionId";
    
    // 保存登录用户信息key
    public static final String LOGIN_INFO = "login_info";
    
    // 保存微信登录用户信息key
    public static final String LOGIN_WECHAT_NAME = "wechat_name";
    
    // 保存微信登录用户信息key
    public static final String LOGIN_WECHAT_ID = "wechat_id";
    
    // 微信登录返回的图片url
    public static final String LOGIN_WECHAT_IMG_URL = "wechat_img_url";
    
    // 微信登录返回的性别
    public static final String LOGIN_WECHAT_SEX = "wechat_sex";
    
    // 保存登录用户手机号码key
    public static final String LOGIN_MOBILE = "login_mobile";
    
}
