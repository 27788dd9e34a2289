/*
 * Top-level holder for a list of TeachInfo groups, each of which holds TeachBean items.
 */
package com.fenvetor.watermarkdog.entity;

import java.util.List;

/**
 * 疑难解答
 */
public class TeachResponse {

    private List<TeachInfo> teaches;

    public List<TeachInfo> getTeaches() {
        return teaches;
    }

    public void setTeaches(List<TeachInfo> teaches) {
        this.teaches = teaches;
    }
}
