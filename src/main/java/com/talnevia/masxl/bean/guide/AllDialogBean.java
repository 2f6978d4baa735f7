/*
 * Wraps a list of entries, each a pop_type string paired with an int show. Nothing here interprets
 * either value or checks for duplicates.
 */
package com.talnevia.masxl.bean.guide;

import java.util.List;

/**
 * 服务器下发的弹窗开关
 */
public class AllDialogBean {
    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    public static class ShowListDTO {
        private String pop_type;
        private int show;

        public String getPop_type() {
            return pop_type;
        }

        public int getShow() {
            return show;
        }
    }
}
