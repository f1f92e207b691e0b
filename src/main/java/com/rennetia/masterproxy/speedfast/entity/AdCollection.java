/*
 * Immutable holder that pairs a type string and a height with an ad stored as a plain Object, so
 * any ad class fits; nothing is checked or copied.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public final class AdCollection {
    private final String type;
    private final Object ad;
    private final int height;

    public AdCollection(String type, Object ad, int height) {
        this.type = type;
        this.ad = ad;
        this.height = height;
    }

    public final Object getAd() {
        return ad;
    }

    public final int getHeight() {
        return height;
    }

    public final String getType() {
        return type;
    }
}
