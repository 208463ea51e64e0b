/*
 * Names the two activity template kinds and a set of screen action states numbered 0 to 26 without
 * gaps, each held as a boxed Integer.
 */
package com.alnotra.common;

public class TemplateConstants {
	/**
	 * The value of each template kind is its own constant name.
	 */
	public static final String TEMPLATE_SINGLE = "TEMPLATE_SINGLE";// 单图片活动
	public static final String TEMPLATE_MULTI = "TEMPLATE_MULTI";// 多图活动
	/**
	 * new Integer makes a distinct object, so compare states with equals rather than ==;
	 * STATE_SHOP == Integer.valueOf(14) is false even though the values match.
	 */
	public static final Integer STATE_DEFAULT = new Integer(0);//默认状态
	public static final Integer STATE_UNSAVE = new Integer(1);// 存为草稿
	public static final Integer STATE_CLOSE = new Integer(2);// 关闭窗口
	public static final Integer STATE_NO_BAR = new Integer(3);// 没有底部
	public static final Integer STATE_INPUT = new Integer(4);// 补充信息
	public static final Integer STATE_SUBMIT = new Integer(5);// 提交审核
	public static final Integer STATE_UNSAVE_BACK = new Integer(6);// 不保存，返回
	public static final Integer STATE_SYNC = new Integer(7);// 同步数据
	public static final Integer STATE_UPLOAD = new Integer(8);// 上传本地数据
	public static final Integer STATE_CONTINUE = new Integer(9);// 稍后输入
	public static final Integer STATE_PULL = new Integer(10);// 拨出电话
	public static final Integer STATE_SEND = new Integer(11);// 发送电子账单
	public static final Integer STATE_CONFIRM = new Integer(12);// 确认修改还是更新等动作。
	public static final Integer STATE_CANCEL = new Integer(13);// 取消修改或者取消提交等。
	public static final Integer STATE_SHOP = new Integer(14); //切换门店
	public static final Integer STATE_MODULE = new Integer(15);//切换功能
	public static final Integer STATE_NEXT = new Integer(16);//选择后登录
	public static final Integer STATE_OPERATION = new Integer(17);//通过跳转直接打开操作项
	public static final Integer STATE_SURE = new Integer(18);//确定
	public static final Integer STATE_READ_ALL = new Integer(19);//全部已读
	public static final Integer STATE_PUBLISH = new Integer(20);//发布
	public static final Integer STATE_REFRESH = new Integer(21);//刷新
	public static final Integer STATE_RIGHT_SHARE = new Integer(22);//右侧即使分享
	public static final Integer STATE_LEFT_CLOSE = new Integer(23);
	public static final Integer STATE_BACK_NEXT = new Integer(24); //返回的业务，编辑修改后进入下一步
	public static final Integer STATE_FINISH = new Integer(25);//完成
	public static final Integer STATE_BACK_CONFIRM= new Integer(26);//返回前问用户是否保存
	
	
}
