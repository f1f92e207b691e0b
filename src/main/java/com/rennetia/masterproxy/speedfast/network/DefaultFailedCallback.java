/*
 * Two-argument default for ResultBuilder's onFailed: it casts the arguments to Integer and String,
 * ignores them and returns Unit; nulls pass, but a wrong type fails the cast.
 */
package com.rennetia.masterproxy.speedfast.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DefaultFailedCallback extends Lambda implements Function2 {
    public static final DefaultFailedCallback INSTANCE = new DefaultFailedCallback();

    public DefaultFailedCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        Integer code = (Integer) first;
        String message = (String) second;
        return Unit.INSTANCE;
    }
}
