/*
 * Bundles a list of HomeBannerInfo entries and a list of OnlineConfigResponse entries into one
 * result object so that both can be passed together. Each list is null until set.
 */
package com.fenvetor.watermarkdog.entity;

import java.util.List;

public class SplashHttpResultInfo {

    private List<HomeBannerInfo> homeBannerInfoList;
    private List<OnlineConfigResponse> onlineConfigList;

    public List<HomeBannerInfo> getHomeBannerInfoList() {
        return homeBannerInfoList;
    }

    public List<OnlineConfigResponse> getOnlineConfigList() {
        return onlineConfigList;
    }

    public void setHomeBannerInfoList(List<HomeBannerInfo> homeBannerInfoList) {
        this.homeBannerInfoList = homeBannerInfoList;
    }

    public void setOnlineConfigList(List<OnlineConfigResponse> onlineConfigList) {
        this.onlineConfigList = onlineConfigList;
    }
}
