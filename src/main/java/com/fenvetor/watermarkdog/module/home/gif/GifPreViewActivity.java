/*
 * Shows a GIF from a file path passed in the launching intent and lets the user copy that file
 * into the device's DCIM/Camera folder. beforeInitView reads the path and the isSH and isP flags
 * from LocalSpUtil, initView loads the GIF with Glide, and loadData reads the stored user. Save
 * taps go through onClickBtnSave, which requires a user and then, depending on the two flags and
 * on the user's lifetime or unexpired VIP status, either calls saveGif or offers the VIP screen.
 * Login and payment events replace the cached user, so a later tap sees the new state.
 */
package com.fenvetor.watermarkdog.module.home.gif;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.library.fast.retrofit.FastTransformer;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.SingleMediaScanner;
import com.kongzue.dialogx.dialogs.MessageDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GifPreViewActivity extends BaseFastTitleActivity {

    @BindView(R.id.image)
    ImageView image;
    /**
     * Stays empty when the intent has no extras or no "path" key; initView and saveGif both use it
     * as is.
     */
    private String gifPath="";
    /**
     * Null until loadData or an event sets it; a null value sends a save tap to the login screen.
     */
    private UserInfo userInfo;
    private boolean isSH=true;
    private boolean isP=false;
    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bd= getIntent().getExtras();
        if(bd!=null)
        {
            gifPath=bd.getString("path","");
        }
        isSH= LocalSpUtil.getIsSH();
        isP=LocalSpUtil.getIsP();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_gif_preview;
    }
    @OnClick(R.id.btn_save)
    public void onClickBtnSave() {
                if(userInfo==null)
                {
                    FastUtil.startActivity(mContext, LoginActivity.class);
                    return;
                }
                // Saving is allowed outright when isSH is true or isP is false; only with isSH
                // false and isP true is a lifetime flag or an unexpired VIP required.
                if (isSH){
                    saveGif();
                } else {
                    if (!isP) {
                        saveGif();
                    } else {
                        if (userInfo.getIs_life_all() == 1) {
                            saveGif();
                        } else if(userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                            saveGif();
                        } else {
                            MessageDialog.show(getResources().getString(R.string.str_tips), getResources().getString(R.string.str_open_vip_tip), getResources().getString(R.string.str_btn_open_vip),"取消")
                                    .setOkButtonClickListener((baseDialog, v) -> {
                                        FastUtil.startActivity(mContext,OpenVipActivity.class);
                                        return false;
                                    });
                        }
                    }
                }
            }

    private void saveGif()
    {
        // From Android 13 (TIRAMISU) the media-images permission is checked instead of
        // READ_EXTERNAL_STORAGE; only a granted permission leads to the copy, and otherwise the
        // settings dialog is shown.
        final String permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? (android.Manifest.permission.READ_MEDIA_IMAGES) : (android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if(PermissionUtils.isGranted(permission)) {
            FastTransformer.switchSchedulers(Observable.create((ObservableOnSubscribe<String>) e -> {
                // The file name is the current time in milliseconds, e.g. .../DCIM/Camera/1712.gif
                // at time 1712.
                String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".gif";
                // A false result from FileUtils.copy is turned into an error, so the observer's
                // onError path handles copy failures as well as thrown exceptions.
                if (FileUtils.copy(gifPath, savePath)) {
                    e.onNext(savePath);
                } else {
                    e.onError(new Throwable("保存失败"));
                }

            })).subscribe(new FastLoadingObserver<String>("正在保存...") {
                @Override
                public void _onNext(String path) {
                    // The saved path is handed to SingleMediaScanner together with the application
                    // context rather than this activity.
                    new SingleMediaScanner(GifPreViewActivity.this.getApplicationContext(), path);
                    MessageDialog.show("提示", "保存成功，图片已保存到" + path, "确认").setOkButtonClickListener((baseDialog, v) ->
                    {
                        // Reuses this activity's intent, extras included, with its target switched
                        // to MainActivity, then closes the preview.
                        startActivity(getIntent().setClass(mContext, MainActivity.class));
                        finish();
                        return false;
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    // super.onError runs first so FastLoadingObserver's base handling still
                    // happens before the toast.
                    super.onError(throwable);
                    ToastUtils.showShort("保存失败请重试");
                }
            });
        }
        else MessageDialog.show("提示", "保存视频需要授予存储权限", "前往设置","取消")
                .setOkButtonClickListener((baseDialog, v) -> {
                    PermissionUtils.launchAppDetailsSettings();
                    return false;
                })
                .setCancelButtonClickListener((baseDialog, v) -> {
                    // Cancel only dismisses the dialog; setCancelable(false) below keeps it from
                    // closing any other way than through its buttons.
                    baseDialog.dismiss();
                    return false;
                })
                .setCancelable(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Disk and memory caching are both turned off, so the GIF is decoded from the file at
        // gifPath on each load rather than served from a cache.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .asGif().load(gifPath)
                    .into(image);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The stored user read here is what onClickBtnSave checks until a login or pay event
        // replaces it.
        userInfo=LocalSpUtil.getUserInfo();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setStatusBarLightMode(false);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("GIF预览");
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setDividerVisible(false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Only a non-null event replaces the user; the new value applies from the next save tap.
        if (event != null) {
            userInfo=event.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        if (event != null) {
            userInfo=event.getUserInfo();
        }
    }
}
