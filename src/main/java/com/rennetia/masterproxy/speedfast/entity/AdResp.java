/*
 * Top of the ad response tree: one AdInfo, which holds the six AdParent slots.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class AdResp {
    private final AdInfo ojnsmn;

    public AdResp(AdInfo ojnsmn) {
        this.ojnsmn = ojnsmn;
    }

    public final AdInfo getOjnsmn() {
        return ojnsmn;
    }

}
