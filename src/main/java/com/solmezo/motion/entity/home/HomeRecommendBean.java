/*
 * Immutable container for the home recommend screen: the top header, live sessions, banners and
 * category tabs, all set through the constructor. addAllTab is the one mutator. It changes the
 * stored tag list in place.
 */
package com.solmezo.motion.entity.home;

import java.util.ArrayList;

public final class HomeRecommendBean {
    private final ArrayList<HomeBannerBean> bannerList;
    private final ArrayList<HomeCourseLivingBean> livingList;
    private final Top top;
    private final ArrayList<HomeRecommendTabBean> tagList;

    public HomeRecommendBean(Top top, ArrayList<HomeCourseLivingBean> livingList, ArrayList<HomeBannerBean> bannerList, ArrayList<HomeRecommendTabBean> tagList) {
        this.top = top;
        this.livingList = livingList;
        this.bannerList = bannerList;
        this.tagList = tagList;
    }

    public final Top getTop() {
        return this.top;
    }

    public final ArrayList<HomeCourseLivingBean> getLivingList() {
        return this.livingList;
    }

    public final ArrayList<HomeBannerBean> getBannerList() {
        return this.bannerList;
    }

    public final ArrayList<HomeRecommendTabBean> getTagList() {
        return this.tagList;
    }

    /**
     * Inserts an all-categories tab at index 0 and shifts the other tabs right. The method has no
     * duplicate check, so calling it twice yields two such tabs. If tagList is null, the call
     * throws NullPointerException.
     */
    public final void addAllTab() {
        this.tagList.add(0, new HomeRecommendTabBean("", "全部"));
    }
}
