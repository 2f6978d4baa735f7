/*
 * Hosts two bottom tabs whose pages are fragments added lazily into fl_content under the tags
 * "main" and "me". Tabs are switched by hide and show rather than replace, so each page keeps its
 * state. currentTag records the visible tab, and tab changes and repeat taps are announced on
 * EventBus.
 */
package com.talnevia.masxl.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnevia.masxl.MyApplication;
import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.event.FastClickEvent;
import com.talnevia.masxl.event.MainTabEvent;
import com.talnevia.masxl.ui.home.fragment.HomeAllFragment;
import com.talnevia.masxl.utils.ShowDialogHelper;
import com.talnevia.masxl.ui.me.fragment.UserMeFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 主页：底部 tab "首页"（main）和 "我的"（me）
 */
public class MainActivity extends BaseActivity {
    public static final String TAB_MAIN = "main";
    public static final String TAB_ME = "me";

    @BindView(R.id.tv_tab_main)
    TextView tvTabMain;
    @BindView(R.id.tv_tab_me)
    TextView tvTabMe;

    private String currentTag;

    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so this page
        // becomes the only one, as after the new-user info page submits.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ShowDialogHelper.loadDialogConfig();
        // On the first call currentTag is null, so nothing is hidden and HomeAllFragment is added
        // under "main".
        selectTab(TAB_MAIN);
    }

    @OnClick({R.id.tv_tab_main, R.id.tv_tab_me})
    public void onClick(View view) {
        selectTab(view.getId() == R.id.tv_tab_main ? TAB_MAIN : TAB_ME);
    }

    /**
     * Shows the tab's page and posts MainTabEvent; tapping the current tab again posts
     * FastClickEvent instead.
     */
    private void selectTab(String tag) {
        if (tag.equals(currentTag)) {
            EventBus.getDefault().post(new FastClickEvent(tag));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Pages are found by tag and never kept in fields; each tag is the tab constant itself.
        Fragment current = currentTag == null ? null : fm.findFragmentByTag(currentTag);
        if (current != null) {
            transaction.hide(current);
        }
        Fragment target = fm.findFragmentByTag(tag);
        if (target == null) {
            transaction.add(R.id.fl_content, createFragment(tag), tag);
        } else {
            transaction.show(target);
        }
        // commitNow applies the change at once, so a later findFragmentByTag sees the added page
        // and a quick second switch cannot add it twice.
        transaction.commitNow();
        currentTag = tag;
        tvTabMain.setSelected(TAB_MAIN.equals(tag));
        tvTabMe.setSelected(TAB_ME.equals(tag));
        EventBus.getDefault().post(new MainTabEvent(tag));
    }

    private Fragment createFragment(String tag) {
        // Any tag other than "main" yields the me page.
        return TAB_MAIN.equals(tag) ? new HomeAllFragment() : new UserMeFragment();
    }
}
