// Stands in for com.xw.repo.BubbleSeekBar: a SeekBar over a float range (app:bsb_min, bsb_max,
// bsb_progress; defaults 0, 100, min) in steps of 0.1, with the library's listener. No bubble.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.fenvetor.watermarkdog.R;

public class BubbleSeekBar extends SeekBar {
    private final int min;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        float minValue = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0);
        min = Math.round(minValue * 10);
        setMax(Math.round(a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100) * 10) - min);
        setProgress(Math.round(a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, minValue) * 10) - min);
        a.recycle();
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener == null) return;
                listener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat(), true);
            }
        });
    }

    /**
     * Unlike the library's BubbleSeekBar, which extends View and whose getProgress gives the value
     * itself, this is a SeekBar, so getProgress and setProgress work in tenths counted up from
     * min, and only getProgressFloat gives the value.
     */
    public float getProgressFloat() {
        return (min + getProgress()) / 10f;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
