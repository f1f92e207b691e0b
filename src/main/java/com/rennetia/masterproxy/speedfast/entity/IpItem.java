/*
 * Immutable pair of strings nested inside Ip; both are final, set once in the constructor and
 * never validated.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class IpItem {

    private final String xwjh_h;

    private final String iuen_x;

    public IpItem(String xwjh_h, String iuen_x) {
        this.xwjh_h = xwjh_h;
        this.iuen_x = iuen_x;
    }

    public final String getIuen_x() {
        return iuen_x;
    }

    public final String getXwjh_h() {
        return xwjh_h;
    }

}
