/*
 * Holds one API call: the registered method key, the business parameters and the version put into
 * the address template, which defaults to ServiceUtils.VERSION_V1. Method and parameters are fixed
 * at construction and only the version can be changed afterwards; the upload file, its form key
 * and the download path have getters but no setters in this class.
 */
package com.alnotra.common;

import java.io.File;
import java.util.Map;

/**
 * 接口请求描述: 方法名(注册的api key)、业务参数、版本号, 以及上传文件或下载地址
 */
public class RequstModel<K, V> {

    /**
     * 方法名, 即 ApiServiceConstants 中注册的 key
     */
    private String method;

    /**
     * 业务参数, ServiceUtils 要求为 LinkedHashMap
     */
    private Map<K, V> businessMap;

    /**
     * 替换地址模板中的 {version}
     */
    private String version = ServiceUtils.VERSION_V1;

    private File uploadFile;

    private String uploadFileKey;

    private String downLoadPath;

    public RequstModel(String method, Map<K, V> businessMap) {
        this.method = method;
        this.businessMap = businessMap;
    }

    public String getMethod() {
        return method;
    }

    public Map<K, V> getBusinessMap() {
        return businessMap;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public String getUploadFileKey() {
        return uploadFileKey;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }
}
