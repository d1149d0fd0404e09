/*
 * One tick of the resend countdown on the bind-code screen, reached through BindCodeHost. Above
 * zero it writes the remaining count into the button label. At zero or below it restores the
 * label, the green color list and clickability.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.R;

final class ResendCountdownTick implements Runnable {
    final BindCodeHost host;
    final int countDown;

    ResendCountdownTick(BindCodeHost host, int countDown) {
        this.host = host;
        this.countDown = countDown;
    }

    @Override
    public final void run() {
        if (this.countDown <= 0) {
            this.host.activity.resendButton.setText("重新获取");
            this.host.activity.resendButton.setTextColor(this.host.activity.context.getResources().getColorStateList(R.drawable.green_btn));
            this.host.activity.resendButton.setClickable(true);
            return;
        }
        this.host.activity.resendButton.setText(String.format("重新获取(%d)", this.countDown));
    }
}
