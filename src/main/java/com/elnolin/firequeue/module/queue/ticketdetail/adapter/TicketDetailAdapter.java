/*
 * Fills one ticket-detail card per QueueTicketDetailDO. The card shows call history, shop info,
 * ticket code, seat type, phone, remark, a QR image and a status icon. Shop name and phone come
 * from the print-template setting first, and placeholders, seat types and tips are localized by
 * app language and country. For queueing tickets, the dining and cancel actions update the local
 * database when offline or call the queue server when online; on success they switch the card and
 * the ticket's status code. Binding also writes the table name and remark back onto each ticket
 * object, which the print button sends to PrintTicketUtils.
 */
package com.elnolin.firequeue.module.queue.ticketdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.BitmapUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TicketDetailAdapter extends CommonAdapter<QueueTicketDetailDO> {
    /**
     * Placeholder that getNullStr replaces with UNKOWN_N_A for language en or UNKOWN_THAI for th.
     * hasValidMobile compares against the same literals.
     */
    private static final String UNKOWN = "无";
    private static final String UNKOWN_N_A = "N/A";
    private static final String UNKOWN_THAI = "ไม่มี";

    /**
     * layoutId must contain every view id that convert reads through holder.getView.
     */
    public TicketDetailAdapter(Context context, int layoutId, List<QueueTicketDetailDO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final QueueTicketDetailDO queueTicketDetailDO, int index) {
        // Holders are recycled between tickets, so every visibility and listener below is set in
        // both branches. Otherwise a card could keep another ticket's state.
        final TextView tvShopName = holder.getView(R.id.tv_shop_name);
        final TextView tvSeatType = holder.getView(R.id.tv_seat_type);
        final TextView tvTakeTime = holder.getView(R.id.tv_take_time);
        final TextView tvMobile = holder.getView(R.id.tv_mobile);
        final ImageView imgDial = holder.getView(R.id.img_dial);
        final TextView tvCustomeerNum = holder.getView(R.id.tv_customer_num);
        final TextView tvShopAddr = holder.getView(R.id.tv_shop_addr );
        final TextView tvShopTel = holder.getView(R.id.tv_shop_tel);
        final TextView tvRemark = holder.getView(R.id.tv_remark);
        final TextView tvWaitting = holder.getView(R.id.tv_waitting);
        final TextView tvSeatCode = holder.getView(R.id.tv_seat_code);
        final TextView tvCallInfo = holder.getView(R.id.tv_call_info);
        final ImageView imgQrcode = holder.getView(R.id.img_qrcode);
        final ImageView imgQueueStatus = holder.getView(R.id.img_queue_status);
        final Button btnPrinter = holder.getView(R.id.btn_printer);
        final Button btnDining = holder.getView(R.id.btn_dining);
        final Button btnCancel = holder.getView(R.id.btn_cancel);

        // 呼叫次数及时间
        List<OprationRecord> oprationRecords = DBManager.getInstance().getOprationRecords(
            queueTicketDetailDO.getQueueId(), 10);
        // The records come from the local database for this queue id. The card shows how many were
        // returned and the time of the first one; when there are none, the line is hidden.
        if (oprationRecords.size() > 0) {
            tvCallInfo.setVisibility(View.VISIBLE);
            String callTimes = mContext.getString(R.string.call_times);
            String callTime = mContext.getString(R.string.call_time);
            // The two format strings are joined and then receive the record count as text and the
            // first record's op time as HH:mm. For example, 3 records, the first at 14:05, gives
            // "3" and "14:05". The literal is passed to ConvertUtils.toString as the fallback for
            // the time.
            tvCallInfo.setText(String.format(callTimes + callTime,
                "" + oprationRecords.size(),
                ConvertUtils.toString(TimeUtils.millis2String(oprationRecords.get(0).getOpTime(), "HH:mm"), "无")));
        } else {
            tvCallInfo.setVisibility(View.GONE);
        }
        // 设置店名
        if (!StringUtils.isBlank(AppSetting.Setting.getPrinTemplateSetting(mContext).getShopName())) {
            tvShopName.setText(AppSetting.Setting.getPrinTemplateSetting(mContext).getShopName());
        } else {
            tvShopName.setText(queueTicketDetailDO.getShopName());
        }

        // 排队小票号码
        tvSeatCode.setText(Html.fromHtml(String.format("%s <strong><big><big><font size='7' color='#000000'> %s </font></big></big></strong> %s",
            mContext.getString(R.string.no),
            queueTicketDetailDO.getTicketCode(),
            mContext.getString(R.string.table))));

        // getTypeName also stores the localized name on the ticket as its table name.
        tvSeatType.setText(getTypeName(queueTicketDetailDO));
        // 前面等待桌数
        tvWaitting.setText(Html.fromHtml(String.format(mContext.getString(R.string.you_still_have_before) +
                "<strong><big><big><font color='#E02200'> %s </font></big></big></strong>" +
                mContext.getString(R.string.table_guests_are_waiting),
            "" + queueTicketDetailDO.getWaitingNum())));
        // 初始化就餐与取消按钮
        tvWaitting.setVisibility(View.GONE);
        // The waiting text and both actions start hidden on each bind. Only the queueing case
        // shows them again.
        btnDining.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        final String language = FireQueueApplication.getInstance().getLanguage();
        final String country = FireQueueApplication.getInstance().getCountry();
        // Thai labels get an 11sp size on all three buttons.
        if (language.equals("th")){
            setBtnTextSize(btnDining, btnCancel, btnPrinter);
        }
        // 状态，排队，就餐，过号，顾客取消、商家取消、完成
        switch (queueTicketDetailDO.getStatusCode()) {
            case 5: // 商家取消
                imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_shop_cancel);
                break;

            case 2: // 就餐
                imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_dining);
                break;
            // Status 1 also wires the dining and cancel listeners. For country TW, statuses 1, 6,
            // 3 and 4 use the _f icon variants; statuses 5 and 2 use one icon for every country.
            case 1: // 排队
                waittingView(queueTicketDetailDO, tvWaitting, btnDining, btnCancel, imgQueueStatus);
                if (country.equals("TW")){
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_queueing_f);
                }else
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_queueing);
                break;
            case 6: // 完成
                if (country.equals("TW")){
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_done_f);
                }else
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_done);
                break;
            case 3: // 过号
                if (country.equals("TW")){
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_over_f);
                }else
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_over);
                break;
            case 4: // 顾客取消
                if (country.equals("TW")){
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_customer_cancel_f);
                }else
                    imgQueueStatus.setImageResource(R.drawable.icon_queue_ticket_customer_cancel);
                break;
            default:
                break;
        }
        String shopTel;
        // As with the shop name, a non-blank template mobile overrides the ticket's shop phone.
        if (!StringUtils.isBlank(AppSetting.Setting.getPrinTemplateSetting(mContext).getShopMobile())){
            shopTel = AppSetting.Setting.getPrinTemplateSetting(mContext).getShopMobile();
        }else shopTel = queueTicketDetailDO.getShopTel();
        // 取号时间
        final String takitTimeFormat = mContext.getString(R.string.receive);
        // Uses the default pattern of TimeUtils.millis2String, followed by the localized "receive"
        // suffix.
        tvTakeTime.setText(TimeUtils.millis2String(queueTicketDetailDO.getTakeTime()) + takitTimeFormat);
        final String mobile = queueTicketDetailDO.getTel();
        // Decides whether the number is dialable. The number is displayed either way: getNullStr
        // localizes the placeholder, and the none string is the fallback passed to
        // ConvertUtils.toString.
        boolean hasMobile = hasValidMobile(mobile);
        tvMobile.setText(mContext.getString(R.string.queue_ticket_detail_phone) + ConvertUtils.toString(getNullStr(mobile), mContext.getString(R.string.none)));
        // The number text and the dial icon share one single-click listener, and both open the
        // dialer.
        if (hasMobile) {
            imgDial.setVisibility(View.VISIBLE);
            OnSingleClickListener dialClickListener = new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dialPhone(mobile);
                }
            };
            tvMobile.setOnClickListener(dialClickListener);
            imgDial.setOnClickListener(dialClickListener);
        } else {
            // Listeners are cleared and the text made unclickable, so a recycled card cannot dial
            // a previous ticket's number.
            imgDial.setVisibility(View.GONE);
            tvMobile.setOnClickListener(null);
            tvMobile.setClickable(false);
            imgDial.setOnClickListener(null);
        }
        // The count is placed between the localized label and "people" strings.
        tvCustomeerNum.setText(mContext.getString(R.string.queue_ticket_customer_num) + queueTicketDetailDO.getCustomerNum() + mContext.getString(R.string.people));
        tvShopAddr.setText(mContext.getString(R.string.queue_ticket_shop_addr) + ConvertUtils.toString(getNullStr(queueTicketDetailDO.getShopAddress()), mContext.getString(R.string.none)));
        tvShopTel.setText(mContext.getString(R.string.queue_ticket_detail_shop_tel) + ConvertUtils.toString(getNullStr(shopTel), mContext.getString(R.string.none)));
        final String tips = queueTicketDetailDO.getTips();
        // Prefers the localized tip, then the raw tips, then an empty string, so the "※" line
        // never shows "null".
        final String localizedTip = getTip(tips);
        final String remark = localizedTip != null ? localizedTip : (tips != null ? tips : "");
        // The ticket object keeps the remark shown on the card. The print button sends this same
        // object.
        queueTicketDetailDO.setQueueRemark(remark);
        tvRemark.setText("※" + remark);
        // 生成二维码
        String qrCode = queueTicketDetailDO.getQrCode();
        // A QR bitmap is generated from the code on each bind. The image is hidden when the code
        // is null or empty.
        if (!TextUtils.isEmpty(qrCode)) {
            imgQrcode.setVisibility(View.VISIBLE);
            imgQrcode.setImageBitmap(BitmapUtils.createQrImage(queueTicketDetailDO.getQrCode()));
        } else {
            imgQrcode.setVisibility(View.GONE);
        }
        // The toast appears at once. Printing is then handed to a background thread with a
        // one-ticket list.
        btnPrinter.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShortToast(R.string.send_print_request);
                final List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                ticketList.add(queueTicketDetailDO);
                // just(1) only triggers a single emission, and subscribeOn(Schedulers.io()) runs
                // printQueueTicket off the main thread.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                PrintTicketUtils.printQueueTicket(ticketList);
                            }
                        });
            }
        });
    }

    /**
     * Only an exact match of UNKOWN is replaced. For example, "无" becomes "N/A" in en and "ไม่มี"
     * in th, and stays unchanged in other languages. Other values, including null, are returned as
     * given.
     */
    private String getNullStr(String nullStr){
        if (nullStr != null && nullStr.equals(UNKOWN)){
            if (FireQueueApplication.getInstance().getLanguage().equals("en")){
                return UNKOWN_N_A;
            }else if (FireQueueApplication.getInstance().getLanguage().equals("th")){
                return UNKOWN_THAI;
            }
        }
        return nullStr;
    }

    /**
     * Rejects null, empty and placeholder numbers after trimming. For example, " n/a " trims to
     * "n/a", which matches "N/A" ignoring case, so it returns false; "0812345678" returns true.
     */
    private boolean hasValidMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        String phone = mobile.trim();
        return !"无".equals(phone)
                && !mContext.getString(R.string.none).equals(phone)
                && !"N/A".equalsIgnoreCase(phone)
                && !"ไม่มี".equals(phone);
    }

    /**
     * Re-checks the number because this is a separate entry point. ACTION_DIAL only opens the
     * dialer with the trimmed number filled in; it places no call.
     */
    private void dialPhone(String mobile) {
        if (!hasValidMobile(mobile)) {
            return;
        }
        // Any exception from starting the activity, such as no dialer being installed, is
        // swallowed, so the tap does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile.trim()));
            mContext.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Maps the seat type by its leading prefix. In en, 小桌, 中桌, 大桌 and 超大桌 become the English size
     * names; in th they become the Thai ones. In any other language the name stays as is.
     */
    private static String getTypeName(QueueTicketDetailDO qtddo){
        String typeName = qtddo.getSeatType();
        final String language = FireQueueApplication.getInstance().getLanguage();
        if (typeName.startsWith("小桌")){
            if (language.equals("en")){
                typeName = "Small";
            }else if (language.equals("th")){
                typeName = "โต๊ะขนาดเล็ก";
            }
        }else if (typeName.startsWith("中桌")){
            if (language.equals("en")){
                typeName = "Middle";
            }else if (language.equals("th")){
                typeName = "โต๊ะขนาดกลาง";
            }
        } else if (typeName.startsWith("大桌")){
            if (language.equals("en")){
                typeName = "Large";
            }else if (language.equals("th")){
                typeName = "โต๊ะขนาดใหญ่";
            }
        } else if (typeName.startsWith("超大桌")){
            if (language.equals("en")){
                typeName = "Extre large";
            }else if (language.equals("th")){
                typeName = "โต๊ะขนาดใหญ่พิเศษ";
            }
        } else if (!typeName.startsWith("特大桌") && !typeName.startsWith("最大桌")){
            typeName = null;
        }
        // Side effect: the computed name, possibly null, is stored on the ticket as its table
        // name.
        qtddo.setTableName(typeName);
        return typeName;
    }

    /**
     * Returns the localized default tip when temp equals the stored default text or is null. Any
     * other non-null text is returned unchanged. For example, the default text with zh and TW
     * gives the traditional-character version, and with en gives the English sentence.
     */
    public static String getTip(String temp) {
        String tip = null;
        String language = FireQueueApplication.getInstance().getLanguage();
        String country = FireQueueApplication.getInstance().getCountry();
        if (temp != null) {
            // For zh with a country other than CN or TW, or for any other language, tip stays
            // null. The caller then shows the raw text.
            if (temp.equals("过号不作废，延后3桌")){
                if (language.equals("zh")) {
                    if (country.equals("CN")) {
                        tip = "过号不作废,延后3桌";
                    }else if (country.equals("TW")) {
                        tip = "過號不作廢，延後3桌安排";
                    }
                } else if (language.equals("en")) {
                    tip = "Not invalidated if passed, and arrange after 3 tables";
                } else if (language.equals("th")) {
                    tip = "คิวที่ผ่านมาไม่เป็นโมฆะ กรุณารออีก3คิว";
                }
            }else {
                tip = temp;
            }
        }else {
            if (language.equals("zh")) {
                if (country.equals("CN")) {
                    tip = "过号不作废,延后3桌";
                }else if (country.equals("TW")) {
                    tip = "過號不作廢，延後3桌安排";
                }
            } else if (language.equals("en")) {
                tip = "Not invalidated if passed, and arrange after 3 tables";
            } else if (language.equals("th")) {
                tip = "คิวที่ผ่านมาไม่เป็นโมฆะ กรุณารออีก3คิว";
            }
        }
        return tip;
    }

    /**
     * The unit is sp, per TextView.setTextSize(float). This is called only for language th.
     */
    private void setBtnTextSize(Button btnDining, Button btnCancel, Button btnPrinter){
        btnDining.setTextSize(11);
        btnCancel.setTextSize(11);
        btnPrinter.setTextSize(11);
    }

    /**
     * Called only for status 1. It shows the waiting count and the two actions, and binds their
     * listeners to this ticket. img is passed on so a successful action can switch the status
     * icon.
     */
    private void waittingView(final QueueTicketDetailDO queueTicketDetailDO,
                              final TextView tvWaitting,
                              final Button btnDining,
                              final Button btnCancel,
                              final ImageView img) {
        tvWaitting.setVisibility(View.VISIBLE);
        btnDining.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        // 就餐
        btnDining.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Offline mode skips the server and goes straight to the local database update.
                if (FireQueueApplication.getInstance().isOffline()) {
                    handleDining(queueTicketDetailDO, img, btnDining, btnCancel);
                    return;
                }
                String entityId = queueTicketDetailDO.getEntityId();
                String queueId = queueTicketDetailDO.getQueueId();
                // Results are observed on the main thread, because handleDining touches views and
                // shows a toast.
                ApiManager.getInstance().getQueueServerApi()
                    .dining(entityId, queueId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse>() {

                        @Override
                        public void onSuccess(ApiResponse response) {

                            handleDining(queueTicketDetailDO, img, btnDining, btnCancel);

                        }

                        @Override
                        public void onFailure(String code, String msg, Throwable e) {
                            // On failure the card is left unchanged and the status code stays 1.
                            FireQueueErrorHandler.handleError(code, msg,e);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));

            }
        });

        // 取消排队
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // mContext is cast to Activity for the dialog, so the adapter must be created with
                // an Activity context.
                MPAlertDialog dialog = new MPAlertDialog((Activity) mContext, mContext.getString(R.string.tip),
                        mContext.getString(R.string.ticket_cancel_desc_dialog), mContext.getString(R.string.cancel),
                        new String[]{mContext.getString(R.string.confirm)}, null,
                        MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the single "confirm" item; the cancel text is passed
                        // separately.
                        if (position == 0) {
                            if (FireQueueApplication.getInstance().isOffline()) {
                                handleShopCancel(queueTicketDetailDO, img, btnDining, btnCancel);
                                return;
                            }
                            String entityId = queueTicketDetailDO.getEntityId();
                            String queueId = queueTicketDetailDO.getQueueId();
                            // Here the subscriber is passed into doShopCancel itself, rather than
                            // subscribed with observeOn as in the dining call.
                            ApiManager.getInstance().getQueueServerApi().doShopCancel(entityId, queueId,
                                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                                    @Override
                                    public void onSuccess(ApiResponse response) {
                                        handleShopCancel(queueTicketDetailDO, img, btnDining, btnCancel);
                                    }


                                    @Override
                                    public void onFailure(String code, String msg, Throwable e) {
                                        FireQueueErrorHandler.handleError(code, msg,e);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                }));
                        }
                    }
                });
                dialog.show();
                // Touching outside no longer closes the dialog, so the user must choose cancel or
                // confirm.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * update local ticket status to shop cancel
     *
     * @param qtddo ticket info
     */
    private void handleShopCancel(QueueTicketDetailDO qtddo, ImageView img, Button btnDining, Button btnCancel) {
        // The database is written only when offline; the card, cached status and toast update
        // unless an offline ticket is missing from the local database.
        updateLocalTicketStatus(qtddo, mContext.getString(R.string.cancel_failed_please_refresh), 5);
        // When offline and the ticket is absent locally, the toast from updateLocalTicketStatus is
        // the only feedback, and the card keeps its queueing state.
        if (isMissingLocally(qtddo)) return;
        img.setImageResource(R.drawable.icon_queue_ticket_shop_cancel);
        // Status 5 is written to the in-memory ticket, so a rebind of this item shows the
        // shop-cancel icon without the buttons.
        qtddo.setStatusCode(5);
        btnDining.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        ToastUtils.showShortToast(R.string.cancel_success);
    }

    /**
     * Repeats the database lookup done by updateLocalTicketStatus. Online it is always false, so a
     * server success always updates the card.
     */
    private boolean isMissingLocally(QueueTicketDetailDO qtddo) {
        return FireQueueApplication.getInstance().isOffline()
                && DBManager.getInstance().getQueueTicketById(qtddo.getQueueId()) == null;
    }

    /**
     * Does nothing online. Offline, it loads the ticket row by queue id and rewrites its status.
     */
    private void updateLocalTicketStatus(QueueTicketDetailDO qtddo, String tip, int status) {
        // 离线时写入本地状态
        if (!FireQueueApplication.getInstance().isOffline()) return;
        String queueId = qtddo.getQueueId();
        QueueTicket qt = DBManager.getInstance().getQueueTicketById(queueId);
        // A missing row shows the given tip toast and leaves the database unchanged.
        if (qt == null) {
            ToastUtils.showShortToast(tip);
            return;
        }
        // The op time is the moment of the tap, in epoch milliseconds.
        long time = System.currentTimeMillis();
        qt.setStatus(status);
        qt.setOpTime(time);
        // Setting isUploaded to 0 flags the changed row as not yet uploaded before
        // insertQueueTicket saves it.
        qt.setIsUploaded(0);
        DBManager.getInstance().insertQueueTicket(qt);
    }

    /*
     * update and query local ticket status to dining
     *
     * @param qtddo ticket info
     */
    private void handleDining(QueueTicketDetailDO qtddo, ImageView img, Button btnDining, Button btnCancel) {
        // Same flow as handleShopCancel, with status 2 and the dining icon.
        queryLocalDining(qtddo);
        if (isMissingLocally(qtddo)) return;
        img.setImageResource(R.drawable.icon_queue_ticket_dining);
        qtddo.setStatusCode(2);
        btnDining.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        ToastUtils.showShortToast(R.string.dining_success);
    }

    /**
     * Sets local status 2 offline. When the row is missing, it shows the "failed to eat, please
     * refresh" toast.
     */
    private void queryLocalDining(QueueTicketDetailDO qtddo) {
        updateLocalTicketStatus(qtddo, mContext.getString(R.string.failed_to_eat_please_refresh), 2);
    }
}
