/*
 * One-argument default for ResultBuilder's onSuccess; it ignores its argument, null included, and
 * returns Unit without casting it.
 */
package com.rennetia.masterproxy.speedfast.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultSuccessCallback extends Lambda implements Function1 {
    public static final DefaultSuccessCallback INSTANCE = new DefaultSuccessCallback();

    public DefaultSuccessCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
