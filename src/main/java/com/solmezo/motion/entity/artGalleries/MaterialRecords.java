/*
 * Models one material item: an id, full and small picture URLs, a rotate type, a media type, an
 * auth type, a file size, and enabled and selected flags. Two items are equal when their id, both
 * URLs and rotate type match, and hashCode uses the same four fields. The flags, media type, auth
 * type and file size therefore play no part in equality. getIsEnable works from the picture URL,
 * while isEnable returns the stored flag.
 */
package com.solmezo.motion.entity.artGalleries;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialRecords {
    private String authType;
    private int fileSize;
    private long id;
    private boolean isEnable;
    private boolean isSelected;
    private int mediaType;
    private String picUrl;
    private int rotateType;
    private String smallPicUrl;

    public MaterialRecords(long id, String picUrl, String smallPicUrl, int rotateType, int mediaType) {
        Intrinsics.checkNotNullParameter(picUrl, "picUrl");
        Intrinsics.checkNotNullParameter(smallPicUrl, "smallPicUrl");
        // Of these defaults, only authType and isEnable survive the assignments below, so an item
        // built this way starts enabled with an empty auth type and file size 0.
        this.picUrl = "";
        this.smallPicUrl = "";
        // -1 is the rotate and media type default, and the boolean constructor keeps it.
        this.rotateType = -1;
        this.mediaType = -1;
        this.authType = "";
        this.isEnable = true;
        this.id = id;
        this.picUrl = picUrl;
        this.smallPicUrl = smallPicUrl;
        this.rotateType = rotateType;
        this.mediaType = mediaType;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The instanceof test already rejects null. Example: two items with id 5, the same URLs
        // and rotate type 0 are equal even if only one of them is selected.
        if (obj != null && (obj instanceof MaterialRecords) && this.id == ((MaterialRecords) obj).id && Intrinsics.areEqual(this.picUrl, ((MaterialRecords) obj).picUrl) && Intrinsics.areEqual(this.smallPicUrl, ((MaterialRecords) obj).smallPicUrl)) {
            return this.rotateType == ((MaterialRecords) obj).rotateType;
        }
        return false;
    }

    public final String getAuthType() {
        return this.authType;
    }

    public final int getFileSize() {
        return this.fileSize;
    }

    public final long getId() {
        return this.id;
    }

    // Enabled whenever a picture URL is present
    public final boolean getIsEnable() {
        return !(this.picUrl == null || this.picUrl.length() == 0);
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final int getRotateType() {
        return this.rotateType;
    }

    public final String getSmallPicUrl() {
        return this.smallPicUrl;
    }

    @Override
    public int hashCode() {
        // The four fields are summed with int arithmetic, which wraps on overflow. Equal items
        // always hash alike because equals compares exactly these fields.
        return this.smallPicUrl.hashCode() + this.picUrl.hashCode() + this.rotateType + Long.hashCode(this.id);
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAuthType(String authType) {
        Intrinsics.checkNotNullParameter(authType, "<set-?>");
        this.authType = authType;
    }

    public final void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setPicUrl(String picUrl) {
        Intrinsics.checkNotNullParameter(picUrl, "<set-?>");
        this.picUrl = picUrl;
    }

    public final void setRotateType(int rotateType) {
        this.rotateType = rotateType;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setSmallPicUrl(String smallPicUrl) {
        Intrinsics.checkNotNullParameter(smallPicUrl, "<set-?>");
        this.smallPicUrl = smallPicUrl;
    }

    public MaterialRecords(boolean isEnable) {
        this.picUrl = "";
        this.smallPicUrl = "";
        this.rotateType = -1;
        this.mediaType = -1;
        this.authType = "";
        this.isEnable = true;
        // isEnable is first set to true to match the other constructor, then replaced by the
        // argument. The id stays 0 and both URLs stay empty, so getIsEnable returns false for such
        // an item even when this flag is true.
        this.isEnable = isEnable;
    }
}
