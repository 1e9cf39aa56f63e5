// Stand-in for JShare's ShareParams: what to share (type and image file).
package cn.jiguang.share.android.api;

public class ShareParams {
    private int shareType;
    private String imagePath;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
