// Stand-in for JShare's WeChat (chat) platform.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
