/*
 * Collects a class choice and the applicant's details, then hands them to the payment screen.
 * initData pre-fills the phone number, wires up the class list and its single-choice tap handler,
 * and asks SignUpNowPresenter for the class types of the school in the extra. onGetSignUpClassType
 * flattens every group's classes into one list. The sign-up button checks the fields in a fixed
 * order. Only when every check passes does it start PaySureActivity with the chosen class, its
 * school id, the applicant data and the fee. selectedBean is the state that the tap handler and
 * the button share.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSignUpNowComponent;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.presenter.SignUpNowPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SignUpClassTypeAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 立即报名: choose a class type of the school ("school_id", all schools when null), enter name, ID
 * number and phone, then pay the deposit (the class's enrollFee) in PaySureActivity.
 */
public class SignUpNowActivity extends BaseActivity<SignUpNowPresenter> implements SignUpNowContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_class_type)
    RecyclerView rvClassType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;

    private SignUpClassTypeAdapter classTypeAdapter;
    /**
     * The one class ticked in the list. It is null until the first tap, and the sign-up button
     * refuses to continue while it is null.
     */
    private ClassTypeBean.ClassInfoBean selectedBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignUpNowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sign_up_now;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("立即报名");
        // Pre-filled with the phone number stored at login, or left empty when none is stored.
        etPhone.setText(SPUtils.getString(this, "login_phone_no", ""));
        classTypeAdapter = new SignUpClassTypeAdapter(this, null);
        rvClassType.setLayoutManager(new LinearLayoutManager(this));
        rvClassType.setAdapter(classTypeAdapter);
        // This is an item-child listener, so it fires for taps on child views rather than on whole
        // rows.
        classTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The old tick is cleared before the new one is set, so at most one class is selected.
            // Tapping the selected class again leaves it selected.
            if (selectedBean != null) selectedBean.setSelected(false);
            selectedBean = classTypeAdapter.getData().get(position);
            selectedBean.setSelected(true);
            // setPosition tells the adapter which row to draw as chosen.
            classTypeAdapter.setPosition(position);
        });
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", getIntent().getStringExtra("school_id"));
        mPresenter.getSignUpClassType(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSignUpClassType(List<ClassTypeBean> classTypeBeans) {
        List<ClassTypeBean.ClassInfoBean> classInfoBeans = new ArrayList<>();
        // Groups are joined in reply order; for example, groups of 2 and 3 classes give one list
        // of 5 rows.
        for (ClassTypeBean classTypeBean : classTypeBeans) classInfoBeans.addAll(classTypeBean.getClassInfo());
        classTypeAdapter.setNewInstance(classInfoBeans);
    }

    @OnClick({R.id.tv_page_title, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_page_title) {
            killMyself();
            return;
        }
        // IDCardValidate returns a message string. It runs on every tap, even when an earlier
        // check below fails.
        String idCardCheck = CommonUtil.IDCardValidate(etIdCard.getText().toString());
        // Checks stop at the first failure: class, then a non-blank name, then the ID card, then
        // the phone number.
        if (selectedBean == null) {
            showMessage("请选择班型");
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("请填写姓名");
        } else if (!TextUtils.equals(idCardCheck, "身份证号码无误")) {
            showMessage(idCardCheck);
        } else if (!CommonUtil.isMobile(etPhone.getText().toString())) {
            showMessage("手机号输入错误");
        } else {
            Intent intent = new Intent(this, PaySureActivity.class);
            intent.putExtra("selectedBean", selectedBean);
            // The school id comes from the chosen class, not from the school_id extra used for the
            // query.
            intent.putExtra("schoolId", selectedBean.getSchoolId());
            // The name is sent trimmed, while the ID card and phone number are passed as typed.
            intent.putExtra("userName", etName.getText().toString().trim());
            intent.putExtra("userIdCard", etIdCard.getText().toString());
            intent.putExtra("userPhoneNo", etPhone.getText().toString());
            // enrollFee goes through roundByScale with scale 2 and is sent as totalPrice.
            intent.putExtra("totalPrice", BigDecimalUtils.roundByScale(selectedBean.getEnrollFee(), 2));
            intent.putExtra("showBasic", true);
            launchActivity(intent);
        }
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
}
