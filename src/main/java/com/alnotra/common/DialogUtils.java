/*
 * Static helpers that build and show modal dialogs. Public show methods resolve text, usually
 * taking the title from R.string.dialog_title_name. They pass a type string, event strings and up
 * to two IDialogConfirmCallBack objects to showDialog1, showDialog2 or showDialog3. Those apply a
 * shared look (black title and message, about icon, Fall effect, duration 700), then let the type
 * choose the setInfoOrOp layout number, button labels, listeners and back-key rule. A clicked
 * button dismisses the dialog and then hands its event string to the matching callback. Function
 * detail dialogs report a toggled check flag instead.
 */
package com.alnotra.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.alnotra.common.zxing.StringUtils;

import phone.rest.zmsoft.common.R;

/**
 * 信息对话框辅助类
 */
public class DialogUtils {

    /**
     * In showDialog1 this type never allows back-key cancel. With a null eventType2 it shows one
     * button labelled R.string.confirm; otherwise it shows confirm and cancel buttons, each bound
     * to its own callback.
     */
    public static final String OPT_TYPE_UPDATE = "update";
    /**
     * Selects the confirm/cancel layout, setInfoOrOp(2), in all three showDialog methods. Some
     * overloads also pass it as the event string, so the confirm callback receives "operation".
     */
    public static final String OPT_TYPE_OPERATION = "operation";
    /**
     * showDialog1 splits this type on eventType1. A null value gives a back-cancelable dialog
     * whose button only dismisses. The value "info" gives a dialog that cannot be cancelled with
     * back and whose button calls the callback.
     */
    public static final String OPT_TYPE_INFO = "info";
    /**
     * Its showDialog1 branch sets no button text of its own.
     */
    public static final String OPT_TYPE_INFO_UN_CANCEL = "info3";  //不可取消 点确定触发回调
    /**
     * Single-button layout that the back key can cancel; the button calls the first callback with
     * eventType1.
     */
    public static final String OPT_TYPE_INFO2 = "info2";
    /**
     * Uses layout 6 instead of 1 and blocks the back key.
     */
    public static final String OPT_TYPE_INFO2_1 = "info2_1";
    /**
     * Single-button layout that blocks the back key; the button calls the first callback with
     * eventType1.
     */
    public static final String OPT_TYPE_INFO2_2 = "opt_type_info2_2";
    /**
     * Its branch also sets left message gravity on the shared builder and calls reset() before
     * dismissing.
     */
    public static final String OPT_TYPE_INFO2_3 = "info2_3"; //靠左
    /**
     * Shows one button labelled R.string.i_know with layout 4; only button one gets a listener.
     */
    public static final String OPT_TYPE_RELOGIN = "relogin";
    /**
     * Only passed as eventType2 by showOpInfoReLoginEvent. The RELOGIN branch wires no second
     * button, so this string is not delivered there.
     */
    public static final String OPT_TYPE_UNLOGIN = "unlogin";
    /**
     * Layout 5 with button one labelled R.string.weixin_installed and button two labelled
     * R.string.zg_cancel.
     */
    public static final String OPT_TYPE_WEIXIN = "wx_Installed";
    /**
     * Event string handed to the second callback when the cancel button of the OPT_TYPE_WEIXIN
     * dialog is clicked.
     */
    public static final String OPT_TYPE_WEIXIN_CANCEL = "OPT_TYPE_WEIXIN_CANCEL";
    /**
     * Event string that showOpInfoCancelEvent passes as eventType2, so its cancel callback
     * receives this value.
     */
    public static final String OPT_TYPE_OPERATION_CANCEL = "zg_cancel";

    /**
     * Type used by show2dCode, which picks layout 3 in showDialog1. Because it is compared with
     * equals, any caller passing "code" as the type gets this branch.
     */
    public static final String HONG_BAO_CODE = "code";

    /**
     * Listeners read this field when clicked, not when created, so they dismiss whichever
     * NiftyDialogBuilder was stored last. diologDismiss and release use the same field.
     */
    private static NiftyDialogBuilder dialogBuilder;
    /**
     * Set only by showDialogNew; release() releases it when it is non-null.
     */
    private static NotifyDialogBuilderNew dialogBuilderNew;
    /**
     * Set by both showFunctionDetailDialog overloads; their check listener reads it at click time.
     */
    private static FunctionDialogBuilder functionDialogBuilder;

    /**
     * 显示提示框
     *
     * @param messageId
     */
    public static void showInfo(Context context, Integer messageId) {
        // A null messageId fails when the Integer is unboxed for getString. Because eventType1 is
        // null, showDialog1 takes its first branch and the button only dismisses.
        showDialog1(context, OPT_TYPE_INFO, null, null, context.getString(R.string.dialog_title_name), context.getString(messageId), true, null, null);
    }

    /**
     * OPT_TYPE_INFO2 with a null event string, so back is called with null when the button is
     * pressed.
     */
    public static void showInfo(Context context, Integer messageId, IDialogConfirmCallBack back) {
        showDialog1(context, OPT_TYPE_INFO2, null, null, context.getString(R.string.dialog_title_name),
                context.getString(messageId), true, back, null);
    }

    /**
     * 显示提示框
     *
     * @param context
     * @param message 字符消息
     */
    public static void showInfo(Context context, String message) {
        // Fills in the default title from resources, then shows a dismiss-only info dialog.
        showInfo(context, context.getString(R.string.dialog_title_name), message);
    }

    /**
     * 显示提示框
     *
     * @param title   标题
     * @param message 消息
     */
    public static void showInfo(Context context, String title, String message) {
        // The null eventType1 routes to the first showDialog1 branch: the back key may cancel, and
        // the button runs no callback.
        showDialog1(context, OPT_TYPE_INFO, null, null, title, message, true, null, null);
    }

    /**
     * 显示提示框 不显示我知道啦按钮
     */
    public static void showInfoNotIknow(Context context, String message) {
        // No callback is passed, so the layout 6 button only dismisses, and the back key cannot
        // close the dialog.
        showDialog1(context, OPT_TYPE_INFO2_1, null, null, context.getString(R.string.dialog_title_name), message, true, null, null);
    }

    /**
     * 显示二维码信息框
     *
     * @param message 消息字符
     */
    public static void show2dCode(Context context, String message) {
        // Passes a null title. showDialog1 calls no callback for this type, so this dialog reports
        // nothing back.
        showDialog1(context, HONG_BAO_CODE, null, null, null, message, true, null, null);

    }


    /**
     * 显示操作框
     * * @param message 字符消息
     */
    public static void showOpInfo(Context context, String message, IDialogConfirmCallBack back) {
        // OPT_TYPE_OPERATION is passed as the event type, so the String overload below sends
        // "operation" to back on confirm. Cancel has no callback.
        showOpInfo(context, OPT_TYPE_OPERATION, message, back);
    }


    /**
     * 带按钮文字 操作对话框
     *
     * @param message   文本消息
     * @param btOneText 按钮一文字
     * @param btTwoText 按钮二文字
     */
    public static void showOpInfo(Context context, String message, String btOneText, String btTwoText, IDialogConfirmCallBack back) {
        // Event types are null, so back receives null on confirm. Button two has no callback and
        // only dismisses.
        showDialog2(context, OPT_TYPE_OPERATION, false, null, null,
                context.getString(R.string.dialog_title_name), message, btOneText, btTwoText, back, null);
    }

    /**
     * 带按钮文字 操作对话框
     *
     * @param message 文本消息
     * @param btName  按钮文字
     */
    public static void showOpInfo3(Context context, String message, String btName, IDialogConfirmCallBack back) {
        // showDialog3 labels button one only. Its button two listener finds callback2 null here,
        // so pressing it only dismisses.
        showDialog3(context, OPT_TYPE_OPERATION, false, null, null,
                context.getString(R.string.dialog_title_name), message, btName,back, null);
    }

    /**
     * 带ID操作对话框
     *
     * @param cancelable
     * @param eventType1    事件类型一
     * @param eventType2    事件类型二
     * @param btoneText     按钮一文字
     * @param btTowText     按钮二文字
     * @param message       文本消息
     * @param back          接口回调一
     * @param back2         接受回调二
     */
    @SuppressWarnings("JavadocReference")
    public static void showOpInfo(Context context, boolean cancelable, String message, String eventType1, String eventType2, String btoneText, String btTowText, IDialogConfirmCallBack back, IDialogConfirmCallBack back2) {
        // Only this overload lets the caller choose whether the back key cancels; touch outside
        // cancels only when the back key does.
        showDialog2(context, OPT_TYPE_OPERATION, cancelable, eventType1, eventType2,
                context.getString(R.string.dialog_title_name), message, btoneText, btTowText, back, back2);
    }

    /**
     * 带按钮文字及事件类型的操作对话框
     *
     * @param eventType 确认回调事件
     * @param message   文本消息
     * @param btOneText 按钮一文字
     * @param btTwoText 按钮二文字
     */
    public static void showOpInfo(Context context, String eventType, String message, String btOneText, String btTwoText, IDialogConfirmCallBack back) {
        showDialog2(context, OPT_TYPE_OPERATION, false, eventType, null,
                context.getString(R.string.dialog_title_name), message, btOneText, btTwoText, back, null);
    }

    /**
     * 带按钮文字及取消回调的操作对话框
     *
     * @param message   文本消息
     * @param btOneText 按钮一文字
     * @param btTwoText 按钮二文字
     * @param back      确认回调
     * @param back2     取消回调
     */
    public static void showOpInfo(Context context, String message, String btOneText, String btTwoText, IDialogConfirmCallBack back, IDialogConfirmCallBack back2) {
        showDialog2(context, OPT_TYPE_OPERATION, false, null, null,
                context.getString(R.string.dialog_title_name), message, btOneText, btTwoText, back, back2);
    }

    /**
     * Resolves to the Integer overload further down, which sends "operation" to back on confirm.
     */
    public static void showOpInfo(Context context, Integer messageId, IDialogConfirmCallBack back) {
        showOpInfo(context, OPT_TYPE_OPERATION, messageId, back);
    }

    /**
     * 显示有取消案件的操作框
     *
     * @param message   字符消息
     * @param eventType 回调事件类型
     */
    public static void showOpInfo(Context context, String eventType, String message, IDialogConfirmCallBack back) {
        // OPT_TYPE_OPERATION in showDialog1 gives confirm and cancel buttons labelled from
        // resources. Touch outside is allowed by the true argument, the back key is blocked, and
        // cancel has no callback.
        showDialog1(context, OPT_TYPE_OPERATION, eventType, null, context.getString(R.string.dialog_title_name), message, true, back, null);
    }

    /**
     * 显示有取消案件的操作框（提供事件类型二）
     *
     * @param eventType1 事件类型一
     * @param eventType2 事件类型二
     * @param message    字符消息
     */
    public static void showOpInfoCancel(Context context, String eventType1, String eventType2, String message, IDialogConfirmCallBack back) {
        // The same callback serves both buttons. Example: eventType1 "a" and eventType2 "b" call
        // back("a") on confirm and back("b") on cancel. If eventType2 is null, only one confirm
        // button is shown.
        showDialog1(context, OPT_TYPE_UPDATE, eventType1, eventType2, context.getString(R.string.dialog_title_name), message, true, back, back);
    }

    /**
     * 显示只有确定按钮的提示框
     * @param context
     * @param eventType1
     * @param message
     * @param back
     */
    public static void showOpInfoCancel(Context context,String eventType1,String message, IDialogConfirmCallBack back){
        // Passing a null eventType2 makes the OPT_TYPE_UPDATE branch show one confirm button,
        // which calls back with eventType1.
        showDialog1(context, OPT_TYPE_UPDATE, eventType1, null, context.getString(R.string.dialog_title_name), message, true, back, null);
    }


    /**
     * 显示有取消的确认提示消息
     *
     * @param eventType 事件类型
     * @param messageId messageId
     */
    public static void showOpInfo(Context context, String eventType, Integer messageId, IDialogConfirmCallBack back) {
        // Resolves the message resource before showing. A null messageId fails on unboxing, and
        // cancel runs no callback.
        showDialog1(context, OPT_TYPE_OPERATION, eventType, null,
                context.getString(R.string.dialog_title_name),
                context.getString(messageId), true, back, null);
    }


    /**
     * 显示带确定和取消按钮的操作框
     * @param message   文本消息
     * @param back      确认回调
     * @param back2     取消回调
     */
    public static void showOpInfoCancelEvent(Context context, String message, IDialogConfirmCallBack back, IDialogConfirmCallBack back2) {
        // Confirm calls back with "operation"; cancel calls back2 with OPT_TYPE_OPERATION_CANCEL.
        showDialog1(context, OPT_TYPE_OPERATION, OPT_TYPE_OPERATION, OPT_TYPE_OPERATION_CANCEL, context.getString(R.string.dialog_title_name), message, true, back, back2);
    }

    public static void showOpInfoUnlineEvent(Context context, String title, String message, IDialogConfirmCallBack back) {
        // eventType1 is "info", not null, so showDialog1 skips its first branch and reaches the
        // one that blocks the back key. There the button calls back("info").
        showDialog1(context, OPT_TYPE_INFO, OPT_TYPE_INFO, OPT_TYPE_INFO, title, message, true, back, null);
    }

    public static void showOpInfoUncancelable(Context context, String buttext, String messsage,IDialogConfirmCallBack back) {
        // buttext is passed as eventType1, so back receives that text as its event string. The
        // OPT_TYPE_INFO_UN_CANCEL branch does not use it as a label.
        showDialog1(context,OPT_TYPE_INFO_UN_CANCEL,buttext,OPT_TYPE_INFO,context.getString(R.string.dialog_title_name),messsage,true,back,null);
    }

    public static void showOpInfoReLoginEvent(Context context, String title, String message, IDialogConfirmCallBack back, IDialogConfirmCallBack back2) {
        // Only back is wired, through the single R.string.i_know button, and it receives
        // "relogin". back2 is handed on but no listener calls it.
        showDialog1(context, OPT_TYPE_RELOGIN, OPT_TYPE_RELOGIN, OPT_TYPE_UNLOGIN, title, message, true, back, back2);
    }


    public static void showOpInfoWeixin(Context context, String title, String message, IDialogConfirmCallBack back, IDialogConfirmCallBack back2) {
        // Button one calls back with "wx_Installed"; button two calls back2 with
        // "OPT_TYPE_WEIXIN_CANCEL". The back key cannot cancel.
        showDialog1(context, OPT_TYPE_WEIXIN, OPT_TYPE_WEIXIN, OPT_TYPE_WEIXIN_CANCEL, title, message, true, back, back2);
    }

    /**
     * 显示单个确认提示框并带有确定按钮（CallBack）
     *
     * @param messageId 消息ID
     * @param eventType 事件类型
     * @param back      回调事件接口
     */
    public static void showInfoCallBack(Context context, String eventType, Integer messageId, IDialogConfirmCallBack back) {
        // Resolves messageId with getString, so it must be non-null. The back key may cancel, and
        // the button calls back with eventType.
        showDialog1(context, OPT_TYPE_INFO2, eventType, null,
                context.getString(R.string.dialog_title_name),
                context.getString(messageId), true, back, null);
    }


    /**
     * 显示单个确认提示框并带有确定按钮（CallBack）
     *
     * @param eventType 事件类型
     * @param message   消息内容
     * @param back      回调事件接口
     */
    public static void showInfoCallBack(Context context, String eventType, String message, IDialogConfirmCallBack back) {
        // Unlike the Integer overload, this uses OPT_TYPE_INFO2_2, which blocks the back key.
        showDialog1(context, OPT_TYPE_INFO2_2, eventType, null,
                context.getString(R.string.dialog_title_name),
                message, true, back, null);
    }

    public static void showInfo(Context context, String message, IDialogConfirmCallBack back) {
        // No event type is given, so back receives null.
        showDialog1(context, OPT_TYPE_INFO2, null, null,
                context.getString(R.string.dialog_title_name),
                message, true, back, null);
    }

    /**
     * 带背景点击事件的
     *  @param message
     * @param cancelable
     * @param back
     */
    public static void showInfo(Context context, String message, boolean cancelable, IDialogConfirmCallBack back) {
        // cancelable only governs touch outside here; the OPT_TYPE_INFO2 branch still lets the
        // back key cancel.
        showDialog1(context, OPT_TYPE_INFO2, null, null,
                context.getString(R.string.dialog_title_name),
                message, cancelable, back, null);
    }

    /**
     * @param eventType1 确认回调事件
     * @param eventType2 取消回调事件
     */
    private static void showDialog2(Context context, String type, boolean cancelable, final String eventType1, final String eventType2, String title, String message,
                                    String btOneText, String btTwoText, final IDialogConfirmCallBack callback, final IDialogConfirmCallBack callback2) {

        // Buttons are configured only for OPT_TYPE_OPERATION, which is what every caller passes.
        // Touch outside cancels only when cancelable is true.
        dialogBuilder = NiftyDialogBuilder.getInstance(context);

        // Touch outside is first enabled; the isCancelable(cancelable) call below then decides the
        // final behaviour.
        dialogBuilder.withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(StringUtils.ToDBC(message))
                .withMessageColor(0xFF000000)
                .withIcon(R.drawable.ico_about)
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.Fall);

        // Any other type skips button setup and shows only the common look.
        if (type.equals(OPT_TYPE_OPERATION)) {

            // Layout 2 is the same value showDialog1 uses for its confirm/cancel branches.
            dialogBuilder.isCancelable(cancelable)
                    .setInfoOrOp(2)
                    .withButton1Text(btOneText)
                    .withButton2Text(btTwoText)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses before the callback, so a callback that opens another
                            // dialog through this class is not closed by this listener.
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                // eventType1 may be null; most overloads that reach showDialog2
                                // pass null.
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBuilder.dismiss();
                    if (callback2 != null) {
                        // Receives eventType2, which is non-null only when a caller supplies it,
                        // as the boolean showOpInfo overload can.
                        callback2.dialogCallBack(eventType2);
                    }
                }
            });
        }

        // Shown without the Activity finishing check that showDialog1 makes.
        dialogBuilder.show();

    }

    /**
     * @param eventType1 确认回调事件
     * @param eventType2 取消回调事件
     */
    private static void showDialog3(Context context, String type, boolean cancelable, final String eventType1, final String eventType2, String title, String message,
                                   String btOneText, final IDialogConfirmCallBack callback, final IDialogConfirmCallBack callback2) {

        // Same look as showDialog2, but only button one gets a label.
        dialogBuilder = NiftyDialogBuilder.getInstance(context);

        dialogBuilder.withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(StringUtils.ToDBC(message))
                .withMessageColor(0xFF000000)
                .withIcon(R.drawable.ico_about)
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.Fall);

        if (type.equals(OPT_TYPE_OPERATION)) {

            // isCancelable is applied after touch outside was enabled above, just as in
            // showDialog2.
            dialogBuilder.isCancelable(cancelable)
                    .setInfoOrOp(2)
                    .withButton1Text(btOneText)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                // Receives eventType1, which is null from showOpInfo3.
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    }).setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback2 != null) {
                                // callback2 is null from showOpInfo3, so this listener only
                                // dismisses there.
                                callback2.dialogCallBack(eventType2);
                            }
                        }
                    });
        }

        // No finishing-Activity check is made before showing.
        dialogBuilder.show();

    }

    /**
     * @param context
     * @param imageResId
     * @param title
     * @param isMain
     * @param content2
     * @param isShow
     * @param message
     * @param locked
     * @param eventType
     * @param callback
     */
    public static void showFunctionDetailDialog(final Context context,int imageResId,String title,final boolean isMain,final String content2,final boolean isShow,
                                                String message,boolean locked,final String eventType,final IDialogConfirmCallBack callback){
        // A one-element array holds the check state, because the anonymous listener can only
        // capture effectively final locals but must flip the value.
        final boolean[] isCheck = {isShow};

        // Stored in the static field so the check listener can update the same builder it was
        // obtained from.
        functionDialogBuilder = FunctionDialogBuilder.getInstance(context);

        // Content and check state start from isShow; the lock flag is passed to isLock.
        functionDialogBuilder.isCancelableOnTouchOutside(true)
                .withIcon(imageResId)
                .withTitle(title)
                .withContent(getContent(context,isMain,isShow),content2)
                .withCheck(isShow)
                .withMessage(message)
                .isLock(locked)
                .withDuration(700)
                .withEffect(Effectstype.Fall)
                .setCheckClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the state. Example: isShow false gives true on the first click
                        // and false on the second.
                        isCheck[0] = !isCheck[0];
                        // Keeps the check mark and the content text in step with the new state.
                        functionDialogBuilder.withCheck(isCheck[0]);
                        functionDialogBuilder.withContent(getContent(context,isMain,isCheck[0]),content2);
                        if(callback!=null){
                            // Receives the new state, so after the first click from false it gets
                            // (eventType, true).
                            callback.dialogCallBack(eventType,isCheck[0]);
                        }

                    }
                }).show();
    }

    /**
     * Same flow as the resource overload, but the image comes from a path and the lock flag goes
     * to isLockUrl.
     */
    public static void showFunctionDetailDialog(final Context context,String imagePath,String title,final boolean isMain,final String content2,final boolean isShow,
                                                String message,boolean locked,final String eventType,final IDialogConfirmCallBack callback){
        // Holds the toggled state for the listener below, as in the other overload.
        final boolean[] isCheck = {isShow};

        functionDialogBuilder = FunctionDialogBuilder.getInstance(context);

        functionDialogBuilder.isCancelableOnTouchOutside(true)
                .withImage(imagePath)
                .withTitle(title)
                .withContent(getContent(context,isMain,isShow),content2)
                .withCheck(isShow)
                .withMessage(message)
                .isLockUrl(locked)
                .withDuration(700)
                .withEffect(Effectstype.Fall)
                .setCheckClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click flips the stored value; the builder and the callback then
                        // read the new value.
                        isCheck[0] = !isCheck[0];
                        functionDialogBuilder.withCheck(isCheck[0]);
                        functionDialogBuilder.withContent(getContent(context,isMain,isCheck[0]),content2);
                        if(callback!=null){
                            // Reports eventType together with the flag after the flip.
                            callback.dialogCallBack(eventType,isCheck[0]);
                        }

                    }
                }).show();
    }

    /**
     * Builds the tip line shown in the dialog's content. It picks the main or left placement text
     * and the shown or unshown text, then fills both into R.string.function_dialog_tips.
     */
    private static String getContent(Context context,boolean isMain,boolean isShow){
        String type;
        if(isMain){
            type = context.getString(R.string.function_showtype_main);
        }else{
            type = context.getString(R.string.function_showtype_left);
        }
        String isShowStr;
        if(isShow){
            isShowStr = context.getString(R.string.function_isshow);
        }else{
            isShowStr = context.getString(R.string.function_unshow);
        }
        // Example: isMain true and isShow false give format(function_dialog_tips,
        // function_showtype_main text, function_unshow text).
        return String.format(context.getString(R.string.function_dialog_tips),type,isShowStr);
    }

    /**
     * @param eventType1 确认回调事件
     * @param eventType2 取消回调事件
     */
    private static void showDialog1(Context context, String type, final String eventType1, final String eventType2, String title, String message,
                                    boolean cancelable, final IDialogConfirmCallBack callback, final IDialogConfirmCallBack callback2) {

        // Common look first, then the type picks the buttons and cancel behaviour. Branch order
        // matters. cancelable here only sets touch-outside dismissal; each branch sets the
        // back-key rule itself, and a branch that blocks the back key blocks touch outside too.
        dialogBuilder = NiftyDialogBuilder.getInstance(context);

        dialogBuilder.withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(StringUtils.ToDBC(message))
                .withMessageColor(0xFF000000)
                .withIcon(R.drawable.ico_about)
                .isCancelableOnTouchOutside(cancelable)
                .withDuration(700)
                .withEffect(Effectstype.Fall);

        // This null check runs before the later OPT_TYPE_INFO branch calls eventType1.equals, so
        // that call never sees null.
        if (type.equals(OPT_TYPE_INFO) && eventType1 == null) {
            dialogBuilder.isCancelable(true)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only dismisses; a callback passed with this type is not called.
                            dialogBuilder.dismiss();

                        }
                    });

        } else if (type.equals(OPT_TYPE_INFO2)) {
            // Lets the back key cancel; the button calls the first callback with eventType1.
            dialogBuilder.isCancelable(true)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }else if(type.equals(OPT_TYPE_INFO2_1)){
            // Layout 6 and a blocked back key; otherwise this behaves like OPT_TYPE_INFO2.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(6)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }else if (type.equals(OPT_TYPE_OPERATION)) {

            // Labels come from R.string.confirm and R.string.zg_cancel, so callers of this type
            // cannot choose button text.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(2)
                    .withButton1Text(context.getString(R.string.confirm))
                    .withButton2Text(context.getString(R.string.zg_cancel))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBuilder.dismiss();
                    if (callback2 != null) {
                        callback2.dialogCallBack(eventType2);
                    }
                }
            });

        } else if (type.equals(OPT_TYPE_UPDATE) ) {
            // A null eventType2 means the caller wants no cancel button.
            if(eventType2 == null){
                // Reuses the single I-know button with the confirm label.
                dialogBuilder.isCancelable(false)
                        .setInfoOrOp(1)
                        .withButtoniknowText(context.getString(R.string.confirm))
                        .setButtonIknowClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogBuilder.dismiss();
                                if (callback != null) {
                                    callback.dialogCallBack(eventType1);
                                }
                            }
                        });
            }else{
                // With both event types set, confirm sends eventType1 to callback and cancel sends
                // eventType2 to callback2.
                dialogBuilder.isCancelable(false)
                        .setInfoOrOp(2)
                        .withButton1Text(context.getString(R.string.confirm))
                        .withButton2Text(context.getString(R.string.zg_cancel))
                        .setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogBuilder.dismiss();
                                if (callback != null) {
                                    callback.dialogCallBack(eventType1);
                                }
                            }
                        }).setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        if (callback2 != null) {
                            callback2.dialogCallBack(eventType2);
                        }
                    }
                });
            }
        }else if(type.equals(HONG_BAO_CODE)){
            // Both button texts are set, but only the I-know listener is bound, and it only
            // dismisses.
            dialogBuilder.isCancelable(true)
                    .setInfoOrOp(3)
                    .withButton1Text(context.getString(R.string.confirm))
                    .withButton2Text(context.getString(R.string.zg_cancel))
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                        }
                    });
        }else if(type.equals(OPT_TYPE_INFO) && eventType1.equals(OPT_TYPE_INFO)){
            // Reached only with a non-null eventType1 equal to "info"; the back key is blocked and
            // the button calls back.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }

                    });
        }else if(type.equals(OPT_TYPE_INFO_UN_CANCEL)){
            // The back key is blocked; the button passes eventType1, which may be any caller text,
            // to the callback.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }else if(type.equals(OPT_TYPE_RELOGIN)){
            // Layout 4 with one labelled button; no second listener or callback2 call is set.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(4)
                    .withButton1Text(context.getString(R.string.i_know))
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }else if(type.equals(OPT_TYPE_WEIXIN)){
            // Button two is bound before button one; the order has no effect because each setter
            // binds its own button.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(5)
                    .withButton1Text(context.getString(R.string.weixin_installed))
                    .withButton2Text(context.getString(R.string.zg_cancel))
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();
                            if (callback2 != null) {
                                callback2.dialogCallBack(eventType2);
                            }
                        }
                    }).setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogBuilder.dismiss();
                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }else if(type.equals(OPT_TYPE_INFO2_2)){

            // Same as the OPT_TYPE_INFO2 branch except that the back key is blocked.
            dialogBuilder.isCancelable(false)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogBuilder.dismiss();

                            if (callback != null) {
                                callback.dialogCallBack(eventType1);
                            }
                        }
                    });
        }
        else if(type.equals(OPT_TYPE_INFO2_3)) {
            // Left gravity is set on the shared builder for this dialog only.
            dialogBuilder.isCancelable(true)
                    .withMessageGravity(Gravity.LEFT)
                    .setInfoOrOp(1)
                    .setButtonIknowClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No other listener here calls reset() before dismissing.
                            dialogBuilder.reset();
                            dialogBuilder.dismiss();
                        }
                    });
        }

        // Skips showing when the context is an Activity that is finishing, because showing a
        // dialog over a finishing Activity's window can fail. Non-Activity contexts always show.
        if(!(context instanceof Activity) || !((Activity)context).isFinishing())
        {
            //show dialog
            dialogBuilder.show();
        }
    }

    /*关闭对话框*/
    public static void diologDismiss() {
        // Acts on the most recently stored NiftyDialogBuilder. It needs a prior show call, since a
        // null field would throw.
        dialogBuilder.dismiss();
    }


    public static void showDialogNew(Context context,String title,String content,String btnLeftText,String btnRightText,final IDialogConfirmCallBack sureCallBack){
        // No cancel callback is given, so the cancel button only dismisses.
        showDialogNew(context,title,content,btnLeftText,btnRightText,sureCallBack,null);
    }

    /**
     * 描述：显示带取消回调的提示框
     *
     * @param title    标题
     * @param content  内容
     */
    public static void showTextDialogNew(Context context,String title, String content,String btnLeftText, String btnRightText,final IDialogConfirmCallBack sureCallBack,final IDialogConfirmCallBack cancleCallBack) {
        // Public entry to the private builder method, adding a cancel callback.
        showDialogNew(context,title,content,btnLeftText,btnRightText,sureCallBack,cancleCallBack);
    }

    /**
     * sureCallBack is called without a null check, so callers must supply it. Both buttons dismiss
     * first, so a callback that shows another dialog through this helper keeps it open.
     */
    private static void showDialogNew(Context context,String title, String content,String btnLeftText, String btnRightText,final IDialogConfirmCallBack sureCallBack,final IDialogConfirmCallBack cancleCallBack){
        // Kept in its own static field so the listeners and release() can reach it.
        dialogBuilderNew = NotifyDialogBuilderNew.getInstance(context);
        dialogBuilderNew.initTitle(title)
                .initContent(content)
                .initBtnLeftTxt(btnLeftText).initBtnRightTxt(btnRightText)
                .initSureDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilderNew.dismiss();
                        // Both callbacks receive null, because this dialog has no event types.
                        sureCallBack.dialogCallBack(null);
                    }
                }).initCancleDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilderNew.dismiss();
                // The cancel callback is optional.
                if(cancleCallBack!=null){
                    cancleCallBack.dialogCallBack(null);
                }
            }
        }).show();

    }

    /**
     * Builds the dialog inline rather than through showDialog1, so it can attach the dismiss
     * listener. It skips the finishing-Activity check.
     */
    public static void showInfo(Context context, String message ,final IDialogConfirmCallBack callback ,DialogInterface.OnDismissListener listener) {
        dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogBuilder.withTitle(context.getString(R.string.dialog_title_name))
                .withTitleColor(0xFF000000)
                .withMessage(StringUtils.ToDBC(message))
                .withMessageColor(0xFF000000)
                .withIcon(R.drawable.ico_about)
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.Fall);
        // Back key and touch outside may both cancel. The dismiss listener is registered on the
        // shared builder.
        dialogBuilder.isCancelable(true)
                .setInfoOrOp(1)
                .setButtonIknowClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                        if (callback != null) {
                            // The callback gets a null event string.
                            callback.dialogCallBack(null);
                        }
                    }
                }).setOnDismissListener(listener);

        dialogBuilder.show();

    }

    public static void showInfoLeft(Context context, Integer messageId ,String title) {
        // Resolves messageId with getString, so it must be non-null, and shows the left-aligned
        // OPT_TYPE_INFO2_3 dialog.
        showDialog1(context, OPT_TYPE_INFO2_3, null, null, title, context.getString(messageId), true, null, null);
    }

    public static void showRightInfo(Context context, String title ,String message, int gravity) {
        dialogBuilder = NiftyDialogBuilder.getInstance(context);
        // Built inline so the caller can pick any message gravity. Unlike the other paths, no icon
        // is set.
        dialogBuilder
                .withTitle(title)
                .withTitleColor(0xFF000000)
                .withMessage(StringUtils.ToDBC(message))
                .withMessageColor(0xFF000000)
                .withMessageGravity(gravity)
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.Fall)
                .isCancelable(true)
                .setInfoOrOp(1)
                .setButtonIknowClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only dismisses; no callback is involved.
                        dialogBuilder.dismiss();
                    }
                });
        dialogBuilder.show();
    }

    public static void release(){
        // Each builder field is released only when it is non-null.
        if(dialogBuilder!=null){
            dialogBuilder.release();
        }

        if(dialogBuilderNew!=null){
            dialogBuilderNew.release();
        }
    }

}
