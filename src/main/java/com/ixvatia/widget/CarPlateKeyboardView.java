/*
 * The view is its own action listener: each onKey edits the attached field and then updateKeyboard
 * chooses the layout from the field's new length. Keys do nothing until attachEditText is called.
 */
package com.ixvatia.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixvatia.base.R;

/**
 * 车牌号键盘：车牌第一位（省份简称）用省份键盘输入，之后切换到字母数字键盘；删空后回到省份键盘。
 * 按键输入到 attachEditText 绑定的输入框的光标处。
 */
public class CarPlateKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private final Keyboard provinceKeyboard;
    private final Keyboard alphaKeyboard;
    private EditText editText;

    public CarPlateKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        provinceKeyboard = new Keyboard(context, R.xml.keyboard_car_plate);
        alphaKeyboard = new Keyboard(context, R.xml.keyboard_alpha);
        setKeyboard(provinceKeyboard);
        setOnKeyboardActionListener(this);
    }

    public void attachEditText(EditText editText) {
        this.editText = editText;
        updateKeyboard();
    }

    private void updateKeyboard() {
        // The choice depends on the text length, not the cursor position, so inserting before an
        // existing first character still uses the alphanumeric layout.
        setKeyboard(editText.length() == 0 ? provinceKeyboard : alphaKeyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        // A negative selection start, meaning no selection is set, makes the key act at the end of
        // the text.
        if (start < 0) start = text.length();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the one character before the cursor; at position 0 nothing is
            // removed.
            if (start > 0) text.delete(start - 1, start);
        } else {
            // Each key code is taken as a single UTF-16 char, so the layouts' codes must be the
            // characters themselves, e.g. code 65 inserts "A".
            text.insert(start, String.valueOf((char) primaryCode));
        }
        updateKeyboard();
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
