/*
 * A twelve-key on-screen keypad. The constructors inflate view_num_keyboard into this FrameLayout,
 * and ButterKnife binds every key to onNumberBtnClick. That method turns each tap into one string
 * for the listener: a digit key's own label text, or the fixed words "backspace" and "clear" for
 * the two image keys.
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

public class NumKeyboardView extends FrameLayout {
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
     * Both shorter constructors chain to the three-argument one, so inflation and binding happen
     * exactly once.
     */
    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the layout a child of this view. This must run before bind,
        // which looks all twelve ids up under this view and throws if one is absent.
        LayoutInflater.from(context).inflate(R.layout.view_num_keyboard, this, true);
        ButterKnife.bind(this);
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }

    /**
     * Stays null until the setter runs, and every tap is dropped while it is null. Passing null to
     * the setter turns reporting off again.
     */
    OnNumberKeyboardListener onNumberKeyboardListener;

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_clear, R.id.btn_zero, R.id.btn_back_space})
    void onNumberBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_space:
                if (onNumberKeyboardListener != null) {
                    onNumberKeyboardListener.onNumberClick("backspace");
                }
                break;
            case R.id.btn_clear:
                if (onNumberKeyboardListener != null) {
                    onNumberKeyboardListener.onNumberClick("clear");
                }
                break;
            // Only the ten digit ids reach this branch, and each is bound as a Button, so the cast
            // holds. For example, if the layout labels btn_seven "7", the listener gets "7".
            default:
                if (onNumberKeyboardListener != null) {
                    onNumberKeyboardListener.onNumberClick(((Button) view).getText().toString());
                }
                break;
        }

    }

    public interface OnNumberKeyboardListener {
        void onNumberClick(String number);
    }
}
