/*
 * Stand-in for the Baidu location SDK's com.baidu.location.Address: the address of a fix.
 */
package com.baidu.location;

public class Address {
    /**
     * Unlike the real Address, this stub has no street, streetNumber or cityCode fields.
     */
    public final String address;
    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String district;

    Address(String address, String country, String countryCode, String province, String city, String district) {
        this.address = address;
        this.country = country;
        this.countryCode = countryCode;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
