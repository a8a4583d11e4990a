/*
 * Runs the app's four-tab home screen and the privacy and update checks on start. initData sends a
 * user with no stored login flag to LoginActivity and finishes. Otherwise it shows the privacy
 * dialog on first run or starts the version check, then opens the tab named by the "index" extra.
 * The version request's success callback fills the appUpdateBean field, and crateUIData and the
 * custom version dialog read that field later. switchTo keeps one instance of each tab fragment in
 * the FragmentManager and shows one while hiding the others.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMainComponent;
import com.example.lejiaxueche.mvp.contract.MainContract;
import com.example.lejiaxueche.mvp.presenter.MainPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.BaseDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.fragment.CommunityFragment;
import com.example.lejiaxueche.mvp.ui.fragment.DrivingExamFragment;
import com.example.lejiaxueche.mvp.ui.fragment.MineFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SignUpFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Static, so every instance of this activity shares the last tab index; initData and
     * onNewIntent overwrite it from the "index" extra.
     */
    private static int index = 0;
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.rbThird)
    RadioButton rbThird;
    @BindView(R.id.rbForth)
    RadioButton rbForth;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.ll_mainpage)
    LinearLayout llMainpage;

    private Intent intent;
    private SignUpFragment signUpFragment;
    private DrivingExamFragment drivingExamFragment;
    private CommunityFragment communityFragment;
    private MineFragment mineFragment;
    /**
     * Returns null until switchTo has run once, because fm is fetched lazily there.
     */
    public FragmentManager getFm() {
        return fm;
    }
    private FragmentManager fm;
    /**
     * switchTo replaces this on every call, and reSetUI hides fragments through it, so reSetUI
     * only works while a switchTo transaction is open.
     */
    private FragmentTransaction transaction;
    //上次点击返回按键时刻的系统时间
    private  long lastClickTime = 0;

    private AppUpdateBean appUpdateBean;
    private DownloadBuilder builder;

    private Map<String,Object> map = new HashMap<>();
    private HttpParams httpParams = new HttpParams();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
               .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without the "login_success" flag the user goes to the login screen; return stops here so
        // no dialog or tab is set up on the finishing activity.
        if (!SPUtils.getBoolean(this, "login_success", false)) {
            launchActivity(new Intent(this, LoginActivity.class));
            killMyself();
            return;
        }
        // Both parameters go in before either branch below, because queryAppVersion sends this
        // same object whether it runs now or later from the privacy dialog.
        httpParams.put("appType","android");
        //当前APP版本号获取
        httpParams.put("versionNumber", CommonUtil.getVersionName(this));
        intent = getIntent();

        //第一次启动在隐私政策弹窗点击“同意”之后，进行检查版本
        if (SPUtils.getBoolean(this, "FirstRun", true)){
            showWarnDialog();
        }else {
            queryAppVersion();
        }
        index = intent.getIntExtra("index", 0);
        switchTo(index);
    }

    /**
     * 版本更新检查
     */
    private void queryAppVersion() {
        //利用AllenVersionChecker发起请求并进行更新弹窗提示
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://api.update-server.example//queryAppVersion")
                .setRequestParams(httpParams)
                .setRequestMethod(HttpRequestMethod.POSTJSON)
                .request(new RequestVersionListener() {

                    // The response text is parsed, re-serialized and parsed again into a fastjson
                    // JSONObject; if it has a "data" key, Gson maps that object onto AppUpdateBean
                    // and stores it in the field. UIData is returned only when the bean exists and
                    // isResult() is true; otherwise null goes back to the checker.
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {

                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(JSON.parse(result)));
                        if (jsonObject.containsKey("data")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            appUpdateBean = gson.fromJson(data.toJSONString(), AppUpdateBean.class);                        }
                        if (appUpdateBean!=null&&appUpdateBean.isResult()){
                            return crateUIData();
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // These settings go on the builder that request(...) returned and must come before
        // executeMission, which starts the request; the APK is saved under QLJ/APKPATH in external
        // storage.
        builder.setCustomVersionDialogListener(createCustomDialogTwo())
                .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                .setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/QLJ/APKPATH");
        builder.executeMission(this);
    }

    /**
     * 显示隐私政策说明
     */
    private void showWarnDialog(){
        // The cancel button ends the whole process through System.exit(0), so the app can't be
        // used without agreeing; the agree button stores the flag, dismisses the dialog and starts
        // the check that initData skipped.
        CommonDialog warningDialog = new CommonDialog(
                this, "隐私政策", getResources().getString(R.string.secret), "暂不使用",
                "同意", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {
                System.exit(0);
            }
        }, new CommonDialog.OnOKClick() {

            /**
             * 同意后进行版本检查
             */
            @Override
            public void onClick(Dialog dialog) {
                //点击同意弹出隐私政策后点击“同意”之后则返回不再弹出
                SPUtils.putBoolean(MainActivity.this,"FirstRun",false);
                dialog.dismiss();
                queryAppVersion();
            }
        });
        warningDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity gets a new intent, its "index" extra replaces the static index and
        // selects that tab; if the extra is missing, the first tab (0) is shown.
        index = intent.getIntExtra("index", 0);
        switchTo(index);
    }

    @Override
    public void onQueryAppVersion(AppUpdateBean appUpdateBean){
        boolean result = appUpdateBean.isResult();
        showMessage("调用更新接口成功");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 自定义下载进度弹出框
     */
    @NonNull
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        // The download dialog is a BaseDialog built from custom_download_layout; updateUI then
        // pushes each progress value to its bar and, through the versionchecklib_progress string,
        // to its label.
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                return new BaseDialog(context, R.style.dialogTransparent, R.layout.custom_download_layout);

            }


            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }


        };
    }

    /**
     * Only called from onRequestVersionSuccess after appUpdateBean was found non-null with a true
     * result. The title comes from resources, while the download URL and message come from the
     * bean's update DTO.
     */
    private UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.update_title));
        uiData.setDownloadUrl(appUpdateBean.getAppUpdateDto().getUrl());
        uiData.setContent(appUpdateBean.getAppUpdateDto().getContent());
        return uiData;
    }

    private CustomVersionDialogListener createCustomDialogTwo() {
        // The DTO's type string picks the layout. "1" gives custom_dialog_one_layout set not
        // cancelable, so back and outside taps can't close it. Any other value, null included,
        // gives custom_dialog_two_layout. In both cases tv_msg shows the content that crateUIData
        // put into versionBundle.
        return (context, versionBundle) -> {
            BaseDialog baseDialog;
            if (TextUtils.equals(appUpdateBean.getAppUpdateDto().getType(),"1")){
                baseDialog = new BaseDialog(context,R.style.dialogTransparent,R.layout.custom_dialog_one_layout);
                TextView tv_msg = baseDialog.findViewById(R.id.tv_msg);
                tv_msg.setText(versionBundle.getContent());
                baseDialog.setCancelable(false);
            }else {
                baseDialog = new BaseDialog(context,R.style.dialogTransparent,R.layout.custom_dialog_two_layout);
                TextView tv_msg = baseDialog.findViewById(R.id.tv_msg);
                tv_msg.setText(versionBundle.getContent());
            }

            return baseDialog;
        };
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Example: a first switchTo(2) finds no tagged fragments, so it adds all four to ll_mainpage,
     * hides them, shows the community fragment and selects rbThird, all in one commit. Later calls
     * find the fragments by tag and only change which one is visible. An index outside 0 to 3 adds
     * any missing fragments but changes no visibility or selection.
     */
    public void switchTo(int index) {
        if (fm == null) fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        //优先复用fragmentManager中已存在的同tag fragment，避免重复add
        if ((signUpFragment = (SignUpFragment) fm.findFragmentByTag("sign_up")) == null) {
            signUpFragment = SignUpFragment.newInstance();
            transaction.add(R.id.ll_mainpage, signUpFragment, "sign_up");
        }
        if ((drivingExamFragment = (DrivingExamFragment) fm.findFragmentByTag("driving_test")) == null) {
            drivingExamFragment = DrivingExamFragment.newInstance();
            transaction.add(R.id.ll_mainpage, drivingExamFragment, "driving_test");
        }
        if ((communityFragment = (CommunityFragment) fm.findFragmentByTag("community")) == null) {
            communityFragment = CommunityFragment.newInstance();
            transaction.add(R.id.ll_mainpage, communityFragment, "community");
        }
        if ((mineFragment = (MineFragment) fm.findFragmentByTag("mine")) == null) {
            mineFragment = MineFragment.newInstance();
            transaction.add(R.id.ll_mainpage, mineFragment, "mine");
        }

        switch (index) {
            case 0:
                reSetUI();
                transaction.show(signUpFragment);
                rbFirst.setSelected(true);
                break;
            case 1:
                reSetUI();
                transaction.show(drivingExamFragment);
                rbSecond.setSelected(true);
                break;
            case 2:
                reSetUI();
                transaction.show(communityFragment);
                rbThird.setSelected(true);
                break;
            case 3:
                reSetUI();
                transaction.show(mineFragment);
                rbForth.setSelected(true);
                break;
        }
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, for example when onNewIntent arrives while it is stopped, where commit()
        // would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The four fragment fields must already be filled, and switchTo fills them before it calls
     * this.
     */
    private void reSetUI() {
        transaction.hide(signUpFragment);
        transaction.hide(drivingExamFragment);
        transaction.hide(communityFragment);
        transaction.hide(mineFragment);
        rbFirst.setSelected(false);
        rbSecond.setSelected(false);
        rbThird.setSelected(false);
        rbForth.setSelected(false);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: the first back press, with lastClickTime at 0, gives a huge gap, so only the
        // warning toast shows. A second press 1500 ms later falls inside the 0 to 2000 ms window
        // and exits the app. Every press resets lastClickTime.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();//获取系统时间
            long timeD = currentTime - lastClickTime;//获取此次点击间隔
            if (0 < timeD && timeD < 2000) { //2秒内再次选择视为确认退出
                ArmsUtils.exitApp();
            } else {
                ToastUtil.warning(this,"再按一次退出");
            }
            lastClickTime = currentTime;//更新lastClickTime
        }
        // Returns false for every key, back included, without calling super.onKeyDown.
        return false;
    }

    @OnClick({R.id.rbFirst, R.id.rbSecond, R.id.rbThird, R.id.rbForth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbFirst:
                switchTo(0);
                break;
            case R.id.rbSecond:
                switchTo(1);
                break;
            case R.id.rbThird:
                switchTo(2);
                break;
            case R.id.rbForth:
                switchTo(3);
                break;
        }
    }
}
