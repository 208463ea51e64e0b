/*
 * Read-only pair of a dialling code and the regex that phone numbers for that code are checked
 * against.
 */
package com.elnolin.firequeue.entity;

/**
 * 国家码及对应的手机号校验规则
 */
public class CountryCodeVO extends BaseDO {

    /**
     * 国家码
     */
    private String countryCode;

    /**
     * 手机号校验正则
     */
    private String checkPattern;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCheckPattern() {
        return checkPattern;
    }
}
