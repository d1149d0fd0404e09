/*
 * Marker base type for domain models, combining NotConfuseInter with Java Serializable.
 */
package com.iflytek.wallpaper.domain;

import com.iflytek.wallpaper.interfaces.NotConfuseInter;

import java.io.Serializable;

public abstract class BaseDomain implements NotConfuseInter, Serializable {
}
