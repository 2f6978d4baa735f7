/*
 * Wraps the platform VideoView in a black frame, with a play/pause label in the centre and a
 * duration label in the bottom corner. setUp loads a path only when the url changes. The centre
 * label toggles playback and is reset to play when the video completes. onMeasure derives the
 * height from the width using the ratio given to setParams, which is 16:9 by default. The list
 * position and tag are only stored.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 小视频播放器：平台的 VideoView，中间一个开始/暂停按钮，角上是时长；宽高按视频的比例（默认 16:9）
 */
public class SmallGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView startButton;
    private final TextView durationView;
    private String url;
    /**
     * These are ratio parts, not pixels: onMeasure uses only width * videoHeight / videoWidth.
     */
    private int videoWidth = 16, videoHeight = 9;
    private int playPosition;
    private String playTag;

    public SmallGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton = label(context, "播放", Gravity.CENTER);
        durationView = label(context, "", Gravity.END | Gravity.BOTTOM);
        // A tap before any url has been set does nothing, and a tap while playing pauses the
        // video.
        startButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                startButton.setText("播放");
            } else if (url != null) {
                videoView.start();
                startButton.setText("暂停");
            }
        });
        // Resets the label at the end of the video, so the next tap calls start again.
        videoView.setOnCompletionListener(mp -> startButton.setText("播放"));
    }

    /**
     * Labels are added after the VideoView, so they are drawn above it.
     */
    private TextView label(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x66000000);
        view.setPadding(16, 8, 16, 8);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * @param cacheWithPlay 边播边缓存（这里不缓存）
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Passing the same url again skips setVideoPath, so binding the same item twice does not
        // reload it, and a null url is ignored.
        if (url != null && !url.equals(this.url)) {
            this.url = url;
            videoView.setVideoPath(url);
            startButton.setText("播放");
        }
        return true;
    }

    public View getStartButton() {
        return startButton;
    }

    public void setParams(int width, int height) {
        // Zero or negative sizes are ignored, which also keeps videoWidth from reaching zero in
        // the division in onMeasure.
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    /**
     * @param duration 秒
     */
    public void setDuration(int duration) {
        // Example: 125 seconds shows "02:05". Minutes are not capped, so 3600 shows "60:00".
        durationView.setText(String.format("%02d:%02d", duration / 60, duration % 60));
    }

    /**
     * 列表里的位置和标记，用来认出正在播放的是哪一行
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio applies only when the parent doesn't fix the height. For example, a width of
        // 1080 at 16:9 gives 1080 * 9 / 16 = 607 after integer division.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * videoHeight / videoWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
