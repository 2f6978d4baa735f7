/*
 * Carries a list of search choices to subscribers. The list reference is stored and returned as
 * given, not copied.
 */
package com.talnevia.masxl.event;

import com.talnevia.masxl.bean.search.SearchChoiceBean;

import java.util.List;

/**
 * 首页筛选条件（整体替换）
 */
public class SearchEvent {
    private final List<SearchChoiceBean> list;

    public SearchEvent(List<SearchChoiceBean> list) {
        this.list = list;
    }

    public List<SearchChoiceBean> getList() {
        return list;
    }
}
