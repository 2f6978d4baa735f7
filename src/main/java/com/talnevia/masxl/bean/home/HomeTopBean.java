/*
 * Groups the home header data: three banner lists that share BannerBean.ListBean, a list of
 * ItemUserInfoBean for the ranking, and one MtNoteBean. All members are read-only, and any of the
 * lists may be null.
 */
package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 首页顶部：三组轮播、排行头像和财富树榜首
 */
public class HomeTopBean {
    private List<BannerBean.ListBean> banner;
    private List<BannerBean.ListBean> dy_banner;
    private List<BannerBean.ListBean> rv_banner;
    private List<ItemUserInfoBean> top_list;
    private MtNoteBean mt_note;

    public List<BannerBean.ListBean> getBanner() {
        return banner;
    }

    public List<BannerBean.ListBean> getDy_banner() {
        return dy_banner;
    }

    public List<BannerBean.ListBean> getRv_banner() {
        return rv_banner;
    }

    public List<ItemUserInfoBean> getTop_list() {
        return top_list;
    }

    public MtNoteBean getMt_note() {
        return mt_note;
    }

    /**
     * A single entry with an avatar, a nickname and an int total; the total's unit is not stated
     * here.
     */
    public static class MtNoteBean {
        private String avatar;
        private String nick_name;
        private int total;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getTotal() {
            return total;
        }
    }
}
