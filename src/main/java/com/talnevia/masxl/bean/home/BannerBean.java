/*
 * Holds a list of banner entries. The nested ListBean, with its image, link and title strings, is
 * also reused by HomeTopBean for its three banner lists.
 */
package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 轮播图：图片，点开的网页和标题
 */
public class BannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String link;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
