/*
 * Sends the text of one input to the server as feedback when submit is pressed. The answer goes to
 * FeedbackResultCallback with this activity.
 */
package com.iflytek.ichang.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's feedback to the server.
 */
public class FeedbackListActivity extends BaseFragmentActivity implements View.OnClickListener {

    EditText contentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentInput = (EditText) findViewById(R.id.feedback_content_input);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Sent untrimmed; an empty input still makes a request.
        params.put("content", contentInput.getText().toString());
        // No loading view is shown, so each tap before the answer arrives sends another request.
        HttpManager.request("submitFeedback", params, new FeedbackResultCallback(this));
    }
}
