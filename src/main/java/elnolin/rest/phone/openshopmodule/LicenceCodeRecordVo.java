/*
 * Serializable value holder for one purchased licence-code record, read and written only through
 * plain getters and setters.
 */
package elnolin.rest.phone.openshopmodule;

import java.io.Serializable;

/**
 * [简要描述]: 一条已购激活码记录; money 以分为单位, status 0 未使用, 1 已使用
 */
public class LicenceCodeRecordVo implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String date;
    /**
     * A long in fen, so 1999 means 19.99 yuan without floating-point rounding.
     */
    private long money;
    private String licenceCode;
    /**
     * An int field defaults to 0, the unused state, until it is set.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getLicenceCode() {
        return licenceCode;
    }

    public void setLicenceCode(String licenceCode) {
        this.licenceCode = licenceCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
