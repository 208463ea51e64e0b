/*
 * Holds only the integer status of a licence-code lookup, with one getter and one setter.
 */
package elnolin.rest.phone.openshopmodule;

/**
 * [简要描述]: 激活码查询结果; status 为 1 时激活码有效
 */
public class LicenceCodeResultVo {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
