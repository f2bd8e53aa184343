/*
 * Holds a country name and a dialing-code string, and derives simpleCountryNumber by removing
 * every hyphen and whitespace character from the code.
 */
package com.taldania.ishare.retrofit.bean;

public class CountryModel {
    public String countryName; //国家名字
    public String countryNumber; //国家编码区号
    public String countrySortKey; //排序关键字
    public String simpleCountryNumber; //国家编码区号除去-号和空白

    public CountryModel(String countryName, String countryNumber) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        if (countryNumber != null) {
            // For example "1 - 268" becomes "1268"; a null code leaves it null.
            this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }
}
