/*
 * Serializable holder of a single code string, set and read through its getter and setter, with a
 * fixed version id.
 */
package elnolin.rest.phone.openshopmodule;

import java.io.Serializable;

/**
 * [简要描述]: 支付成功后得到的激活码
 */
public class LicenceCodeSucVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
