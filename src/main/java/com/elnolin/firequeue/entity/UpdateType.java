/*
 * Pairs a file version string with a short update type code, both stored and returned unchanged.
 */
package com.elnolin.firequeue.entity;

public class UpdateType extends BaseDO{

    String fileVersion;
    short updateType;

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    /**
     * The type is a short, so a caller holding an int must cast it before calling the setter.
     */
    public short getUpdateType() {
        return updateType;
    }

    public void setUpdateType(short updateType) {
        this.updateType = updateType;
    }
}
