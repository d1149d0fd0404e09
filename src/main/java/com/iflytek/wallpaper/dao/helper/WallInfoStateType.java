/*
 * Bit flags for a wallpaper's stored state; follow (2) and download (4) combine to 6.
 */
package com.iflytek.wallpaper.dao.helper;

public interface WallInfoStateType {

	public static final int STATE_TYPE_NORMAL = 0;// 普通
	public static final int STATE_TYPE_FOLLOW = 2; // 关注
	public static final int STATE_TYPE_DOWNLOAD = 4; // 已下载
	public static final int STATE_FOLLOW_DOWNLAOD = STATE_TYPE_FOLLOW
			| STATE_TYPE_DOWNLOAD; // 关注 && 下载

}
