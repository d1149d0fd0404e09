/*
 * Holds an address with coordinates and, separately, a snapshot of the address as first found.
 */
package com.iflytek.ichang.domain;

import java.io.Serializable;

public class UserAddress implements Serializable {

    public Double latitude;
    public Double longitude;
    public String cityCode;
    public String province;
    public String city;
    public String address;

    /**
     * The address as found, kept apart from the one the user may pick later.
     */
    public UserAddress realAddress;

    /**
     * Copies the six fields into a new object, so later edits to the argument leave realAddress
     * unchanged. The copy's own realAddress stays null, and a null argument throws.
     */
    public void setRealAddress(UserAddress address) {
        UserAddress copy = new UserAddress();
        copy.latitude = address.latitude;
        copy.longitude = address.longitude;
        copy.cityCode = address.cityCode;
        copy.province = address.province;
        copy.city = address.city;
        copy.address = address.address;
        realAddress = copy;
    }
}
