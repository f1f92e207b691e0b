/*
 * One entry of Detail's list: five final fields fixed at construction plus a ping that can change.
 * Only ping has a setter, so it can be refreshed in place while the rest of the entry stays as
 * received.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class DetailInfo {
    private final String row_dg;
    private final String uhen_e;
    private final int ug_ug;
    private final String use_ce;
    private final String xcx_dd;

    private final String wecnz;

    /**
     * Unlike every other field here, this one is not final; setPing overwrites it with no range
     * check, so zero or negative values are stored as given.
     */
    private int ping;

    public DetailInfo(String row_dg, String uhen_e, int ug_ug, String use_ce, String xcx_dd, String wecnz, int ping) {
        this.row_dg = row_dg;
        this.uhen_e = uhen_e;
        this.ug_ug = ug_ug;
        this.use_ce = use_ce;
        this.xcx_dd = xcx_dd;
        this.wecnz = wecnz;
        this.ping = ping;
    }

    public final int getPing() {
        return ping;
    }

    public final String getRow_dg() {
        return row_dg;
    }

    public final int getUg_ug() {
        return ug_ug;
    }

    public final String getUhen_e() {
        return uhen_e;
    }

    public final String getUse_ce() {
        return use_ce;
    }

    public final String getWecnz() {
        return wecnz;
    }

    public final String getXcx_dd() {
        return xcx_dd;
    }

    public final void setPing(int ping) {
        this.ping = ping;
    }
}
