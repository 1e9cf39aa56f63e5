/*
 * Opens PictureSelector screens for picking images, videos or both, for previewing media and for
 * recording video. Every picker and preview uses the Glide image engine, and picks come back
 * through an OnResultCallbackListener. The openGallery and openVideoGallery overloads fill in
 * defaults step by step until one method builds the whole picker chain. Camera output goes to a
 * SampleApp folder under the app's external Movies directory, which getOutputDir creates when
 * needed.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;

import app.util.GlideImageEngine;
import app.util.SandboxUriTransformEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureHelper {

    /**
     * This field holds no state; every method is static and can be called with or without it.
     */
    public static final PictureHelper INSTANCE = new PictureHelper();

    public static final String getOutputDir(Activity activity) {
        // getExternalFilesDir may return null when shared storage is unavailable. The parent is
        // then null, and the File resolves to the relative path SampleApp.
        File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File dir = new File(
            externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null,
            "SampleApp"
        );
        // The folder is created on demand so the picker has somewhere to write camera files.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The path ends with a separator so a file name can be appended to it directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static final void clearCache(@NonNull Context context) {
        // Deletes both of the library's cache sets, the regular cache files and the refresh files.
        PictureCacheManager.deleteAllCacheDirFile(context);
        PictureCacheManager.deleteAllCacheDirRefreshFile(context);
    }

    /**
     * 获取 {@link LocalMedia} 的可用路径。
     */
    public static final String getAvailablePath(@NonNull LocalMedia localMedia) {
        return localMedia.getAvailablePath();
    }

    /**
     * 将直链 URL 转换为 {@link LocalMedia} 对象，供 PictureSelector 预览使用。
     */
    public static final LocalMedia createMediaFromUrl(@NonNull String url) {
        // Wraps the address as a network LocalMedia typed as an image.
        return LocalMedia.generateHttpAsLocalMedia(url, PictureMimeType.MIME_TYPE_IMAGE);
    }

    public static final void openPreview(
        @NonNull Context activity,
        @NonNull List<? extends LocalMedia> images
    ) {
        // The preview opens at the first item.
        openPreview(activity, images, 0);
    }

    public static final void openPreview(
        @NonNull Context activity,
        @NonNull List<? extends LocalMedia> images,
        int position
    ) {
        // The list is copied into a new ArrayList because the preview call takes
        // ArrayList<LocalMedia>, and the caller's list is not changed. The download button is
        // hidden.
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .isHidePreviewDownload(true)
            .startActivityPreview(position, false, new ArrayList<>(images));
    }

    /**
     * 预览单个 {@link LocalMedia}。
     */
    public static final void previewMedia(
        @NonNull Activity activity,
        @NonNull LocalMedia media
    ) {
        PictureSelectionPreviewModel previewModel = PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .isHidePreviewDownload(true);
        // A one-item list is built so the single media item can use the same preview call at index
        // 0.
        ArrayList<LocalMedia> previewList = new ArrayList<>();
        previewList.add(media);
        previewModel.startActivityPreview(0, false, previewList);
    }

    public static final void openGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener
    ) {
        // Defaults to images only.
        openGallery(activity, maxSelectNum, listener, SelectMimeType.ofImage());
    }

    public static final void openGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        int mimeType
    ) {
        // Defaults to no preselected items.
        openGallery(activity, maxSelectNum, listener, mimeType, new ArrayList<>());
    }

    public static final void openGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        int mimeType,
        @NonNull List<LocalMedia> selectionData
    ) {
        // Defaults to showing the camera tile.
        openGallery(activity, maxSelectNum, listener, mimeType, selectionData, true);
    }

    public static final void openGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        int mimeType,
        @NonNull List<LocalMedia> selectionData,
        boolean displayCamera
    ) {
        // selectionData marks items as already chosen when the picker opens. Videos are capped at
        // 1 whatever maxSelectNum is. The grid has 4 columns, camera output is saved as .jpeg or
        // .mp4, and GIFs are left out.
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setImageEngine(GlideImageEngine.getInstance())
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectNum)
            .isSyncCover(true)
            .setSelectLimitTipsListener(PictureHelper::shouldBlockSelection)
            .setMaxVideoSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSandboxFileEngine(new SandboxUriTransformEngine())
            .isOriginalControl(true)
            .isEnableVideoSize(true)
            .isEmptyResultReturn(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isDisplayCamera(displayCamera)
            .isSelectZoomAnim(true)
            .setCameraImageFormat(".jpeg")
            .setCameraVideoFormat(".mp4")
            .isPreviewAudio(true)
            .isGif(false)
            .isWithSelectVideoImage(true)
            .setSelectedData(selectionData)
            .forResult(listener);
    }

    public static final void openImageGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull List<LocalMedia> selectionData,
        @NonNull OnResultCallbackListener<LocalMedia> listener
    ) {
        // Images only: at least 1 must be picked before confirming, and tapping an item does not
        // open a preview.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstance())
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectNum)
            .isSyncCover(true)
            .isPreviewImage(false)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setCameraImageFormat(".jpeg")
            .isGif(false)
            .setSelectedData(selectionData)
            .forResult(listener);
    }

    /**
     * Camera captures are stored in the folder from getOutputDir, and 150 * 1024 = 153600 is
     * passed as the maximum file size filter.
     */
    public static final void openAllMediaGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull List<LocalMedia> selectionData,
        @NonNull OnResultCallbackListener<LocalMedia> listener
    ) {
        // A minimum of 0 lets the user confirm with nothing selected. The video cap equals
        // maxSelectNum, unlike openGallery, which caps videos at 1.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideImageEngine.getInstance())
            .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(maxSelectNum)
            .isSyncCover(true)
            .isPreviewImage(false)
            .isPreviewVideo(true)
            .setMinSelectNum(0)
            .setImageSpanCount(4)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isGif(false)
            .setCameraImageFormat(".jpeg")
            .setCameraVideoFormat(".mp4")
            .isWithSelectVideoImage(true)
            .setOutputCameraDir(getOutputDir(activity))
            .setSandboxFileEngine(new SandboxUriTransformEngine())
            .setFilterMaxFileSize(150 * 1024)
            .setSelectedData(selectionData)
            .forResult(listener);
    }

    public static final void openVideoGallery(
        @NonNull Activity activity,
        @NonNull OnResultCallbackListener<LocalMedia> listener
    ) {
        // Defaults to a single video, no GIF and no recording limit of its own.
        openVideoGallery(activity, 1, listener, false);
    }

    public static final void openVideoGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        boolean isGif
    ) {
        // A recording limit of 0 keeps the library's default limit.
        openVideoGallery(activity, maxSelectNum, listener, isGif, 0);
    }

    /** 打开视频选择器。 */
    public static final void openVideoGallery(
        @NonNull Activity activity,
        int maxSelectNum,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        boolean isGif,
        int recordVideoMaxSecond
    ) {
        // The chain is held in a variable so the recording limit is set only when one is given.
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageEngine.getInstance())
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectNum)
            .isSyncCover(true)
            .setMinSelectNum(1)
            .setMaxVideoSelectNum(maxSelectNum)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSandboxFileEngine(new SandboxUriTransformEngine())
            .isOriginalControl(true)
            .isDirectReturnSingle(false)
            .isPreviewVideo(true);
        // Only positive values override the limit; 0 or a negative value keeps the library's
        // default.
        if (recordVideoMaxSecond > 0) {
            selectionModel.setRecordVideoMaxSecond(recordVideoMaxSecond);
        }
        selectionModel
            .setCameraVideoFormat(".mp4")
            .setOutputCameraDir(getOutputDir(activity))
            .forResult(listener);
    }

    /**
     * 打开相机录制视频。
     */
    public static final void recordVideo(
        @NonNull Activity activity,
        int minTime,
        @NonNull OnResultCallbackListener<LocalMedia> listener,
        boolean isGif
    ) {
        // Recording is capped at 150 seconds with minTime as the lower bound. The clip is saved as
        // .mp4 in the folder from getOutputDir.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofVideo())
            .setOutputCameraDir(getOutputDir(activity))
            .setRecordVideoMaxSecond(150)
            .setRecordVideoMinSecond(minTime)
            .setCameraVideoFormat(".mp4")
            .forResult(listener);
    }

    /**
     * Serves as the select-limit tips listener in openGallery and returns false for every input.
     */
    public static boolean shouldBlockSelection(
        Context context,
        LocalMedia media,
        SelectorConfig config,
        int limitType
    ) {
        return false;
    }
}
