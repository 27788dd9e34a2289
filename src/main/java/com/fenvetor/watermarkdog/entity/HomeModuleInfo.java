/*
 * Data holder for one entry of HomeModulesResponse, which uses this same type for both its modules
 * list and its tools list. Every field has a plain getter and setter.
 */
package com.fenvetor.watermarkdog.entity;

public class HomeModuleInfo {

    private int id;
    private String image_url;
    /**
     * An int flag that is 0 when unset. This class gives no meaning to any other value.
     */
    private int is_hot;
    /**
     * jump_str and jump_type are both plain strings, and any link between them is left to the code
     * that reads them.
     */
    private String jump_str;
    private String jump_type;
    private String name;
    /**
     * sub_title_1 and sub_title_2 are separate strings, and each is null on its own when absent.
     */
    private String sub_title_1;
    private String sub_title_2;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getJump_str() {
        return jump_str;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public String getSub_title_1() {
        return sub_title_1;
    }

    public String getSub_title_2() {
        return sub_title_2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setJump_str(String jump_str) {
        this.jump_str = jump_str;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub_title_1(String sub_title_1) {
        this.sub_title_1 = sub_title_1;
    }

    public void setSub_title_2(String sub_title_2) {
        this.sub_title_2 = sub_title_2;
    }
}
