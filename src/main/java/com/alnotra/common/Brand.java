/*
 * Serializable record of a brand's id, name, code, phone, address and four region ids, each a
 * String with a plain getter and setter and no validation.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 品牌信息
 */
public class Brand implements Serializable {

    /**
     * Set explicitly so the serialization id does not fall back to the compiler-computed default,
     * which shifts whenever members change.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String code;
    private String tel;
    private String address;
    /**
     * Each region level is a separate id string; nothing here checks that a city belongs to the
     * given province or country.
     */
    private String countryId;
    private String provinceId;
    private String cityId;
    private String townId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
