/*
 * Stand-in for the GDT splash-ad SDK's listener interface (an ad service, not rebuilt here).
 */
package com.qq.e.ads.splash;

public interface SplashADListener {

    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();
}
