// Stand-in for the VPN engine's service state: the state held statically and
// sent to the connected callbacks on the main thread; not the real engine.
package com.github.shadowsocks.bg;

import android.os.Handler;
import android.os.Looper;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BaseService {
    public enum State {
        Idle(false), Connecting(true), Connected(true), Stopping(false), Stopped(false);

        public final boolean canStop;

        State(boolean canStop) {
            this.canStop = canStop;
        }
    }

    private static volatile State state = State.Idle;
    private static final List<ShadowsocksConnection.Callback> callbacks = new CopyOnWriteArrayList<>();

    private BaseService() {}

    public static State getState() {
        return state;
    }

    public static void register(ShadowsocksConnection.Callback callback) {
        callbacks.add(callback);
    }

    public static void unregister(ShadowsocksConnection.Callback callback) {
        callbacks.remove(callback);
    }

    /** Sets the state and tells every callback connected at the time, on the main thread. */
    public static void changeState(State newState, String profileName) {
        state = newState;
        Handler main = new Handler(Looper.getMainLooper());
        for (ShadowsocksConnection.Callback callback : callbacks) {
            // The message is always null in this stub, while the engine passes error text when a
            // start fails.
            main.post(() -> callback.stateChanged(newState, profileName, null));
        }
    }
}
