/*
 * Binds or changes the stored user's phone number using an SMS code. initView picks one of two
 * modes from whether a phone is on file: entering a new number, or confirming the current one. The
 * submit button's label carries that mode, and click reads it to decide which number gets the code
 * and which number is bound. A confirmed current number switches the screen into new-number mode.
 * A bound new number posts PhoneBindEvent and closes the screen.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.retrofit.FastObserver;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.PhoneBindEvent;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.RxTimer;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PhoneBindActivity extends BaseFastTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;

    UserInfo userInfo;

    private String openId;
    private String originPhone;
    private String originCode;
    private String phone;
    private String code;

    String[] strings= new String[]{};
    boolean isGetCode = false;
    RxTimer rxTimer;
    /**
     * Countdown length in ticks; with the one-second interval in timerDelay, a new code can be
     * requested only after 30 seconds.
     */
    private final int MAX_NUMBER = 30;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs before the layout is set, so userInfo and openId are already loaded from local storage
     * when initView and setTitleBar read them.
     */
    @Override
    public void beforeSetContentView() {
        userInfo = LocalSpUtil.getUserInfo();
        openId = LocalSpUtil.getOpenID();
    }


    /**
     * An empty stored phone means no number is bound yet, so the editable field is shown.
     * Otherwise the masked number is shown read-only and the button is relabelled for change mode.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {

        if (userInfo.getPhone().isEmpty()) {
            etPhone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
            tvSubmit.setText(getResources().getString(R.string.st_submit));
        } else {
            etPhone.setVisibility(View.GONE);
            etPhone.clearComposingText();
            tvPhone.setVisibility(View.VISIBLE);
            // mask the middle digits of the phone number
            tvPhone.setText(userInfo.getPhone().replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*"));
            // This label is the mode flag: click and bindPhone test it for the text 更换, so a label
            // without that text routes every submit into new-number mode.
            tvSubmit.setText("确认更换");

        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_phone_bind;
    }

    @Override
    public void setTitleBar(TitleBarView view) {
        view.setTitleMainText(userInfo.getPhone().isEmpty() ? getResources().getString(R.string.st_phone_bind) : getResources().getString(R.string.st_phone_bind_renew))
                .setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setLeftTextDrawable(R.drawable.ic_back_white)
        ;
    }

    @OnClick({R.id.tv_send, R.id.tv_Submit})
    public void click(View view) {

        if (userInfo==null){
            return;
        }
        originPhone = userInfo.getPhone();
        phone   =  etPhone.getText().toString();
        code = etCode.getText().toString();

        String submitText = tvSubmit.getText().toString();

        switch (view.getId()) {
            case R.id.tv_send:

                // In change mode the code goes to the current number to prove ownership; in
                // new-number mode it goes to whatever number was typed.
                sendSms(submitText.contains("更换") ? originPhone : phone);
                break;
            case R.id.tv_Submit:
                if (submitText.contains("更换") ) {
                    // A code shorter than four characters is rejected locally: an empty code shows
                    // the enter-code prompt, while for example 123 shows the invalid-code prompt.
                    if (code.isEmpty() || code.length() < 4) {
                        ToastUtils.showShort(code.isEmpty() ? "请输入验证码" : "请输入正确的验证码");
                        return;
                    }

                    // Submits the unchanged current number with its code; a successful reply is
                    // what unlocks new-number mode in bindPhone.
                    bindPhone(openId, originPhone, code);
                } else {
                    if (phone.isEmpty()) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    // Rejects a new number equal to the one already on file before any request is
                    // made.
                    if (phone.equals(originPhone)){
                        ToastUtils.showShort("更换号码和当前号码一致");
                        return;
                    }
                    if (code.isEmpty() || code.length() < 4) {
                        ToastUtils.showShort(code.isEmpty() ? "请输入验证码" : "请输入正确的验证码");
                        return;
                    }

                    bindPhone(openId, phone, code);
                }
                break;
        }
    }

    /**
     * On success the reply body is ignored and the label decides the next step. In change mode the
     * screen is reset to new-number mode with an empty code and a usable send button. In
     * new-number mode the result is announced and the screen closes. Errors only show the
     * exception message.
     */
    private void bindPhone(String openId, String phoneNumber, String code) {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so neither
        // callback touches views afterwards.
        ApiRepository.getInstance().phoneBind(openId, phoneNumber, code)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void _onNext(String value) {
                        if (tvSubmit.getText().toString().contains("更换")) {

                            etPhone.setVisibility(View.VISIBLE);
                            etCode.setText(null);
                            // Stops the countdown so the send button can be used for the new
                            // number; rxTimer is null when no code was sent in this screen.
                            if (rxTimer != null) rxTimer.cancel();
                            tvSend.setText(getResources().getString(R.string.st_send_sms));
                            tvSend.setClickable(true);
                            tvPhone.setVisibility(View.GONE);
                            tvSubmit.setText(getResources().getString(R.string.st_submit));

                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.st_phone_bind_success));
                            // SettingActivity subscribes to this event and reloads the user info
                            // when isBind is true.
                            EventBus.getDefault().post(new PhoneBindEvent(true));
                            finish();
                        }

                    }
                });
    }

    /**
     * Requests a code for phoneNumber; only a successful reply starts the resend countdown, so a
     * failed send leaves the button usable.
     */
    private void sendSms(String phoneNumber) {
        ApiRepository.getInstance().sendSms(phoneNumber)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        Log.d(TAG, "_onError: ");
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void _onNext(String value) {
                        timerDelay();
                        ToastUtils.showShort("发送成功");
                    }
                });
    }

    /**
     * Disables the send button and counts down on its label once a second. For example, tick 5
     * shows 25秒后重试. When tick equals MAX_NUMBER, the label and clickability are restored and the
     * timer stops itself. The new timer replaces the field, which onDestroy and bindPhone cancel.
     */
    private void timerDelay() {
        isGetCode = true;
        rxTimer = new RxTimer();
        rxTimer.interval(0, 1, TimeUnit.SECONDS, tick -> {
            if (tick == MAX_NUMBER) {
                tvSend.setText(getResources().getString(R.string.st_send_sms));
                tvSend.setClickable(true);
                rxTimer.cancel();
            } else {
                tvSend.setClickable(false);
                tvSend.setText(String.format("%d秒后重试", MAX_NUMBER - tick));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so its callback no longer updates tvSend after the
        // activity is gone.
        if (rxTimer != null) rxTimer.cancel();
    }
}
