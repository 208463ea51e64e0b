/*
 * Holds app IDs and secrets for WeChat, QQ and Weibo, with separate WeChat credentials and numeric
 * app types for the REST and SUPPLY variants, read directly as static constants.
 */
package com.alnotra.common;

/**
 * @description  获取友盟开发者的KEY
 */
public class YouMengConstants {
	
	//微信appID
    public static final String APPID_REST = "YOUR_WECHAT_APP_ID";
    
    //微信密钥
    public static final String APPSECRET_REST = "YOUR_WECHAT_APP_SECRET";
    
    /**
     * Built with new Integer, so compare app types with equals, not ==.
     */
    public static final Integer APPTYPE_REST = new Integer(1);
    
    
    //QQ ID
    public static final String QQ_ID = "YOUR_QQ_APP_ID";
    //QQ 秘钥
    public static final String QQ_SECRET = "YOUR_QQ_APP_SECRET";

    
    //微信ID
    public static final String APPID_SUPPLY = "YOUR_SUPPLY_WECHAT_APP_ID";
    //微信密钥
    public static final String APPSECRET_SUPPLY = "YOUR_SUPPLY_WECHAT_APP_SECRET";
    public static final Integer APPTYPE_SUPPLY = new Integer(2);
    
    
  //微博
    public static final String WEI_BO_ID = "YOUR_WEIBO_APP_ID";
    public static final String WEI_BO_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String WEI_BO_URL = "http://sns.whalecloud.com";
}
