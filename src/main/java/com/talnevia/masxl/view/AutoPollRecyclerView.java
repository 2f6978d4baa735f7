/*
 * Once start is called, scrolls one item forward every 3 seconds and wraps back to the first item.
 * The timer stops when the view leaves its window.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表：start() 后每 3 秒滚到下一条，到底再从头来
 */
public class AutoPollRecyclerView extends RecyclerView {
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            if (count > 0) {
                // With 4 items, the positions go 1, 2, 3, 0; an empty or missing adapter skips the
                // scroll but keeps the timer running.
                position = (position + 1) % count;
                smoothScrollToPosition(position);
            }
            postDelayed(this, 3000);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing the callback first stops repeated start calls from running two timers at once.
        removeCallbacks(next);
        postDelayed(next, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
