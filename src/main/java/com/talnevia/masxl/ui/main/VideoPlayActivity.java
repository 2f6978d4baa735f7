/*
 * Plays the video whose link arrives in the "link" extra in a SmallGSYVideoPlayer and starts it
 * without a tap. The back view finishes the page.
 */
package com.talnevia.masxl.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 全屏播放一段视频（extra "link"），打开即播放
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.player)
    SmallGSYVideoPlayer player;

    public static void toVideoActivity(Context context, String link) {
        // Starts with the caller's context and sets no task flags, unlike the helpers that start
        // from the application context.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init() {
        player.setUp(getIntent().getStringExtra("link"), false, "");
        // Clicking the player's start button in code begins playback as soon as the page is set
        // up.
        player.getStartButton().performClick();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        finish();
    }
}
