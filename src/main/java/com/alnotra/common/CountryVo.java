/*
 * Holds one country's settings as a serializable value object and presents it through INameItem:
 * the item id is the id field, and both name methods join the name with the country code.
 */
package com.alnotra.common;

import java.io.Serializable;

public class CountryVo implements Serializable, INameItem {

	private String checkPattern;
    private String countryCode;
    private String defaultLang;
    private String id;
    private String name;
    /**
     * Stored as an int exactly as given, with no range check in this class.
     */
    private int sendSms;
    
    public String getCheckPattern() {
        return checkPattern;
    }
    public void setCheckPattern(String checkPattern) {
        this.checkPattern = checkPattern;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public String getDefaultLang() {
        return defaultLang;
    }
    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }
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
    public int getSendSms() {
        return sendSms;
    }
    public void setSendSms(int sendSms) {
        this.sendSms = sendSms;
    }
    @Override
    public String getItemId() {
        return id;
    }
    @Override
    public String getItemName() {
        // Joins with no separator, so name "France" and code "+33" give "France+33"; a null field
        // becomes the text "null".
        return this.name + this.countryCode;
    }
    @Override
    public String getOrginName() {
        // Builds the same string as getItemName.
        return this.name + this.countryCode;
    }

    
}
