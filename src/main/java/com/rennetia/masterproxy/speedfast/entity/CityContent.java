/*
 * Immutable pair of strings that forms one entry of a ServerBean's city list; neither value is
 * validated or trimmed.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class CityContent {

    private final String nwon_o;
    private final String piu_kl;

    public CityContent(String nwon_o, String piu_kl) {
        this.nwon_o = nwon_o;
        this.piu_kl = piu_kl;
    }

    public final String getNwon_o() {
        return nwon_o;
    }

    public final String getPiu_kl() {
        return piu_kl;
    }

}
