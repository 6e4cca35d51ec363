/*
 * Holds a host address string and a port number.
 */
package com.brinetra.apollo.bean;

public class HostBean {

    public int Port;
    public String HostAddress;

    public String getHostAddress() {
        return HostAddress;
    }

    public int getPort() {
        return Port;
    }

    public void setHostAddress(String hostAddress) {
        HostAddress = hostAddress;
    }

    public void setPort(int port) {
        Port = port;
    }
}
