package com.selnotro.mi.wallpaper;

/**
 * App采录过程中存储路径的常量.
 */
public final class StoragePathConstants {

    /**
     * cache目录. 这里的cache目录可能位于SDCard
     */
    public static final String rootDir = AppCacheDirs.getCacheDir() + "/";
    
    /**
     * 闪屏目录
     */
    public static final String splashDir = rootDir +"splash/";

    /**
     * 媒体流缓存的地址
     */
    public static final String proxyBufferDir = rootDir + "proxyBuffer";

    /**
     * 伴奏音频临时目录
     */
    public static final String mediaTempDir = rootDir + "mediaTemp";

    /**
     * 下载歌曲图片存放路径
     */
    public static final String imageDir = rootDir + "Image/";

    /**
     * 采录时DIY等相关的图像文件
     */
    public static final String imageTempDir = rootDir + "Image/temp/";

    /**
     * 动态图片目录
     */
    public static final String dynamicDir = imageTempDir + "/dynamic/";

    /**
     * 采录的临时文件目录
     */
    public static final String recordTempDir = rootDir + "record/temp/";

    /**
     * 存放歌曲配置文件的文件夹
     */
    public static final String sesConfigPath = rootDir + "sesconfig";

    /**
     * 采录生成的作品的地方
     */
    public static final String recordWorksDir = rootDir + "record/works/";
    
    /**
     * 采录最后合成图片保存的地方
     */
    public static final String recordImageTempDir = rootDir + "record/image/temp/";

    /**
     * 上传前的临时文件保存的地方
     */
    public static final String uploadTempDir = rootDir + "upload/temp/";
    /**
     * 模板目录
     */
    public static final String templateDir = rootDir + ".template/";

	/**
	 * 模板目录（用来复制模板目录）
	 */
	public static final String templateDirCopy = rootDir + ".template/";
    
    /**
     * 伴奏音乐目录，用于存放默认的指定的音乐伴奏
     */
    public static final String audioDir = rootDir + ".Audio/";

    /**
     * 缓存的伴奏音乐路径
     */
    public static final String cacheAudioDir = rootDir + ".cacheAudio/";
    
    /**
     * 缓存的视频路径
     */
    public static final String cacheVideoDir = rootDir + ".cacheVideo/";
    /**
     * 正式的片尾
     */
    public static final String finishedNameDir = rootDir + "ichanglycendnamepath/";
    /**
     * 视频临时缓存文件夹.
     */
    public static final String tempFilePath = rootDir + "tempFile";
    /**
     * ImageLoad缓存的目录
     */
    public static final String uilImagesDir = AppCacheDirs.getCacheDir() + "/uil-images";
    /**
     * 作品背景的目录
     */
    public static final String worksBgDir = rootDir + "upload/worksBg/";
    /**
     * 采录使用的目录.
     */
    public static final String baseDir = AppCacheDirs.getStorageDir();

    /**
     * 下载的MP3歌曲目录.
     */
    public static final String songsDir = baseDir + ".songs/";

    /**
     * 下载的视频目录.
     */
    public static final String videosDir = baseDir + ".videos/";

    /**
     * 下载完的歌词.
     */
    public static final String lyricsDir = baseDir + ".lyrics/";

    /**
     * 作品保存的目录.
     */
    public static final String worksDir = baseDir + ".works/";
    

    
    /**
     * 将发布时需要用到的缓存地址放到这里面.
     */
    public static final String publishCacheDir = tempFilePath + "/.publish_cache/";
}
