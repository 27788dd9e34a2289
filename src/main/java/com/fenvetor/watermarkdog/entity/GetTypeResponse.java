/*
 * Wraps the list of TypeInfo entries held in the business field. The list is null until it is set.
 */
package com.fenvetor.watermarkdog.entity;

import java.util.List;

/**
 * 获取类型
 */
public class GetTypeResponse {

    private List<TypeInfo> business;

    public List<TypeInfo> getBusiness() {
        return business;
    }

    public void setBusiness(List<TypeInfo> business) {
        this.business = business;
    }
}
