/*
 * Text field that never opens the system soft keyboard on focus, leaving input to a custom
 * keyboard view; the cursor and selection work as usual.
 */
package com.ixvatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 获得焦点、显示光标但不弹出系统输入法的输入框，文字由自定义键盘（如 CarPlateKeyboardView）输入
 */
public class KeyboardlessEditText extends EditText {

    public KeyboardlessEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }
}
