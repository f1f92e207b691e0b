/*
 * Three states; reordering the constants changes their ordinal() values and compareTo results.
 */
package com.rennetia.masterproxy.speedfast.entity;

import androidx.annotation.Keep;

@Keep
public enum HomeState {
    NOCONNECT,
    WAITING,
    CONNECTED,
}
