/*
 * Serializable theme record, passed between screens as an intent extra.
 */
package com.iflytek.ichang.domain;

import java.io.Serializable;

public class ThemeInfo implements Serializable {

    public String id;

    public String name;
}
