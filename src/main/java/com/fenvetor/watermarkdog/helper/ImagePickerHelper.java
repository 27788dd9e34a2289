/*
 * Opens PictureSelector galleries for images or videos and turns the chosen items into plain file
 * path strings for a caller's callback. Each select method stores its request code and callback in
 * shared fields, then starts the picker with forResult. The host activity must forward
 * onActivityResult here, which matches the code, reads the selection from the Intent and calls the
 * stored callback. A second select call before the first result arrives replaces the stored code
 * and callback, so only the latest request is delivered.
 */
package com.fenvetor.watermarkdog.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;

import com.aries.library.fast.manager.LoggerManager;
import com.fenvetor.watermarkdog.base.BaseHelper;
import com.fenvetor.watermarkdog.util.FileUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerHelper extends BaseHelper {

    public static final int IMG = 10000;
    /**
     * Written by every select method and read by onActivityResult; with no callback set, results
     * are collected and then dropped.
     */
    private OnImageSelect mOnImageSelect;
    /**
     * Compared against the code in onActivityResult; results carrying any other code are ignored.
     */
    private int mRequestCode;
    /**
     * Set true by the single-pick methods and false by the multi-pick selectPicture; selectFile
     * and selectVideo leave it unchanged.
     */
    boolean isSingle=false;

    public ImagePickerHelper(Activity activity) {
        super(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoggerManager.i("onActivityResult", "path:");
        // Cancelling the picker returns a non-OK result, so no callback is made and the previous
        // callback stays stored.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == mRequestCode) {
            // PictureSelector stores the chosen items in the result Intent; this reads them back
            // as LocalMedia entries.
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);

            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : images) {
                // Path order: for a cropped item, the compressed path if it was also compressed,
                // otherwise the crop output. Uncropped items on API 29 and up have a content URI
                // as their path, which FileUtil.uri2path turns into a file path. Older versions
                // use the path as is.
                if (media.isCut()) {
                    if (media.isCompressed()) {
                        paths.add(media.getCompressPath());
                    } else {
                        paths.add(media.getCutPath());
                    }
                } else if(Build.VERSION.SDK_INT>28){
                    paths.add(FileUtil.uri2path(Uri.parse(media.getPath())));
                } else {

                    paths.add(media.getPath());
                }
                //在Andoid Q上，直接返回content://开头的路径，所以另外获取全路径

                LoggerManager.i("onActivityResult", "path:" + media.getPath());
            }
            if (mOnImageSelect != null) {
                // The list keeps the order of the selection and may be empty if the selector
                // returned no items.
                mOnImageSelect.onImageSelect(mRequestCode, paths);
            }
        }
    }


    /**
     * 选择文件
     * @param requestCode requestCode
     * @param OnImageSelect 回调
     */
    public void selectFile(int requestCode,int maxCount, OnImageSelect OnImageSelect) {
        // Unlike selectPicture this passes the raw selection mode 0, leaves GIF and camera options
        // at the selector defaults and does not touch isSingle.
        mOnImageSelect = OnImageSelect;
        mRequestCode = requestCode;
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageSpanCount(4)
                //最大图片选择数量
                .setMaxSelectNum(maxCount)
                .setSelectionMode(0)
                .forResult(mRequestCode);
    }

    /**
     * 选择图片，支持 GIF
     * @param requestCode requestCode
     * @param maxCount 最大选择数量
     * @param OnImageSelect OnImageSelect
     */
    public void selectPicture(int requestCode, int maxCount, OnImageSelect OnImageSelect) {
        // Multi-select that includes GIFs and a camera tile; camera shots are saved as JPEG.
        // maxCount caps how many can be chosen.
        isSingle=false;
        mOnImageSelect = OnImageSelect;
        mRequestCode = requestCode;
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .isGif(true)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isDisplayCamera(true)
                .setImageSpanCount(4)
                //最大图片选择数量
                .setMaxSelectNum(maxCount)
                .setCameraImageFormat("image/jpeg")
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(mRequestCode);
    }
    /**
     * 选择单张图片
     * @param requestCode requestCode
     * @param OnImageSelect OnImageSelect
     */
    public void selectPicture(int requestCode, OnImageSelect OnImageSelect) {
        // Single pick without GIFs. isOriginalSkipCompress(true) is passed so an image chosen as
        // original is not compressed, and the callback gets a list of at most one path.
        isSingle=true;
        mOnImageSelect = OnImageSelect;
        mRequestCode = requestCode;

        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isGif(false)
                .isDisplayCamera(true)
                .setCameraImageFormat("image/jpeg")
                .setImageSpanCount(4)
                .isOriginalSkipCompress(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(mRequestCode);

    }
    /**
     * 选择单张图片
     * @param requestCode requestCode
     * @param OnImageSelect OnImageSelect
     */
    public void selectPicture(int requestCode, OnImageSelect OnImageSelect, int width, int height) {
        // Builds the same picker as the two-argument single selectPicture; the width and height
        // arguments are not passed to the selector.
        isSingle=true;
        mOnImageSelect = OnImageSelect;
        mRequestCode = requestCode;

        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .isGif(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isDisplayCamera(true)
                .setCameraImageFormat("image/jpeg")
                .setImageSpanCount(4)
                .isOriginalSkipCompress(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(mRequestCode);

    }

    /**
     * Single pick like selectPicture, but GIF display and original-skip-compress are left at the
     * selector defaults.
     */
    public void selectSinglePicture(int requestCode, int width, int height, OnImageSelect OnImageSelect) {
        isSingle=true;
        mOnImageSelect = OnImageSelect;
        mRequestCode = requestCode;
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isDisplayCamera(true)
                .setCameraImageFormat("image/jpeg")
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(mRequestCode);
    }

    /**
     * The second setSelectionMode call overrides the first: videosize 1 gives SINGLE and 3 gives
     * MULTIPLE. The 600-second filter and 15-second record limits go to the selector with the
     * camera tile hidden.
     */
    public void selectVideo(int requestCode, int videosize, OnImageSelect OnImageSelect) {
        mRequestCode = requestCode;
        mOnImageSelect = OnImageSelect;
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofVideo())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(Glide4Engine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setMaxSelectNum(videosize)
                .isDisplayCamera(false)
                .isPreviewVideo(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setFilterVideoMaxSecond(600)
                .setRecordVideoMaxSecond(15)
                .setSelectionMode(videosize > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .forResult(mRequestCode);
    }

    /**
     * The request code is passed back so one listener can tell apart results from several pickers.
     */
    public interface OnImageSelect {
        void onImageSelect(int requestCode, ArrayList<String> images);
    }
}
