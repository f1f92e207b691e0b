/*
 * Immutable record of one int and two strings, read only through getters; @Keep stops code
 * shrinking from stripping or renaming it, so lookups by field name still work.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class AdDetails {

    private final int pow_k;
    private final String hg_gg;
    private final String kijirf_m;

    public AdDetails(int pow_k, String hg_gg, String kijirf_m) {
        this.pow_k = pow_k;
        this.hg_gg = hg_gg;
        this.kijirf_m = kijirf_m;
    }

    public final String getHg_gg() {
        return hg_gg;
    }

    public final String getKijirf_m() {
        return kijirf_m;
    }

    public final int getPow_k() {
        return pow_k;
    }
}
