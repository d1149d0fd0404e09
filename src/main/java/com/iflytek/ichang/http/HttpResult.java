package com.iflytek.ichang.http;

import com.iflytek.wallpaper.domain.BaseResultJson;

/**
 * One reply: the server's envelope and the api name it answers.
 */
public class HttpResult {

    public BaseResultJson baseResult;

    public Object tag;
}
