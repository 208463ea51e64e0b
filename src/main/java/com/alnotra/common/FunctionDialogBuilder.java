/*
 * Shows a full-screen dialog built from an inflated layout and configured through chained with-
 * and is- methods that write straight into its views before show is called. getInstance keeps one
 * shared dialog and rebuilds it only when a different Context is passed. Settings from earlier
 * calls, such as the effect, duration and texts, therefore carry over between uses with the same
 * Context. On show the inner panel becomes visible and an Effectstype animation runs on the outer
 * layout; taps on that outer layout dismiss when cancelable, and the cancel icon always dismisses.
 */
package com.alnotra.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnotra.common.effects.BaseEffects;

import phone.rest.zmsoft.common.R;

/**
 * Dialog Builder
 */
public class FunctionDialogBuilder extends Dialog implements DialogInterface  {
	/**
	 * The shared dialog and the Context it was built with; getInstance compares against tmpContext
	 * to decide whether to rebuild.
	 */
	private static FunctionDialogBuilder instance = null;
    private static Context tmpContext;
	//view
	private View mDialogView;
	private RelativeLayout mRelativeLayoutView;
	private LinearLayout mLinearLayoutView;
	private TextView mTitle;
	private TextView mContent;
	private TextView mContent2;
	private TextView mMessage;
	private ImageView imgCheck;
	private ImageView mCancel;
	private ImageView mLock;
	private LinearLayout llItemLock;
	private int drawableResId;
	private String iconUrl;
	/**
	 * -1 is the sentinel for keeping the animator's own duration.
	 */
	private int mDuration = -1;
	private Effectstype type = null;
	private boolean isCancelable = true;
    /**
     * Does not call init, so the view fields stay null; only the themed constructor sets up the
     * views and listeners that the with- methods rely on.
     */
    public FunctionDialogBuilder(Context context) {
        super(context);
    }

    public FunctionDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen so the outer layout, whose clicks dismiss the
        // dialog, covers the whole area around the panel.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }
    public static FunctionDialogBuilder getInstance(Context context) {
        // Short-circuiting keeps tmpContext from being read while instance is null; the second
        // check inside the lock stops two threads from both building a dialog.
        if (instance == null || !tmpContext.equals(context)) {
            synchronized (FunctionDialogBuilder.class) {
                if (instance == null || !tmpContext.equals(context)) {
                    instance = new FunctionDialogBuilder(context,R.style.nifty_dialog_untran);
                }
            }
        }
        tmpContext = context;
        return instance;
    }

	private void init(Context context) {
		mDialogView = View.inflate(context, R.layout.functiondialog_layout, null);
		mRelativeLayoutView = (RelativeLayout)mDialogView.findViewById(R.id.main);
		mLinearLayoutView = (LinearLayout)mDialogView.findViewById(R.id.parentPanel);
		mTitle = (TextView)mDialogView.findViewById(R.id.alertTitle);
		imgCheck = (ImageView)mDialogView.findViewById(R.id.imgCheck);
		mContent = (TextView)mDialogView.findViewById(R.id.alertContent);
		mContent2 = (TextView)mDialogView.findViewById(R.id.alertContent2);
		mMessage = (TextView)mDialogView.findViewById(R.id.message);
		mCancel=(ImageView) mDialogView.findViewById(R.id.img_cancel);
		mLock=(ImageView) mDialogView.findViewById(R.id.item_lock);
		llItemLock=(LinearLayout)mDialogView.findViewById(R.id.ll_item_lock);
		
		setContentView(mDialogView);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
            	mLinearLayoutView.setVisibility(View.VISIBLE);
                // Falls back to Effectstype.Slidetop when withEffect was not called; the choice is
                // stored, so it stays for later shows of the same instance.
                if(type == null){
                	type = Effectstype.Slidetop;
                }
                start(type);
            }

        });

		mRelativeLayoutView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Outside taps dismiss only while isCancelableOnTouchOutside has not turned them
				// off.
				if(isCancelable){
					dismiss();
				}
			}
		});
		
		// swallow clicks on the panel so they don't reach the outer layout
		mLinearLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
		mCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // With the default -1 the animator keeps its own duration; withDuration(-300) would apply
        // 300 after Math.abs.
        if(mDuration != -1){
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(mRelativeLayoutView);
    }


    /**
     * 设置图标
     * @param resId
     * @return
     */
    public FunctionDialogBuilder withIcon(int resId){
    	drawableResId=resId;
    	return this;
    }
    
    /**
	 * 设置图片url
	 * @param imgUrl
	 * @return
	 */
	public FunctionDialogBuilder withImage(String imgUrl){
		iconUrl=imgUrl;
		return this;
	}
    
    public FunctionDialogBuilder withTitle(CharSequence title) {
        mTitle.setText(title == null ? "" : title);
        return this;
    }

    /**
     * Fills two separate text views, text in the main content view and concact in the second; null
     * for either shows empty text.
     */
    public FunctionDialogBuilder withContent(CharSequence text,CharSequence concact ) {
    	mContent.setText(text == null ? "" : text);
    	mContent2.setText(concact == null ? "" : concact);
        return this;
    }

    
    public FunctionDialogBuilder withCheck(boolean flag ) {
    	// Only swaps the check image; the checked state is not stored here, so callers keep track
    	// of it and react through setCheckClick.
    	imgCheck.setImageResource(flag?R.drawable.zg_ico_check:R.drawable.ico_uncheck);
        return this;
    }

    public FunctionDialogBuilder withMessage(CharSequence msg) {
    	mMessage.setText(msg == null ? "" : msg);
        return this;
    }

    public FunctionDialogBuilder withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public FunctionDialogBuilder withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    public FunctionDialogBuilder setCheckClick(View.OnClickListener onClickListener) {
        imgCheck.setOnClickListener(onClickListener);
        return this;
    }
    public FunctionDialogBuilder isLock(boolean isLock) {
        mLock.setVisibility(isLock ? View.VISIBLE : View.GONE);
        return this;
    }
    public FunctionDialogBuilder isLockUrl(boolean isLockUrl) {
        llItemLock.setVisibility(isLockUrl ? View.VISIBLE : View.GONE);
        return this;
    }

	/**
	 * Sets both the flag read by the outer layout's click handler and Dialog's own outside-touch
	 * setting, so both paths agree.
	 */
	public FunctionDialogBuilder isCancelableOnTouchOutside(boolean isCancelable) {
		this.isCancelable = isCancelable;
		this.setCanceledOnTouchOutside(isCancelable);
		return this;
	}
}
