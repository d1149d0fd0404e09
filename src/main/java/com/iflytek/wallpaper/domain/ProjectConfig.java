/*
 * Holds one project's settings: ids, server base URLs, the IM host and port, debug and
 * recommendation flags, and an icon name. toString lists all eight fields in declaration order for
 * logging.
 */
package com.iflytek.wallpaper.domain;

public class ProjectConfig {
    public String id;
    public String baseUrl;
    public String tvBaseUrl;
    public String imHost;
    public int imPort;
    public boolean debug;
    public String otherlogoiconname;
    public boolean isOpenRecommend;

    @Override
    public String toString() {
        return "ProjectConfig{" +
                "id='" + id + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", tvBaseUrl='" + tvBaseUrl + '\'' +
                ", imHost='" + imHost + '\'' +
                ", imPort=" + imPort +
                ", debug=" + debug +
                ", otherlogoiconname='" + otherlogoiconname + '\'' +
                ", isOpenRecommend=" + isOpenRecommend +
                '}';
    }
}
