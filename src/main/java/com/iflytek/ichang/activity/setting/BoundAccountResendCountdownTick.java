/*
 * One tick of the resend-code countdown on the bound-account screen. A positive count is written
 * into the button label. A count of zero or below restores the button's label, green colors and
 * clickability.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.R;

final class BoundAccountResendCountdownTick implements Runnable {
    final BoundAccountCodeHost host;
    final int countDown;

    BoundAccountResendCountdownTick(BoundAccountCodeHost host, int countDown) {
        this.host = host;
        this.countDown = countDown;
    }

    @Override
    public final void run() {
        if (this.countDown <= 0) {
            this.host.activity.resendCodeButton.setText("重新获取");
            this.host.activity.resendCodeButton.setTextColor(this.host.activity.context.getResources().getColorStateList(R.drawable.green_btn));
            this.host.activity.resendCodeButton.setClickable(true);
            return;
        }
        this.host.activity.resendCodeButton.setText(String.format("重新获取(%d)", this.countDown));
    }
}
