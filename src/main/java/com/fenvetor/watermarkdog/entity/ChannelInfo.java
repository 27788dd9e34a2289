/*
 * Data holder for a channel string and integer service and version values, each with plain
 * accessors. The ints default to 0 and the channel to null.
 */
package com.fenvetor.watermarkdog.entity;

public class ChannelInfo {

    private String channel;
    private int service;
    private int version;

    public String getChannel() {
        return channel;
    }

    public int getService() {
        return service;
    }

    public int getVersion() {
        return version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
