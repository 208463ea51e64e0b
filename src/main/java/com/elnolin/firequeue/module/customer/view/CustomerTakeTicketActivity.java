/*
 * Runs the customer-facing ticket screen. The customer types a party size and an optional phone
 * number on an on-screen number keypad, picks a country code, and taps to take a queue ticket. At
 * startup the screen binds its views, hides the system keyboard, requests the shop's queue status
 * through the presenter, and posts an MQTT reconnect event. The take button checks the phone
 * against the pattern for the chosen code and the party size against its ranges, then calls the
 * presenter, which calls back here to read and clear the fields, print, and show dialogs. System
 * keys are swallowed, and the only way out is a quick three-tap sequence on the title or the
 * landscape text view.
 */
package com.elnolin.firequeue.module.customer.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.customer.presenter.CustomerTakeTicketPresenter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.ScreenUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.NumberKeyboardView;
import com.elnolin.log.L;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CustomerTakeTicketActivity extends BaseMvpActivity<CustomerTakeTicketView, CustomerTakeTicketPresenter> implements CustomerTakeTicketView {
    @BindView(R.id.btn_close)
    ImageButton btnClose;

    @BindView(R.id.et_customer_num)
    EditText etCustomerNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.number_keyboard)
    NumberKeyboardView numberKeyboard;
    @BindView(R.id.btn_take_ticket)
    Button btnTakeTicket;
    @BindView(R.id.rl_mask)
    RelativeLayout rlMask;
    /**
     * Time of the last tap on the exit target, shared with clickCount by the landscape text view
     * listener and the portrait title listener.
     */
    private long exitTime;
    TextView tvCustomerTakeTicket;
    String titile;
    /**
     * Maps each country code label to its phone-number pattern; its keys fill the country code
     * picker.
     */
    private Map<String, String> mCheckPatternMap;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    private DataPickerDialog mCountryCodePickerDialog;
    /**
     * Counts taps that each come within two seconds of the previous one; the first tap or any
     * slower tap resets it to 0, so the third quick tap brings it to 2 and leaves the screen.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shop name becomes the title only when the account has an entity id; otherwise the
        // app is sent to login and titile stays null for the navigation bar.
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        if (TextUtils.isEmpty(accountInfo.getEntityId())) {
            FireQueueApplication.getInstance().clearAndJumpToLogin(getString(R.string.not_find_account_sign_again));
        } else {
            titile = accountInfo.getShopName();
        }
        setContentView(R.layout.activity_customer_take_ticket);
        hideBottomUIMenu();
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initEvents();
        // Status is requested after the views are bound, since the presenter shows loading and
        // toasts through this view.
        presenter.getShopQueueStatus();
        EventBus.getDefault().post(new QueueEvents.MqttReconnect());
    }

    @Override
    public void initVariables() {
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
    }

    @Override
    public void initViews() {
        // In landscape, exit taps go to the text view; if the layout has none, the rest of
        // initViews is skipped, including disabling the button and setting up the title and
        // picker.
        if (ScreenUtils.isLandscape()) {
            tvCustomerTakeTicket = findViewById(R.id.tv_customer_take_ticket);
            if (tvCustomerTakeTicket == null) return;
            tvCustomerTakeTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Trace: with exitTime at 0, the first tap takes the else branch and sets
                    // clickCount to 0; taps two and three, each under 2000 ms after the one
                    // before, raise it to 1 and then 2, which exits.
                    if ((System.currentTimeMillis() - exitTime) < 2000) {
                        exitTime = System.currentTimeMillis();
                        clickCount++;
                        L.d("clickcount=" + clickCount);
                        if (clickCount == 2) {
                            // Exiting starts the remote call service, writes false to the
                            // take-ticket flag set in initViews, opens ChooseActivity only when no
                            // main activity is on the stack, then finishes.
                            FireQueueApplication.getInstance().initRemoteCallService();
                            SPUtils.put(CustomerTakeTicketActivity.this, "isCustomerTakeTicket", false);
                            if (!ActivityStackManager.getInstance().isMainActivityExist()) {
                                //返回到ChooseAcitvity
                                Intent intent = new Intent(CustomerTakeTicketActivity.this, ChooseActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    } else {
                        exitTime = System.currentTimeMillis();
                        clickCount = 0;
                        L.d("clickcount=" + clickCount);
                    }
                }
            });
        }
        hideSysInputKeyboard();
        // Stays disabled until the party size field has text; the two watchers below keep it in
        // step.
        btnTakeTicket.setEnabled(false);
        initNavigationBar();
        initDatapickerDialog();
        // Stored as true while this screen runs; both exit paths write false.
        SPUtils.put(this, "isCustomerTakeTicket", true);
    }

    /**
     * 初始化tittlebar
     */
    private void initNavigationBar() {
        navBar.setCenterTitle(titile);
        navBar.hideLeft();
        navBar.hideRight();
        navBar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps count only in portrait, so only one of the two exit targets responds
                // for a given orientation.
                if (!ScreenUtils.isLandscape()) {
                    if ((System.currentTimeMillis() - exitTime) < 2000) {
                        exitTime = System.currentTimeMillis();
                        clickCount++;
                        L.d("clickcount=" + clickCount);
                        if (clickCount == 2) {
                            FireQueueApplication.getInstance().initRemoteCallService();
                            SPUtils.put(CustomerTakeTicketActivity.this, "isCustomerTakeTicket", false);
                            if (!ActivityStackManager.getInstance().isMainActivityExist()) {
                                //返回到ChooseAcitvity
                                Intent intent = new Intent(CustomerTakeTicketActivity.this, ChooseActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    } else {
                        exitTime = System.currentTimeMillis();
                        clickCount = 0;
                        L.d("clickcount=" + clickCount);
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        etCustomerNum.addTextChangedListener(customerNumTextWatcher);
        etPhone.addTextChangedListener(phoneTextWatcher);
        numberKeyboard.setOnNumberKeyboardListener(new NumberKeyboardView.OnNumberKeyboardListener() {
            @Override
            public void onNumberClick(String pressNum) {
                // Keypad input goes to the phone field only while it has focus; otherwise it goes
                // to the party size field.
                if (etPhone.isFocused()) {
                    onKeyResponse(pressNum, etPhone);
                } else {
                    onKeyResponse(pressNum, etCustomerNum);
                }
            }
        });
        btnTakeTicket.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Re-reads the pattern map and rebuilds the picker list when no patterns were
                // loaded at start.
                if (null == mCheckPatternMap || mCheckPatternMap.isEmpty()) {
                    initDatapickerDialog();
                }

                // Non-numeric or empty text falls back to 0, which lands in the error branch
                // below.
                int customerNumber = ConvertUtils.toInteger(etCustomerNum.getText().toString(), 0);
                String phoneCode = etPhone.getText().toString().trim();
                // Phone is optional: an empty field skips the check, otherwise it must match the
                // pattern of the selected country code, or the default pattern until a code is
                // picked.
                if (phoneCode.length() > 0 && !RegexUtils.isMatch(checkPattern, phoneCode)) {
                    ToastUtils.showShortToast(getString(R.string.phone_error));
                    return;
                }
                // Party sizes 1 to 9 take a ticket at once, and 10 to 50 ask for confirmation with
                // the number shown, for example 12. Zero, negatives and values above 50 show an
                // error and clear the field.
                if (customerNumber < 10 && customerNumber > 0) {
                    presenter.doTakeTicket();
                } else if (customerNumber >= 10 && customerNumber <= 50) {
                    new MPAlertDialog(CustomerTakeTicketActivity.this, getString(R.string.tip), String.format(getString(R.string.take_ticket_querycustomer), customerNumber), getString(R.string.cancel),
                            new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            // The confirm label is the only item, so position 0 means confirm;
                            // cancel takes no action.
                            if (position == 0) {
                                presenter.doTakeTicket();
                            }
                        }
                    }).show();
                } else {
                    ToastUtils.showShortToast(getString(R.string.take_ticket_customer_number_error));
                    etCustomerNum.getText().clear();
                }
            }
        });
        btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                rlMask.setVisibility(View.GONE);
            }
        });

        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (null == mCheckPatternMap || mCheckPatternMap.isEmpty()) {
                    initDatapickerDialog();
                }
                // Shows the picker only if it has been built.
                if (null != mCountryCodePickerDialog) {
                    mCountryCodePickerDialog.show();
                }
            }
        });
    }

    /**
     * Builds the picker only once, but on every call reloads the map from the application and
     * resets the picker's items, passing the code currently shown in tvCountryCode.
     */
    private void initDatapickerDialog() {
        if (null == mCountryCodePickerDialog) {
            mCountryCodePickerDialog = new DataPickerDialog(this);
            mCountryCodePickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
                @Override
                public void onItemSelected(String id, String data, int position) {
                    tvCountryCode.setText(data);
                    // A label missing from the map keeps the previous pattern.
                    if (mCheckPatternMap.containsKey(data)) {
                        checkPattern = mCheckPatternMap.get(data);
                    }
                }
            });
        }
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        List<String> mPhoneCountryCodes = new ArrayList<>();
        mPhoneCountryCodes.addAll(mCheckPatternMap.keySet());
        mCountryCodePickerDialog.setData(mPhoneCountryCodes, "countryCode", tvCountryCode.getText().toString());
    }

    TextWatcher customerNumTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text enables the button, even 0; the range checks happen on tap.
            if (s.length() > 0) {
                btnTakeTicket.setEnabled(true);
            } else {
                btnTakeTicket.setEnabled(false);
            }
        }
    };
    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Phone edits recheck the party size field rather than the phone, so an empty party
            // size keeps the button off.
            if (etCustomerNum.getText().length() > 0) {
                btnTakeTicket.setEnabled(true);
            } else {
                btnTakeTicket.setEnabled(false);
            }
        }
    };

    /**
     * 匹配策略
     */
    private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";

    @Override
    protected CustomerTakeTicketPresenter initPresenter() {
        return new CustomerTakeTicketPresenter();
    }

    @Override
    public String getEntityId() {
        // The presenter uses this id both for its requests and as the key for the cached shop
        // status.
        return FireQueueApplication.getInstance().getEntityId();
    }


    private void hideSysInputKeyboard() {
        // With the system keyboard hidden, input comes only from the on-screen number keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            //利用反射的欺骗输入框。设置不需要输入法，但是显示光标
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(etCustomerNum, false);
            method.invoke(etPhone, false);
        } catch (Exception e) {
            // If the reflective call fails, the error is only printed and the window-level hidden
            // mode still applies.
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the back button does nothing and leaving needs the tap sequence.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 按键回调实现
     */
    private void onKeyResponse(String pressNum, EditText editView) {
        // Keypad keys arrive as strings: "clear" empties the field, "backspace" drops the last
        // character, and any other text is appended, so "12" then backspace gives "1". setText
        // fires the watchers, so the button state follows every key.
        switch (pressNum) {
            case "clear":
                editView.setText("");
                break;
            case "backspace":
                if (editView.getText().toString().length() > 0) {
                    editView.setText(editView.getText().toString().substring(0, editView.getText().length() - 1));
                    // The cursor moves to the end after each edit so the next key appends after
                    // the typed text.
                    editView.setSelection(editView.getText().toString().length());
                }
                break;
            default:
                editView.setText(editView.getText().toString() + pressNum);
                editView.setSelection(editView.getText().toString().length());
                break;
        }
    }

    @Override
    public int getCustomerNumber() {
        return ConvertUtils.toInteger(etCustomerNum.getText().toString().trim(), 0);
    }

    @Override
    public String getCustomerPhone() {
        return ConvertUtils.toString(etPhone.getText().toString().trim(), "");
    }

    @Override
    public int getTakeSeriesNum() {
        LocalSetting appSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        // Math.abs makes a negative stored setting count as its positive value.
        return Math.abs(appSetting.getTakeTicketSeriesNum());
    }

    @Override
    public void clearAllEditText() {
        etCustomerNum.getText().clear();
        etPhone.getText().clear();
        // Focus returns to the party size field so the next keypad input goes there.
        etCustomerNum.requestFocus();
    }

    @Override
    public void printTiecket(final List<QueueTicketDetailDO> ticketList) {
        // Printing runs on the io scheduler so it stays off the UI thread; no result is reported
        // back to the screen.
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                PrintTicketUtils.printQueueTicket(ticketList);
            }
        });
    }

    @Override
    public void sendRefreshBadge() {
        EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
    }

    @Override
    public void sendRefreshQueueList() {
        EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
    }

    /**
     * 停止排队dialog
     */
    @Override
    public void showStopLineDialog() {
        // A single confirm button, and taps outside the dialog do not close it.
        MPAlertDialog mpAlertDialog = new MPAlertDialog(this, getString(R.string.tip), getString(R.string.queue_customer_take_number_dialog_desc),
                getString(R.string.confirm), null, null, MPAlertDialog.Style.Alert, null);
        mpAlertDialog.show();
        mpAlertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void getStatusfinish() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, menu and home keys are consumed so they cannot leave the screen; all other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
