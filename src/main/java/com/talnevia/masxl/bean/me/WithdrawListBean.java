/*
 * One page of the coin-detail history.
 */
package com.talnevia.masxl.bean.me;

import java.util.List;

/**
 * 金币明细的一页
 */
public class WithdrawListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One history row; every field, including time and status, is display text.
     */
    public static class ListBean {
        private String title;
        private String desc;
        private String status_desc;
        /**
         * The colour comes as a string and is applied to the status text as given.
         */
        private String status_color;
        private String time;
        private String mark;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getStatus_color() {
            return status_color;
        }

        public String getTime() {
            return time;
        }

        public String getMark() {
            return mark;
        }
    }
}
