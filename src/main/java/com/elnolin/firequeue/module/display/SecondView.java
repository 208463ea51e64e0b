/*
 * Builds the customer-facing take-ticket screen from an inflated layout rather than an Activity,
 * and implements CustomerTakeTicketView. The constructor inflates the layout, finds the widgets,
 * and starts an asynchronous queue-status request that stores the shop status and sets the
 * app-wide queueing flag. It then wires the listeners. A take-ticket tap checks the queueing and
 * offline flags, validates the phone against the current country pattern and confirms parties of
 * 10 to 50 through the in-layout SecondViewDialog. It then requests a ticket and prints it on an
 * io thread. Requests subscribe on io, deliver on the main thread and are held in one
 * CompositeSubscription.
 */
package com.elnolin.firequeue.module.display;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.NumKeyboardView;
import com.elnolin.firequeue.widget.SecondViewDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SecondView implements CustomerTakeTicketView {
    /**
     * Created lazily by addSubscription; every request this screen starts is added to it.
     */
    protected CompositeSubscription mCompositeSubscription;
    private NavigationBar navBar;
    private EditText etCustomerNum;
    private EditText etPhone;
    private Button btnTakeTicket;
    private NumKeyboardView numberKeyboard;
    private TextView tvToast;
    private View rootView;
    private final LayoutInflater inflater;
    /**
     * Shop name for the navigation title, read once when the screen is built.
     */
    String titile;
    private TextView tvContent;
    /**
     * A view inside the layout, not a window dialog; it is shown and hidden by switching its
     * visibility.
     */
    private SecondViewDialog mSecondViewDialog;
    private TextView tvCountryCode;
    private DataPickerDialog mCountryCodePickerDialog;
    /**
     * Phone pattern used until a country code is picked; a pick replaces it with that code's entry
     * from mCheckPatternMap.
     */
    private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";
    /**
     * Maps each country code shown in the picker to its phone pattern; it is re-read from the
     * application each time the picker opens.
     */
    private Map<String, String> mCheckPatternMap;

    /**
     * The inflater must exist before initView runs, and the account info must already be set,
     * since its shop name is read without a check.
     */
    public SecondView(Context context) {
        inflater = LayoutInflater.from(context);
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        titile = accountInfo.getShopName();
        initView();
        initEvent();
    }

    private void initView() {
        // Inflated without a parent, so the caller gets the inner view_second through getView.
        rootView = inflater.inflate(R.layout.second_view_layout, null);
        navBar = (NavigationBar) rootView.findViewById(R.id.nav_bar);
        etCustomerNum = (EditText) rootView.findViewById(R.id.et_customer_num);
        etPhone = (EditText) rootView.findViewById(R.id.et_phone);
        btnTakeTicket = (Button) rootView.findViewById(R.id.btn_take_ticket);
        numberKeyboard = (NumKeyboardView) rootView.findViewById(R.id.number_keyboard);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        mSecondViewDialog = (SecondViewDialog) rootView.findViewById(R.id.rl_bg);
        tvCountryCode = (TextView) rootView.findViewById(R.id.tv_country_code);
        // The request is asynchronous, so the application's queueing flag keeps its earlier value
        // until the response arrives.
        getShopQueueStatus();
        initNavigationBar();
        initSecondViewDialog();
    }

    private void initEvent() {
        // Both watchers apply one rule: the take-ticket button is enabled only while the
        // party-size field is non-empty.
        etCustomerNum.addTextChangedListener(customerNumTextWatcher);
        etPhone.addTextChangedListener(phoneTextWatcher);

        numberKeyboard.setOnNumberKeyboardListener(new NumKeyboardView.OnNumberKeyboardListener() {
            @Override
            public void onNumberClick(String num) {
                // Keypad input goes to the phone field only while it has focus; otherwise, even
                // with no field focused, it goes to the party size.
                if (etPhone.isFocused()) {
                    onKeyResponse(num, etPhone);
                } else {
                    onKeyResponse(num, etCustomerNum);
                }
            }
        });

        btnTakeTicket.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The checks run in a fixed order: queue paused, then offline, then phone format,
                // then party size; the first failure shows its message and stops.
                if (!FireQueueApplication.getInstance().isQueueing()) {
                    showDialog(ContextUtils.getContext().getString(R.string.queue_customer_take_number_dialog_desc));
                    return;
                }
                if (FireQueueApplication.getInstance().isOffline()) {
                    showDialog(ContextUtils.getContext().getString(R.string.queue_offline));
                    return;
                }
                // Reads the status stored by getShopQueueStatus; only its activity tip is used,
                // for the printed ticket.
                final ShopStatus shopStatus = DBManager.getInstance().getShopStatus(getEntityId());
                // Empty or non-numeric text becomes 0, which lands in the error branch below.
                int peopleCount = ConvertUtils.toInteger(etCustomerNum.getText().toString(), 0);

                //检查手机号合法性
                String phoneStr = etPhone.getText().toString().trim();
                // An empty phone is allowed; a non-empty one must match the current country
                // pattern.
                if ((phoneStr.length() > 0) && !RegexUtils.isMobileExact(checkPattern, phoneStr)) {
                    showDialog(ContextUtils.getContext().getString(R.string.phone_error));
                    return;
                }


                //确保弹出弹框
                if (peopleCount < 10 && peopleCount > 0) {
                    doTakeTicket(shopStatus.getActivityTip());
                } else if (peopleCount >= 10 && peopleCount <= 50) {
                    mSecondViewDialog.setVisibility(View.VISIBLE);
                    mSecondViewDialog.showRight();
                    // For 12 diners the confirmation text is formatted with 12, and it has cancel
                    // and confirm buttons.
                    mSecondViewDialog.setContentText(String.format(ContextUtils.getContext().getString(R.string.make_sure_number_of_diners), peopleCount),
                            ContextUtils.getContext().getString(R.string.cancel),
                            ContextUtils.getContext().getString(R.string.confirm));
                    // Each show sets a new callback, so the buttons always act for the latest
                    // dialog content.
                    mSecondViewDialog.setNavgationBarCallback(new SecondViewDialog.INavgationBarCallback() {
                        @Override
                        public void onLeftButtonClick() {
                            initSecondViewDialog();
                        }

                        @Override
                        public void onRightButtonClick() {
                            doTakeTicket(shopStatus.getActivityTip());
                            initSecondViewDialog();
                        }
                    });
                } else {
                    showDialog(ContextUtils.getContext().getString(R.string.take_ticket_customer_number_error));
                    // Clearing the field fires the party-size watcher, which disables the
                    // take-ticket button.
                    etCustomerNum.getText().clear();
                }
            }
        });


        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The picker is built on first use, and its data is reloaded on every open.
                initDatapickerDialog();
                //展示对话框
                if (mCountryCodePickerDialog != null) {
                    mCountryCodePickerDialog.show();
                }
            }
        });
    }

    private void initDatapickerDialog() {
        if (mCountryCodePickerDialog == null) {
            mCountryCodePickerDialog = new DataPickerDialog(ContextUtils.getContext());
            mCountryCodePickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
                @Override
                public void onItemSelected(String data, String type, int position) {
                    // The picked code is shown as the text; if the map has no pattern for it, the
                    // previous pattern stays in force.
                    tvCountryCode.setText(type);
                    if (mCheckPatternMap.containsKey(type)) {
                        checkPattern = mCheckPatternMap.get(type);
                    }
                }
            });
        }
        // The picker lists the map's keys, and the currently shown code is passed as the
        // preselected item.
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        List<String> list = new ArrayList<>();
        list.addAll(mCheckPatternMap.keySet());
        mCountryCodePickerDialog.setData(list, "countryCode", tvCountryCode.getText().toString());
    }


    /**
     * 拿号好展示对应的提示语
     *
     * @param activityTip
     * @return
     */
    public static String getActivityTip(String activityTip) {
        // Expects a braced list of comma-separated key:value pairs and returns up to three values,
        // each ending in a line break. For example, {"a":"Tea\nfree","b":"Cake"} with a literal
        // backslash-n gives "Tea", "free" and "Cake" on separate lines, followed by a final line
        // break. When EmptyUtils reports the input empty, the result is an empty string.
        if (EmptyUtils.isNotEmpty(activityTip)) {
            StringBuilder builder = new StringBuilder();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Drops the first and last characters, the braces; a comma inside a value would also
            // split that pair.
            String[] string = activityTip.substring(1, activityTip.length() - 1).split(",");
            for (int i = 0; i < string.length; i++) {
                // The limit of 2 splits only at the first colon, so "t":"10:00" keeps "10:00"
                // whole; a repeated key keeps its first position but takes the last value.
                String[] maps = string[i].split(":", 2);
                map.put(maps[0], maps[1]);
            }
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            // Only the first three entries, in input order, become tips.
            for (int i = 0; it.hasNext() && i < 3; i++) {
                Map.Entry<String, String> entry = it.next();
                String activity = entry.getValue();
                // Drops the quotes around the value, as the other screens do after the braces.
                if (activity.length() >= 2) {
                    activity = activity.substring(1, activity.length() - 1);
                }
                //过滤转义字符
                if (activity.contains("\\n")) {
                    // The regex matches a literal backslash followed by n, and each match becomes
                    // a real line break between the pieces; split drops trailing empty pieces.
                    String[] activitys = activity.split("\\\\n");
                    for (int j = 0; j < activitys.length; j++) {
                        builder.append(activitys[j]);
                        if (j < activitys.length - 1) {
                            builder.append("\n");
                        } else {
                            break;
                        }
                    }
                } else {
                    builder.append(activity);
                }
                // Each tip ends with a line break, so a non-empty result always ends with one.
                builder.append("\n");
            }
            return builder.toString();
        }
        return "";
    }


    /**
     * 展示操作提示框
     */
    private void showDialog(String tip) {
        // A single-button notice: the right button is hidden, and the left one only hides the
        // dialog.
        mSecondViewDialog.setVisibility(View.VISIBLE);
        mSecondViewDialog.hideRight();
        mSecondViewDialog.setContentText(tip, ContextUtils.getContext().getString(R.string.I_know), null);

        mSecondViewDialog.setNavgationBarCallback(new SecondViewDialog.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                initSecondViewDialog();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    //导航
    private void initNavigationBar() {
        navBar.setCenterTitle(titile);
        navBar.hideLeft();
        navBar.hideRight();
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
            // Phone edits recheck the same condition, so only the party-size field decides whether
            // the button is enabled.
            btnTakeTicket.setEnabled(etCustomerNum.getText().length() > 0);
        }
    };

    private void onKeyResponse(String key, EditText targetEditText) { //定义一个方法，处理接受到的按下的按键

        // "backspace" removes the last character, "clear" empties the field, and any other key
        // text is appended; each setText fires the field's watcher.
        switch (key) {
            case "backspace"://删除最后一个字符
                if (targetEditText.getText().toString().length() > 0) {
                    targetEditText.setText(targetEditText.getText().toString().substring(0, targetEditText.getText().length() - 1));
                    // Moves the cursor to the end, because setText resets it to the start.
                    targetEditText.setSelection(targetEditText.getText().toString().length());
                }
                break;
            case "clear"://响应按下了删除全部内容的回调函数
                targetEditText.setText("");
                break;
            default:
                targetEditText.setText(targetEditText.getText().toString() + key);
                targetEditText.setSelection(targetEditText.getText().toString().length());
                break;
        }
    }

    private void initSecondViewDialog() {
        mSecondViewDialog.setVisibility(View.GONE);
    }

    public View getView() {
        // Returns the inner view_second rather than rootView; callers show this view.
        View view = rootView.findViewById(R.id.view_second);
        return view;
    }

    /**
     * 获取当前店铺排队状态
     **/

    private void getShopQueueStatus() {
        Observable observable = ApiManager.getInstance().getQueueServerApi().getQueueStatus(getEntityId());
        addSubscription(observable, new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
            @Override
            public void onSuccess(ApiResponse<ShopStatusDO> model) {
                ShopStatus info = ShopStatus.convert(model.getData());
                DBManager.getInstance().insertShopStatus(getEntityId(), info);
                boolean isQueueing = false;
                // Only isRunning == 1 counts as queueing; any other value clears the flag.
                if (model.getData().getIsRunning() == 1) {
                    isQueueing = true;
                }
                //如果已经离线了,则不能继续拿号
                if (FireQueueApplication.getInstance().isOffline()) {
                    ToastUtils.showShortToast(R.string.take_ticket_online_forbid_offilne);
                    return;
                }
                FireQueueApplication.getInstance().setIsQueueing(isQueueing);
            }

            @Override
            public void onFailure(String errorCode, String msg, Throwable detail) {
                FireQueueErrorHandler.handleError(errorCode, msg, detail);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    /**
     * 拿号请求
     **/

    private void doTakeTicket(final String tip) {
        // The party size and phone are read again, trimmed, when the request is built, not taken
        // from the values checked at tap time.
        Observable observable = ApiManager.getInstance().getQueueServerApi().doTakeTicketByCustomer(
                getEntityId(), getCustomerNumber(), getCustomerPhone());
        addSubscription(observable, new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTicketDetailDO>>() {
            @Override
            public void onSuccess(ApiResponse<QueueTicketDetailDO> model) {
                // Clearing the fields empties them and disables the button before the ticket is
                // printed.
                clearAllEditText();
                // The table name is the text before the first '(', for example "Big table(5-8)"
                // gives "Big table"; a seat type without '(' is taken whole.
                QueueTicketDetailDO detailDO = model.getData();
                // The tip is the shop's raw activity tip; getActivityTip turns it into the lines
                // printed on the ticket.
                detailDO.setActivityTips(getActivityTip(tip));
                int index = detailDO.getSeatType().indexOf("(");
                detailDO.setTableName(index >= 0 ? detailDO.getSeatType().substring(0, index) : detailDO.getSeatType());
                // The ticket's tips text is copied into the remark field.
                detailDO.setQueueRemark(detailDO.getTips());
                List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                ticketList.add(detailDO);
                printTiecket(ticketList);
            }

            @Override
            public void onFailure(String errorCode, String msg, Throwable detail) {
                // ERR_LE0046 and ERR_LE0049 show the queue-limit and offline notices in the
                // in-layout dialog; other codes go to the shared error handler.
                if (errorCode.equals("ERR_LE0046")) {
                    showDialog(ContextUtils.getContext().getString(R.string.the_queue_limit_number));
                } else if (errorCode.equals("ERR_LE0049")) {
                    showDialog(ContextUtils.getContext().getString(R.string.queue_offline));
                } else {
                    FireQueueErrorHandler.handleError(errorCode, msg, detail);
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Subscribing starts the request immediately: work runs on an io thread, and the callbacks run
     * on the main thread.
     */
    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int msgId) {
        ToastUtils.showShortToast(msgId);
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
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
        // The stored series number is used as its absolute value, so -3 becomes 3.
        return Math.abs(AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getTakeTicketSeriesNum());
    }

    @Override
    public void clearAllEditText() {
        etCustomerNum.getText().clear();
        etPhone.getText().clear();
        // Focus returns to the party-size field, so the next keypad input goes there.
        etCustomerNum.requestFocus();
    }

    @Override
    public void updateProgress(String info, int percent) {

    }

    @Override
    public void getStatusfinish() {

    }

    @Override
    public void showStopLineDialog() {

    }

    @Override
    public void printTiecket(final List<QueueTicketDetailDO> ticketList) {
        // Printing runs on an io thread so the main thread is not held up; this subscription is
        // not added to mCompositeSubscription.
        Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        //打印小票
                        PrintTicketUtils.printQueueTicket(ticketList);
                    }
                });
    }


    @Override
    public void sendRefreshBadge() {
        // Posts on the default EventBus; this class itself has no subscriber for the event.
        EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
    }

    @Override
    public void sendRefreshQueueList() {
        EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
    }

    @Override
    public void showMessage(String msg, int finishNow) {

    }
}
