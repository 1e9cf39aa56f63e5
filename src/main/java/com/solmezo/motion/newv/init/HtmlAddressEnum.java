/*
 * Maps each web page the app can open to a fixed integer code and a short path key, with codes
 * running from 1001 to 1032 in declaration order. Callers get both values through the two getters.
 * No lookup from a code back to a constant exists here, so resolving an incoming code means
 * scanning values() and comparing getCode().
 */
package com.solmezo.motion.newv.init;

public enum HtmlAddressEnum {
    HTML_ADDRESS_ABOUT_US(1001, "guanyuwomen"),//1、关于我们
    HTML_ADDRESS_HOMEPAGE(1002, "gerenzhuyeWeiguanzhu"),//2、个人主页未关注
    HTML_ADDRESS_BUY_MEMBER(1003, "goumaihuiyuan"),//3、购买会员
    HTML_ADDRESS_BUY(1004, "goumai"),//4、购买
    HTML_ADDRESS_NEW_LIVE_DETAILS(1005, "xinzhiboxiangqing"),//5、直播详情
    HTML_ADDRESS_TRAINING_REPORT(1006, "xunlianbaogao"),//6、训练报告
    HTML_ADDRESS_CHALLENGE(1007, "tiaozhansai"),//7、挑战赛
    HTML_ADDRESS_DYNAMIC_DETAILS(1008, "dongtaixiangqing"),//8、动态详情
    HTML_ADDRESS_CONFIRM_PAYMENT(1009, "querenzhifu"),//9、确认支付
    HTML_ADDRESS_TOGETHER_CONFIRM_PAYMENT(1010, "yiqilianquerenzhifu"),//10、一起练确认支付
    HTML_ADDRESS_EXCHANGE_MEMBER(1011, "duihuanhuiyuan"),//11、兑换会员
    HTML_ADDRESS_COMPANY_PROFILE(1012, "gongsijieshao"),//12、公司简介
    HTML_ADDRESS_DEMO_VIDEO(1013, "yanshishipin"),//13、演示视频
    HTML_ADDRESS_GAME_DETAILS(1014, "youxixiangqing"),//14、游戏详情
    HTML_ADDRESS_GAME_LEADERBOARD(1015, "youxipaihangbang"),//15、游戏排行榜
    HTML_ADDRESS_NEW_LIVING_HOME(1016, "xinzhibo"),//16、直播主页
    HTML_ADDRESS_GAME_LIST(1017, "youxi"),//17、游戏列表
    HTML_ADDRESS_IBT_GAME_LIST(1018, "ibtGame"),//18、IBT游戏列表
    HTML_ADDRESS_HOLIDAY_ACTIVITY(1019, "chunjiehuodong"),//节日活动
    HTML_ADDRESS_MUSIC_ZONE(1020, "yinyuezhuanqu"),//音乐专区
    HTML_ADDRESS_SCREENSAVER_DISCLAIMER(1021, "mianzeshengming"),//免责声明- screensaver
    HTML_ADDRESS_DYNAMIC(1022, "dongtai"),//动态 dongtai
    HTML_ADDRESS_BONUS_SYSTEM(1023, "jianglijizhi"),//奖励机制
    HTML_ADDRESS_MUSIC_CLASSIFICATION(1024, "yinyuefenlei"),//音乐分类
    HTML_ADDRESS_MUSIC_SONG_LIST(1025, "yinyuegedan"),//音乐歌单
    HTML_ADDRESS_MUSIC_SONG_LIBRARY(1026, "yinyuequku"),//音乐曲库
    HTML_ADDRESS_MUSIC_SONG_LIST_CLASSIFICATION(1027, "yinyuegedanfenlei"),//音乐歌单分类
    HTML_ADDRESS_MEMBER_POINTS_RULES(1028, "jifenguize"),//会员积分规则 jifenguize
    HTML_ADDRESS_CHANGE_NICK_NAME(1029, "shezhibeizhu"),//设置备注

    /**
     * Codes stay consecutive across the blank line, continuing from 1029; a new entry should take
     * the next free code so that no two constants share one.
     */
    HTML_ADDRESS_BUY_COURSE(1030, "buyButton"),//购买课程
    HTML_ADDRESS_BUY_POP(1031, "buyPopup"),//购买弹窗
    HTML_ADDRESS_BUY_MATERIALS(1032, "artOrderInfo"),//购买资料

    /**
     * The lone semicolon closes the constant list; new constants go above it.
     */
    ;

    /**
     * Integer identifier; nothing in the enum enforces uniqueness, so each new constant must pick
     * a code not yet used.
     */
    private final int code;
    /**
     * Stored exactly as given; no base address is joined to it here, so callers must build the
     * full address themselves.
     */
    private final String url;

    HtmlAddressEnum(int code, String url) {
        this.code = code;
        this.url = url;
    }

    public final int getCode(){
        return code;
    }

    public final String getUrl(){
        return url;
    }
}
