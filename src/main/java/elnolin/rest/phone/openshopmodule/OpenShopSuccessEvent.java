/*
 * Immutable event carrying the ActivationCodeVo of an opened shop; the value is fixed at
 * construction and may be null.
 */
package elnolin.rest.phone.openshopmodule;

import com.alnotra.common.ActivationCodeVo;

/**
 * 开店成功回调, 带开店结果
 */
public class OpenShopSuccessEvent {

    private final ActivationCodeVo activationCodeVo;

    public OpenShopSuccessEvent(ActivationCodeVo activationCodeVo) {
        this.activationCodeVo = activationCodeVo;
    }

    public ActivationCodeVo getActivationCodeVo() {
        return activationCodeVo;
    }
}
