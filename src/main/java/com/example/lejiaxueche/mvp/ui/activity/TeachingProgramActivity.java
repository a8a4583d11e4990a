/*
 * Shows the teaching-program menu, a fixed list of nine icon-and-label items in a three-column
 * grid, built by initMenu when initData runs. Tapping an item starts TeachingContentActivity with
 * the tapped index as the string extra "position". That screen parses the index to pick an entry
 * from its JSON data, so the item order here has to match the entry order there. The other View
 * contract methods forward to ArmsUtils or finish the activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.di.component.DaggerTeachingProgramComponent;
import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.presenter.TeachingProgramPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TeachingProgramActivity extends BaseActivity<TeachingProgramPresenter> implements TeachingProgramContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_teaching_program)
    RecyclerView rvTeachingProgram;

    /**
     * Menu items in display order. Each item's index is the position sent to
     * TeachingContentActivity.
     */
    private List<NormalMenuBean> teachingList;
    private NormalMenuAdapter teachingAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeachingProgramComponent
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
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_teaching_program;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("教学大纲");
        initMenu();
    }

    private void initMenu() {
        // Created on the first call and cleared on later calls, so calling initMenu again still
        // yields exactly nine items, never eighteen.
        if (teachingList == null) {
            teachingList = new ArrayList<>();
        } else {
            teachingList.clear();
        }
        teachingList.add(new NormalMenuBean(R.mipmap.safety_belt, "安全带"));
        teachingList.add(new NormalMenuBean(R.mipmap.ignition_switch, "点火开关"));
        teachingList.add(new NormalMenuBean(R.mipmap.steering_wheel, "方向盘"));
        teachingList.add(new NormalMenuBean(R.mipmap.clutch, "离合器"));
        teachingList.add(new NormalMenuBean(R.mipmap.accelerator_pedal, "加速踏板"));
        teachingList.add(new NormalMenuBean(R.mipmap.brake_pedal, "制动踏板"));
        teachingList.add(new NormalMenuBean(R.mipmap.parking_braking, "驻车制动"));
        teachingList.add(new NormalMenuBean(R.mipmap.seatback_adjust, "座椅调整"));
        teachingList.add(new NormalMenuBean(R.mipmap.rearview_mirror, "后视镜"));
        // NormalMenuAdapter gets the list and the item_teaching_program row layout. In the
        // three-column grid the nine items fill three rows.
        teachingAdapter = new NormalMenuAdapter(this, R.layout.item_teaching_program, teachingList);
        rvTeachingProgram.setLayoutManager(new GridLayoutManager(this, 3));
        rvTeachingProgram.setAdapter(teachingAdapter);
        teachingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(TeachingProgramActivity.this, TeachingContentActivity.class);
                // The int index is sent as a String because TeachingContentActivity reads it with
                // getStringExtra and Integer.parseInt. For example, the third item, in row one,
                // column three, sends "2".
                intent.putExtra("position", position + "");
                launchActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Rejects a null intent through Preconditions before ArmsUtils starts the activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the title click handler once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
