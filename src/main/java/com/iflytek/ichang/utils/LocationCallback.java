package com.iflytek.ichang.utils;

/**
 * Gets the place found by a {@link LocationHelper}.
 */
public interface LocationCallback {

    void onLocationResult(Double latitude, Double longitude, String cityCode, String province, String city, String address);
}
