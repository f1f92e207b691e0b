/*
 * Immutable response made of two strings, a Boolean and an int, exposed only through getters.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class UpdateResp {

    private final String h_e3;
    private final String m_a1;
    /**
     * This is a boxed Boolean, unlike the primitive int, so it can be null; using getH_e2 directly
     * as a boolean would then throw NullPointerException.
     */
    private final Boolean h_e2;
    private final int h_e1;

    public UpdateResp(String h_e3, String m_a1, Boolean h_e2, int h_e1) {
        this.h_e3 = h_e3;
        this.m_a1 = m_a1;
        this.h_e2 = h_e2;
        this.h_e1 = h_e1;
    }

    public final int getH_e1() {
        return h_e1;
    }

    public final Boolean getH_e2() {
        return h_e2;
    }

    public final String getH_e3() {
        return h_e3;
    }

    public final String getM_a1() {
        return m_a1;
    }

}
