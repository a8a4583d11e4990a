/*
 * Collects a user's review of a school whose id and name arrive as intent extras, and sends it
 * through the presenter. Choosing a star rating fills the label grid with one of three fixed label
 * sets, and toggled labels are joined into labelCodes. The three radio groups store 5, 3 or 1
 * points each. Picked or shot images go into listUrl ahead of a trailing empty placeholder. On
 * commit, each image is uploaded separately and onUploadOnlyImagesSuccess gathers the returned
 * URLs; once every image has one, initCommit builds the request map, and the success callback
 * posts a NoticeEvent and closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LabelsStateBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerWriteSchoolEvaluateComponent;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.presenter.WriteSchoolEvaluatePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateLabelsAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.ImageDragAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * @Description: 写驾校评论
 */

public class WriteSchoolEvaluateActivity extends BaseActivity<WriteSchoolEvaluatePresenter> implements WriteSchoolEvaluateContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;
    @BindView(R.id.et_user_adjugment)
    EditText etUserAdjugment;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_textLength)
    TextView tvTextLength;
    @BindView(R.id.rb_score)
    RatingBar rbScore;
    @BindView(R.id.rb_teachService_good)
    RadioButton rbTeachServiceGood;
    @BindView(R.id.rb_teachService_mid)
    RadioButton rbTeachServiceMid;
    @BindView(R.id.rb_teachService_bad)
    RadioButton rbTeachServiceBad;
    @BindView(R.id.tab_menu_teachService)
    RadioGroup tabMenuTeachService;
    @BindView(R.id.rb_environment_good)
    RadioButton rbEnvironmentGood;
    @BindView(R.id.rb_environment_mid)
    RadioButton rbEnvironmentMid;
    @BindView(R.id.rb_environment_bad)
    RadioButton rbEnvironmentBad;
    @BindView(R.id.tab_menu_environment)
    RadioGroup tabMenuEnvironment;
    @BindView(R.id.rb_learnSpeed_good)
    RadioButton rbLearnSpeedGood;
    @BindView(R.id.rb_learnSpeed_mid)
    RadioButton rbLearnSpeedMid;
    @BindView(R.id.rb_learnSpeed_bad)
    RadioButton rbLearnSpeedBad;
    @BindView(R.id.tab_menu_learnSpeed)
    RadioGroup tabMenuLearnSpeed;

    /**
     * Request fields for one submission; initCommit clears and refills it on each submit.
     */
    private Map<String, Object> map = new HashMap<>();

    private String school_id;
    private String school_name;
    private EvaluateLabelsAdapter evaluateLabelsAdapter;
    private ImageDragAdapter imageAdapter;
    /**
     * Texts of the currently selected labels, rebuilt in adapter order after every toggle.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Single list reused by all three label sets; each initLabels method clears and refills it, so
     * earlier selection flags are dropped.
     */
    private List<LabelsStateBean> labelsStateBeans = new ArrayList<>();
    /**
     * Stays null until a label is toggled, and is set back to null whenever the rating changes.
     */
    private String labelCodes;
    private float score;
    private BottomDialog bottomDialog;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * The three aspect scores stay 0 until their group is tapped, then hold 5, 3 or 1 as set in
     * onViewClicked.
     */
    private int teachService;
    private int environment;
    private int learnSpeed;

    /**
     * Holds the chosen image paths followed by one empty string, which the grid shows as the
     * add-image cell, so the image count is always size() - 1.
     */
    private List<String> listUrl = new ArrayList<>();//获取图片路径的list，用于显示
    private List<String> listUploadUrl = new ArrayList<>();//获取图片上传成功后保存服务器url的list，用于提交

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component so the presenter (mPresenter) is injected before initData
        // runs.
        DaggerWriteSchoolEvaluateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the content below
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The base activity inflates this layout id, and the @BindView fields are bound from it.
        return R.layout.activity_write_school_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取驾校id和名称
        Intent intent = getIntent();
        // Either extra can be null if the caller left it out; school_id goes into the request
        // unchanged.
        school_id = intent.getStringExtra("school_id");
        school_name = intent.getStringExtra("school_name");
        tvPageTitle.setText("评价");
        tvSchoolName.setText(school_name);

        // initAdapter must run before initScore, because the rating listener refills
        // evaluateLabelsAdapter. The dialog is built here before any image cell can be tapped.
        initAdapter();
        initEdit();
        initScore();

        initBottomDialog();
    }

    private void initAdapter() {

        // Labels are laid out three per row; six labels per set fill two rows.
        rvLabels.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data, so the grid stays empty until a rating is chosen.
        evaluateLabelsAdapter = new EvaluateLabelsAdapter(this,null);
        rvLabels.setAdapter(evaluateLabelsAdapter);

        evaluateLabelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the tapped label's selection flag.
                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }

                // Rebuilt from scratch so a deselected label drops out; strings follows adapter
                // order, not tap order.
                strings.clear();

                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()){
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                // Joins the selected texts with ',' as the separator for the labelCodes request
                // field.
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });

        // A tap on a child view of a label cell toggles it exactly as a tap on the cell does.
        evaluateLabelsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (evaluateLabelsAdapter.getData().get(position).isSelected()) {
                    evaluateLabelsAdapter.getData().get(position).setSelected(false);
                } else {
                    evaluateLabelsAdapter.getData().get(position).setSelected(true);
                }

                strings.clear();

                for (int i = 0; i < evaluateLabelsAdapter.getData().size(); i++) {
                    if (evaluateLabelsAdapter.getData().get(i).isSelected()){
                        strings.add(evaluateLabelsAdapter.getData().get(i).getLabels());
                    }
                }
                labelCodes = CommonUtil.listToString(strings, ',');
            }
        });

        // Resets to the placeholder alone, so the image grid starts with just the add cell.
        listUrl.clear();



        listUrl.add("");
        imageAdapter = new ImageDragAdapter(listUrl,this);

        // Four image cells per row; nine images plus the placeholder fill three rows.
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry at the tapped position, then redraws the grid.
                imageAdapter.getData().remove(position);
                imageAdapter.notifyDataSetChanged();
                // A size of 1 means only the placeholder is left, so the description hint comes
                // back.
                if (listUrl.size() > 1) {
                    llDesc.setVisibility(View.GONE);
                } else {
                    llDesc.setVisibility(View.VISIBLE);

                }
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The picker dialog opens only when the tapped cell is the empty placeholder and
                // the list holds fewer than 10 entries (9 images). A tap on the placeholder of a full
                // list shows the limit message.
                if (TextUtils.isEmpty(imageAdapter.getData().get(position)) && listUrl.size() < 10) {
                    bottomDialog.show();
                }else if (TextUtils.isEmpty(imageAdapter.getData().get(position))) {
                    showMessage("最多只能上传9张图片");
                }
            }
        });

    }

    private void initBottomDialog() {

        list.add("从手机相册选择");
        list.add("拍照");

        // Position 0 opens the album picker and position 1 opens the camera, matching the order of
        // list.
        bottomDialog = new BottomDialog(this, list, "",
                new BottomDialog.ItemClick() {
                    @Override
                    public void onItemClick(Dialog dialog, int position) {
                        switch (position) {
                            case 0:
                                toPhoto();
                                bottomDialog.dismiss();
                                break;
                            case 1:
                                toShoot();
                                bottomDialog.dismiss();
                                break;
                        }
                    }
                }, true);

    }

    /**
     * Opens the camera with cropping off; the result comes back to onActivityResult as request
     * 1002.
     */
    private void toShoot() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .cropSize(1,1,200,200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }

    private void toPhoto() {
        // 自由配置选项
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(ArmsUtils.getColor(this, R.color.color_red))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(ArmsUtils.getColor(this, R.color.color_red))
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(ArmsUtils.getColor(this, R.color.color_red))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, 1001);
    }

    /**
     * Each initLabels method hands the refilled shared list to the adapter and redraws it, so
     * every label starts unselected.
     */
    private void initLabelsLow() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务差", false));
        labelsStateBeans.add(new LabelsStateBean("隐形收费", false));
        labelsStateBeans.add(new LabelsStateBean("练车难", false));
        labelsStateBeans.add(new LabelsStateBean("车辆破旧", false));
        labelsStateBeans.add(new LabelsStateBean("通过率低", false));
        labelsStateBeans.add(new LabelsStateBean("场地不正规", false));

        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }

    private void initLabelsMid() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务一般", false));
        labelsStateBeans.add(new LabelsStateBean("练车难", false));
        labelsStateBeans.add(new LabelsStateBean("收费中等", false));
        labelsStateBeans.add(new LabelsStateBean("通过率低", false));
        labelsStateBeans.add(new LabelsStateBean("有接送", false));
        labelsStateBeans.add(new LabelsStateBean("隐形收费", false));

        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }

    private void initLabelsHigh() {
        labelsStateBeans.clear();
        labelsStateBeans.add(new LabelsStateBean("服务好", false));
        labelsStateBeans.add(new LabelsStateBean("收费透明", false));
        labelsStateBeans.add(new LabelsStateBean("车辆整洁", false));
        labelsStateBeans.add(new LabelsStateBean("约课方便", false));
        labelsStateBeans.add(new LabelsStateBean("通过率高", false));
        labelsStateBeans.add(new LabelsStateBean("有接送", false));


        evaluateLabelsAdapter.setNewInstance(labelsStateBeans);
        evaluateLabelsAdapter.notifyDataSetChanged();
    }

    private void initEdit() {
        // Only afterTextChanged does anything; the other two callbacks are empty.
        etUserAdjugment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 300; for example, 12 characters shows "12/300".
                tvTextLength.setText(editable.length() + "/300");
            }
        });
    }

    /**
     * A RatingBar progress drawable is a LayerDrawable whose third layer (index 2) draws the
     * filled stars, so only those are tinted.
     */
    private void initScore() {

        //改变评分星星的颜色
        LayerDrawable stars = (LayerDrawable) rbScore.getProgressDrawable();
        //已选中star
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);


        rbScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Kept as a float, so half-star values such as 3.5 are sent in the score field.
                score = rating;

                // The label grid is revealed only once a rating exists.
                rvLabels.setVisibility(View.VISIBLE);
                // Ratings below 3 show the low label set, ratings from 3 up to but not including 4
                // show the mid set, and 4 or more show the high set. For example, 2.5 gives low,
                // 3.5 gives mid and 4.0 gives high. Each change rebuilds the labels, all
                // unselected, so no label is chosen any more.
                labelCodes = null;
                if (score < 3) {
                    initLabelsLow();
                } else if (score < 4) {
                    initLabelsMid();
                } else {
                    initLabelsHigh();
                }
            }
        });

    }

    /**
     * Builds and sends the review. labelCodes is null when no label is selected, aspect scores are
     * 0 when untouched, and picturePath is empty when no image was uploaded.
     */
    private void initCommit() {

        map.clear();

        map.put("openid", SPUtils.getString(this,"open_id",""));
        map.put("moduleid", 12314);
        map.put("schoolId", school_id);
        map.put("evaluateContent", etUserAdjugment.getText().toString());
        map.put("isAnonymous", "0");
        map.put("labelCodes", labelCodes);
        map.put("score", score);
        map.put("picturePath", listUploadUrl);
        map.put("teachService", teachService);
        map.put("learnSpeed", learnSpeed);
        map.put("environment", environment);
        map.put("nickname",SPUtils.getString(this,"nick_name",""));

        // CommonUtil.toRequestBody turns the map into the request body passed to the presenter.
        mPresenter.CommitEvaluate(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onCommitEvaluate() {
        showMessage("评论成功!");
        //发送评论成功需要刷新的消息
        EventBus.getDefault().post(new NoticeEvent(6));
        killMyself();
    }

    /**
     * The reSetUI methods clear the selected view state of one group's three buttons, so only the
     * one tapped next is marked. They use setSelected, not setChecked.
     */
    private void reSetUI1() {
        rbTeachServiceGood.setSelected(false);
        rbTeachServiceMid.setSelected(false);
        rbTeachServiceBad.setSelected(false);
    }

    private void reSetUI2() {
        rbEnvironmentGood.setSelected(false);
        rbEnvironmentMid.setSelected(false);
        rbEnvironmentBad.setSelected(false);
    }

    private void reSetUI3() {
        rbLearnSpeedGood.setSelected(false);
        rbLearnSpeedMid.setSelected(false);
        rbLearnSpeedBad.setSelected(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onUploadOnlyImagesSuccess(String imageUrl) {
        listUploadUrl.add(imageUrl);
        // Compares against the image count, leaving out the placeholder. With three images listUrl
        // has size 4, so initCommit runs when the third URL arrives.
        if (listUploadUrl.size() == listUrl.size() - 1) {
            initCommit();
        }
    }

    @OnClick({R.id.tv_page_title, R.id.btn_commit, R.id.rb_teachService_good, R.id.rb_teachService_mid, R.id.rb_teachService_bad, R.id.rb_environment_good, R.id.rb_environment_mid, R.id.rb_environment_bad, R.id.rb_learnSpeed_good, R.id.rb_learnSpeed_mid, R.id.rb_learnSpeed_bad})
    public void onViewClicked(View view) {
        // The title view acts as back, the commit button starts upload or submit, and each radio
        // button sets its aspect to 5, 3 or 1.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_commit:
                upLoadImages();
                break;
            case R.id.rb_teachService_good:
                // Clears the group before marking the tapped button, so that button ends up as the
                // group's only selected one.
                teachService = 5;
                reSetUI1();
                rbTeachServiceGood.setSelected(true);
                break;
            case R.id.rb_teachService_mid:
                teachService = 3;
                reSetUI1();
                rbTeachServiceMid.setSelected(true);
                break;
            case R.id.rb_teachService_bad:
                teachService = 1;
                reSetUI1();
                rbTeachServiceBad.setSelected(true);
                break;
            case R.id.rb_environment_good:
                environment = 5;
                reSetUI2();
                rbEnvironmentGood.setSelected(true);
                break;
            case R.id.rb_environment_mid:
                environment = 3;
                reSetUI2();
                rbEnvironmentMid.setSelected(true);
                break;
            case R.id.rb_environment_bad:
                environment = 1;
                reSetUI2();
                rbEnvironmentBad.setSelected(true);
                break;
            case R.id.rb_learnSpeed_good:
                learnSpeed = 5;
                reSetUI3();
                rbLearnSpeedGood.setSelected(true);
                break;
            case R.id.rb_learnSpeed_mid:
                learnSpeed = 3;
                reSetUI3();
                rbLearnSpeedMid.setSelected(true);
                break;
            case R.id.rb_learnSpeed_bad:
                learnSpeed = 1;
                reSetUI3();
                rbLearnSpeedBad.setSelected(true);
                break;
        }
    }

    /**
     * With only the placeholder present (size <= 1), the review is sent at once with no picture
     * URLs.
     */
    private void upLoadImages() {
        // 没有图片时直接提交评价
        if (listUrl.size() <= 1) {
            initCommit();
            return;
        }
        // Cleared first so the count in onUploadOnlyImagesSuccess starts from zero for this
        // submit.
        listUploadUrl.clear();
        // The bound size() - 1 skips the trailing placeholder.
        for (int i = 0; i < listUrl.size() - 1; i++) {
            // BitmapUtil.compressImage takes the original path, and its returned path is what gets
            // uploaded.
            File file = new File(BitmapUtil.compressImage(listUrl.get(i)));
            // Sends the compressed file as the request body with content type image/jpg.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            // 创建 MultipartBody.Part 实例
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            // Each image goes out as its own request; results come back through
            // onUploadOnlyImagesSuccess.
            mPresenter.uploadOnlyImage(body);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera, or a result without data, leaves the list as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // The album result is a list holding one path (maxNum is 1), and only its first entry is
        // used.
        if (requestCode == 1001) {
            if (listUrl.size() > 0) {
                // Inserting at size() - 1 keeps the placeholder last; for example ["a", ""]
                // becomes ["a", "b", ""].
                listUrl.add(listUrl.size() - 1, data.getStringArrayListExtra("result").get(0));
            }
        } else if (requestCode == 1002) {
            if (listUrl.size() > 0) {
                // The camera returns one path in the "result" string extra, inserted before the
                // placeholder the same way.
                listUrl.add(listUrl.size() - 1, data.getStringExtra("result"));
            }
        }

        // The description hint shows only while no image has been added.
        if (listUrl.size() > 1) {
            llDesc.setVisibility(View.GONE);
        } else {
            llDesc.setVisibility(View.VISIBLE);
        }
        // Hands listUrl back to the adapter and redraws, so the new image appears ahead of the add
        // cell.
        imageAdapter.setNewInstance(listUrl);
        imageAdapter.notifyDataSetChanged();
    }
}
