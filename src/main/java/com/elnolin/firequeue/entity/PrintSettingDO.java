/*
 * Printer configuration: a type code, the IP for a network printer, the name and service UUID for
 * a Bluetooth printer, and the characters per line, which is 32 unless set otherwise. The UUID is
 * kept as text so the bean serializes to JSON as plain strings, and it is parsed only when read.
 */
package com.elnolin.firequeue.entity;

import java.util.UUID;

/**
 * 打印机设置，只保存在本地（AppSetting.Printer）
 */
public class PrintSettingDO extends BaseDO {

    /**
     * 打印机类型：0 网络，1 蓝牙，2 串口，3 本机
     */
    private int type;

    /**
     * 网络打印机IP
     */
    private String ip;

    /**
     * 蓝牙打印机名称
     */
    private String bluetoothName;

    /**
     * 蓝牙打印机服务UUID
     */
    private String uuid;

    /**
     * 每行最大英文字符数：32、33、42、48
     */
    private int rowCharMaxNum = 32;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    /**
     * The UUID is kept as text; an empty or missing one gives null.
     */
    public UUID getUuid() {
        if (uuid == null || uuid.isEmpty()) {
            return null;
        }
        // UUID.fromString throws IllegalArgumentException on malformed text, so a stored value
        // that is not a UUID fails here rather than yielding null.
        return UUID.fromString(uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getRowCharMaxNum() {
        return rowCharMaxNum;
    }

    public void setRowCharMaxNum(int rowCharMaxNum) {
        this.rowCharMaxNum = rowCharMaxNum;
    }
}
