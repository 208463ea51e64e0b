/*
 * Builds a detail record of one queue ticket from the local database. convert reads the ticket,
 * the shop status and the seat type through DBManager and fills the bean. Along the way the static
 * helpers translate built-in seat type names and the default queue remark into the app language,
 * parse the activity tips text, and strip tabs and backspaces from shop data. Several text getters
 * substitute the none string resource when their field is empty, and the bottom tip is read from
 * resources on each call.
 */
package com.elnolin.firequeue.entity;

import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.TimeUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class QueueTicketDetailDO extends BaseDO {
    private String queueId;
    private String entityId;
    private String shopName;
    private String ticketCode;
    /**
     * In ahead mode this is the count already stored on the ticket; otherwise it is a live count
     * from DBManager (see convert).
     */
    private int waitingNum;
    /**
     * Milliseconds: convert passes this same value to TimeUtils.millis2String to build startTime.
     */
    private long takeTime;
    private String tel;
    private int customerNum;
    private String seatType;
    private String shopAddress;
    private String shopTel;
    private String startTime;
    private String qrCode;
    private String tableName;

    private int statusCode;

    /**
     * convert sets neither overNum nor status, so they stay 0 and null unless a caller sets them.
     */
    private int overNum;

    private String status;

    private String queueRemark;
    //提示语
    private String tips;
    //活动提示
    private String activityTips;
    //底部温馨提示语
    private String bottomTip;

    public String getActivityTips() {
        return activityTips;
    }

    public void setActivityTips(String activityTips) {
        this.activityTips = activityTips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getStartTime() {
        // A null or empty start time reads as the none string from resources, so this getter never
        // returns null. The shop name, ticket code, tel, seat type, address and shop tel getters
        // follow the same pattern.
        return TextUtils.isEmpty(startTime) ? ContextUtils.getContext().getString(R.string.none) : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }


    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? ContextUtils.getContext().getString(R.string.none) : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTicketCode() {
        return TextUtils.isEmpty(ticketCode) ? ContextUtils.getContext().getString(R.string.none) : ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getWaitingNum() {
        return waitingNum;
    }

    public void setWaitingNum(int waitingNum) {
        this.waitingNum = waitingNum;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public String getTel() {
        return TextUtils.isEmpty(tel) ? ContextUtils.getContext().getString(R.string.none) : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public String getSeatType() {
        return TextUtils.isEmpty(seatType) ? ContextUtils.getContext().getString(R.string.none) : seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getShopAddress() {
        return TextUtils.isEmpty(shopAddress) ? ContextUtils.getContext().getString(R.string.none) : shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopTel() {
        return TextUtils.isEmpty(shopTel) ? ContextUtils.getContext().getString(R.string.none) : shopTel;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public int getOverNum() {
        return overNum;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQueueRemark() {
        return queueRemark;
    }

    public void setQueueRemark(String queueRemark) {
        this.queueRemark = queueRemark;
    }

    /**
     * Fills a new detail bean from one ticket. isAheadModel decides where the waiting count comes
     * from and whether activity tips are parsed or left as "". Both DBManager lookups must return
     * a record for the ticket's entity and seat type code, because their results are dereferenced
     * at once.
     */
    public static QueueTicketDetailDO convert(QueueTicket queueTicket, boolean isAheadModel) {

        QueueTicketDetailDO queueTicketDetailDO = new QueueTicketDetailDO();

        queueTicketDetailDO.setQueueId(queueTicket.getId());

        queueTicketDetailDO.setEntityId(queueTicket.getEntityId());
        queueTicketDetailDO.setTicketCode(queueTicket.getCode());
        queueTicketDetailDO.setCustomerNum(queueTicket.getCustomerNum());
        queueTicketDetailDO.setQrCode(queueTicket.getWxQrcodeUrl());

        if (!isAheadModel) {
            // Counts tickets waiting for the same seat type code, passing this ticket's id, and
            // casts the long result to int.
            int waittingNum = (int) DBManager.getInstance().getWaittingNumBySeatTypeCode(queueTicket.getEntityId(), queueTicket.getSeatTypeCode(), queueTicket.getId());
            queueTicketDetailDO.setWaitingNum(waittingNum);
        } else {
            queueTicketDetailDO.setWaitingNum(queueTicket.getAheadTypeWaitingNum());
        }

        queueTicketDetailDO.setTakeTime(queueTicket.getTakeTime());

        queueTicketDetailDO.setStatusCode(queueTicket.getStatus());
        queueTicketDetailDO.setTel(queueTicket.getMobile());

        // startTime and takeTime both come from the ticket's take time, so they describe the same
        // moment.
        queueTicketDetailDO.setStartTime(TimeUtils.millis2String(queueTicket.getTakeTime()));

        //获取店铺信息
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(queueTicket.getEntityId());
        // replaceBlank turns null into "" and drops tabs and backspaces; the getter then shows the
        // none string if the result is empty.
        queueTicketDetailDO.setShopName(replaceBlank(shopStatus.getShopName()));
        queueTicketDetailDO.setShopAddress(replaceBlank(shopStatus.getAddress()));
        queueTicketDetailDO.setShopTel(replaceBlank(shopStatus.getPhone()));

        String tip = getTip(shopStatus.getQueueRemark());

        queueTicketDetailDO.setTips(tip);
        // The localized remark is stored twice, so getTips and getQueueRemark return the same
        // text.
        queueTicketDetailDO.setQueueRemark(tip);

        if (isAheadModel) {
            queueTicketDetailDO.setActivityTips(getActivityTip(shopStatus.getActivityTip()));
        } else {
            queueTicketDetailDO.setActivityTips("");
        }

        //获取桌类型信息
        SeatType seatType = DBManager.getInstance().getSeatTypeByCode(queueTicket.getEntityId(), queueTicket.getSeatTypeCode());

        queueTicketDetailDO.setTableName(getTypeName(seatType.getName()));

        // Builds the guest range. With min 2 and max 4 the result is "2~4"; with min 4 and max 4
        // it is "4+"; a max of 0 also gives the plus form, for example "2+".
        String noticeNum = seatType.getMinCustomerNum() + "";
        if (seatType.getMinCustomerNum() == seatType.getMaxCustomerNum() || seatType.getMaxCustomerNum() == 0) {
            noticeNum+="+";
        } else {
            noticeNum+="~"+ConvertUtils.toString(seatType.getMaxCustomerNum(),"");
        }

        // Combines the translated name, the range in parentheses and the people resource. For
        // example, "小桌" with min 2, max 4 and language "en" gives "Small(2~4)" followed by that
        // resource text.
        queueTicketDetailDO.setSeatType(getTypeName(seatType.getName()) + "(" + noticeNum + ")" + ContextUtils.getContext().getString(R.string.people));

        return queueTicketDetailDO;
    }

    /**
     * Translates the four built-in seat type names when the app language is "en" or "th"; under
     * any other language they stay as given. Both name and language must be non-null, because
     * equals is called on them. For example, "中桌" with "en" returns "Middle". Any name outside the
     * six handled here returns null.
     */
    private static String getTypeName(String name){
        String currentLanguage = FireQueueApplication.getInstance().getLanguage();
        if (name.equals("小桌")) {
            if (currentLanguage.equals("en")) {
                name = "Small";
            } else if (currentLanguage.equals("th")) {
                name= "โต๊ะขนาดเล็ก";
            }
        } else if (name.equals("中桌")) {
            if (currentLanguage.equals("en")) {
                name = "Middle";
            } else if (currentLanguage.equals("th")) {
                name= "โต๊ะขนาดกลาง";
            }
        } else if (name.equals("大桌")) {
            if (currentLanguage.equals("en")) {
                name = "Large";
            } else if (currentLanguage.equals("th")) {
                name= "โต๊ะขนาดใหญ่";
            }
        } else if (name.equals("超大桌")) {
            if (currentLanguage.equals("en")) {
                name = "Extre large";
            } else if (currentLanguage.equals("th")) {
                name= "โต๊ะขนาดใหญ่พิเศษ";
            }
        } else if (!name.equals("特大桌") && !name.equals("最大桌")) {
            // "特大桌" and "最大桌" keep their original name
            name = null;
        }
        return name;
    }

    /*多国化*/
    public static String getTip(String queueRemark) {

        // Returns any custom remark unchanged; only null or the built-in Chinese default is
        // localized. "en" gives the English text, and "zh" gives the simplified text for country
        // CN or the traditional text for TW. Every other case returns null, since defaultTip is
        // never assigned. For example, the default remark under "fr" becomes null, and null under
        // "zh" with any country other than CN or TW stays null.
        String currentLanguage = FireQueueApplication.getInstance().getLanguage();
        String country = FireQueueApplication.getInstance().getCountry();
        String defaultTip = null;
        if (queueRemark != null) {
            if (!queueRemark.equals("过号不作废,延后3桌")) {
                return queueRemark;
            }
            if (currentLanguage.equals("en")) {
                queueRemark = "Not invalidated if passed, and arrange after 3 tables";
            } else if (currentLanguage.equals("zh")) {
                if (country.equals("CN")) {
                    queueRemark = "过号不作废,延后3桌";
                } else if (country.equals("TW")) {
                    queueRemark = "過號不作廢，延後3桌安排";
                } else {
                    queueRemark = defaultTip;
                }
            }else {
                queueRemark = defaultTip;
            }
        } else {
            // A null remark gets the same translations as the default one; for "zh" outside CN and
            // TW it simply stays null.
            if (currentLanguage.equals("en")) {
                queueRemark = "Not invalidated if passed, and arrange after 3 tables";
            } else if (currentLanguage.equals("zh")) {
                if (country.equals("CN")) {
                    queueRemark = "过号不作废,延后3桌";
                }else if (country.equals("TW")) {
                    queueRemark = "過號不作廢，延後3桌安排";
                }
            }else {
                queueRemark = defaultTip;
            }
        }
        return queueRemark;
    }

    /**
     * Parses text shaped like {"k1":"v1","k2":"v2"}. The outer characters are cut, entries are
     * split on commas, each entry is split on colons into key and value, and the quotes around
     * each value are cut. Up to three values are output, each followed by a newline. For example,
     * {"a":"10% off","b":"Gift"} gives "10% off\nGift\n". Null or empty input returns "".
     */
    public static String getActivityTip(String activityTip) {
        String activity = "";
        if (EmptyUtils.isNotEmpty(activityTip)) {
            // Drops the first and last character, expected to be the braces; "{}" leaves "" and
            // the method returns "".
            activityTip = activityTip.substring(1, activityTip.length() - 1);

            StringBuilder sb = new StringBuilder();

            // LinkedHashMap keeps entries in text order, so the first three written are the ones
            // output. A repeated key overwrites its value but keeps its first position.
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            if (EmptyUtils.isNotEmpty(activityTip)) {
                String[] strs = activityTip.split(",");
                if (strs.length > 0) {
                    for (int i = 0; i < strs.length; i++) {
                        String[] strtab = strs[i].split(":");
                        map.put(strtab[0], strtab[1]);
                    }
                    int textCount = 0;

                    // 最多取前三条活动
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext() && textCount < 3) {
                        Map.Entry entry = (Map.Entry) it.next();

                        String value = (String) entry.getValue();
                        String activityName = value.substring(1, value.length() - 1);

                        // Looks for a literal backslash followed by n, not a newline character;
                        // the regex on the next line splits on that same two-character sequence.
                        if (activityName.contains("\\n")) {
                            String[] activityNames = activityName.split("\\\\n");
                            int len = activityNames.length;
                            for (int j = 0; j < activityNames.length; j++) {
                                sb.append(activityNames[j]);
                                // Skips the newline after the last part, so each value ends with
                                // just the one newline added below. For example, the literal a\nb
                                // becomes "a", a newline, "b", then the trailing newline.
                                if (j >= len - 1) {
                                    break;
                                }
                                sb.append("\n");
                            }
                        } else {
                            sb.append(activityName);
                        }
                        sb.append("\n");

                        textCount++;
                    }

                    activity = sb.toString();
                }
            }
        }

        return activity;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Null gives "". Otherwise backspace and tab characters are removed while spaces and newlines
     * are kept, so "Main\tSt" becomes "MainSt".
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            dest = src.replace("\b", "").replace("\t", "");
        }
        return dest;
    }

    public void setBottomTip(String bottomTip) {
        this.bottomTip = bottomTip;
    }

    /**
     * Read from the print_tip resource on each call, with null or empty mapped to "".
     */
    public String getBottomTip() {
        String bottomTip = ContextUtils.getContext().getString(R.string.print_tip);
        if (TextUtils.isEmpty(bottomTip)) {
            bottomTip = "";
        }

        return bottomTip;
    }

    /**
     * Returns 1 when the tip has any non-whitespace character and 0 otherwise, so a
     * whitespace-only tip gives 0.
     */
    public int getIsPrintBottom(){
       return StringUtils.isNotBlank(getBottomTip()) ? 1 : 0;
    }
}
