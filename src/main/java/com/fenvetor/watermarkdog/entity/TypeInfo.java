package com.fenvetor.watermarkdog.entity;

/**
 * A video platform type; its id is sent as type_id when a link is parsed.
 */
public class TypeInfo {

    private int id;
    private String name;

    /**
     * Sent as type_id when a link is parsed.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
