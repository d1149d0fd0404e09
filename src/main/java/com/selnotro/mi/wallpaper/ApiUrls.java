package com.selnotro.mi.wallpaper;

import com.iflytek.ichang.config.CopyrightConfig;
import com.iflytek.ichang.utils.WorksUtils;

public final class ApiUrls {

    /**
     * Null until assigned elsewhere. Java string concatenation turns a null into the text "null"
     * instead of failing, so the getters give a usable address only once this is set.
     */
    public static String baseUrl = null;

    /**
     * 备份域名
     */
    public static String backupBaseUrl = null;

    /**
     * 基本接口的地址.
     */
    public static final String getApiUrl() {
        // Built fresh on each call, so a reassigned baseUrl takes effect at once; with baseUrl "X"
        // the result is "X/do".
        return baseUrl + "/do";
    }
    
    /**
     * 获取备份servers的接口地址.
     */
    public static final String getBackupApiUrl() {
        // Uses the same "/do" suffix as getApiUrl, applied to backupBaseUrl, so the two addresses
        // differ only in their base.
        return backupBaseUrl + "/do";
    }

    /**
     * 上传文件用的地址.
     */
    public static final String getFileApiUrl() {
        // Uses the same base as getApiUrl with a different suffix: base "X" gives "X/do_file".
        return baseUrl + "/do_file";
    }
    
    /**
     * Joins a name and a version with "_v": ("login", "3.0") gives "login_v3.0". It reads no
     * static state, so the static final constants can call it during class initialisation in any
     * textual order.
     */
    private static String buildVersionedName(String api, String version){
    	return api + "_v" + version;
    }

    /**
     * 地址索引.
     */
    public static int urlIndex = 0;

    /**
     * 版权配置文件的地址.
     */
    public static String copyrightUrl = null;

    /**
     * 获取版权配置的请求地址, 未配置时使用默认地址.
     */
    public static String getCopyrightConfigUrl() {
        // The stored address wins. The fixed default below is used only when WorksUtils.isEmpty
        // reports the stored one as empty.
        String url = CopyrightConfig.getInstance(IchangApplication.getContext()).getUrl();
        if (WorksUtils.isEmpty(url)) {
            // Unlike getCopyrightIndexUrl, this default does not follow baseUrl, so changing the
            // base leaves it as it is.
            url = "http://api.example/copyright/index.shtml";
        }
        return url;
    }

    /**
     * 获取版权页面地址.
     */
    public static final String getCopyrightIndexUrl() {
        // Uses the same path as the default in getCopyrightConfigUrl, but placed under the current
        // baseUrl.
        return baseUrl + "/copyright/index.shtml";
    }

    /**
     * 获取分享页面地址.
     */
    public static final String getShareUrl(String id) {
        // The id is inserted as given, with no encoding: id "42" gives baseUrl +
        // "/share/42.shtml".
        return baseUrl + "/share/" + id + ".shtml";
    }

    /**
     * Not final, so this is only a starting value that other code may reassign.
     */
    public static int serverPort = 52222;
    
    /**
     * 登录
     */
    public static final String loginApi = buildVersionedName("login", "3.0");
    /**
     * 第三方登录
     */
    public static final String tLoginApi = buildVersionedName("tLogin", "3.0");
    /**
     * 快速登录
     */
    public static final String qLoginApi = buildVersionedName("qLogin", "3.0");
    /**
     * 获取认证码
     */
    public static final String getVeriCodeLocalUseApi = buildVersionedName("getVeriCodeLocalUse", "2.0");
    /**
     * 获取认证码
     */
    public static final String getVerificationCodeApi = buildVersionedName("getVerificationCode", "3.0");
    /**
     * 校验用户名是否重复
     */
    public static final String accountVerifyApi = buildVersionedName("accountVerify", "3.0");
    /**
     * 用户注册
     */
    public static final String userRegisterServiceApi = buildVersionedName("userRegisterService", "3.0");
    /**
     * 第三方用户注册
     */
    public static final String tUserRegisterServiceApi = buildVersionedName("tUserRegisterService", "3.0");
    /**
     * 重置密码
     */
    public static final String resetPasswordApi = buildVersionedName("resetPassword", "3.0");
    /**
     * 修改个人信息
     */
    public static final String editUserApi = buildVersionedName("editUser", "3.0");
    /**
     * 检测登录信息
     */
    public static final String checkLoginApi = buildVersionedName("checkLogin", "3.0");
    /**
     * 通行证升级
     */
    public static final String servicePassportUpgradeApi = buildVersionedName("servicePassportUpgrade", "3.0");
    /**
     * 更换绑定账号
     */
    public static final String changeBindAccountApi = buildVersionedName("changeBindAccount", "3.0");
    /**
     * K房消息通知
     */
    public static final String kRoomMessagesApi = buildVersionedName("kRoomMessages", "3.0");
    /**
     * 获取活动列表
     */
    public static final String listActivityApi = buildVersionedName("listActivity", "4.0");
    /**
     * 横幅列表
     */
    public static final String listBannerApi = buildVersionedName("listBanner", "3.0");
    /**
     * 获取金嗓子推荐
     */
    public static final String goldUserRecommendApi = buildVersionedName("goldUserRecommend", "3.0");
    /**
     * 获取金嗓子提示信息
     */
    public static final String goldTipApi = buildVersionedName("goldTip", "3.0");
    /**
     * 用户修改密码
     */
    public static final String modifyPasswordApi = buildVersionedName("modifyPassword", "3.0");
    /**
     * 用户绑定手机
     */
    public static final String bindPhoneApi = buildVersionedName("bindPhone", "3.0");
    /**
     * 用户绑定邮箱
     */
    public static final String bindEmailApi = buildVersionedName("bindEmail", "3.0");
    /**
     * 用户绑定手机或邮箱
     */
    public static final String userBindApi = buildVersionedName("userBind", "3.0");
    /**
     * 用户解绑
     */
    public static final String unBindApi = buildVersionedName("unBind", "3.0");
    /**
     * 获取金嗓子详情
     */
    public static final String goldDetailApi = buildVersionedName("goldDetail", "3.0");
    /**
     * 获取金嗓子趋势
     */
    public static final String goldTrendApi = buildVersionedName("goldTrend", "3.0");
    /**
     * 获取金嗓子歌曲榜列表
     */
    public static final String goldSongListApi = buildVersionedName("goldSongList", "3.0");
    /**
     * 结束金嗓子活动
     */
    public static final String goldEndApi = buildVersionedName("goldEnd", "3.0");
    /**
     * 开始金嗓子活动
     */
    public static final String goldStartApi = buildVersionedName("goldStart", "3.0");
    /**
     * 引导提示
     */
    public static final String guideTipApi = buildVersionedName("guideTip", "3.0");
    /**
     * 获取作品排行榜
     */
    public static final String opusRankingListApi = buildVersionedName("opusRankingList", "3.0");
    /**
     * 删除MV
     */
    public static final String delMVApi = buildVersionedName("delMV", "3.0");
    /**
     * 签到信息
     */
    public static final String userSignInfoApi = buildVersionedName("userSignInfo", "3.0");
    /**
     * 签到列表
     */
    public static final String userSignTableApi = buildVersionedName("userSignTable", "3.0");
    /**
     * 获取任务列表
     */
    public static final String taskListApi = buildVersionedName("taskList", "3.0");
    /**
     * 任务检测
     */
    public static final String taskCheckApi = buildVersionedName("taskCheck", "3.0");
    /**
     * 任务操作
     */
    public static final String taskHandlerApi = buildVersionedName("taskHandler", "3.0");
    /**
     * 邀请相关
     */
    public static final String incInviteApi = buildVersionedName("incInvite", "3.0");
    /**
     * 赠送金币
     */
    public static final String goldFlowerApi = buildVersionedName("goldFlower", "3.0");
    /**
     * 分享作品
     */
    public static final String shareOpusApi = buildVersionedName("shareOpus", "3.0");
    /**
     * 根据地理位置信息获取作品
     */
    public static final String opusGisSearchApi = buildVersionedName("opusGisSearch", "3.0");
    /**
     * 获取好友合唱列表
     */
    public static final String friendChorusListApi = buildVersionedName("friendChorusList", "4.0");
    /**
     * 获取热门合唱列表
     */
    public static final String hotChorusListApi = buildVersionedName("hotChorusList", "4.0");
    /**
     * 获取明星歌曲列表
     */
    public static final String starSongListApi = buildVersionedName("starSongList", "4.0");
    /**
     * 通过类别获取作品列表
     */
    public static final String opusListByCidApi = buildVersionedName("opusListByCid", "4.0");
    /**
     * 邀请合唱
     */
    public static final String inviteChorusApi = buildVersionedName("inviteChorus", "4.0");
    /**
     * 根据歌曲获取歌曲对应的MV
     */
    public static final String listMVBySongApi = buildVersionedName("listMVBySong", "4.0");
    /**
     * 根据歌曲获取合唱列表
     */
    public static final String chorusListBySidApi = buildVersionedName("chorusListBySid", "4.0");
    /**
     * 发布动态
     */
    public static final String dynamicPubApi = buildVersionedName("dynamicPub", "4.0");
    /**
     * 动态送花
     */
    public static final String dynamicFlowerApi = buildVersionedName("dynamicFlower", "4.0");
    /**
     * 获取动态详情
     */
    public static final String dynamicDetailApi = buildVersionedName("dynamicDetail", "4.0");
    /**
     * 获取动态评论列表
     */
    public static final String dynamicCommentListApi = buildVersionedName("dynamicCommentList", "4.0");
    /**
     * 动态送花记录
     */
    public static final String dynamicFlowerStatApi = buildVersionedName("dynamicFlowerStat", "4.0");
    /**
     * 评论动态
     */
    public static final String dynamicCommentApi = buildVersionedName("dynamicComment", "4.0");
    /**
     * 删除动态评论
     */
    public static final String dynamicCommentDelApi = buildVersionedName("dynamicCommentDel", "4.0");
    /**
     * 获取收藏的MV列表
     */
    public static final String listFavoriteMVApi = buildVersionedName("listFavoriteMV", "4.0");
    /**
     * 消息列表
     */
    public static final String messageNotifyListApi = buildVersionedName("messageNotifyList", "4.0");
    /**
     * 消息数
     */
    public static final String messageNotifyCountApi = buildVersionedName("messageNotifyCount", "4.0");
    /**
     * 搜索用户
     */
    public static final String searchUserApi = buildVersionedName("searchUser", "4.0");
    /**
     * 作品送花
     */
    public static final String flowerApi = buildVersionedName("flower", "3.0");
    /**
     * 我的演唱
     */
    public static final String listUserSongApi = buildVersionedName("listUserSong", "4.0");
    /**
     * 动态数
     */
    public static final String dynamicCountApi = buildVersionedName("dynamicCount", "5.0");
    /**
     * 反馈的意见类型列表
     */
    public static final String feedbackTypeListApi = buildVersionedName("feedbackTypeList", "4.0");
    
    
    /**
     * 作品隐身
     */
    public static final String opusInvisibleApi = buildVersionedName("opusInvisible", "3.0");
    /**
     * 好友动态列表
     */
    public static final String listFriendsDynamicApi = buildVersionedName("listFriendsDynamic", "5.0");
    /**
     * 获取用户发布的动态列表
     */
    public static final String listUserDynamicApi = buildVersionedName("listUserDynamic", "5.0");
    /**
     * 用户关联（粉丝、关注）动态类型
     */
    public static final String dynamicUserAboutListApi = buildVersionedName("dynamicUserAboutList", "4.0");
    /**
     * 获取评论的点赞列表
     */
    public static final String commentPraiseListApi = buildVersionedName("commentPraiseList", "3.0");
    /**
     * 评论点赞
     */
    public static final String commentPraiseApi = buildVersionedName("commentPraise", "3.0");
    /**
     * 最新歌曲列表
     */
    public static final String latestSongListApi = buildVersionedName("latestSongList", "3.0");
    /**
     * 服务器历史消息
     */
    public static final String historyPushApi = buildVersionedName("historyPush", "3.0");
    /**
     * 添加到我的视频合唱列表稍后合唱。
     */
    public static final String addFavoriteMVApi = buildVersionedName("addFavoriteMV", "4.0");
    /**
     * 从我的视频合唱列表中移除
     */
    public static final String removeFavoriteMVApi = buildVersionedName("removeFavoriteMV", "4.0");
    /**
     * 检查一组MV是否已加入到稍后合唱列表
     */
    public static final String favoredMVCheckApi = buildVersionedName("favoredMVCheck", "4.0");

    private static String mgacUrl = "http://portal.example/page.html";

}
