package com.fenvetor.watermarkdog.entity;

/**
 * One online config entry; values is a plain string that may itself hold JSON.
 */
public class OnlineConfigResponse {

    private String keys;
    private String values;

    public String getKeys() {
        return keys;
    }

    /**
     * May be null; any JSON inside has to be parsed again by the caller.
     */
    public String getValues() {
        return values;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
