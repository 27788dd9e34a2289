/*
 * Generic response envelope: status, codes, messages and a timestamp around a typed data payload.
 */
package com.fenvetor.watermarkdog.base;

public class BaseEntity<T> {


    public String msg;
    public int errCode;
    public boolean status;
    public int code;
    public long time;
    public String message;
    public T data;

    public BaseEntity() {
    }

}
