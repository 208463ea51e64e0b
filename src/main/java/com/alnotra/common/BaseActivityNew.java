/*
 * Provides the shared base for portrait screens built on FragmentActivity. Each instance registers
 * with an EventBus only while it is resumed, and its subscriber methods react to posted events by
 * showing dialogs, toggling the progress dialog, switching backgrounds or delivering results.
 * Results pass between screens as a key plus a serialized list of IBind values.
 * loadResultEventAndFinishActivity packs them into the result Intent, and the launching screen's
 * onActivityResult unpacks them and holds the ActivityResutEvent back until onResume, when the bus
 * is registered again. The shared platform object tracks live and current screens, login state and
 * a pending push message. Subclasses override the empty hooks for menus, result handling, main
 * content and routed navigation.
 */
package com.alnotra.common;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hs.libs.imageselector.HsImageCropper;
import com.hs.libs.imageselector.HsImageSelector;
import com.alnotra.common.sign.StringUtil;
import com.alnotra.common.zxing.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.rest.zmsoft.common.R;

public  abstract  class BaseActivityNew extends FragmentActivity {


    /**
     * Registered in onResume and unregistered in onPause, so the subscriber methods here receive
     * events only while this screen is in the foreground.
     */
    public EventBus eventBus; // 刷新事件总线
    /**
     * onCreate dereferences this with no null check, so it must already be non-null when onCreate
     * runs.
     */
    public Platform platform;
    public ObjectMapper objectMapper;
    /**
     * Reads the time, MsgType and EntityId fields out of a push message in
     * handleUnBindNotificationEvent.
     */
    public JsonUtils jsonUtils;
    protected Integer PROCESS_LOGIN = new Integer(5);

    private final String URI_FORMAT = "%s://%s%s";

    /**
     * MsgType values that handleUnBindNotificationEvent acts on; it ignores any other value.
     */
    private static final String TYPE_UNBIND = "1";
    private static final String TYPE_DELETE = "2";
    private static final String TYPE_CHANGEBIND = "6";
    private static final String TYPE_OTHERDEVICES = "7";
    private static final String TYPE_SERVICE_ERR = "11";

    public HsImageSelector hsImageSelector;
    public HsImageCropper hsImageCropper;

    /**
     * Request code for every goNextActivity* launch that expects a result. onActivityResult
     * unpacks a transferred result only when the code is 1, which matches this default.
     */
    protected static int REQUESTCODE_DEFALUT = 1;

    /**
     * key and names hold a result that onActivityResult unpacked until onResume posts it.
     * resustReturnKey and resustReturnObject hold the outgoing result that
     * loadResultEventAndFinishActivity builds.
     */
    private String key;
    private String resustReturnKey;
    private List<IBind> resustReturnObject = new ArrayList<IBind>();
    private List<IBind> names = new ArrayList<IBind>();


    /**
     * Permission request code for the customer service storage check. It has the same value, 1, as
     * REQUESTCODE_DEFALUT, but it arrives through onRequestPermissionsResult rather than
     * onActivityResult.
     */
    protected static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    protected static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE_TINKER = 2;

    /**
     * Theme name last applied to the main content. onResume compares it with the cached theme to
     * decide whether to apply the background again.
     */
    private String backGround;

    /**
     * A new UUID for each instance, reported to platform as the current view id on create and on
     * every resume.
     */
    protected String objId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置为竖屏
        objId = UUIDGenerator.randomUUID().toString();


        /**
         * 针对 内存拉起
         * platform.isSupper() 为空时重启应用
         */
        if (savedInstanceState != null && savedInstanceState.getString("isCrash") != null) {
            // A saved state that carries the isCrash marker from onSaveInstanceState means the
            // process is being recreated. If platform.isSupper() is then null, the shared state
            // counts as lost: a one-shot alarm relaunches the app's launch activity 100 ms later,
            // and the current process is killed before any screen can use the empty state.
            if (platform.isSupper() == null) {
                PackageManager pm = this.getBaseContext().getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(this.getBaseContext().getPackageName());
                PendingIntent restartIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100毫秒后重启应用
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        }

        // Marks this instance as the current screen and adds it to the platform's live activity
        // map; onDestroy removes it again.
        platform.setCurrentViewID(objId);
        // Records the theme in force at creation so that onResume can skip applying an unchanged
        // background again.
        backGround = BackGroundUtils.getCacheTheme(BaseActivityNew.this, platform, "THEME_NAME");
        platform.setliveActivityMap(this);


    }
    @Override
    protected void onPause() {
        super.onPause();
        // Because the screen unregisters here, events posted while it is paused never reach it.
        // onResume registers again before it posts its own pending events.
        eventBus.unregister(this);
        DialogUtils.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //主界面背景处理
        String background = BackGroundUtils.getCacheTheme(BaseActivityNew.this, platform, "THEME_NAME");
        if (StringUtil.isEmpty(backGround) || !backGround.equals(background)) {
            // getMaincontent returns null by default, so a screen that does not override it never
            // gets a background applied here.
            if(getMaincontent()!=null){
                BackGroundUtils.setBackground(platform, BaseActivityNew.this, getMaincontent()
                );
            }
            backGround = BackGroundUtils.getCacheTheme(BaseActivityNew.this, platform, "THEME_NAME");
        }
        
        platform.setCurrentViewID(objId);
        // Registration must come before the posts below, because POSTING-mode subscribers on this
        // activity receive them synchronously on this thread.
        eventBus.register(this);

        //消费通知事件
        if (platform.getJpushMessage() != null && !platform.isJpushUnbind()) {
            // Replays a pending push message to handleUnBindNotificationEvent. That handler sets
            // the unbind flag, so the same message is not replayed on the next resume.
            this.getEventBus().post(new UnBindNotificationEvent("", platform.getJpushMessage()));
        }

        // onActivityResult runs before onResume, while the bus is unregistered, so its result is
        // delivered here. Clearing needPost means the result is delivered once.
        if (this.key != null && this.needPost) {
            this.getEventBus().post(new ActivityResutEvent(this.key, this.names));
            needPost = false;
        }

        //关闭待关闭的进度框
        if(platform.isNeedDissmess()){
            // A dismissal requested while this screen was not registered is carried out now;
            // handleProcessDialogEvent clears the flag.
            eventBus.post(new ProcessDialogEvent("PROCESS_DISMESS"));
        }
    }

    /**
     * Hook for subclasses to supply the view that receives the themed background; returning null
     * skips background handling.
     */
    protected ViewGroup getMaincontent(){
        return null;
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    // 切换底部菜单
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleResidentMenuShowEvent(ResidentMenuShowEvent event) {
        // Passes the key to showResidentMenu, which does nothing unless a subclass overrides it.
        this.showResidentMenu(event.getKey());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleChangeBackGroundEvent(ChangeBackGroundEvent event) {
        BackGroundUtils.setBackgroundChange(BaseActivityNew.this, platform, event);

    }

    // 切换底部菜单
    protected void showResidentMenu(String key) {

    }



    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleUnBindNotificationEvent(UnBindNotificationEvent event) {
        final BaseActivityNew activityNew = this;
        // Set before any branch runs, so onResume stops replaying the stored push message
        // whichever type arrived.
        platform.setJpushUnbind(true);
        // The message is parsed once for each field, and the MsgType value picks the branch below.
        String time = jsonUtils.fromJSON("time", event.getMessage(), String.class);
        String nofityMsgElementType = jsonUtils.fromJSON("MsgType", event.getMessage(), String.class);
        String entityId = jsonUtils.fromJSON("EntityId", event.getMessage(), String.class);
        // 通知元素类型
        if (nofityMsgElementType.equals(TYPE_UNBIND) || nofityMsgElementType.equals(TYPE_DELETE) || nofityMsgElementType.equals(TYPE_CHANGEBIND)) {
            // Types 1, 2 and 6 affect only the current store. A message whose EntityId is null or
            // differs from the platform's entity id is ignored.
            if (entityId != null && entityId.equals(platform.getEntityId())) {
                DialogUtils.showOpInfoUnlineEvent(this, this.getString(R.string.zg_employee_unline_tip), (String) platform.preferences.get("shopname") + " " + this.getString(R.string.zg_employee_unline_content, time), new IDialogConfirmCallBack() {
                    @Override
                    public void dialogCallBack(String action, Object... args) {
                        // On confirm, the REFRESH_TOKEN marker is written to both the stored and
                        // the in-memory preferences. The session id is then cleared, and
                        // goLoginActivity finishes every live screen.
                        platform.writePreferences("REFRESH_TOKEN", "REFRESH_TOKEN");
                        platform.preferences.put("REFRESH_TOKEN", "REFRESH_TOKEN");
                        removeLoginInfo(); //清除登陆信息
                        goLoginActivity();
                    }
                });
            }
        } else if (nofityMsgElementType.equals(TYPE_OTHERDEVICES)) {// 别处登录
            // For a login on another device, the platform is marked as logged out at once, before
            // the user answers. The second callback leaves the user on this screen and keeps the
            // session.
            platform.setLogin(false);
            DialogUtils.showOpInfoReLoginEvent(activityNew, this.getString(R.string.zg_employee_unline_tip), String.format(this.getString(R.string.zg_employee_relogin_content), time, this.getString(R.string.app_name)), new IDialogConfirmCallBack() {
                @Override
                public void dialogCallBack(String action, Object... args) {
                    platform.writePreferences("REFRESH_TOKEN", "REFRESH_TOKEN");
                    platform.preferences.put("REFRESH_TOKEN", "REFRESH_TOKEN");
                    removeLoginInfo(); //清除登陆信息
                    goLoginActivity();
                }
            }, new IDialogConfirmCallBack() {
                //do nothing
                @Override
                public void dialogCallBack(String action, Object... args) {

                }
            });
        } else if (nofityMsgElementType.equals(TYPE_SERVICE_ERR)) {
            // A service error shows the same offline dialog as types 1, 2 and 6, but with no
            // entity id check.
            DialogUtils.showOpInfoUnlineEvent(activityNew, this.getString(R.string.zg_employee_unline_tip), (String) platform.preferences.get("shopname") + " " + this.getString(R.string.zg_employee_unline_content, time), new IDialogConfirmCallBack() {
                @Override
                public void dialogCallBack(String action, Object... args) {
                    platform.writePreferences("REFRESH_TOKEN", "REFRESH_TOKEN");
                    platform.preferences.put("REFRESH_TOKEN", "REFRESH_TOKEN");
                    removeLoginInfo(); //清除登陆信息
                    goLoginActivity();
                }
            });
        }
    }

    private void goLoginActivity() {

        Bundle bundle = new Bundle();
        bundle.putInt("apptype", platform.getAppType() );
        bundle.putString("appid", platform.getAppid());
        bundle.putString("appsecret",  platform.getAppsecret());
        bundle.putInt("bgResId", R.drawable.zg_img_welcome);

        // Ends the session flow by asking platform to finish all live screens.
        platform.finishAllLiveActivity();
    }
    //清除sharePreference里面登陆信息
    private void removeLoginInfo() {
        // Blanks memberSessionId in the private login_info preferences with a synchronous commit,
        // then repeats the REFRESH_TOKEN writes that the dialog callbacks make.
        SharedPreferences mSharedPrefernces = this.getSharedPreferences("login_info", 0);
        SharedPreferences.Editor prefernces = mSharedPrefernces.edit();
        prefernces.putString("memberSessionId", null);
        prefernces.commit();
        platform.writePreferences("REFRESH_TOKEN", "REFRESH_TOKEN");
        platform.preferences.put("REFRESH_TOKEN", "REFRESH_TOKEN");

    }
    

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleActivityResutEvent(ActivityResutEvent event) {
        // Passes results posted from onResume to the doResutReturnEvent hook.
        this.doResutReturnEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleProcessDialogEvent(ProcessDialogEvent event) {
        // Any key other than PROCESS_SHOW, including PROCESS_DISMESS, closes the dialog and clears
        // the platform's pending dismiss flag.
        if("PROCESS_SHOW".equals(event.getKey())) {
            ProcessDialogUtils.creatAndShow(BaseActivityNew.this ,  this.getString(R.string.zg_process_login));
        }else {
            if(platform.isNeedDissmess()){
                platform.setNeedDissmess(false);
            }
            ProcessDialogUtils.dismessDialog();
        }
    }

    public BaseActivityNew() {
        super();
    }

     protected void loadResultEventAndFinishActivity(String resustReturnKey , Object...val ) {
        this.resustReturnKey = resustReturnKey;

        // With no values, the result carries the key and an empty list.
        if(val == null || val.length == 0) {
            this.resustReturnObject = new ArrayList<IBind>();
            this.finshActivity();
            return ;
        }

        for (int i = 0 ; i< val.length ; i++) {
            Object tmpObj = val[i];
            //如果是 IBind接口
            if(tmpObj instanceof  IBind) {
                SafeUtils.safelyListAdd(resustReturnObject, (IBind)tmpObj);
            }
            // 如果是List对象
            else if(tmpObj instanceof  List ) {
                Bind bind = new Bind(resustReturnKey + i, tmpObj);
                SafeUtils.safelyListAdd(resustReturnObject, bind);

            }else {
                // Any other type throws away everything collected, drops the key, posts an error
                // dialog event and stops the scan. The screen still finishes with that empty
                // result.
                this.resustReturnObject = new ArrayList<IBind>();
                this.resustReturnKey = null;
                eventBus.post(new BizExceptionEvent("show_dialog_exception", AppContextWrapper.getString(R.string.zg_chuanzhideduixiangleixingbixushi)));
                break;
            }
        }

        this.finshActivity();
    }



    //---------------------------------------------- 事件重写
    // 针对跳转
    protected void doResutReturnEvent(ActivityResutEvent event) {

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setliveActivityMap in onCreate.
        platform.moveliveActivityMap(this);
    }

    private void finshActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The key goes under transkey and the serialized IBind list under transdata. The launching
        // screen's onActivityResult reads these same two extras, and the result code here is
        // always RESULT_OK.
        bundle.putString("transkey", resustReturnKey);
        bundle.putByteArray("transdata", SerializeToFlatByte.serializeToByte(resustReturnObject));
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    private boolean needPost = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image selector and cropper see every result first. The transfer extras below are
        // read regardless of what they do.
        if (hsImageSelector != null) {
            hsImageSelector.onActivityResult(requestCode, resultCode, data);
        }
        if (hsImageCropper != null) {
            hsImageCropper.onActivityResult(requestCode, resultCode, data);
        }

        // Any earlier result that was not posted is dropped before the new one is read, so only
        // the latest result reaches onResume.
        this.key = null;
        this.names = new ArrayList<IBind>();
        // Only request code 1 with non-null data carries a transferred result, whatever the result
        // code is.
        if(requestCode == 1  && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle != null ) {
                this.key = bundle.getString("transkey");
                this.names = (List<IBind>) SerializeToFlatByte.restoreObject(bundle.getByteArray("transdata"));
                needPost = true;
            }
        }

    }

    /**
     * Hook that returns false by default; subclasses override it.
     */
    protected boolean movePicFlag(){
        return false;
    }


    /**
     * The isCrash marker is written before super so that it is part of the saved state onCreate
     * later checks. The image selector and cropper then save their own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        /**
         * 针对 内存拉起
         *
         */
        outState.putString("isCrash","testCrash");
        super.onSaveInstanceState(outState);
        if (hsImageSelector != null) {
            hsImageSelector.onSaveInstanceState(outState);
        }
        if (hsImageCropper != null) {
            hsImageCropper.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (hsImageSelector != null) {
            hsImageSelector.onRestoreInstanceState(savedInstanceState);
        }

        if (hsImageCropper != null) {
            hsImageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * 针对普通界面跳转
     */
    protected void goNextActivityForResult(Class<?> toClass, Bundle pamater) {
        // Each launch that expects a result uses request code 1, so whatever the next screen
        // returns through loadResultEventAndFinishActivity comes back through onActivityResult.
        Intent intent = new Intent().setClass(this, toClass);
        if (pamater != null)
            intent.putExtras(pamater);
        this.startActivityForResult(intent, REQUESTCODE_DEFALUT);
    }

    /**
     * 针对普通界面跳转
     */
    protected void goNextActivityForResult(Class<?> toClass) {
        Intent intent = new Intent().setClass(this, toClass);
        this.startActivityForResult(intent, REQUESTCODE_DEFALUT);
    }

    /**
     * 普通无参跳转
     */
    protected void goNextActivity(Class<?> toClass) {
        Intent intent = new Intent().setClass(this, toClass);
        // Uses plain startActivity, so no result comes back to this screen.
        this.startActivity(intent);
    }

    // 业务异常提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBizExceptionEvent(BizExceptionEvent event) {
        // This handler runs on the main thread, unlike the POSTING handlers, so the dialog is
        // shown even when the event was posted from another thread. Unknown keys are ignored.
        if("show_dialog_exception".equals(event.getKey())) {
            DialogUtils.showInfo(BaseActivityNew.this, event.getErrMessage());
        }
        else if( "show_default_dialog_exception".equals(event.getKey())) {
            DialogUtils.showInfo(BaseActivityNew.this, this.getString(R.string.zg_net_err_default));
        }
    }





    /**
     * 普通跳转(栈顶已是该Activity时复用)
     */
    protected void goNextActivityForOnlyResult(Class<?> toClass, Bundle pamater) {
        Intent intent = new Intent().setClass(this, toClass);
        if (pamater != null)
            intent.putExtras(pamater);

        // FLAG_ACTIVITY_SINGLE_TOP reuses the target only when it is already at the top of the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivityForResult(intent, REQUESTCODE_DEFALUT);
        overridePendingTransition(R.anim.push_right_in_new, R.anim.push_right_out_new);
    }

    /**
     * 普通跳转(销毁同一个路由已存在Activity 跳转到Activity界面)
     */
    public void goNextActivityForOnlyOne(Class<?> toClass, Bundle pamater) {
        Intent intent = new Intent().setClass(this, toClass);
        if (pamater != null)
            intent.putExtras(pamater);

        // CLEAR_TOP alone finishes the screens above an existing instance; with the standard
        // launch mode, that instance is itself recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivityForResult(intent, REQUESTCODE_DEFALUT);
        overridePendingTransition(R.anim.push_right_in_new, R.anim.push_right_out_new);
    }

    /**
     * 普通跳转(清除其上的Activity并复用已存在的Activity)
     */
    protected void goNextActivityForOnlyOneReused(Class<?> toClass, Bundle pamater) {
        Intent intent = new Intent().setClass(this, toClass);
        if (pamater != null)
            intent.putExtras(pamater);
        // CLEAR_TOP together with SINGLE_TOP keeps the existing instance and delivers the intent
        // to its onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivityForResult(intent, REQUESTCODE_DEFALUT);
        overridePendingTransition(R.anim.push_right_in_new, R.anim.push_right_out_new);

    }

    /**
     * 路由无参跳转，由子类实现
     *
     * @param toName 待选择路由名称
     */
    protected void goNextActivityByRouter(String toName) {
    }



    /**
     * 路由带标志跳转，由子类实现
     *
     * @param toName 待选择路由名称
     */
    protected void goNextActivityByRouterWithFlag(String toName ,int flag) {
    }

    /**
     * 路由带参跳转，由子类实现
     *
     * @param toName 待选择路由名称
     */
    protected void goNextActivityByRouter(String toName, Bundle data) {
    }

    /**
     * 路由无参跳转(带返回结果)，由子类实现
     *
     * @param toName 待选择路由名称
     */
    protected void goNextActivityForResultByRouter(String toName) {
    }

    /**
     * 路由带参跳转(带返回结果)，由子类实现
     *
     * @param toName 待选择路由名称
     */
    protected void goNextActivityForResultByRouter(String toName, Bundle data) {
    }

    //-----------------------------------  在线客服模块
    /**
     *  调用在线客服
     */
    protected void conversationWrapper(){
        // Without storage permission, the request is made and the flow continues in
        // onRequestPermissionsResult; otherwise the customer service call starts at once.
        if( ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ){
            ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }else{
            call_customer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The image selector receives every permission result, whatever the request code.
        if (hsImageSelector != null) {
            hsImageSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {  // 在线客服权限验证
            // If permission is granted, conversationWrapper runs again, passes the check and calls
            // call_customer. A denial or an empty result array ends the flow with no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                conversationWrapper();
            }

        }
    }

    /**
     * 调用客服基类
     */
    public void call_customer(){
        // Collects store name, store code, entity id, account name, phone, app version, and device
        // model with OS release, in insertion order. Each optional entry is added only when its
        // value is non-empty or non-null.
        LinkedHashMap<String, Object> user_info = new LinkedHashMap<String, Object>();
        if(!com.alnotra.common.zxing.StringUtils.isEmpty(platform.preferences.get("shopname")))
            user_info.put(AppContextWrapper.getString(R.string.zg_dianpumingzi) , platform.preferences.get("shopname"));
        if(!com.alnotra.common.zxing.StringUtils.isEmpty(platform.preferences.get("shopcode")))
            user_info.put(AppContextWrapper.getString(R.string.zg_dianpubianhao) , platform.preferences.get("shopcode"));
        if(!com.alnotra.common.zxing.StringUtils.isEmpty(platform.getEntityId()))
            user_info.put("entityId：",platform.getEntityId());
        if(!com.alnotra.common.zxing.StringUtils.isEmpty(platform.preferences.get("username")))
        user_info.put(AppContextWrapper.getString(R.string.zg_dengluzhanghao),platform.preferences.get("username"));
        if(platform.getMemberExtendVo() != null && platform.getMemberExtendVo().getPhone() != null)
            user_info.put("手机号：", platform.getMemberExtendVo().getPhone());
        user_info.put("应用版本：",platform.getVersionName());

        Build build = new Build();
        user_info.put("用户系统：", build.MODEL + " " + String.format(this.getString(R.string.zg_response_mail_os_format), Build.VERSION.RELEASE));

        // Resets the customer tag count to zero.
        platform.setCustomerTagNum(0);
    }
    //-----------------------------------

}
