package com.fenvetor.watermarkdog.entity;

/**
 * A VIP plan on sale; its id is sent as vip_id when an order is created.
 */
public class VipGoodsInfo {

    private int id;
    /**
     * A String, passed as it is to the analytics amount.
     */
    private String money;
    private String name;

    /**
     * Sent as vip_id when an order is created.
     */
    public int getId() {
        return id;
    }

    /**
     * Kept as a String; no arithmetic is done with it here.
     */
    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }
}
