/*
 * Keeps app settings under fixed string keys through SPUtils, with one nested static class per key
 * holding get, add and clear. Most readers parse the stored JSON with Gson and return a new
 * default object when nothing usable is stored. Most writers store the object's toString(), so
 * that string must be JSON that Gson can read back into the same type. The printer, voice,
 * broadcast and print-template keys end with the current entity id from FireQueueApplication, read
 * on every call. Each shop therefore keeps its own values, and changing the entity changes which
 * stored values are read or written.
 */
package com.elnolin.firequeue.localdata;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.BroadcastSetting;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.entity.ShopInitMapDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.MonitorHelper;
import com.elnolin.firequeue.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSetting {
    public static String SETTING = "SETTING";
    public static String SETTING_SHOP_INIT_MAP = "SETTING_SHOP_INIT_MAP";
    public static String SETTING_CURDESKLIMITNUM = "SETTING_CURDESKLIMITNUM";
    public static String SETTING_BACKGROUND = "SETTING_BACKGROUND";
    public static String SETTING_ACCUNTINFO = "SETTING_ACCUNTINFO";
    public static String SETTING_PRINTER = "SETTING_PRINTER";
    public static String SETTING_CALLVOICE = "SETTING_CALLVOICE";
    public static String SETTING_BROADCAST = "SETTING_BROADCAST";
    public static String SETTING_BROADCAST_RULE = "SETTING_BROADCAST_RULE";
    /**
     * This key and the next end with an underscore, because the entity id is appended to them
     * directly; the other per-entity keys add "_" at the call site instead.
     */
    public static String SETTING_PRINT_TEMPLATE = "SETTING_PRINT_TEMPLATE_";
    public static String SETTING_USE_APPLY_PRINT_TEMPLATE = "SETTING_USE_APPLY_PRINT_TEMPLATE_";
    // 国家码列表
    public static String COUNTRY_LIST = "COUNTRY_LIST";


    public static void deleteAllSetting(Context context) {
        SPUtils.removeAll(context);
    }

    public static class Setting {
        public static LocalSetting getLocalSetting(Context context) {
            // The "{}" default parses to an empty LocalSetting, so the null branch only covers a
            // stored string that Gson turns into null, such as "" or "null".
            final String json = (String) SPUtils.get(context, SETTING, "{}");
            LocalSetting setting = GsonUtils.gson().fromJson(json, LocalSetting.class);
            if (setting == null) {
                return new LocalSetting();
            } else {
                return setting;
            }
        }

        /**
         * Overwrites the whole stored object, including any PrintTemplateSetting it holds.
         */
        public static void add(Context context, LocalSetting localSetting) {
            SPUtils.put(context, SETTING, localSetting.toString());
        }

        public static void clear(Context context) {
            SPUtils.remove(context, SETTING);
        }

        /**
         * Loads the full LocalSetting, swaps in only the template part and writes it all back, so
         * the other stored fields keep their values.
         */
        public static void addPrintTemplateSetting(Context context, PrintTemplateSetting printTemplateSetting) {
            final LocalSetting localSetting = getLocalSetting(context);
            localSetting.setPrintTemplateSetting(printTemplateSetting);
            SPUtils.put(context, SETTING, localSetting.toString());
        }

        /**
         * Parses the stored JSON itself rather than calling getLocalSetting, and returns an empty
         * PrintTemplateSetting when either the setting or its template part is missing.
         */
        public static PrintTemplateSetting getPrinTemplateSetting(Context context) {
            final String json = (String) SPUtils.get(context, SETTING, "{}");
            LocalSetting localSetting = GsonUtils.gson().fromJson(json, LocalSetting.class);
            if (localSetting == null || localSetting.getPrintTemplateSetting() == null) {
                return new PrintTemplateSetting();
            } else {
                return localSetting.getPrintTemplateSetting();
            }
        }
    }


    public static class InitShop {
        public static ShopInitMapDO getShopInitMap(Context context) {
            final String json = (String) SPUtils.get(context, SETTING_SHOP_INIT_MAP, "{}");
            ShopInitMapDO setting = GsonUtils.gson().fromJson(json, ShopInitMapDO.class);
            if (setting == null) {
                return new ShopInitMapDO();
            } else {
                return setting;
            }
        }

        public static void add(Context context, ShopInitMapDO shopInitMapDO) {
            SPUtils.put(context, SETTING_SHOP_INIT_MAP, shopInitMapDO.toString());
        }

        public static void clear(Context context) {
            SPUtils.remove(context, SETTING_SHOP_INIT_MAP);
        }
    }

    public static class BackgroundIndex {
        public static int getBackgroundIndex(Context context) {
            // The 0 passed as default is what a caller gets before any index has been saved.
            return (Integer) SPUtils.get(context, SETTING_BACKGROUND, 0);
        }

        public static void add(Context context, int index) {
            SPUtils.put(context, SETTING_BACKGROUND, index);
        }

        public static void clear(Context context) {
            SPUtils.remove(context, SETTING_BACKGROUND);
        }
    }

    public static class Account {
        /**
         * Copies only non-null fields and returns null for a null input. The name is set from
         * userName and then replaced by memberName when that is present; for example, userName "A"
         * and memberName "B" give the name "B".
         */
        public static AccountInfo fill(QueueUserVO queueUserVO) {
            if (queueUserVO == null) {
                return null;
            }
            AccountInfo accountInfo = new AccountInfo();
            if (queueUserVO.getEntityId() != null) {
                accountInfo.setEntityId(queueUserVO.getEntityId());
            }
            if (queueUserVO.getUserId() != null) {
                accountInfo.setUserId(queueUserVO.getUserId());
            }
            if (queueUserVO.getUserName() != null) {
                accountInfo.setName(queueUserVO.getUserName());
            }
            if (queueUserVO.getMemberId() != null) {
                accountInfo.setMemberId(queueUserVO.getMemberId());
            }
            if (queueUserVO.getPicFullPath() != null) {
                accountInfo.setAvatarUrl(queueUserVO.getPicFullPath());
            }
            if (queueUserVO.getRoleName() != null) {
                accountInfo.setUserTitle(queueUserVO.getRoleName());
            }
            if (queueUserVO.getMemberName() != null) {
                accountInfo.setName(queueUserVO.getMemberName());
            }
            if (queueUserVO.getMemberName() != null) {
                accountInfo.setName(queueUserVO.getMemberName());
            }
            if (queueUserVO.getToken() != null) {
                accountInfo.setToken(queueUserVO.getToken());
            }
            if (queueUserVO.getMobile() != null) {
                accountInfo.setMobile(queueUserVO.getMobile());
            }
            if (queueUserVO.getSex() != null) {
                accountInfo.setSex(queueUserVO.getSex());
            }
            if (queueUserVO.getShopName() != null) {
                accountInfo.setShopName(queueUserVO.getShopName());
            }
            return accountInfo;
        }

        public static AccountInfo getAccountInfo(Context context) {
            final String json = (String) SPUtils.get(context, SETTING_ACCUNTINFO, "{}");
            AccountInfo accountInfo = GsonUtils.gson().fromJson(json, AccountInfo.class);
            if (accountInfo == null) {
                return new AccountInfo();
            } else {
                return accountInfo;
            }
        }

        /**
         * The account is written first and MonitorHelper.updateLoginInfo is called afterwards,
         * once the new value is in storage.
         */
        public static void add(Context context, AccountInfo accountInfo) {
            SPUtils.put(context, SETTING_ACCUNTINFO, accountInfo.toString());

            MonitorHelper.updateLoginInfo();
        }

        public static void clear(Context context) {
            SPUtils.remove(context, SETTING_ACCUNTINFO);
        }
    }

    public static class Printer {
        public static PrintSettingDO getPrintSetting(Context context) {
            // The key is built from the entity id at call time. If the id is null, string
            // concatenation gives the key "SETTING_PRINTER_null".
            String entityId = FireQueueApplication.getInstance().getEntityId();
            final String json = (String) SPUtils.get(context, SETTING_PRINTER + "_" + entityId, "{}");
            PrintSettingDO printSettingDO = GsonUtils.gson().fromJson(json, PrintSettingDO.class);
            if (printSettingDO == null) {
                return new PrintSettingDO();
            } else {
                return printSettingDO;
            }
        }

        public static void add(Context context, PrintSettingDO printSettingDO) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_PRINTER + "_" + entityId, printSettingDO.toString());
        }

        public static void clear(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.remove(context, SETTING_PRINTER + "_" + entityId);
        }
    }

    public static class CallVoice {
        /**
         * Uses the same VoiceSettingDO type as BroadcastVoice but a separate key, so call-voice
         * and broadcast-voice settings are stored apart.
         */
        public static VoiceSettingDO getCallVoiceSetting(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            final String json = (String) SPUtils.get(context, SETTING_CALLVOICE + "_" + entityId, "{}");
            VoiceSettingDO voiceSettingDO = GsonUtils.gson().fromJson(json, VoiceSettingDO.class);
            if (voiceSettingDO == null) {
                return new VoiceSettingDO();
            } else {
                return voiceSettingDO;
            }
        }

        public static void add(Context context, VoiceSettingDO voiceSettingDO) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_CALLVOICE + "_" + entityId, voiceSettingDO.toString());
        }

        public static void clear(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.remove(context, SETTING_CALLVOICE + "_" + entityId);
        }
    }

    public static class BroadcastVoice {
        public static VoiceSettingDO getBroadcastVoiceSetting(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            final String json = (String) SPUtils.get(context, SETTING_BROADCAST + "_" + entityId, "{}");
            VoiceSettingDO voiceSettingDO = GsonUtils.gson().fromJson(json, VoiceSettingDO.class);
            if (voiceSettingDO == null) {
                return new VoiceSettingDO();
            } else {
                return voiceSettingDO;
            }
        }

        public static void add(Context context, VoiceSettingDO voiceSettingDO) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_BROADCAST + "_" + entityId, voiceSettingDO.toString());
        }

        public static void clear(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.remove(context, SETTING_BROADCAST + "_" + entityId);
        }
    }

    public static class BroadcastRuleSetting {
        /**
         * Follows the same per-entity pattern as the voice settings, and returns an empty
         * BroadcastSetting when nothing parses.
         */
        public static BroadcastSetting getBroadcastRuleSetting(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            final String json = (String) SPUtils.get(context, SETTING_BROADCAST_RULE + "_" + entityId, "{}");
            BroadcastSetting broadcastSetting = GsonUtils.gson().fromJson(json, BroadcastSetting.class);
            if (broadcastSetting == null) {
                return new BroadcastSetting();
            } else {
                return broadcastSetting;
            }
        }

        public static void add(Context context, BroadcastSetting broadcastSetting) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_BROADCAST_RULE + "_" + entityId, broadcastSetting.toString());
        }

        public static void clear(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.remove(context, SETTING_BROADCAST_RULE + "_" + entityId);
        }
    }


    public static class CountryList {
        public static List<CountryCodeVO> getCountryList(Context context) {
            // Any exception while reading or parsing, such as malformed JSON or a non-String value
            // under the key failing the cast, yields an empty list instead of propagating.
            try {
                final String json = (String) SPUtils.get(context, COUNTRY_LIST, "[]");
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // CountryCodeVO objects rather than plain maps.
                Type type = new TypeToken<List<CountryCodeVO>>() {
                }.getType();
                List<CountryCodeVO> countryList = GsonUtils.gson().fromJson(json, type);
                if (countryList == null) {
                    return new ArrayList<>();
                }
                return countryList;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        public static void add(Context context, List<CountryCodeVO> countryCodeList) {
            // Unlike most other writers here, the list is serialized with Gson directly, matching
            // the TypeToken used on read.
            SPUtils.put(context, COUNTRY_LIST, GsonUtils.gson().toJson(countryCodeList));
        }

        public static void clear(Context context) {
            SPUtils.remove(context, COUNTRY_LIST);
        }

        /**
         * Maps each country code to its check pattern. With duplicate codes the later entry wins,
         * and an empty stored list gives an empty map.
         */
        public static Map<String, String> getCheckPartternMap(Context context) {
            List<CountryCodeVO> countryList = getCountryList(context);
            Map<String, String> checkPartternMap = new HashMap<>();

            for (CountryCodeVO countryVO : countryList) {
                checkPartternMap.put(countryVO.getCountryCode(), countryVO.getCheckPattern());
            }
            return checkPartternMap;
        }
    }

    public static class PrintTemplateData {
        /**
         * There is no null guard or try here. A stored "" or "null" returns null, and malformed
         * JSON lets Gson's exception reach the caller.
         */
        public static List<MultiApplyTmplBean> getPrintTemplateData(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            final String json = (String) SPUtils.get(context, SETTING_PRINT_TEMPLATE + entityId, "[]");
            Type type = new TypeToken<List<MultiApplyTmplBean>>() {
            }.getType();
            return GsonUtils.gson().fromJson(json, type);
        }

        public static void add(Context context, List<MultiApplyTmplBean> list) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_PRINT_TEMPLATE + entityId, GsonUtils.gson().toJson(list));
            // the ticket template in use may change with the list: the next print loads it again
            PrintTicketUtils.templateString = "";
        }

        /**
         * Removes only the list; PrintTicketUtils.templateString is reset only by add.
         */
        public static void clear(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.remove(context, SETTING_PRINT_TEMPLATE + entityId);
        }

        /**
         * Stores a per-entity flag next to the template list, under its own key.
         */
        public static void saveUseApplyStatus(Context context, boolean state) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            SPUtils.put(context, SETTING_USE_APPLY_PRINT_TEMPLATE + entityId, state);
        }

        public static boolean getUseApplyStatus(Context context) {
            String entityId = FireQueueApplication.getInstance().getEntityId();
            // Returns false for an entity that has never saved the flag.
            final boolean result = (boolean) SPUtils.get(context, SETTING_USE_APPLY_PRINT_TEMPLATE + entityId, false);
            return result;
        }
    }
}
