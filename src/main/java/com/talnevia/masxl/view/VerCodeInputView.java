/*
 * Lays out four equal boxes in a row and places a numeric EditText of the same height over them,
 * with transparent text and no cursor, so taps and typing go to that field. After each change the
 * watcher copies character i into box i. Whenever the text then holds four characters, the watcher
 * passes the whole code to the listener.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnevia.masxl.R;

/**
 * 验证码输入框：一排格子显示输入的数字，输满后回调 onComplete
 */
public class VerCodeInputView extends FrameLayout {
    private static final int CODE_LENGTH = 4;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnCompleteListener onCompleteListener;

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // 48dp converted to pixels sets the box height, and a sixth of that is used as the margin
        // on each side of a box.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(getResources().getColor(R.color.colorT0));
            box.setBackgroundResource(R.drawable.bg_code_box);
            // A zero width with weight 1 splits the row's width evenly among the boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(size / 6, 0, size / 6, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts typed or pasted input to four characters, so the length can reach
        // CODE_LENGTH but never go past it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The field's own text is hidden so the digits appear only in the boxes. It is added after
        // the row so it lies on top and receives the touches.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Example: the text "12" fills the boxes with "1", "2", "", "", and deleting a
                    // digit clears the boxes after the new end.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // This fires on every change that leaves four characters, so setting a full code
                // again calls the listener again.
                if (s.length() == CODE_LENGTH && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * A null listener is allowed; the boxes are then filled but nothing is notified.
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
