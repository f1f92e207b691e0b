/*
 * Wraps a list of AdDetails; the list reference is stored and returned as given, so any change
 * through it is shared.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class AdParent {
    private final List<AdDetails> bvbsj;

    public AdParent(List<AdDetails> bvbsj) {
        this.bvbsj = bvbsj;
    }

    public final List<AdDetails> getBvbsj() {
        return bvbsj;
    }

}
