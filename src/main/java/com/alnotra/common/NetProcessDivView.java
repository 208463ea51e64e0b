/*
 * Compound view that switches between a loading spinner and an error message with a retry button,
 * starting in the loading state. error or error2 stores an event name and its arguments and then
 * shows the error state. A click on retry hides the whole view and hands those stored values to
 * the reconnect listener.
 */
package com.alnotra.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnotra.common.zxing.StringUtils;

import java.util.ArrayList;
import java.util.List;

import phone.rest.zmsoft.common.R;

public class NetProcessDivView extends LinearLayout implements View.OnClickListener{

	private Context context; 
	private ProgressBar netProgress;
	private TextView netError;
	private Button btnRedo;
	
	
	private String eventType;
	/**
	 * Arguments from the last error call, copied in order from the varargs; replaced by a new list
	 * on each call, and empty when none were given.
	 */
	private List params;
	
	private INetReConnectLisener netReConnectLisener;
	
	private int textColor; //文字颜色
	private int btnBackGround; //按钮背景
	
	public NetProcessDivView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray tArray = context.obtainStyledAttributes(attrs,
				R.styleable.NetProcessDivView);
		// The text color falls back to common white, and the button background to
		// zg_btn_common_select, when the XML omits the attribute.
		textColor = tArray.getColor(R.styleable.NetProcessDivView_textColor_new, getResources().getColor(R.color.common_white));
		btnBackGround = tArray.getResourceId(R.styleable.NetProcessDivView_background_new, R.drawable.zg_btn_common_select);
		tArray.recycle();
		
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 引入布局
		layoutInflater.inflate(R.layout.global_process_div_view, this);
		// Must run after inflate so that findViewById finds the children; initButtonEvent relies
		// on the btnRedo that initMainView sets.
		initMainView();
		initButtonEvent();
	}

	private void initButtonEvent(){
		btnRedo.setOnClickListener(this);
	}

	private void initMainView() {
		netProgress = (ProgressBar) findViewById(R.id.netProgress);
		netError = (TextView) findViewById(R.id.netError);
		netError.setTextColor(textColor);
		btnRedo = (Button) findViewById(R.id.btnRedo);
		btnRedo.setTextColor(textColor);
		btnRedo.setBackgroundResource(btnBackGround);
		
		init();
	}

	public void setNetReConnectLisener(INetReConnectLisener netReConnectLisener) {
		this.netReConnectLisener = netReConnectLisener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, a click does nothing and the view stays visible.
		if(netReConnectLisener==null){
			return; 
		}
		// The view is hidden before the callback, and nothing here shows it again.
		setVisibility(GONE);
		netReConnectLisener.reConnect(eventType, params);
	}
	
	/**
	 * 显示等待状态
	 */
	public void init(){
		controlShow(true);
	}
	
	/**
	 * 显示错误状态
	 */
	public void error(String event, String msg, Object... obj){
		
		eventType = event;
		netError.setText(StringUtils.isEmpty(msg) ? context.getString(R.string.zg_tip_net_exception) : msg);
		params = new ArrayList();
		if (obj != null && obj.length > 0)
		{
			for (Object o : obj)
			{
				params.add(o);
			}
		}
		controlShow(false);
	}
	
	/**
	 * 显示错误状态2
	 */
	public void error2(INetReConnectLisener netReConnectLisener,String event, String msg, Object... obj){
		// Replaces any listener given earlier, then fills the same fields that error does.
		this.netReConnectLisener = netReConnectLisener;
		
		eventType = event;
		netError.setText(StringUtils.isEmpty(msg) ? context.getString(R.string.zg_tip_net_exception) : msg);
		params = new ArrayList();
		if (obj != null && obj.length > 0)
		{
			for (Object o : obj)
			{
				params.add(o);
			}
		}
		controlShow(false);
	}
	
	/**
	 * true shows only the progress bar; false hides it and shows the message and the retry button.
	 */
	private void controlShow(boolean isLoading){
		netProgress.setVisibility(isLoading ? VISIBLE : GONE);
		btnRedo.setVisibility(isLoading ? GONE : VISIBLE);
		netError.setVisibility(isLoading ? GONE : VISIBLE);
	}
}
