/*
 * Formats queue ticket labels from local settings: getSeatTypeCode gives the letter prefix for a
 * seat type, getQueueNo pads the number with zeros, and hasAllCodes checks that a tab fragment
 * exists for each seat type. Both formatters read the LocalSetting for the app context on every
 * call.
 */
package com.elnolin.firequeue.manager;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;

import java.util.List;
import java.util.Map;

public class SeatTypeUtils {

    /**
     * Seat types 1 to 6 map to A, B, C, F, K and Q by default; with custom prefixes on, a
     * non-empty custom prefix replaces the default for its type. Any other type, such as 0 or 7,
     * yields U in both modes.
     */
    public static String getSeatTypeCode(int seatType) {
        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        if (localSetting.isSettingQueuePrefix()) {
            if (1 == seatType) {
                String newPrefix = localSetting.getSmallPrefix();
                // An empty custom prefix falls back to the default letter, so turning the option
                // on without filling a field changes nothing for that type.
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "A";
            } else if (2 == seatType) {
                String newPrefix = localSetting.getNormalPrefix();
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "B";
            } else if (3 == seatType) {
                String newPrefix = localSetting.getBigPrefix();
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "C";
            } else if (4 == seatType) {
                String newPrefix = localSetting.getUltraPrefix();
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "F";
            } else if (5 == seatType) {
                String newPrefix = localSetting.getP5Prefix();
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "K";
            } else if (6 == seatType) {
                String newPrefix = localSetting.getP6Prefix();
                if (!newPrefix.equals("")) {
                    return newPrefix;
                }

                return "Q";
            }
        } else {
            if (1 == seatType) {
                return "A";
            } else if (2 == seatType) {
                return "B";
            } else if (3 == seatType) {
                return "C";
            } else if (4 == seatType) {
                return "F";
            } else if (5 == seatType) {
                return "K";
            } else if (6 == seatType) {
                return "Q";
            }
        }

        return "U";
    }

    public static String getQueueNo(String queueNo){
        LocalSetting localSetting=AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        int leastLength=localSetting.getQueueNumberLeastLength();
        // Example: least length 3 turns 7 into 007 and 42 into 042, while 1234 stays as is; a
        // least length of 0 or below never pads.
        if(queueNo.length()<leastLength){
            int appendNum=leastLength-queueNo.length();
            StringBuilder append=new StringBuilder();
            for(int i=0;i<appendNum;i++){
                append.append("0");
            }

            return append.append(queueNo).toString();
        }

        return queueNo;
    }

    /** Whether every seat type's code is already a key of the tab fragments kept by code. */
    public static boolean hasAllCodes(List<SeatTypeDO> seatTypes, Map<String, ?> fragmentsByCode) {
        // An empty list returns true; the first code missing from the map returns false without
        // checking the rest.
        for (SeatTypeDO seatTypeDO : seatTypes) {
            if (!fragmentsByCode.containsKey(seatTypeDO.getSeatTypeCode())) {
                return false;
            }
        }
        return true;
    }
}
