/*
 * One-argument default for ResultBuilder's onError: the argument is cast to Throwable, a null
 * argument is rejected with a Kotlin null-check exception, and anything else is ignored and Unit
 * returned.
 */
package com.rennetia.masterproxy.speedfast.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultErrorCallback extends Lambda implements Function1 {
    public static final DefaultErrorCallback INSTANCE = new DefaultErrorCallback();

    public DefaultErrorCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Throwable error = (Throwable) arg;
        Intrinsics.checkNotNullParameter(error, "e");
        return Unit.INSTANCE;
    }
}
