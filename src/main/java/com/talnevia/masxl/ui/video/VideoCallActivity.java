package com.talnevia.masxl.ui.video;

import com.talnevia.masxl.base.PlainActivity;

/**
 * 音视频通话
 */
public class VideoCallActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "通话";
    }
}
