// Stand-in for the VPN engine's service connection: registers the callback with
// the in-process state holder instead of binding a real service; not the real engine.
package com.github.shadowsocks.aidl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.github.shadowsocks.bg.BaseService;

public class ShadowsocksConnection {
    public interface Callback {
        void stateChanged(BaseService.State state, String profileName, String msg);

        void onServiceConnected(IShadowsocksService service);

        void onServiceDisconnected();
    }

    private static final IShadowsocksService SERVICE = () -> BaseService.getState().ordinal();

    private Callback callback;

    /** listenForDeath has no meaning here: the state holder lives in this process. */
    public ShadowsocksConnection(boolean listenForDeath) {}

    public void connect(Context context, Callback callback) {
        // In this stub a second connect is ignored and keeps the first callback, while the
        // engine's connection throws an IllegalStateException.
        if (this.callback != null) return;
        this.callback = callback;
        BaseService.register(callback);
        new Handler(Looper.getMainLooper()).post(() -> callback.onServiceConnected(SERVICE));
    }

    public void disconnect(Context context) {
        if (callback != null) BaseService.unregister(callback);
        callback = null;
    }

    /** No traffic reports in this stand-in, so there is nothing to time. */
    public void setBandwidthTimeout(long timeout) {}
}
