/*
 * Holds shared string keys, patch file and directory names, and small Integer codes used across
 * the app.
 */
package com.alnotra.common;

import java.io.File;

public class CommonConstants {

	public final static String  DELETE_SUCCESS = "delete_success";
	public final static String  EDIT_SUCCESS = "edit_success";

	/*App Hotfix patch*/
	public static final String FILE_TINKER_PATCH_NAME = "patch_signed_7zip.apk";
	public static final String FILE_PATCH_NAME = "rest_android_hotfix.jar";
	/**
	 * File.separator joins the parts with the platform separator, giving a relative path.
	 */
	public static final String FILE_DIR_REST = "rest_manager" + File.separator + "rest_patch";
	public static final String FILE_DIR_SUPPLY = "rest_manager"+File.separator+"supply_patch";
	public static final String REST_ROOT = "restphone_temp";
	/**
	 * new Integer creates distinct boxed objects, so compare these codes with equals or intValue,
	 * not ==.
	 */
	public final static Integer VISBLE_TYPE_LEFT = new Integer(1);
	public final static Integer VISBLE_TYPE_RIGHT = new Integer(2);
	public final static Integer VISBLE_TYPE_ALL = new Integer(3);

	// 现金和叫号不同的独立出来
	public final static Integer CHANGE_CASH = new Integer(0);
	/**
	 * CHANGE_QUEUE and VISBLE_TYPE_LEFT share the value 1, so the groups cannot be told apart by
	 * value alone.
	 */
	public final static Integer CHANGE_QUEUE = new Integer(1);

	public final static String  DEFAULT_RETURN = "DEFAULT_RETURN";

}
