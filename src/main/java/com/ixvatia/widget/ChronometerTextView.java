/*
 * The tick runnable refreshes the text and reposts itself every 1000 ms on the view's queue. start
 * and onAttachedToWindow remove any pending tick before running one, so only one chain runs, and
 * onDetachedFromWindow removes it.
 */
package com.ixvatia.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 计时文本：start() 之后每秒刷新一次，显示自 setBase 设定的时刻（elapsedRealtime 时钟）起经过的秒数，
 * 文字由 TimeFormatter 生成。离开窗口时停止刷新，回到窗口后继续。
 */
public class ChronometerTextView extends TextView {

    public interface TimeFormatter {
        /**
         * @param recycle 可复用的 StringBuilder
         * @param seconds 经过的秒数
         */
        String format(StringBuilder recycle, long seconds);
    }

    private long base;
    private boolean started;
    private TimeFormatter timeFormatter;
    /**
     * Handed to the formatter on every update so one buffer is reused instead of one per tick.
     */
    private final StringBuilder recycle = new StringBuilder(16);

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(this, 1000);
        }
    };

    public ChronometerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeFormatter(TimeFormatter timeFormatter) {
        this.timeFormatter = timeFormatter;
    }

    public void setBase(long base) {
        this.base = base;
        // The text is set at once, so timeFormatter must be set before setBase or start;
        // updateText uses it without a null check.
        updateText();
    }

    public void start() {
        started = true;
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    private void updateText() {
        // Integer division floors the value, so 2999 ms elapsed shows 2 seconds; a base later than
        // now gives a negative count.
        long seconds = (SystemClock.elapsedRealtime() - base) / 1000;
        setText(timeFormatter.format(recycle, seconds));
    }
}
