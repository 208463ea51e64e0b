/*
 * Serializable holder for the confirm_order values read from the response's data member.
 */
package elnolin.rest.phone.openshopmodule;

import java.io.Serializable;
import java.util.Map;

public class ConfirmOrderVo implements Serializable {
    private int orderMoney;
    /**
     * The purchase screen divides this by 100 for display and shows nothing when it is 0.
     */
    private double codeMoney;
    /**
     * Keys are pay-way ids, and defaultPayWay names the key whose text is shown.
     */
    private Map<Integer, String> payWays;//支付方式
    private int defaultPayWay;//缺省支付方式

    public int getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public double getCodeMoney() {
        return codeMoney;
    }

    public void setCodeMoney(double codeMoney) {
        this.codeMoney = codeMoney;
    }

    public Map<Integer, String> getPayWays() {
        return payWays;
    }

    public void setPayWays(Map<Integer, String> payWays) {
        this.payWays = payWays;
    }

    public int getDefaultPayWay() {
        return defaultPayWay;
    }

    public void setDefaultPayWay(int defaultPayWay) {
        this.defaultPayWay = defaultPayWay;
    }
}
