/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: one location fix. The
 * address fields are set only when the client's option asked for the address, as in the real SDK.
 */
package com.baidu.location;

public class BDLocation {
    /** Fix from the network (the real SDK's TypeNetWorkLocation), the type the stand-in reports. */
    static final int TYPE_NETWORK_LOCATION = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private int locType;
    private Address address = new Address(null, null, null, null, null, null);

    BDLocation(double latitude, double longitude, float radius, int locType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
        if (address != null) this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public int getLocType() {
        return locType;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCountry() {
        return address.country;
    }

    public String getCountryCode() {
        return address.countryCode;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }
}
