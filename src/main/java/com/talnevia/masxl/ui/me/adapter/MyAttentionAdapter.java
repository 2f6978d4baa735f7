/*
 * Adds nothing to MyFansAdapter, so followed users use the fan rows unchanged.
 */
package com.talnevia.masxl.ui.me.adapter;

import android.content.Context;

/**
 * 我关注的人：行和粉丝列表一样，都已关注，所以没有关注按钮
 */
public class MyAttentionAdapter extends MyFansAdapter {

    public MyAttentionAdapter(Context context) {
        super(context);
    }
}
