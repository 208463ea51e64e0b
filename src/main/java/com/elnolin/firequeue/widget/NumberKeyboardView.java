/*
 * A keypad view that inflates view_number_keyboard into itself and uses ButterKnife to send taps
 * on its twelve keys to onNumberBtnClick. Each tap becomes one string for the registered listener:
 * a digit button's label text, "backspace", or "clear". Taps are reported only after
 * setOnNumberKeyboardListener has been given a non-null listener.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.firequeue.R;

public class NumberKeyboardView extends FrameLayout {

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }

    /**
     * Null until the setter is called, and taps arriving in that time are ignored. Setting it back
     * to null stops reporting.
     */
    OnNumberKeyboardListener onNumberKeyboardListener;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.btn_four)
    Button btnFour;
    @BindView(R.id.btn_five)
    Button btnFive;
    @BindView(R.id.btn_six)
    Button btnSix;
    @BindView(R.id.btn_seven)
    Button btnSeven;
    @BindView(R.id.btn_eight)
    Button btnEight;
    @BindView(R.id.btn_nine)
    Button btnNine;
    @BindView(R.id.btn_clear)
    ImageButton btnClear;
    @BindView(R.id.btn_zero)
    Button btnZero;
    @BindView(R.id.btn_back_space)
    ImageButton btnBackSpace;

    /**
     * Every constructor ends in the three-argument one, so each instance inflates and binds
     * exactly once.
     */
    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached directly under this FrameLayout. bind must follow it, because it
        // searches this view for all twelve key ids and throws when one is missing.
        LayoutInflater.from(context).inflate(R.layout.view_number_keyboard, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_clear, R.id.btn_zero, R.id.btn_back_space})
    void onNumberBtnClick(View view){
        // Only the twelve ids listed in @OnClick arrive here. The two image keys are matched by
        // id, and every other id belongs to a Button.
        switch (view.getId()){
            case R.id.btn_back_space:
                if(onNumberKeyboardListener != null){
                    onNumberKeyboardListener.onNumberClick("backspace");
                }
                break;
            case R.id.btn_clear:
                if(onNumberKeyboardListener != null){
                    onNumberKeyboardListener.onNumberClick("clear");
                }
                break;
            // Used by the ten digit keys. The listener receives whatever text the layout sets on
            // the tapped Button; for instance, a label of "0" on btn_zero is delivered as "0".
            default:
                if(onNumberKeyboardListener != null){
                    onNumberKeyboardListener.onNumberClick(((Button) view).getText().toString());
                }
                break;
        }

    }

    /**
     * Callers must compare the received string with "backspace" and "clear" to tell control keys
     * from digit labels.
     */
    public interface OnNumberKeyboardListener{
        void onNumberClick(String number);
    }
}
