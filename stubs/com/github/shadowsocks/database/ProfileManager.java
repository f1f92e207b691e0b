// Stand-in for the VPN engine's profile store: profiles kept in memory, not the real engine.
package com.github.shadowsocks.database;

import java.util.HashMap;
import java.util.Map;

public final class ProfileManager {
    private static final Map<Long, Profile> profiles = new HashMap<>();
    private static long nextId = 1;

    private ProfileManager() {}

    public static synchronized void clear() {
        profiles.clear();
    }

    public static synchronized Profile createProfile() {
        Profile profile = new Profile();
        profile.id = nextId++;
        profiles.put(profile.id, profile);
        return profile;
    }

    public static synchronized void updateProfile(Profile profile) {
        profiles.put(profile.id, profile);
    }

    /** Used by Core to find the switched-to profile; null when it is gone. */
    public static synchronized Profile getProfile(long id) {
        return profiles.get(id);
    }
}
