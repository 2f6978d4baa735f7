/*
 * Carries the gift choices plus the caller's coin balance. When a response holds only the balance,
 * getList() returns null, so callers check before iterating.
 */
package com.talnevia.masxl.bean.gift;

import java.util.List;

/**
 * 礼物列表和自己的金币余额（送礼后只回余额）
 */
public class GiftListBean {
    private List<ListBean> list;
    private int total_coin;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    /**
     * One gift: its id, name, icon and coin value.
     */
    public static class ListBean {
        private int gift_id;
        private String name;
        private String icon;
        private int coin;

        public int getGift_id() {
            return gift_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getCoin() {
            return coin;
        }
    }
}
