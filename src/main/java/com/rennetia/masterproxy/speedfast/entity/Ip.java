/*
 * Wraps a single IpItem, which getQc1 returns exactly as it was passed in.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class Ip {
    private final IpItem qc1;

    public Ip(IpItem qc1) {
        this.qc1 = qc1;
    }

    public final IpItem getQc1() {
        return qc1;
    }

}
