/*
 * String keys for navigation targets and top-menu modules, plus Short codes for permission.
 * UPDATE_NEW_VERSION and MODULE_REST both hold "1", so the string alone does not tell them apart.
 * The Short codes run from 1 to 6 in pairs per module, REST, FAST_REST and BAR. In each pair, the
 * odd value means navigation needs permission and the even value means it does not.
 */
package com.alnotra.common;

/**  
 * @Description: 通用常量定义
 */
public class NavigationConstants
{
    /**
     * Each of these target keys holds its own name as its string value.
     */
    public static final String MESSAGE_CENTER = "MESSAGE_CENTER";
    
    public static final String HELP_CENTER = "HELP_CENTER";
    
    public static final String SYSTEM_NOTICE = "SYSTEM_NOTICE";
    
    public static final String WORK_SHOP = "WORK_SHOP";
    
    public static final String ORDER_VIDEO = "ORDER_VIDEO";
    
    public static final String ORDER_PRODUCT = "ORDER_PRODUCT";
    
    public static final String SETTING = "SETTING";
    
    public static final String ABOUT = "ABOUT";
    
    public static final String QUIT = "QUIT";
    
    public static final String WX_QUIT = "WX_QUIT";
    
    /**
     * 用于跳转到更新新版本界面
     */
    public static final String UPDATE_NEW_VERSION = "1";
    
    /**
     * 用于跳转到修改密码界面
     */
    public static final String PASSWORD_CHANGE = "PASSWORD_CHANGE";
    
    /**
     * 用于跳转到修改背景图片界面
     */
    public static final String BACKGROUND_CHANGE = "BACKGROUND_CHANGE";
    
    /**
     * 实体账号
     */
    public static final String ENTITY_ACCOUNT = "ENTITY_ACCOUNT";
    
    /**
     * 跳转到调用系统扫描器
     */
    public static final String SCAN = "SCAN";
    
    /**
     * 顶部菜单模块(REST)
     */
    public static final String MODULE_REST = "1";
    
    /**
     * 顶部菜单模块(FAST_REST)
     */
    public static final String MODULE_FAST_REST = "2";
    
    /**
     * 顶部菜单模块(BAR)
     */
    public static final String MODULE_BAR = "3";
    
    /**
     * 更多语言导航
     */
    public static final String MORELANGUAGE = "MORELANGUAGE";
    
    
    /**
     * REST导航需要权限
     */
    public static final Short REST_NEED = 1;
    
    /**
     * REST导航不需要权限
     */
    public static final Short REST_All = 2;
    
    /**
     * FAST_REST导航需要权限
     */
    public static final Short FAST_REST_NEED = 3;
    
    /**
     * FAST_REST导航不需要权限
     */
    public static final Short FAST_REST_All = 4;
    
    /**
     * BAR导航需要权限
     */
    public static final Short BAR_NEED = 5;
    
    /**
     * BAR导航不需要权限
     */
    public static final Short BAR_All = 6;
}
