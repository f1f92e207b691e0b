/*
 * ApiResponse subtype with no members of its own; its implicit constructor runs the base
 * no-argument one, which leaves every field null.
 */
package com.rennetia.masterproxy.speedfast.network;

import androidx.annotation.Keep;

@Keep
public final class ApiEmptyResponse<T> extends ApiResponse<T> {
}
