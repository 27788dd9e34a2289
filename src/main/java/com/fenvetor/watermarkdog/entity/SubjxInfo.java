package com.fenvetor.watermarkdog.entity;

/**
 * A parsed video link: douyin_path is the address played and downloaded, path only gives the
 * file name.
 */
public class SubjxInfo {

    private String douyin_path;
    private String image;
    private String path;

    /**
     * Use this, not path, for playing and downloading.
     */
    public String getDouyin_path() {
        return douyin_path;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only the file name is taken from this.
     */
    public String getPath() {
        return path;
    }

    public void setDouyin_path(String douyin_path) {
        this.douyin_path = douyin_path;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
