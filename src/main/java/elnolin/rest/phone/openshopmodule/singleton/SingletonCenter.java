/*
 * Holds the module's shared objects as static fields: init(Application) builds them once, and the
 * static getters read them. init copies the host's external parameters into a Platform and
 * registers it with ServiceUrlUtils. It then configures a Jackson ObjectMapper and chains
 * JsonUtils, NetWorkImpl, ApiServiceImpl and ServiceUtils, and builds navigation last on top of
 * EventBus and Platform. Every getter returns null until init has completed, and isInit turns
 * later calls into no-ops.
 */
package elnolin.rest.phone.openshopmodule.singleton;

import android.app.Application;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnotra.common.ApiServiceImpl;
import com.alnotra.common.JsonUtils;
import com.alnotra.common.NavigationControl;
import com.alnotra.common.Platform;
import com.alnotra.common.ServiceUrlUtils;
import com.alnotra.common.ServiceUtils;
import com.alnotra.common.expose.OpenShop;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

import elnolin.rest.phone.openshopmodule.NavigationImpl;
import elnolin.rest.phone.openshopmodule.NetWorkImpl;

/**
 * @Description: 单例模式集中处
 */
public class SingletonCenter {

    /**
     * eventbus
     */
    private static EventBus mEventbus;
    /**
     * mObjectMapper
     */
    private static ObjectMapper mObjectMapper;
    /**
     * jSONUtils
     */
    private static JsonUtils mJsonUtils;
    /**
     * platform
     */
    private static Platform mPlatform;
    /**
     * serviceUtils
     */
    private static ServiceUtils mServiceUtils;
    /**
     * navigation
     */
    private static NavigationControl mNavigationControl;
    /**
     * mNavigation
     */
    private static NavigationImpl mNavigation;
    /**
     * 是否加载完成
     */
    private static boolean isInit = false;

    /**
     * Passing false makes the next init rebuild every object. Instances that callers have already
     * copied into their own fields are not replaced.
     */
    public static void setIsInit(boolean isInit)
    {
        SingletonCenter.isInit = isInit;
    }
    /**
     * 初始化全局单例对象
     */
    public static void init(Application application) {

        // Each BaseActivity calls init from onCreate, so this guard keeps the first set of objects
        // for the whole process.
        if(isInit)
        {
            return;
        }
        mEventbus = EventBus.getDefault();
        mPlatform = new Platform();
        // External parameters are read only once, here; later changes to them reach Platform only
        // where a caller copies them again.
        mPlatform.setMemberId(OpenShop.getExternalParams().getMemberId());
        mPlatform.setBuild_environment(OpenShop.getExternalParams().getBuildConfig());
        mPlatform.setEntityType(OpenShop.getExternalParams().getEntityType());
        mPlatform.setUserId(OpenShop.getExternalParams().getUserId());
        mPlatform.setEntityId(OpenShop.getExternalParams().getEntityId());
        mPlatform.setBrandEntityId(OpenShop.getExternalParams().getBrandEntityId());
        mPlatform.setMobileLanguage(OpenShop.getExternalParams().getMobileLanguage());
        mPlatform.setToken(OpenShop.getExternalParams().getToken());
        mPlatform.setHideChainShop(OpenShop.getExternalParams().isHideChainShop());
        mPlatform.setWorkStatus(OpenShop.getExternalParams().getWorkStatus());
        ServiceUrlUtils.setPlatform(mPlatform);

        mObjectMapper = new ObjectMapper();
        // 反序列化时若字段不存在，不做处理。
        mObjectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // 不序列化null值的字段
        mObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // 设置日期格式
        SimpleDateFormat smt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This pattern is used for Date fields both when reading and when writing JSON.
        mObjectMapper.setDateFormat(smt);

        // The order matters: JsonUtils wraps the configured mapper, the network layer uses it,
        // ApiServiceImpl wraps the network layer, and ServiceUtils receives both.
        mJsonUtils = new JsonUtils(mObjectMapper);
        NetWorkImpl netWork = new NetWorkImpl(application, mJsonUtils);
        ApiServiceImpl apiService = new ApiServiceImpl(netWork);
        mServiceUtils = new ServiceUtils(netWork, apiService);

        mNavigation = new NavigationImpl();
        // NavigationControl needs the EventBus and the filled Platform, so it is built after both.
        mNavigationControl = new NavigationControl(mEventbus, mPlatform, mNavigation);
        // The flag is set only at the end, so an exception earlier in init leaves it false and the
        // next call starts over.
        isInit = true;
    }

    /**
     * 获取EventBus事件分发对象
     *
     * @return
     */
    public static EventBus getmEventbus() {
        return mEventbus;
    }

    /**
     * 获取JsonUtils对象
     *
     * @return
     */
    public static JsonUtils getmJsonUtils() {
        return mJsonUtils;
    }

    /**
     * 环境参数
     *
     * @return
     */
    public static Platform getmPlatform() {
        return mPlatform;
    }

    /**
     * 获取ServiceUtils对象
     */
    public static ServiceUtils getmServiceUtils() {
        return mServiceUtils;
    }

    /**
     * 获取ObjectMapper对象
     *
     * @return
     */
    public static ObjectMapper getmObjectMapper() {
        return mObjectMapper;
    }

    public static NavigationControl getmNavigationControl() {
        return mNavigationControl;
    }

    public static NavigationImpl getmNavigation() {
        return mNavigation;
    }

}
