/*
 * Attaches a text watcher to an EditText that enforces a numeric range while the user types. Each
 * change is checked in onTextChanged. Text with a non-digit clears the field. A digit string above
 * max, or below min with no way to grow into range, is rolled back to the last accepted text. A
 * toast is shown in both cases.
 */
package com.landanex.user.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 编辑输入框 输入范围过滤工具类
 */
public class EditViewInputUtil {

    /**
     * Keeps the field holding only digits whose value lies within min and max, inclusive, or can
     * still reach that range as more digits are typed.
     */
    public static void inputWatch(EditText edit, Context context, final int max, final int min) {
        edit.addTextChangedListener(new TextWatcher() {
            // Last text that passed the check, restored on rejection; it starts empty.
            String lastValidText = ""; //文本有效内容
            int previousLength = 0;//文本长度
            int cursorPosition = 0;//光标位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
                cursorPosition = edit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    // Only ASCII digits pass, so a sign, space or decimal point counts as
                    // non-numeric.
                    boolean isNumeric = Pattern.compile("[0-9]*").matcher(s.toString()).matches();
                    if (isNumeric) {
                        long inputNum;
                        try {
                            inputNum = Long.parseLong(s.toString());
                        } catch (NumberFormatException e) {
                            // A digit string too long for a long is treated as the largest value,
                            // so it always exceeds max and gets rolled back.
                            inputNum = Long.MAX_VALUE;
                        }

                        // A value below min is kept if adding more digits could still bring it
                        // into range, for example typing 5 on the way to 250 when min is 100 and
                        // max is 500.
                        if (inputNum > max || (inputNum < min && !canReachRange(inputNum, min, max))) {
                            System.out.print("False!");
                            Toast.makeText(context, "输入到范围", Toast.LENGTH_SHORT).show();
                            edit.setText(lastValidText); // 设置成最后一次有效的数
                            // Puts the cursor after the restored text.
                            edit.setSelection(lastValidText.length()); //光标移到末尾
                        } else {
                            System.out.print("OK!");
                            lastValidText = s.toString();
                        }
                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            Toast.makeText(context, "输入数字", Toast.LENGTH_SHORT).show();
                        }
                        edit.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each round extends value by one more digit: low appends 0 and high appends 9, spanning every
     * number reachable with that many extra digits. It returns true once high reaches min while
     * low is still within max. With min 100 and max 500, 5 gives 50..59, then 500..599, so it is
     * accepted; 6 gives 60..69, then 600 exceeds 500, so it is rejected.
     */
    private static boolean canReachRange(long value, int min, int max) {
        long low = value;
        long high = value;
        while (low <= max) {
            if (high >= min) {
                return true;
            }
            low = low * 10;
            high = high * 10 + 9;
        }
        return false;
    }
}
