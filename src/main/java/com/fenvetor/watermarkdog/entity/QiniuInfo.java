/*
 * Public-field holder for bucket, token and url strings, with no accessors.
 */
package com.fenvetor.watermarkdog.entity;

public class QiniuInfo {
    public String bucket;
    public String token;
    public String url;
}
