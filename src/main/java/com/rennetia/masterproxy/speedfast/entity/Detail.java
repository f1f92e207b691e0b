/*
 * Wraps the list of DetailInfo entries; the list is stored and returned by reference, unchanged.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class Detail {
    private final List<DetailInfo> nsemz;

    public Detail(List<DetailInfo> nsemz) {
        this.nsemz = nsemz;
    }

    public final List<DetailInfo> getNsemz() {
        return nsemz;
    }
}
