/*
 * Immutable pair of strings held once per ServerBean, next to that bean's list of CityContent
 * entries; neither value is checked.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class CountryContent {

    private final String cc1;
    private final String cc2;

    public CountryContent(String cc1, String cc2) {
        this.cc1 = cc1;
        this.cc2 = cc2;
    }

    public final String getCc1() {
        return cc1;
    }

    public final String getCc2() {
        return cc2;
    }

}
