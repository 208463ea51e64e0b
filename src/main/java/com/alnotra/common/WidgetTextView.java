/*
 * Builds a settings row on top of CommonItemNew that shows a text value with an optional second
 * line, memo, child markers, right-hand icon and divider. initContext inflates the layout and
 * caches its views, loadinit then applies the attribute fields inherited from the base class, and
 * the setters adjust the same views later. Text flows through setOldText to set a baseline, and
 * through setNewText or onTextBack to record a change, write it to bindObject and notify
 * controlListener.
 */
package com.alnotra.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnotra.common.zxing.StringUtils;

import phone.rest.zmsoft.common.R;

public class WidgetTextView extends CommonItemNew {

	TextView mTxtContent,mTxtContent2;
	TextView mViewChild,mViewChildTwo;
	TextView mTxtMemo;
	ImageView mIconArrowLeft;
	View view_line;
	/**
	 * Optional; taps on the memo are ignored while it is null.
	 */
	protected IWidgetMemoClickListener mWidgetMemoClickListener;

	public WidgetTextView(Context context) {
		this(context,null);
	}

	public WidgetTextView(Context context, AttributeSet attrs) {
		this(context,attrs,-1);
	}

	public WidgetTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	public View initContext(Context context) {
		// Inflating with attachToRoot true returns this view itself, so findViewById on this and
		// on v search the same tree.
		View v = LayoutInflater.from(context).inflate(R.layout.widget_text_view, this, true);
		mTxtContent = (TextView)findViewById(R.id.txtContent);
		mTxtContent2 = (TextView)v.findViewById(R.id.txtContent2);
		mViewChild = (TextView)v.findViewById(R.id.viewChild);
		mViewChildTwo = (TextView)v.findViewById(R.id.viewChildTwo);
		mTxtMemo = (TextView)v.findViewById(R.id.txtMemo);
		mIconArrowLeft = (ImageView)v.findViewById(R.id.icon_arrow_left);
		view_line = v.findViewById(R.id.view_line);
		mTxtMemo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mWidgetMemoClickListener!=null){
					mWidgetMemoClickListener.onClickMemoListener(v);
				}
			}
		});
		return v;
	}

	@Override
	public void loadinit() {
		// In the resource and colour fields, -1 means unset; each block only touches its view when
		// a value was given, so layout defaults stay otherwise. inputType 8 gets the same black
		// text as in setInputTypeShow.
		if(inputType == 8){
			mTxtContent.setTextColor(getResources().getColor(R.color.common_black));
		}
		if(content2!= -1) {
			mTxtContent2.setVisibility(View.VISIBLE);
			mTxtContent2.setText(content2);
		}
		if(memo!= -1){
			mTxtMemo.setVisibility(View.VISIBLE);
			mTxtMemo.setText(memo);
		}
		if(child){
			mViewChild.setVisibility(View.VISIBLE);
		}
		if(childTwo){
			mViewChildTwo.setVisibility(View.VISIBLE);
		}
		if(arrow_left){
			mIconArrowLeft.setVisibility(View.VISIBLE);
		}
		if(hint!=-1){
			mTxtContent.setHint(hint);
		}
		if(hint_color!=-1){
			mTxtContent.setHintTextColor(hint_color);
		}
		// A custom image replaces the arrow icon and shows it even when arrow_left is false.
		if(img_right!=-1){
			mIconArrowLeft.setImageResource(img_right);
			mIconArrowLeft.setVisibility(View.VISIBLE);
		}
		if(!showLine){
			view_line.setVisibility(GONE);
		}
	}

	public void setArrowLeftVisible(boolean arrowLeft){
		if(arrowLeft){
			mIconArrowLeft.setVisibility(View.VISIBLE);
		}else{
			mIconArrowLeft.setVisibility(View.GONE);
		}
	}

	public void onTextBack(String text) {
		// Skips repeated values: null after null, or text equal to newValue, returns before any
		// binding or notifying.
		if(text==null) {
			if(newValue==null) {
				return;
			}
		}else if(text.equals(newValue)) {
			return;
		}
		newValue = text;
		if(bindObject!=null) {
            // With no baseline, blank input is stored as null, so "  " leaves the bound property
            // null rather than a string of spaces; once a baseline exists the text is written as
            // given.
            if(oldValue==null) {
                if(newValue==null || newValue.trim().length()==0) {
                    bindObject.setString(bindProperty, null);
                }else{
                    bindObject.setString(bindProperty, newValue);
                }
            }else {
                bindObject.setString(bindProperty, newValue);
            }
		}

		if(controlListener!=null) {
			controlListener.onControlEditCallBack(this, oldValue, newValue,true);
		}

		updateChangedTag();
	}

	@Override
	public void setOldText(String oldText) {
		// Sets the baseline without touching bindObject or the listener; syncing newValue makes a
		// later onTextBack with the same text a no-op.
		this.oldValue = oldText;
		mTxtContent.setText(oldText);
		newValue = oldText;
		updateChanged(false);
	}

	@Override
	public void setNewText(String newText) {
		mTxtContent.setText(newText);
		// Routes through onTextBack so the binding and the listener fire as they do for user
		// input.
		onTextBack(newText);
	}

	public void setMemoColor(int color){
		mTxtMemo.setTextColor(color);
	}
	public void setContectColor(int color){
		mTxtContent.setTextColor(color);
	}

	public void setMemoText(String str){
		if(!StringUtils.isEmpty(str)){
			mTxtMemo.setVisibility(View.VISIBLE);
			mTxtMemo.setText(str);
		}else{
			mTxtMemo.setVisibility(View.GONE);
		}
	}

	public void setImageDirectionRight(){
		mIconArrowLeft.setImageResource(R.drawable.ico_next);
	}

	public void setImageRightRes(int resId){
		if(resId != -1){
			mIconArrowLeft.setVisibility(View.VISIBLE);
			mIconArrowLeft.setImageResource(resId);
		}else{
			mIconArrowLeft.setVisibility(View.GONE);
		}
	}

	public void setViewTextName(String viewName){
		this.mViewName.setText(viewName);
	}

	public void setViewTextNameColor(int color){
		// Takes a colour resource id, unlike setMemoColor and setContectColor, which take a colour
		// value.
		this.mViewName.setTextColor(getResources().getColor(color));
	}

	public void setIsChild(boolean isChild){
		this.child = isChild;
		mViewChild.setVisibility(child?View.VISIBLE:View.GONE);
	}
	
	public void setInputTypeShow(int mInputType){
		this.inputType = mInputType;
		// Other values are only stored; views already changed for 8 are not restored.
		if(this.inputType == 8){
			mTxtContent.setTextColor(getResources().getColor(R.color.common_black));
			mTxtContent.setHint("");
			mIconArrowLeft.setVisibility(View.GONE);
		}
	}
	public void setHintText(int res){
		// -1 is ignored and keeps the current hint.
		if(res !=-1){
			mTxtContent.setHint(res);
		}
	}

	public void setHintText(String hint){
		mTxtContent.setHint(hint);
	}

	public void setHintTextColor(int color){
		mTxtContent.setHintTextColor(color);
	}

	public void setSingleLine(){
		// Guards calls made before initContext has cached the view.
		if (mTxtContent != null) {
			mTxtContent.setSingleLine(true);
			mTxtContent.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public void setBadgeView(boolean isShow,boolean animated){
		if(isShow){
			if(animated){
				badgeView.show(animin);
			}else{
				badgeView.show();
			}
		}else{
			if(animated){
				badgeView.hide(animout);
			}else{
				badgeView.hide();
			}
		}
	}

	public void setMaxWidth(int width){
		mTxtContent.setMaxWidth(width);
	}

	public void setOnClickMemoListener(IWidgetMemoClickListener mWidgetMemoClickListener) {
		this.mWidgetMemoClickListener = mWidgetMemoClickListener;
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		// The arrow follows editability; a disabled row also loses its hint, so only the grey
		// value shows.
		mIconArrowLeft.setVisibility(editable? View.VISIBLE: View.GONE);
		//是否可以输入，输入框变灰
		if (editable) {
			mTxtContent.setTextColor(getResources().getColor(R.color.common_blue));
		}else {
			mTxtContent.setTextColor(getResources().getColor(R.color.common_gray));
			mTxtContent.setHint("");
		}
	}
}
