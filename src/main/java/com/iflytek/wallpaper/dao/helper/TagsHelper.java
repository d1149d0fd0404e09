/*
 * Keeps a popularity count per tag in the Tags table. Each tag name is one row, and its count
 * rises each time a wallpaper carrying it is recorded; queries return the highest counts first.
 * addTags counts on the calling thread, postTags runs it on a background AsyncTask, and resetData
 * trims the table to a few top rows with fixed counts.
 */
package com.iflytek.wallpaper.dao.helper;

import android.os.AsyncTask;

import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.wallpaper.dao.Tags;
import com.iflytek.wallpaper.dao.TagsDao;
import com.iflytek.wallpaper.dao.WallpaperInfo;
import com.iflytek.wallpaper.utils.EmptyUtils;
import com.iflytek.wallpaper.utils.JsonUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TagsHelper {

	/**
	 * The limits resetData passes for TAG_TYPE_TAG and TAG_TYPE_NAME.
	 */
	public static final int MAX_TAG_COUNT = 1;
	public static final int MAX_NAME_COUNT = 3;

	/**
	 * Type values stored in each row: TAG for the first entry of a wallpaper's tag list, NAME for
	 * the wallpaper's own name.
	 */
	public static final int TAG_TYPE_TAG = 0;
	public static final int TAG_TYPE_NAME = 1;

	public static void addTags(WallpaperInfo wallpaperInfo) {
		if (wallpaperInfo != null) {
			String name = wallpaperInfo.getName();
			List<Tags> tagsList = new ArrayList<Tags>();
			// The tags field holds a JSON array of strings, and only its first element is counted;
			// when the list is empty, nothing is saved, not even the name.
			List<String> localTagList = JsonUtils.parseArray(wallpaperInfo.getTags(),
					String.class);
			if (!EmptyUtils.isEmpty(localTagList)) {
				String localTagName = localTagList.get(0);
				// Rows are loaded with the tag name as key, so an existing row is incremented. A
				// new row starts at count 0, so a first sighting stores 1.
				Tags tag = Tags.getDao(IchangApplication.getContext()).load(
						localTagName);
				if (tag == null) {
					tag = new Tags();
					tag.setTagName(localTagName);
					tag.setType(TAG_TYPE_TAG);
				}
				if (tag.getTagCount() == null) {
					tag.setTagCount(0l);
				}
				tag.setTagCount(tag.getTagCount() + 1);
				// Wall-clock milliseconds, kept across restarts. getTopTags uses UpdateAt to
				// break ties between equal counts.
				tag.setUpdateAt(System.currentTimeMillis());
				tagsList.add(tag);

				if (!EmptyUtils.isEmpty(name)) {
					Tags tagName = Tags.getDao(IchangApplication.getContext()).load(
							name);
					if (tagName == null) {
						tagName = new Tags();
						tagName.setTagName(name);
						tagName.setType(TAG_TYPE_NAME);
					}
					if (tagName.getTagCount() == null) {
						tagName.setTagCount(0l);
					}
					// A name row records the tag it was last seen with; a later wallpaper with the
					// same name but another first tag overwrites it.
					tagName.setFromTagName(localTagName);
					tagName.setTagCount(tagName.getTagCount() + 1);
					tagName.setUpdateAt(System.currentTimeMillis());
					tagsList.add(tagName);
				}
				// Both rows are written in one transaction, and insertOrReplace keeps one row per
				// name.
				Tags.getDao(IchangApplication.getContext()).insertOrReplaceInTx(
						tagsList);
			}
		}
	}

	public static List<Tags> getTopPageTags() {
		return getTopTags(1, 20, -1);
	}

	public static List<Tags> getTopPageTags(int type) {
		return getTopTags(1, 20, type);
	}

	public static List<Tags> getTopTags(int page, int limit, int type) {
		QueryBuilder<Tags> builder = Tags.getDao(IchangApplication.getContext())
				.queryBuilder();
		// page is 1-based, so page 2 with limit 20 skips the first 20 rows. Equal counts fall back
		// to the most recent UpdateAt.
		builder.offset((page - 1) * limit).limit(limit)
				.orderDesc(TagsDao.Properties.TagCount)
				.orderDesc(TagsDao.Properties.UpdateAt);
		if (type != -1) {
			builder.where(TagsDao.Properties.Type.eq(type));
		}
		return builder.list();
	}

	public static void postTags(final WallpaperInfo wallpaperInfo) {
		if (wallpaperInfo != null) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected final Void doInBackground(Void... params) {
					TagsHelper.addTags(wallpaperInfo);
					return null;
				}
			}.execute();
		}
	}

	/**
	 * Keeps the single top tag with its count and the top three names, rewritten to counts 15, 10
	 * and 5 by rank, then replaces the whole table with them. When fewer rows exist, only those
	 * present are kept.
	 */
	public static void resetData() {
		List<Tags> tempTags = getTopTags(1, MAX_TAG_COUNT, TAG_TYPE_TAG);
		List<Tags> tempNames = getTopTags(1, MAX_NAME_COUNT, TAG_TYPE_NAME);
		for (int i = 0; i < tempNames.size(); i++) {
			Tags tags = tempNames.get(i);
			if (i == 0) {
				tags.setTagCount(15l);
			} else if (i == 1) {
				tags.setTagCount(10l);
			} else if (i == 2) {
				tags.setTagCount(5l);
			} else {
				tags.setTagCount(0l);
			}
		}

		List<Tags> resultTags = new ArrayList<Tags>();
		resultTags.addAll(tempTags);
		resultTags.addAll(tempNames);

		Tags.getDao(IchangApplication.getContext()).deleteAll();
		Tags.getDao(IchangApplication.getContext()).insertInTx(resultTags);
	}

}
