/*
 * When an item in the problem list is tapped, sends that item's text as the reason, with the
 * current song's uuid, to recordErrorReport. A toast then shows whether the server accepted it.
 */
package com.iflytek.ichang.activity.studio;

import com.iflytek.ichang.http.HttpManager;
import com.iflytek.ichang.utils.ListDialogUtils;
import com.iflytek.ichang.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the chosen problem with the song's uuid to the server.
 */
final class RecordErrorItemListener implements ListDialogUtils.OnItemClickListener {
    final RecordErrorClickListener listener;

    RecordErrorItemListener(RecordErrorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int index, String item, Object tag) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The activity's currentSong must be set when the list is shown, or reading uuid fails.
        params.put("uuid", listener.activity.currentSong.uuid);
        params.put("reason", item);
        // The toast reads only result.baseResult; the error parameter is not looked at.
        HttpManager.request("recordErrorReport", params, (error, result) ->
                ToastUtils.show(result.baseResult.isSuccess() ? "感谢您的反馈" : "反馈失败，请稍后再试"));
    }
}
