/*
 * No-argument function that does nothing and returns Unit; its shared INSTANCE is ResultBuilder's
 * default onDataEmpty, so an unset handler can be called unconditionally.
 */
package com.rennetia.masterproxy.speedfast.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultDataEmptyCallback extends Lambda implements Function0 {
    public static final DefaultDataEmptyCallback INSTANCE = new DefaultDataEmptyCallback();

    public DefaultDataEmptyCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
