/*
 * Holds one album item, which is either a local uri or a network url as chosen by isNet, plus an
 * optional generated bitmap and a description.
 */
package com.fenvetor.watermarkdog.entity;

import android.graphics.Bitmap;

public class AddAlbumEntity {
    public boolean isAdd;

    public String uri;//本地资源
    public boolean isNet;//是否为网络资源
    public String url;//网络资源
    public Bitmap bitmap; //生成后的Bitmap
    public String imageDes;

    public AddAlbumEntity(boolean isAdd, boolean isNet, String uri, String url) {
        this.isAdd = isAdd;
        this.isNet = isNet;
        this.uri = uri;
        this.url = url;
    }
}
