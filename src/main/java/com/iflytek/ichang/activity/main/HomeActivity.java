package com.iflytek.ichang.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.iflytek.wallpaper.fragment.MyFragment;
import com.selnotro.mi.wallpaper.R;

/**
 * The home screen: the "My" page.
 */
public class HomeActivity extends BaseFragmentActivity {

    /**
     * After a logout the home screen comes back to the top, the screens above it closed.
     */
    public static void onLogout(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, new MyFragment()).commit();
        }
    }
}
