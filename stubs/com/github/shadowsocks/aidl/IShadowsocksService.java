// Stand-in for the VPN engine's service interface: not the real engine.
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

public interface IShadowsocksService {
    /** The ordinal of the current BaseService.State. */
    int getState() throws RemoteException;
}
