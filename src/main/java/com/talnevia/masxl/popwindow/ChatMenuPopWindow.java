/*
 * The popup's content is a LinearLayout created in the constructor. showPop adds one padded white
 * TextView per bean to it and shows it below the anchor. Each item's click both closes the popup
 * and posts its bean.
 */
package com.talnevia.masxl.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.message.ChatMenuBean;
import com.talnevia.masxl.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 聊天消息的长按菜单：一排按钮，点了就把那一项（ChatMenuBean）发到 EventBus，由聊天页去做
 */
public class ChatMenuPopWindow extends PopupWindow {
    private final Context context;

    public ChatMenuPopWindow(Context context) {
        // The final true makes the popup focusable, so it receives back presses; together with
        // outside touch, tapping elsewhere dismisses it.
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        getContentView().setBackgroundResource(R.color.chat_menu_bg);
        setOutsideTouchable(true);
    }

    public void showPop(List<ChatMenuBean> beans, View anchor) {
        LinearLayout menu = (LinearLayout) getContentView();
        // 12 dp is converted once, so padding scales with screen density: 36 px per side at
        // density 3.
        int padding = ScreenUtils.dip2px(context, 12);
        // Items are added without clearing the layout, so each instance expects a single showPop
        // call.
        for (ChatMenuBean bean : beans) {
            TextView item = new TextView(context);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(context.getResources().getColor(R.color.white));
            item.setText(bean.getText());
            item.setOnClickListener(v -> {
                // The popup closes before posting, so it is already gone when subscribers react to
                // the chosen item.
                dismiss();
                EventBus.getDefault().post(bean);
            });
            menu.addView(item);
        }
        showAsDropDown(anchor);
    }
}
