/*
 * Opens the URL from the "url" extra in a WebView. Each time a page finishes loading, its title
 * goes into the title bar, which is padded below the status bar.
 */
package com.iflytek.wallpaper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selnotro.mi.wallpaper.R;

/**
 * A web page under a title bar that shows the page's title.
 */
public class TitleWebActivity extends BaseFragmentActivity {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, TitleWebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_web);
        TextView title = (TextView) findViewById(R.id.title_web_title);
        fitStatusBar(title);
        WebView web = (WebView) findViewById(R.id.title_web_view);
        // The client's onPageFinished updates the title. Setting a client also makes links load in
        // this WebView instead of going to another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
