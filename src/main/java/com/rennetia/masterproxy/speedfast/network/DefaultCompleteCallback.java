/*
 * No-argument function that ignores everything and returns Unit; its shared INSTANCE is
 * ResultBuilder's default onComplete, so an unset handler can be called without a null check.
 */
package com.rennetia.masterproxy.speedfast.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCompleteCallback extends Lambda implements Function0 {
    public static final DefaultCompleteCallback INSTANCE = new DefaultCompleteCallback();

    public DefaultCompleteCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
