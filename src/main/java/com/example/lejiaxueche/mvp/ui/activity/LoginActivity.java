/*
 * Logs a user in with a phone number and an SMS code. Tapping the get button checks the number,
 * starts a 60-second countdown on that button and asks the presenter to send a code. Tapping login
 * checks the agreement box, the empty fields and the number format, then sends mobile and code. On
 * success the returned openid and name are stored and MainActivity opens. If the login result is
 * null, a second request looks the user up by mobile, and its callback stores what it finds and
 * opens MainActivity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.CountDownTimerUtils;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerLoginComponent;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.example.lejiaxueche.mvp.presenter.LoginPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Set on each tap of either button and read again in the success callbacks and the lookup, so
     * the stored phone number is whatever this field held last.
     */
    private String account;
    private String safety_code;

    private CountDownTimerUtils timerUtils;
    /**
     * Shared request body for all three requests. Each sender clears it first, so keys from one
     * request, such as "code", never ride along in the next.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        return R.layout.activity_login; //返回页面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(LoginActivity.this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // The timer is cancelled and set to null before finish, so onDestroy finds null and skips
        // its own cancel.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        finish();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(LoginActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by the system back button skips killMyself, so the countdown stops here too.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }


    @OnClick({R.id.btn_get, R.id.btn_login, R.id.tv_user_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                // Only a number that passes CommonUtil.isMobile starts the countdown and the
                // request. Otherwise only the error toast appears.
                if (CommonUtil.isMobile(etAccount.getText().toString())) {
                    // 60000 ms total in 1000 ms steps gives 60 ticks, and the timer is handed
                    // btnGet to update.
                    timerUtils = new CountDownTimerUtils(btnGet, 60000, 1000);
                    timerUtils.start();   //验证码倒计时
                    //发送验证码
                    account = etAccount.getText().toString();
                    sendSafetyCode(account);
                } else {
                    showMessage("手机号输入错误");
                }
                break;
            case R.id.btn_login:
                account = etAccount.getText().toString();
                safety_code = etCode.getText().toString();
                // Checks run in this order: agreement box, then empty fields, then number format.
                // Example: an unchecked box with both fields empty shows only the agreement
                // message.
                if (cbAgree.isChecked()) {
                    if (account.isEmpty() || safety_code.isEmpty()) {
                        showMessage("输入有误");
                    } else {
                        if (CommonUtil.isMobile(account)) {
                            login(account, safety_code);
                        } else {
                            showMessage("手机号输入错误");
                        }
                    }
                } else {
                    showMessage("请先勾选用户协议和隐私政策");
                }
                break;
            case R.id.tv_user_agreement:
                // Both legal pages open WebActivity with a page address, "is_url" set to true and
                // a title; only the address and the title differ.
                Intent webIntentAgreement = new Intent(LoginActivity.this, WebActivity.class);
                webIntentAgreement.putExtra("webUrl", "http://www.driving-app.example/agreement.html");
                webIntentAgreement.putExtra("is_url", true);
                webIntentAgreement.putExtra("title", "用户协议");
                launchActivity(webIntentAgreement);
                break;
            case R.id.tv_privacy:
                Intent webIntentPolicy = new Intent(LoginActivity.this, WebActivity.class);
                webIntentPolicy.putExtra("webUrl", "http://www.driving-app.example/privacy.html");
                webIntentPolicy.putExtra("is_url", true);
                webIntentPolicy.putExtra("title", "APP隐私政策");
                launchActivity(webIntentPolicy);
                break;
        }
    }


    public void sendSafetyCode(String account) {
        map.clear();
        map.put("msisdn", account);
        map.put("sendType", "1");
        // The code request passes true as the first toRequestBody argument, while login and the
        // lookup pass false.
        mPresenter.sendSafetyCode(CommonUtil.toRequestBody(true, map));
    }

    public void login(String account, String safety_code) {
        map.clear();
        map.put("mobile", account);
        map.put("code", safety_code);
        mPresenter.onLogin(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onSendSafetyCodeSuccess() {

    }

    @Override
    public void onLoginSuccess(Object o) {
        // The login flag and phone number are saved before the payload is inspected, so they are
        // stored even when the lookup path is taken.
        SPUtils.putBoolean(LoginActivity.this, "login_success", true);
        SPUtils.putString(LoginActivity.this, "login_phone_no", account);
        if (o != null) {
            // Serialising to JSON and parsing the result back lets any response type, map or bean,
            // be read by key.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(o));
            // No write is made for a missing key, so any value stored earlier under that key
            // stays.
            if (jsonObject.containsKey("openid")) {
                SPUtils.putString(LoginActivity.this, "open_id", jsonObject.getString("openid"));
            }
            if (jsonObject.containsKey("username")) {
                SPUtils.putString(LoginActivity.this, "nick_name", jsonObject.getString("username"));
            }
            Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
            launchActivity(mainIntent);
            // Finishing through killMyself after the launch also cancels the countdown.
            killMyself();
        } else {
            // A null result triggers the lookup by mobile, and that lookup ends in
            // onGetUserInfoByMobile.
            getUserInfoByMobile();
        }
    }


    private void getUserInfoByMobile() {
        map.clear();
        map.put("mobile", account);
        mPresenter.getUserInfoByMobile(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetUserInfoByMobile(Object o) {
        if (o != null) {
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(o));
            if (jsonObject.containsKey("openid")) {
                SPUtils.putString(LoginActivity.this, "open_id", jsonObject.getString("openid"));
            }
            // The lookup response is read for "nickname", where the login response is read for
            // "username". Both end up under "nick_name".
            if (jsonObject.containsKey("nickname")) {
                SPUtils.putString(LoginActivity.this, "nick_name", jsonObject.getString("nickname"));
            }
        }
        // Unlike onLoginSuccess, this opens MainActivity even when the lookup result is null.
        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
        launchActivity(mainIntent);
        killMyself();
    }
}
