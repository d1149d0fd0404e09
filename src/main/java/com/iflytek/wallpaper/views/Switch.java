/*
 * A text view that works as a two-state switch. A tap flips the state through setChecked, which
 * redraws the label and colour and calls the listener, but only when the state really changes.
 */
package com.iflytek.wallpaper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An on/off switch: a tap turns it over and tells the listener.
 */
public class Switch extends TextView {

    /** Told of each change of the switch. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps go through setChecked, so a tap redraws and notifies exactly as a call from code
        // would.
        setOnClickListener(v -> setChecked(!checked));
        // Draws the starting state, since checked begins as false.
        show();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: there is no redraw and no callback.
        if (this.checked != checked) {
            this.checked = checked;
            show();
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void show() {
        setText(checked ? "开" : "关");
        setTextColor(checked ? 0xFF2EAA55 : 0xFF9E9E9E);
    }
}
