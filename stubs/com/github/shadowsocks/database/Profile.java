// Stand-in for the VPN engine's profile: a plain holder, not the real engine.
package com.github.shadowsocks.database;

public class Profile {
    public long id;
    public String name = "";
    public String host = "";
    public int remotePort;
    public String method = "";
    public String password = "";
}
