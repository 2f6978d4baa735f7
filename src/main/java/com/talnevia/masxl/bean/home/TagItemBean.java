/*
 * The outer class has no fields; only its nested types carry data. A group has a name and a list
 * of TagsBean, each holding one tag name.
 */
package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 标签分组：组名和组里的标签
 */
public class TagItemBean {

    public static class ListBean {
        private String type_name;
        private List<TagsBean> tags;

        public String getType_name() {
            return type_name;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
