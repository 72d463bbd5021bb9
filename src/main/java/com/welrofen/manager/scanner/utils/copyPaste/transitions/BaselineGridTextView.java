package com.welrofen.manager.scanner.utils.copyPaste.transitions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the card and onboarding layouts use for their texts. It adds nothing to the text
 * view it extends.
 */
public class BaselineGridTextView extends AppCompatTextView {

    public BaselineGridTextView(Context context) {
        super(context);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineGridTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
