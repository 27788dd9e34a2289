/*
 * Wraps a single SubjxInfo in the return_data field, which is null until set.
 */
package com.fenvetor.watermarkdog.entity;

public class SubjxResponse {

    private SubjxInfo return_data;

    public SubjxInfo getReturn_data() {
        return return_data;
    }

    public void setReturn_data(SubjxInfo return_data) {
        this.return_data = return_data;
    }
}
