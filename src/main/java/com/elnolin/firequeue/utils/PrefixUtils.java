/*
 * Keeps an eagerly created singleton whose constructor reads the stored local setting, so
 * ContextUtils must already return a context when this class is first loaded.
 */
package com.elnolin.firequeue.utils;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.localdata.AppSetting;

import java.util.Arrays;
import java.util.List;

public class PrefixUtils {
    private static final PrefixUtils OUR_INSTANCE = new PrefixUtils();

    private List<String> defaultPrefix = Arrays.asList("A","B","C","F","K","Q");


    private List<String> customPrefix=null;
    private LocalSetting mLocalSetting;

    public static PrefixUtils getInstance() {
        return OUR_INSTANCE;
    }

    private PrefixUtils() {
        reloadSetting();
    }

    public void reloadSetting(){
        mLocalSetting=AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        // Builds six custom prefixes in the order small, normal, big, ultra, P5, P6. They line up
        // position for position with the six default letters A, B, C, F, K, Q.
        customPrefix=Arrays.asList(mLocalSetting.getSmallPrefix(),mLocalSetting.getNormalPrefix(),mLocalSetting.getBigPrefix(),mLocalSetting.getUltraPrefix(),mLocalSetting.getP5Prefix(),mLocalSetting.getP6Prefix());
    }
}
