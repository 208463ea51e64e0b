package com.ralsalor.embed.device.magcard;

/**
 * <p/>
 * 磁卡数据读取回调
 */

public interface MagCardListener {
    /**
     * @param cardContent 磁条卡信息，共3组，第一组为一号位，第二组为二号位，第三组为三号位。
     *                    如果该磁条信息无效（未刷到卡，或者该位置无磁条）则该项为null，使用时需判空
     */
    void onResult(String[] cardContent);
}
