package com.fenvetor.watermarkdog.entity;

/**
 * A local entry of the "mine" grid made of a drawable resource id and a label; the resource id
 * also tells the entries apart on click.
 */
public class MineItemInfo {

    private String name;
    private int resId;

    /**
     * The resource id comes first, the label second.
     */
    public MineItemInfo(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
