package elnolin.rest.phone.openshopmodule;

/**
 * 升级成功回调
 */
public class UpgradeShopSuccessEvent {
}
