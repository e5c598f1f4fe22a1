package com.landanex.common.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that groups what is typed by a pattern, e.g. pattern {3, 4, 4} with separator " "
 * shows "13812345678" as "138 1234 5678" and takes at most 11 characters.
 * getNonSeparatorText returns the text without the separators.
 */
public class WillDivisionEditText extends AppCompatEditText {
    private int[] pattern;
    private String separator = " ";
    private OnTextChangeListener onTextChangeListener;
    private boolean formatting;

    public WillDivisionEditText(Context context) {
        this(context, null);
    }

    public WillDivisionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WillDivisionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                separatorDeleted = !formatting && after == 0 && count > 0 && !separator.isEmpty()
                        && separator.contentEquals(s.subSequence(start, start + count));
                if (!formatting && onTextChangeListener != null) {
                    onTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            private boolean separatorDeleted;
            private int start;
            private int before;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (formatting) return;
                this.start = start;
                this.before = before;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                if (separatorDeleted && start > 0) {
                    // deleting a separator alone also deletes the character before it
                    formatting = true;
                    s.delete(start - 1, start);
                    formatting = false;
                }
                format(s);
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(getText(), start, before, count);
                    onTextChangeListener.afterTextChanged(getText());
                }
            }
        });
    }

    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        format(getText());
    }

    public void setSeparator(String separator) {
        String old = getNonSeparatorText();
        this.separator = separator;
        formatting = true;
        setText(old);
        formatting = false;
        format(getText());
    }

    public String getNonSeparatorText() {
        Editable text = getText();
        if (text == null) return "";
        return separator.isEmpty() ? text.toString() : text.toString().replace(separator, "");
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    private void format(Editable s) {
        if (s == null || pattern == null || pattern.length == 0) return;
        int cursor = getSelectionEnd();
        // characters (without separators) before the cursor
        String beforeCursor = s.subSequence(0, Math.max(0, Math.min(cursor, s.length()))).toString();
        int digitsBeforeCursor = separator.isEmpty() ? beforeCursor.length() : beforeCursor.replace(separator, "").length();
        String raw = separator.isEmpty() ? s.toString() : s.toString().replace(separator, "");
        int max = 0;
        for (int p : pattern) max += p;
        if (raw.length() > max) raw = raw.substring(0, max);
        digitsBeforeCursor = Math.min(digitsBeforeCursor, raw.length());

        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        int index = 0;
        for (int g = 0; g < pattern.length && index < raw.length(); g++) {
            if (g > 0) out.append(separator);
            int end = Math.min(raw.length(), index + pattern[g]);
            out.append(raw, index, end);
            if (digitsBeforeCursor >= index && digitsBeforeCursor <= end) {
                newCursor = out.length() - (end - digitsBeforeCursor);
            }
            index = end;
        }
        if (!out.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
            setSelection(Math.min(newCursor, length()));
        }
    }

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
