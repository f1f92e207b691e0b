/*
 * Groups six AdParent slots, each with its own getter, and is reached through AdResp.getOjnsmn.
 * Every slot is final and set once in the constructor. The arguments are not checked, so any slot
 * may be null and callers must test it before calling getBvbsj.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class AdInfo {
    private final AdParent fox_open_ad;
    private final AdParent fox_connect_ad;
    private final AdParent fox_disconnect_ad;
    private final AdParent fox_server_ad;

    private final AdParent fox_main_ad;
    private final AdParent fox_result_ad;

    /**
     * All six parameters share one type, so swapping two arguments still compiles and quietly
     * sends one slot's list out through another getter.
     */
    public AdInfo(AdParent fox_open_ad, AdParent fox_connect_ad, AdParent fox_disconnect_ad, AdParent fox_server_ad, AdParent fox_main_ad, AdParent fox_result_ad) {
        this.fox_open_ad = fox_open_ad;
        this.fox_connect_ad = fox_connect_ad;
        this.fox_disconnect_ad = fox_disconnect_ad;
        this.fox_server_ad = fox_server_ad;
        this.fox_main_ad = fox_main_ad;
        this.fox_result_ad = fox_result_ad;
    }

    public final AdParent getFox_connect_ad() {
        return fox_connect_ad;
    }

    public final AdParent getFox_disconnect_ad() {
        return fox_disconnect_ad;
    }

    public final AdParent getFox_main_ad() {
        return fox_main_ad;
    }

    public final AdParent getFox_open_ad() {
        return fox_open_ad;
    }

    public final AdParent getFox_result_ad() {
        return fox_result_ad;
    }

    public final AdParent getFox_server_ad() {
        return fox_server_ad;
    }
}
