/*
 * Base Activity for the module. Before the parent's onCreate runs, init() makes sure
 * SingletonCenter is built and copies its shared objects into both the parent's fields and this
 * class's m-prefixed fields. It also runs runtime-permission requests: performRequestPermissions
 * checks which permissions are missing and may show a rationale dialog. onRequestPermissionsResult
 * then reports the outcome to one stored PermissionsResultListener, matched by request code.
 */
package elnolin.rest.phone.openshopmodule.template;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnotra.common.AppContextWrapper;
import com.alnotra.common.BaseActivityNew;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.IDialogConfirmCallBack;
import com.alnotra.common.JsonUtils;
import com.alnotra.common.NavigationControl;
import com.alnotra.common.Platform;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.ServiceUrlUtils;
import com.alnotra.common.ServiceUtils;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.TipDialogVo;
import com.alnotra.common.expose.OpenShop;
import com.alnotra.common.zxing.StringUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import elnolin.rest.phone.openshopmodule.NavigationImpl;
import elnolin.rest.phone.openshopmodule.R;
import elnolin.rest.phone.openshopmodule.singleton.SingletonCenter;

/**
 * @描述: 公共装饰层, 所有Activity的基类, 引入Eventbus
 */
public class BaseActivity extends BaseActivityNew {

    /**
     * jSONUtils
     */
    protected JsonUtils mJsonUtils;
    /**
     * mObjectMapper
     */
    protected ObjectMapper mObjectMapper;
    /**
     * platform
     */
    protected Platform mPlatform;
    /**
     * eventBus
     */
    protected EventBus mEventBus;
    /**
     * serviceUtils
     */
    protected ServiceUtils mServiceUtils;
    /**
     * navigation
     */
    protected NavigationImpl mNavigation;

    protected NavigationControl mNavigationControl;

    /**
     * Only the code of the latest request is kept, and results for any other code go only to
     * super.
     */
    private int mRequestCode;

    /**
     * Replaced on each call to performRequestPermissions that has a non-empty permission list.
     */
    private PermissionsResultListener mListener;

    /**
     * SingletonCenter.init must run before the getters, because they return null until it has.
     * Both the parent's fields (eventBus, platform, objectMapper, jsonUtils) and the m-prefixed
     * copies point to the same shared instances.
     */
    public void init() {
        SingletonCenter.init(getApplication());
        AppContextWrapper.init(this);
        this.eventBus = SingletonCenter.getmEventbus();
        this.mEventBus = SingletonCenter.getmEventbus();
        this.platform = SingletonCenter.getmPlatform();
        this.mPlatform = SingletonCenter.getmPlatform();
        // The shared Platform is registered with ServiceUrlUtils again each time an activity
        // initialises.
        ServiceUrlUtils.setPlatform(platform);
        this.objectMapper = SingletonCenter.getmObjectMapper();
        this.mObjectMapper = SingletonCenter.getmObjectMapper();
        this.mJsonUtils = SingletonCenter.getmJsonUtils();
        this.jsonUtils = SingletonCenter.getmJsonUtils();
        this.mServiceUtils = SingletonCenter.getmServiceUtils();
        this.mNavigation = SingletonCenter.getmNavigation();
        this.mNavigationControl = SingletonCenter.getmNavigationControl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // init runs before super.onCreate, so the inherited fields are already set while the
        // parent's onCreate runs.
        init();
        super.onCreate(savedInstanceState);
        OpenShop.getExternalParams().setCurrentViewID(objId);
        // Platform was filled only once in SingletonCenter.init, so the build environment is
        // copied again for each new activity.
        mPlatform.setBuild_environment(OpenShop.getExternalParams().getBuildConfig());
    }

    /**
     * 获取当前激活activity
     *
     * @return true或false
     */
    private boolean getTopActivity() {

        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Only the most recent task is asked for, so the list holds at most one entry.
        List<ActivityManager.RunningTaskInfo> activityItems = am.getRunningTasks(1);// 得到最近运行的一个 activity

        String currentActivity = this.getLocalClassName();
        String packageNameAndClassName = this.getPackageName() + "." + this.getLocalClassName();
        if (activityItems != null && activityItems.size() > 0) {

            ComponentName currentActivityComponent = activityItems.get(0).topActivity;// 获取栈顶 Activity 的 component

            // The top activity's class name may match either the bare local name or the
            // package-qualified form, e.g. package "a.b" with local name "ui.Main" gives
            // "a.b.ui.Main".
            if (currentActivity.equals(currentActivityComponent.getClassName())
                    || packageNameAndClassName.equals(currentActivityComponent.getClassName())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 加载触发弹窗
     */
    private void loadTriggerPopup(final boolean is_home, final String functionId) {

        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                LinkedHashMap<String, Object> parmas = new LinkedHashMap<>();
                SafeUtils.safelyMapPut(parmas, "is_home", is_home);
                SafeUtils.safelyMapPut(parmas, "function_id", functionId);
                // The request is named "trigger_popup", and the LinkedHashMap keeps is_home before
                // function_id.
                RequstModel<String, Object> tDataRequstModel = new RequstModel<String, Object>(
                        "trigger_popup", parmas);
                mServiceUtils.doApiPost(tDataRequstModel, new RestAsyncHttpResponseHandler(false) {
                    @Override
                    public void success(String responseStr) {
                        // The "data" array of the response is parsed into TipDialogVo objects.
                        List<TipDialogVo> c = mJsonUtils.fromJSONList("data", responseStr, TipDialogVo.class);
                        if (c != null && c.size() == 0) {

                        }
                    }

                    @Override
                    public void failure(String error) {

                    }
                });
            }
        });

    }


    protected void performRequestPermissions(String rationale, String[] permissions, int requestCode,
                                             PermissionsResultListener listener) {
        // A null or empty list returns at once, without storing the code or listener and without
        // calling any callback.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;

        // Below API 23 permissions are granted at install time, so the listener is told they are
        // granted right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The helper returns true when at least one permission is missing. When none is
            // missing, the grant is reported without a system request.
            if (checkEachSelfPermission(permissions)) {
                requestEachPermissions(rationale, permissions, requestCode);
            } else {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            }
        } else {
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        }
    }

    private void requestEachPermissions(String rationale, String[] permissions, int requestCode) {
        //判断是否需要 向用户解释，为什么需要申请该权限
        if (StringUtils.isEmpty(rationale)) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else if (shouldShowRequestPermissionRationale(permissions)) {
            showRationaleDialog(rationale, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * Confirming starts the system request. Cancelling only closes the dialog, so the listener
     * then receives neither callback.
     */
    private void showRationaleDialog(String rationale, final String[] permissions, final int requestCode) {
        DialogUtils.showOpInfo(this, rationale,
                getString(R.string.confirm),
                getString(R.string.zg_cancel), new IDialogConfirmCallBack() {
                    @Override
                    public void dialogCallBack(String message, Object... param) {
                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                    }
                }, new IDialogConfirmCallBack() {
                    @Override
                    public void dialogCallBack(String message, Object... param) {
                        DialogUtils.diologDismiss();
                    }
                });
    }

    /**
     * Returns true as soon as any one permission needs an explanation.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first permission that is not granted.
     */
    private boolean checkEachSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mRequestCode) {
            // An empty result array counts as denial, so onPermissionDenied is called.
            if (checkEachPermissionsGranted(grantResults)) {
                if (mListener != null) {
                    mListener.onPermissionGranted();
                }
            } else {
                if (mListener != null) {
                    mListener.onPermissionDenied();
                }
            }

        }

    }

    /**
     * Every result must be granted for true. An empty array yields false.
     */
    private boolean checkEachPermissionsGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the outcome of performRequestPermissions. onPermissionGranted comes directly when
     * nothing is missing or before API 23, and otherwise after the system result.
     */
    public interface PermissionsResultListener {

        void onPermissionGranted();

        void onPermissionDenied();
    }
}
