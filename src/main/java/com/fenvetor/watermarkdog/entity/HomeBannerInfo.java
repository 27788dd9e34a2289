package com.fenvetor.watermarkdog.entity;

import java.util.List;

/**
 * A banner position; its children are the pages shown, and children stays null if the key is
 * missing.
 */
public class HomeBannerInfo {

    private List<ChildrenBean> children;

    /**
     * Null when the key is missing, so check before looping.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * One banner page; type says what a tap does with url.
     */
    public static class ChildrenBean {

        /**
         * An Object, not a String: the server sends an image url, while the local placeholder puts
         * a drawable resource id here, and both are handed to Glide as they are.
         */
        private Object attach_url;
        private String title;
        private int type;
        private String url;

        /**
         * Either a String url or an Integer resource id; do not cast to one of them.
         */
        public Object getAttach_url() {
            return attach_url;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Takes either a url String or a drawable resource id.
         */
        public void setAttach_url(Object attach_url) {
            this.attach_url = attach_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
