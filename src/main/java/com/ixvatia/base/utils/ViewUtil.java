/*
 * Helpers that change how links in a Spannable are drawn and ask the input method to show the soft
 * keyboard for a view; neither keeps state.
 */
package com.ixvatia.base.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtil {
  private ViewUtil() {}

  /**
   * 去掉文字中链接（如 autoLink 生成的电话、邮箱、网址）的下划线，链接仍可点击
   */
  public static void stripUnderlines(Spannable text) {
    for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
      int start = text.getSpanStart(span);
      int end = text.getSpanEnd(span);
      // The span is removed and re-added with the same URL and range because a URLSpan draws an
      // underline; super runs first so the link colour still applies.
      text.removeSpan(span);
      text.setSpan(new URLSpan(span.getURL()) {
        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setUnderlineText(false);
        }
      }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  public static void showKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
