package com.iflytek.ichang.http;

import java.io.Serializable;

/**
 * The verification session of an account check, and the token its check gives.
 */
public class MiguParam implements Serializable {

    public String sessionID;

    public String token;
}
