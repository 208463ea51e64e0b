/*
 * A full-screen notice dialog whose confirm button stays disabled until the user ticks a "read"
 * row. That tick is saved in private SharedPreferences, so it carries over to later dialogs.
 * getInstance caches one dialog in static fields, and init inflates the layout and applies the
 * saved tick. The caller then sets texts and button listeners through the chainable init* methods
 * before showing it. release clears the cache so the next getInstance builds a fresh dialog.
 */
package com.alnotra.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import phone.rest.zmsoft.common.R;

public class NotifyDialogBuilderNew extends Dialog implements DialogInterface {

	private Button btnCancel;
	private Button btnSure;
	private View dialogView;
	private ImageView tbCheck;
	private LinearLayout layoutRead;
	private TextView tvTitle;
	private TextView tvContent;
	private String title;
	private String content;
	/**
	 * Nulls both static references, so the next getInstance call sees instance == null and creates
	 * a new dialog.
	 */
	public void release(){
		mContext = null;
		instance = null;
	}
	public   NotifyDialogBuilderNew(Context context) {
		super(context);
		init(context);
	}
	protected  NotifyDialogBuilderNew(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}
	public  NotifyDialogBuilderNew(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stretches the dialog window to fill the screen in both directions; this must run after
		// super.onCreate so the window exists.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(layoutParams);
	}

	private static Context mContext;
	private static NotifyDialogBuilderNew instance = null;
	/**
	 * Returns the cached dialog only while the same context is passed again; any other context
	 * gets a new dialog. The instance == null check comes first, so the equals call on the
	 * possibly null mContext is skipped.
	 */
	public static NotifyDialogBuilderNew getInstance(Context context) {
		if (instance == null || !mContext.equals(context)) {
			synchronized (NotifyDialogBuilderNew.class) {
				if (instance == null || !mContext.equals(context)) {
					instance = new NotifyDialogBuilderNew(context, R.style.nifty_dialog_untran);
				}
			}
		}
		// Recorded after creation so the next call compares against the latest caller's context.
		mContext = context;
		return instance;
	}


	/**
	 * Builds the views in every constructor, so the init* setters can be called before show().
	 */
	private void init(final Context context) {

		dialogView = View.inflate(context, R.layout.layout_dialog_new, null);
		btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
		btnSure = (Button) dialogView.findViewById(R.id.btnSure);
		layoutRead = (LinearLayout) dialogView.findViewById(R.id.layoutRead);
		tbCheck = (ImageView) dialogView.findViewById(R.id.tbCheck);
		tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
		tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
		setContentView(dialogView);


		// Defaults to false when nothing is stored yet, so first-time users must tick the row
		// before confirming.
		isRead = getBooleanValue(FILE_NAME, READ_KEY, false, context);
		if (isRead) {
			layoutRead.setVisibility(View.GONE);
			btnSure.setEnabled(true);

		} else {
			layoutRead.setVisibility(View.VISIBLE);
			btnSure.setEnabled(false);

		}

		// Toggles the tick on each tap and keeps the icon, the button's enabled state, its colour
		// and the stored flag in step.
		layoutRead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isRead) {
					tbCheck.setImageResource(R.drawable.ico_read_check);
					btnSure.setEnabled(true);
					btnSure.setBackgroundResource(R.drawable.zg_shape_btn_sure_red);
					isRead = true;
					setBooleanValue(FILE_NAME, READ_KEY, isRead, context);
				} else {
					isRead = false;
					btnSure.setEnabled(false);
					tbCheck.setImageResource(R.drawable.ico_read_uncheck);
					btnSure.setBackgroundResource(R.drawable.zg_shape_btn_sure_grey);
					setBooleanValue(FILE_NAME, READ_KEY, isRead, context);
				}

			}
		});
	}
	/**
	 * Shared between init and the click listener, it mirrors the persisted value for this dialog.
	 */
	boolean isRead;
	/**
	 * Builder-style setters return this so calls can be chained.
	 */
	public NotifyDialogBuilderNew initSureDialog(View.OnClickListener listener) {
		btnSure.setOnClickListener(listener);
		return this;
	}

	public NotifyDialogBuilderNew initCancleDialog(View.OnClickListener listener) {
		btnCancel.setOnClickListener(listener);
		return this;
	}

	public NotifyDialogBuilderNew initTitle(String content) {
		this.title = content;
		tvTitle.setText(content);
		return this;
	}
	public NotifyDialogBuilderNew initContent(String content) {
		this.content = content;
		tvContent.setText(content);
		return this;
	}

	public NotifyDialogBuilderNew initBtnLeftTxt(String text) {
		btnCancel.setText(text);
		return this;
	}

	public NotifyDialogBuilderNew initBtnRightTxt(String text) {
		btnSure.setText(text);
		return this;
	}

	/**
	 * One preferences file and key serve every instance, so a single tick applies to all later
	 * dialogs.
	 */
	private static final String FILE_NAME = "dialog_read_check";
	private static final String READ_KEY = "is_read_check";

	/**
	 * commit writes synchronously on the calling thread, and its success result is ignored.
	 */
	public void setBooleanValue(String fileName, String key, boolean value, Context context) {
		SharedPreferences.Editor editor = getSharedPreferences(context, fileName).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 根据文件名，键名获取布尔类型的值
	 *
	 * @param fileName
	 * @param key
	 * @param defaultValue 默认返回值
	 * @return
	 */
	public boolean getBooleanValue(String fileName, String key, boolean defaultValue, Context context) {
		return getSharedPreferences(context, fileName).getBoolean(key, defaultValue);
	}

	/**
	 * 新建一个sp
	 *
	 * @param context
	 * @param fileName
	 * @return
	 */
	public SharedPreferences getSharedPreferences(Context context, String fileName) {
		// MODE_PRIVATE restricts the file to this app.
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}


}
