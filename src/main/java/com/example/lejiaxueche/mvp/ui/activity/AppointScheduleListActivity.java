/*
 * Shows a student's appointment schedules for the subject passed in the launching intent, split
 * into two tabs whose index sets the query type. Each tab change, successful cancellation or
 * NoticeEvent of type 8 rebuilds a request from the shared map and sends it through the presenter.
 * The presenter answers in onGetScheduleList, which fills the adapter and keeps the list that the
 * row click handlers index into. Row buttons open the appointment-code dialog or the evaluation
 * screen, ask for a cancel reason and send a cancellation, or offer to dial the teacher's number.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAppointScheduleListComponent;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.presenter.AppointScheduleListPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CancelDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class AppointScheduleListActivity extends BaseActivity<AppointScheduleListPresenter> implements AppointScheduleListContract.View {
    @BindView(R.id.tv_page_title)
    ImageView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.rv_appointed)
    RecyclerView rvAppointed;

    private SimulatorAdapter<AppointScheduleBean> simulatorAdapter;
    /**
     * One map is reused for every request, so each builder clears it first; otherwise cancel keys
     * would leak into the list query and list keys into the cancel request.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * 0 is the in-progress tab and 1 the completed tab; the value is sent in the query and also
     * copied onto every returned bean's status.
     */
    private int type = 0;
    /**
     * Holds the last non-empty result; click handlers look items up here by adapter position.
     */
    private List<AppointScheduleBean> recordBeans;
    private String subject;//科目

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAppointScheduleListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_appoint_schedule_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; it is put unchanged into every list query body.
        subject =getIntent().getStringExtra("subject");
        // The adapter must exist before the first fetch, because the response is delivered into
        // it.
        initAdapter();

        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Tab index 1 maps to type 0, and any other index maps to type 1; each tap
                // refetches with the new type.
                if (index == 1) {
                    //进行中
                    type = 0;
                } else {
                    //已完成
                    type = 1;
                }
                getAppointScheduleList();
            }
        });
        getAppointScheduleList();
    }

    private void initAdapter() {
        // Starts with no data; rows arrive only through onGetScheduleList.
        simulatorAdapter = new SimulatorAdapter<>(this, R.layout.item_appointed_list, null);
        rvAppointed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAppointed.setAdapter(simulatorAdapter);

        simulatorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three child view ids decide the action: the code button, the cancel button
                // and the phone icon.
                if (view.getId() == R.id.btn_appoint_code) {//预约码 退款码
                    doLeftOperation(recordBeans.get(position));
                }else  if (view.getId() == R.id.btn_cancel) {//取消原因

                    CancelDialog.OnOKClick onClick = new CancelDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog cancelDialog, String cancelReason) {
                            // The reason dialog is closed before the cancel request goes out;
                            // onCancelSuccess then reloads the list.
                            cancelDialog.dismiss();
                            cancelAI(cancelReason, position);
                        }
                    };
                    new CancelDialog(AppointScheduleListActivity.this, onClick).show();
                } else if (view.getId() == R.id.iv_phone) {//打教练电话
                    doDial(recordBeans.get(position).getTeacherMsisdn());
                }
            }
        });
    }
    /**
     * 预约码功能
     */

    private void doLeftOperation(AppointScheduleBean item) {
        /*标记为预约中，并且是AI模拟的*/
        if (item.getStatus() == 0 && TextUtils.equals(item.getCourseType(), "1")) {
            // The dialog is built for the reservation id but shown only when reserveFlag is "0" or
            // "1".
            AppointCodeDialog dialog = new AppointCodeDialog(AppointScheduleListActivity.this, item.getReserveId());
            //未发送正常有效的预约码，点击显示预约码 弹框为：（未发送固定的AI预约码、发送的模拟仿真预约码无效的）
            if (TextUtils.equals(item.getReserveFlag(), "0") || TextUtils.equals(item.getReserveFlag(), "1")) {
                dialog.show();
            }
        }

        // Status here is the tab type stamped in onGetScheduleList. For example, a completed-tab
        // item with reserveFlag "2" and evaluateFlag 0 opens the evaluation screen, with the bean
        // passed under the "AppointScheduleBean" extra.
        if (item.getStatus() == 1 && !TextUtils.equals(item.getReserveFlag(), "3") && item.getEvaluateFlag() == 0) {

            Intent intent = new Intent(this, AIEvaluateActivity.class);
            intent.putExtra("AppointScheduleBean", item);
            launchActivity(intent);
        }

        /*标记为完成，但没有退款*/
        if (item.getStatus() == 1 && !TextUtils.equals(item.getReserveFlag(), "3") && item.getEvaluateFlag() != 0) {
            if (TextUtils.equals(item.getCourseType(), "1")) {
            }
        }
    }

    /**
     * 拨打电话
     */
    private void doDial(final String teacherMsisdn) {
        // The confirmation text embeds the teacher's number; the cancel callback has an empty
        // body.
        CommonDialog dialog = new CommonDialog(this, "", "拨打 " + teacherMsisdn + "?【仅为模拟】", "取消", "确定", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialogInt) {
            }
        }, new CommonDialog.OnOKClick() {
            @Override
            public void onClick(Dialog commonDialog) {
                //取消对话框
                commonDialog.dismiss();
                //跳转到拨打电话页面
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacherMsisdn));
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                startActivity(dialIntent);
            }
        });
        dialog.show();
    }

    private void cancelAI(String cancelReason, int position) {
        map.clear();
        // The cancellation is keyed by the reservation id of the tapped row, together with the
        // reason typed in the dialog.
        map.put("reserveId", recordBeans.get(position).getReserveId());
        map.put("cancelReason", cancelReason);
        mPresenter.cancelAI(CommonUtil.toRequestBody(false, map));
    }

    private void getAppointScheduleList() {
        map.clear();
        // Paging values are fixed, and no later page is requested from this screen.
        map.put("limit", 7);
        map.put("offsize", 1);
        // Filter fields are nested under "body": the student id from preferences (default ""), the
        // current tab type and the subject.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("stuId", SPUtils.getString(this, "stu_id", ""));
        jsonObject.put("type", type);
        jsonObject.put("subject", subject);
        map.put("body", jsonObject);
        mPresenter.getAppointScheduleList(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the presenter's message as a toast.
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
    public void onGetScheduleList(List<AppointScheduleBean> scheduleBeans) {
        // A non-empty result replaces the rows and overwrites each status with the current type. A
        // null or empty result clears any rows left from the previous query, so a tab with no
        // items shows an empty list, while recordBeans keeps the older list.
        if (scheduleBeans != null && scheduleBeans.size() > 0) {
            recordBeans = scheduleBeans;
            for (int i = 0; i < scheduleBeans.size(); i++) {
                scheduleBeans.get(i).setStatus(type);
            }
            // BaseQuickAdapter's setNewInstance adopts this list instance as its data.
            simulatorAdapter.setNewInstance(scheduleBeans);
        } else if (simulatorAdapter.getData() != null && simulatorAdapter.getData().size() > 0) {
            simulatorAdapter.getData().clear();
            simulatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelSuccess() {
        // Reloads with the current type so the cancelled appointment's new state is shown.
        getAppointScheduleList();
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        // The title image acts as a back button and closes the screen.
        killMyself();
    }

    @Subscriber
    public void onEvent(@Nullable Object event) {
        if (event instanceof NoticeEvent) {
            // Only NoticeEvent objects of type 8 trigger a reload; other events are ignored.
            if (((NoticeEvent) event).type == 8) {
                getAppointScheduleList();
            }
        }
    }
}
