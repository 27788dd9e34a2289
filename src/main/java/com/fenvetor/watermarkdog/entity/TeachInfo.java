/*
 * Two-level data holder: a named group that holds a list of TeachBean items, each with an id, an
 * image url, a jump url and a name.
 */
package com.fenvetor.watermarkdog.entity;

import java.util.List;

public class TeachInfo {
    private String name;
    /**
     * Null until set, so callers must tell an absent list apart from an empty one.
     */
    private List<TeachBean> child;

    public List<TeachBean> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<TeachBean> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * As a static nested class, TeachBean instances can be created without an enclosing TeachInfo,
     * so a deserializer or a caller can build items on their own.
     */
    public static class TeachBean {

        private int id;
        private String image_url;
        private String jump_url;
        private String name;

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
