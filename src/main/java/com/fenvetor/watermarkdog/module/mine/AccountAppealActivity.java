/*
 * Collects an appeal form and sends it in two steps. A one-cell picture grid starts with an add
 * cell, and a picked image replaces that cell and stores its path. On submit the inputs are
 * checked in order. An upload token is then fetched and decrypted, the image is posted on an IO
 * thread, and the returned address goes with the form to accountAppeal. Success closes the screen.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.AddAlbumEntity;
import com.fenvetor.watermarkdog.entity.QiniuInfo;
import com.fenvetor.watermarkdog.helper.ImagePickerHelper;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Account appeal: account back (type 1) or VIP transfer (type 2) from an old account id to a new
 * one, with a contact phone and a screenshot of the payment, which is uploaded first.
 */
public class AccountAppealActivity extends BaseFastTitleActivity {

    @BindView(R.id.rbt_group)
    RadioGroup rbtGroup;
    @BindView(R.id.et_old_id)
    EditText etOldId;
    @BindView(R.id.et_new_id)
    EditText etNewId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_picture_select)
    RecyclerView rvPictureSelect;

    private ImagePickerHelper imagePickerHelper;
    private BaseQuickAdapter<AddAlbumEntity, BaseViewHolder> pictureAdapter;
    /**
     * Null until a picture is picked, and each new pick overwrites it. submit() refuses to send
     * while it is empty.
     */
    private String picturePath;

    /** The picked picture takes the place of the add button; tapping it picks again. */
    private final ImagePickerHelper.OnImageSelect onImageSelect = (requestCode, images) -> {
        // Only the first returned path is used.
        picturePath = images.get(0);
        // Replacing position 0 instead of adding keeps the grid at exactly one cell.
        pictureAdapter.setData(0, new AddAlbumEntity(false, false, picturePath, null));
    };

    @Override
    public int getContentLayout() {
        return R.layout.activity_acount_appeal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        imagePickerHelper = new ImagePickerHelper(this);
        ArrayList<AddAlbumEntity> pictures = new ArrayList<>();
        pictures.add(new AddAlbumEntity(true, false, null, null));
        pictureAdapter = new BaseQuickAdapter<AddAlbumEntity, BaseViewHolder>(R.layout.item_appeal_picture, pictures) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AddAlbumEntity item) {
                // Add cells show the platform's add icon; other cells load item.uri through Glide.
                if (item.isAdd) {
                    holder.setImageResource(R.id.iv_image, android.R.drawable.ic_input_add);
                } else {
                    ImageLoaderManager.loadImage(item.uri, holder.getView(R.id.iv_image));
                }
            }
        };
        // The click position is ignored because the grid only ever has one cell.
        pictureAdapter.setOnItemClickListener((adapter, view, position) ->
                imagePickerHelper.selectPicture(ImagePickerHelper.IMG, onImageSelect));
        rvPictureSelect.setLayoutManager(new GridLayoutManager(this, 3));
        rvPictureSelect.setAdapter(pictureAdapter);
    }

    @Override
    public void setTitleBar(TitleBarView view) {
        view.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText("账号申诉");
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // With nothing checked the group returns -1, which maps to type 0 and stops the submit
        // with a prompt.
        int checked = rbtGroup.getCheckedRadioButtonId();
        int type = checked == R.id.rbt_account_back ? 1 : checked == R.id.rbt_vip_transfer ? 2 : 0;
        String oldId = etOldId.getText().toString().trim();
        String newId = etNewId.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Checks run in order and only the first failure is reported. Inputs are trimmed first, so
        // text of only spaces counts as empty.
        if (type == 0) {
            ToastUtils.showShort("请选择申诉类型");
        } else if (oldId.isEmpty()) {
            ToastUtils.showShort("请输入原账号ID");
        } else if (newId.isEmpty()) {
            ToastUtils.showShort("请输入新账号ID");
        } else if (phone.isEmpty()) {
            ToastUtils.showShort("请输入联系电话");
        } else if (TextUtils.isEmpty(picturePath)) {
            ToastUtils.showShort("请上传支付截图");
        } else {
            ApiRepository.getInstance().qnToken()
                    .observeOn(Schedulers.io())
                    .map(token -> upload(GsonUtils.fromJson(AesEncryptionUtil.decrypt(token), QiniuInfo.class), picturePath))
                    .flatMap(picUrl -> ApiRepository.getInstance().accountAppeal(LocalSpUtil.getOpenID(), type, oldId, newId, picUrl, phone))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastLoadingObserver<String>("正在提交...") {
                        @Override
                        public void _onError(Throwable e) {
                            // Shows the raw message of whichever step failed: token, decrypt,
                            // upload or appeal.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void _onNext(String s) {
                            ToastUtils.showShort("申诉已提交");
                            finish();
                        }
                    });
        }
    }

    /** Posts the picture to the upload address with its token; answers the stored picture's address. */
    private static String upload(QiniuInfo info, String path) throws Exception {
        // The token goes in the query string. The body is the raw file bytes, not a multipart
        // form.
        Request request = new Request.Builder()
                .url(HttpUrl.get(info.url).newBuilder().addQueryParameter("token", info.token).build())
                .post(RequestBody.create(MediaType.get("image/*"), new File(path)))
                .build();
        // Try-with-resources closes the response even when reading or parsing the body throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A status outside 2xx becomes an IOException, so the chain fails before the appeal is
            // sent.
            if (!response.isSuccessful()) throw new IOException("图片上传失败");
            // Expects a JSON body with a url field; if that field is missing, a JSONException also
            // fails the submit.
            return new JSONObject(response.body().string()).getString("url");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the helper can handle the picker it started.
        imagePickerHelper.onActivityResult(requestCode, resultCode, data);
    }
}
