/*
 * Mutable server entry whose id, city, country, country code and selection flag can all be changed
 * through setters. getServerIMG maps the current country name to an image resource and falls back
 * to a default drawable.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

import com.rennetia.masterproxy.speedfast.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class Server {
    private String id;
    private String city;
    private String country;
    private String countryCode;
    
    private boolean isSelect;

    public Server(String id, String city, String country, String countryCode, boolean isSelect) {
        this.id = id;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.isSelect = isSelect;
    }

    // Bit 0 of mask defaults id to "", bit 4 defaults isSelect to false.
    public Server(String id, String city, String country, String countryCode, boolean isSelect, int mask, DefaultConstructorMarker marker) {
        // Example: mask 17 sets bits 0 and 4, so the call gets id "" and isSelect false whatever
        // was passed, while mask 0 forwards all five arguments. The marker and any other bits are
        // ignored.
        this((mask & 1) != 0 ? "" : id, city, country, countryCode, (mask & 16) != 0 ? false : isSelect);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getId() {
        return this.id;
    }
    
    public final int getServerIMG() {
        String country = this.country;
        // The code switches on the hash and then confirms with equals, so a different name that
        // happens to share a hash still gets the default. A null country throws
        // NullPointerException here.
        int hashCode = country.hashCode();
        // Only three exact names get their own mipmap. Any other value, including a different case
        // or spelling, returns R.drawable.ic_faster; for example "Germany" matches none of the
        // three.
        return hashCode != -2032517217 ? hashCode != -1691889586 ? (hashCode == 2112320571 && country.equals("France")) ? R.mipmap.ic_fr : R.drawable.ic_faster : country.equals("United Kingdom") ? R.mipmap.ic_uk : R.drawable.ic_faster : country.equals("United States") ? R.mipmap.ic_us : R.drawable.ic_faster;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
