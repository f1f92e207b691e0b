/*
 * One country entry: a CountryContent plus the list of CityContent under it. AllServer holds lists
 * of these, and both references are stored as given.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class ServerBean {

    private final List<CityContent> uwb_ct;
    private final CountryContent iene;

    public ServerBean(List<CityContent> uwb_ct, CountryContent iene) {
        this.uwb_ct = uwb_ct;
        this.iene = iene;
    }

    public final CountryContent getIene() {
        return iene;
    }

    public final List<CityContent> getUwb_ct() {
        return uwb_ct;
    }

}
