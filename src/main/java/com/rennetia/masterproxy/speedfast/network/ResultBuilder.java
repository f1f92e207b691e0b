/*
 * Holds five handlers for the outcomes of a request: success with a value, empty data, failure
 * with an Integer and a String, a thrown error, and completion. Each field starts as the matching
 * shared no-op INSTANCE, so a caller sets only the handlers it needs and the rest can still be
 * invoked. The setters refuse null, so every field always holds a callable function.
 */
package com.rennetia.masterproxy.speedfast.network;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ResultBuilder<T> {
    /**
     * Wildcard field types let a handler written for a supertype, for example one taking Object,
     * be stored here.
     */
    private Function1<? super T, Unit> onSuccess = DefaultSuccessCallback.INSTANCE;
    private Function0<Unit> onDataEmpty = DefaultDataEmptyCallback.INSTANCE;
    private Function2<? super Integer, ? super String, Unit> onFailed = DefaultFailedCallback.INSTANCE;
    private Function1<? super Throwable, Unit> onError = DefaultErrorCallback.INSTANCE;
    private Function0<Unit> onComplete = DefaultCompleteCallback.INSTANCE;

    public final Function0<Unit> getOnComplete() {
        return this.onComplete;
    }

    public final Function0<Unit> getOnDataEmpty() {
        return this.onDataEmpty;
    }

    public final Function1<Throwable, Unit> getOnError() {
        // Unchecked cast that drops the wildcard; calling the result with a Throwable still passes
        // an argument the stored handler accepts.
        return (Function1<Throwable, Unit>) this.onError;
    }

    public final Function2<Integer, String, Unit> getOnFailed() {
        return (Function2<Integer, String, Unit>) this.onFailed;
    }

    public final Function1<T, Unit> getOnSuccess() {
        return (Function1<T, Unit>) this.onSuccess;
    }

    public final void setOnComplete(Function0<Unit> onComplete) {
        // Null is rejected with an exception here and in every setter below, which keeps each
        // field callable.
        Intrinsics.checkNotNullParameter(onComplete, "<set-?>");
        this.onComplete = onComplete;
    }

    public final void setOnDataEmpty(Function0<Unit> onDataEmpty) {
        Intrinsics.checkNotNullParameter(onDataEmpty, "<set-?>");
        this.onDataEmpty = onDataEmpty;
    }

    public final void setOnError(Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(onError, "<set-?>");
        this.onError = onError;
    }

    public final void setOnFailed(Function2<? super Integer, ? super String, Unit> onFailed) {
        Intrinsics.checkNotNullParameter(onFailed, "<set-?>");
        this.onFailed = onFailed;
    }

    public final void setOnSuccess(Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "<set-?>");
        this.onSuccess = onSuccess;
    }
}
