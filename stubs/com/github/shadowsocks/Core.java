// Stand-in for the VPN engine: "connecting" is a plain TCP connect to the
// profile's host:port on a background thread; no tunnel is made. Not the real engine.
package com.github.shadowsocks;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Core {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static volatile long profileId = -1;
    private static int generation; // bumped by every start/stop, so a stale connect result is dropped

    private Core() {}

    /**
     * Only the id is stored here, while the engine's switchProfile makes a new profile when none
     * has that id; in this stub a missing profile shows up only as Stopped in startService.
     */
    public static void switchProfile(long id) {
        profileId = id;
    }

    public static void startService() {
        Profile profile = ProfileManager.getProfile(profileId);
        int gen;
        synchronized (Core.class) {
            gen = ++generation;
            if (profile == null) {
                BaseService.changeState(State.Stopped, null);
                return;
            }
            BaseService.changeState(State.Connecting, profile.name);
        }
        new Thread(() -> {
            boolean reached;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(profile.host, profile.remotePort), CONNECT_TIMEOUT_MS);
                reached = true;
            } catch (Exception e) {
                reached = false;
            }
            synchronized (Core.class) {
                if (gen == generation) BaseService.changeState(reached ? State.Connected : State.Stopped, profile.name);
            }
        }, "ss-connect").start();
    }

    public static void stopService() {
        Profile profile = ProfileManager.getProfile(profileId);
        String name = profile == null ? null : profile.name;
        synchronized (Core.class) {
            generation++;
            BaseService.changeState(State.Stopping, name);
            BaseService.changeState(State.Stopped, name);
        }
    }
}
