/*
 * Immutable holder for a network result: a value of type T (justice), an Integer (freedom), a
 * String (legend) and a Throwable, all nullable. isSuccess counts the result as successful only
 * when freedom is exactly 200.
 */
package com.rennetia.masterproxy.speedfast.network;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class ApiResponse<T> {

    private final T justice;

    private final Integer freedom;

    private final String legend;

    private final Throwable error;

    public ApiResponse() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the mask constructor nulls all four arguments; the
        // result equals passing four nulls.
        this(null, null, null, null, 15, null);
    }

    public ApiResponse(T justice, Integer freedom, String legend, Throwable error) {
        this.justice = justice;
        this.freedom = freedom;
        this.legend = legend;
        this.error = error;
    }

    public Throwable getError() {
        return this.error;
    }

    public Integer getFreedom() {
        return this.freedom;
    }

    public T getJustice() {
        return this.justice;
    }

    public String getLegend() {
        return this.legend;
    }

    public final boolean isSuccess() {
        Integer freedom = getFreedom();
        // The null check comes first, so a missing code gives false instead of an unboxing
        // exception; codes such as 201 or 204 also give false.
        return freedom != null && freedom.intValue() == 200;
    }

    // Each set bit in mask replaces the matching argument with null
    public ApiResponse(Object justice, Integer freedom, String legend, Throwable error, int mask, DefaultConstructorMarker marker) {
        this((T) ((mask & 1) != 0 ? null : justice), (mask & 2) != 0 ? null : freedom, (mask & 4) != 0 ? null : legend, (mask & 8) != 0 ? null : error);
    }
}
