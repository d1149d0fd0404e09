/*
 * Reads and changes the follow and download bits of a wallpaper's stateType and saves the entity
 * through its DAO, using the enum's single instance.
 */
package com.iflytek.wallpaper.dao.helper;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.dao.WallpaperInfoDao;

public enum WallpaperInfoHelper {

	instance;

	// 下载标记
	public final void downloadWall(WallpaperInfo info) {

		// follow and download stamp the save time; unfollow leaves it unchanged.
		info.setUpdateAt(System.currentTimeMillis());

		Integer stateType = info.getStateType() == null ? 0 : info
				.getStateType();
		// OR keeps any follow bit, so a followed wallpaper (2) becomes 6.
		stateType = stateType | WallInfoStateType.STATE_TYPE_DOWNLOAD;
		info.setStateType(stateType);

		WallpaperInfo.getDao(IchangApplication.getContext()).insertOrReplace(info);
	}

	// 是否下载
	public final boolean isDownloadWall(WallpaperInfo wallpaperInfo) {
		// Matches the stored values 4 and 6 exactly rather than testing the bit, and checks the
		// saved row for this image id, not this object's field.
		Long count = WallpaperInfo.getDao(IchangApplication.getContext())
				.queryBuilder()
				.where(WallpaperInfoDao.Properties.ImageId.eq(wallpaperInfo.getImageId()),
						WallpaperInfoDao.Properties.StateType.in(WallInfoStateType.STATE_TYPE_DOWNLOAD, WallInfoStateType.STATE_FOLLOW_DOWNLAOD)).count();
		return count > 0;
	}

	// 取消关注
	public final void unFollowWall(WallpaperInfo info) {
		Integer stateType = info.getStateType() == null ? 0 : info
				.getStateType();
		if ((stateType & WallInfoStateType.STATE_TYPE_FOLLOW) > 0) {
			// XOR clears only the follow bit, which is known to be set here, so 6 becomes 4 and 2
			// becomes 0.
			info.setStateType(stateType ^ WallInfoStateType.STATE_TYPE_FOLLOW);
			WallpaperInfo.getDao(IchangApplication.getContext()).update(info);
		} else {
			info.setStateType(WallInfoStateType.STATE_TYPE_NORMAL);
			WallpaperInfo.getDao(IchangApplication.getContext()).update(info);
		}

	}

	// 壁纸关注
	public final void followWall(WallpaperInfo info) {

		info.setUpdateAt(System.currentTimeMillis());

		Integer stateType = info.getStateType() == null ? 0 : info
				.getStateType();
		stateType = stateType | WallInfoStateType.STATE_TYPE_FOLLOW;
		info.setStateType(stateType);

		WallpaperInfo.getDao(IchangApplication.getContext()).insertOrReplace(info);
	}

	// 是否关注
	public final boolean isFollow(WallpaperInfo wallpaperInfo) {
		// Like isDownloadWall, this checks the saved row for the exact values 2 or 6.
		Long count = WallpaperInfo.getDao(IchangApplication.getContext())
				.queryBuilder()
				.where(WallpaperInfoDao.Properties.ImageId.eq(wallpaperInfo.getImageId()),
						WallpaperInfoDao.Properties.StateType.in(WallInfoStateType.STATE_TYPE_FOLLOW, WallInfoStateType.STATE_FOLLOW_DOWNLAOD)).count();
		return count > 0;
	}

}
