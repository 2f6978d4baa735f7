package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the support library's AppCompatEditText, the base class of vanniktech emoji 0.6.0's
 * EmojiEditText. The app is on AndroidX, whose classes clash with the support library's, so (as
 * Gradle's jetifier would) this maps the old name onto AndroidX's AppCompatEditText.
 */
public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
