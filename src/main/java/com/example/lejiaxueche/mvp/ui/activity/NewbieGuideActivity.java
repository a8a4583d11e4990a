/*
 * Shows a fixed newbie guide: the title and two instruction paragraphs get colored or bold spans
 * at hard-coded character offsets, and nineteen remote guide images are loaded into the layout's
 * image views. Dagger supplies the presenter through setupActivityComponent, initView sets up the
 * status bar and returns the layout, and initData fills the views by calling initShow. One ordered
 * URL list feeds both the image loading and onViewClicked, which opens a picture dialog at the
 * tapped image's position in that list. Tapping the page-title view finishes the activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.di.component.DaggerNewbieGuideComponent;
import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.presenter.NewbieGuidePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.ShowPicDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  新手指南
 */
public class NewbieGuideActivity extends BaseActivity<NewbieGuidePresenter> implements NewbieGuideContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_newbie_guide_title)
    TextView tvNewbieGuideTitle;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.iv_find_school_step1)
    ImageView ivFindSchoolStep1;
    @BindView(R.id.iv_find_school_step2)
    ImageView ivFindSchoolStep2;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.iv_sign_up_step1)
    ImageView ivSignUpStep1;
    @BindView(R.id.iv_sign_up_step2)
    ImageView ivSignUpStep2;
    @BindView(R.id.iv_sign_up_step3)
    ImageView ivSignUpStep3;
    @BindView(R.id.iv_sign_up_step4)
    ImageView ivSignUpStep4;
    @BindView(R.id.iv_sign_contract_step1)
    ImageView ivSignContractStep1;
    @BindView(R.id.iv_sign_contract_step2)
    ImageView ivSignContractStep2;
    @BindView(R.id.iv_subject_one_step1)
    ImageView ivSubjectOneStep1;
    @BindView(R.id.iv_subject_one_step2)
    ImageView ivSubjectOneStep2;
    @BindView(R.id.iv_subject_two_step1)
    ImageView ivSubjectTwoStep1;
    @BindView(R.id.iv_subject_two_step2)
    ImageView ivSubjectTwoStep2;
    @BindView(R.id.iv_subject_three_step1)
    ImageView ivSubjectThreeStep1;
    @BindView(R.id.iv_subject_three_step2)
    ImageView ivSubjectThreeStep2;
    @BindView(R.id.iv_subject_four_step1)
    ImageView ivSubjectFourStep1;
    @BindView(R.id.iv_subject_four_step2)
    ImageView ivSubjectFourStep2;
    @BindView(R.id.iv_newbie_guide_commodity)
    ImageView ivNewbieGuideCommodity;
    @BindView(R.id.iv_mine_step1)
    ImageView ivMineStep1;
    @BindView(R.id.iv_mine_step2)
    ImageView ivMineStep2;
    /**
     * Ordered guide image URLs filled by initShow; position i is both the picture loaded into the
     * matching image view and the start index that onViewClicked passes to ShowPicDialog, so
     * inserting or reordering an entry shifts every later index in both places.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the most recently opened dialog; each tap replaces it with a newly built
     * ShowPicDialog.
     */
    private ShowPicDialog showPicDialog;

    /**
     * Builds the Dagger component from the app-wide component and this view, then inject fills
     * this activity's presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewbieGuideComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Keeps content clear of the status bar, colors the bar with colorPrimary and uses dark icons
     * on it; the returned id is this screen's layout.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_newbie_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The page-title view is shown because it doubles as the close control handled in
        // onViewClicked.
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("新手指南");
        initShow();

    }

    /**
     * Runs on the UI thread and returns before the images arrive: Glide loads each URL
     * asynchronously, so an image view stays empty until its download finishes.
     */
    private void initShow() {
        Glide.with(this).load("https://api.driving-guide.example/miniapp/stu/signup/guide/top.jpg").into(ivTitle);
        // The text is 17 characters, so length - 4 = 13: characters 0 to 12 ("NEWBIE GUIDE " with
        // its trailing space) take colorPrimary and the last four Chinese characters become bold;
        // both ranges assume exactly four trailing characters.
        SpannableString spannableString1 = new SpannableString("NEWBIE GUIDE 新手指南");
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                0, spannableString1.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), spannableString1.length() - 4, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNewbieGuideTitle.setText(spannableString1);

        // Offsets are counted against this exact string: 8 to 11 and 18 to 20 color the first two
        // quoted words, and length - 6 to length - 2 (30 to 34 of 36) color the last quoted
        // phrase, leaving out its closing quote and final punctuation; any edit to the text means
        // recounting all three ranges.
        SpannableString spannableString2 = new SpannableString("打开微信，搜索“示例通”小程序，点“我的”，在页面最上方点“立即登录”；");
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                18, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                spannableString2.length() - 6, spannableString2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStep1.setText(spannableString2);

        // Same scheme: 3 to 6 colors the quoted name, 12 to 15 the three characters after 在, and
        // the last range counts back from the end, so it lands on the three characters before 即可
        // whatever the sentence's length, as long as its tail stays unchanged.
        SpannableString spannableString3 = new SpannableString("打开“示例通”小程序，在报名页查找可以线上报名的驾校，可以线上查看场地，点击看场地即可；（如下图）");
        spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
                spannableString3.length() - 11, spannableString3.length() - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvStep2.setText(spannableString3);

        // Guide images; the dialog opens the list at the index of the clicked image
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-1.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-2.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-3.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-4.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-5.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-6.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-7.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-8.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-9.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-10.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-11.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-12.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-13.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-14.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-15.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-16.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-17.png");
        list.add("https://api.driving-guide.example/miniapp/stu/signup/guide/group-51-18.png");
        // Indices map one-to-one onto image views in screen order, with one exception: index 1 is
        // shown both in the first find-school image and in the first sign-up image.
        Glide.with(this).load(list.get(0)).into(ivSignIn);
        Glide.with(this).load(list.get(1)).into(ivFindSchoolStep1);
        Glide.with(this).load(list.get(2)).into(ivFindSchoolStep2);

        // Reuses index 1, so tapping this view opens the dialog on the same picture as the first
        // find-school image.
        Glide.with(this).load(list.get(1)).into(ivSignUpStep1);
        Glide.with(this).load(list.get(3)).into(ivSignUpStep2);
        Glide.with(this).load(list.get(4)).into(ivSignUpStep3);
        Glide.with(this).load(list.get(5)).into(ivSignUpStep4);

        Glide.with(this).load(list.get(6)).into(ivSignContractStep1);
        Glide.with(this).load(list.get(7)).into(ivSignContractStep2);

        Glide.with(this).load(list.get(8)).into(ivSubjectOneStep1);
        Glide.with(this).load(list.get(9)).into(ivSubjectOneStep2);

        Glide.with(this).load(list.get(10)).into(ivSubjectTwoStep1);
        Glide.with(this).load(list.get(11)).into(ivSubjectTwoStep2);

        Glide.with(this).load(list.get(12)).into(ivSubjectThreeStep1);
        Glide.with(this).load(list.get(13)).into(ivSubjectThreeStep2);

        Glide.with(this).load(list.get(14)).into(ivSubjectFourStep1);
        Glide.with(this).load(list.get(15)).into(ivSubjectFourStep2);

        Glide.with(this).load(list.get(16)).into(ivNewbieGuideCommodity);

        Glide.with(this).load(list.get(17)).into(ivMineStep1);
        // Index 18 is the last entry; a view that reads a higher index would throw
        // IndexOutOfBoundsException unless a URL is appended to the list first.
        Glide.with(this).load(list.get(18)).into(ivMineStep2);

    }


    /**
     * This screen has no loading indicator, so presenter calls to show or hide loading do nothing
     * visible.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before asking ArmsUtils to start the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Also reached when the page-title view is tapped.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every tappable view: a guide image opens a ShowPicDialog over the whole
     * URL list, starting at the index of the picture that view shows (the trailing case comments
     * give that index), and the page-title view closes the screen.
     */
    @OnClick({R.id.tv_page_title, R.id.iv_sign_in, R.id.iv_sign_up_step1, R.id.iv_sign_up_step2, R.id.iv_sign_up_step3, R.id.iv_sign_up_step4, R.id.iv_sign_contract_step1, R.id.iv_sign_contract_step2, R.id.iv_subject_one_step1, R.id.iv_subject_two_step1, R.id.iv_subject_three_step1, R.id.iv_subject_four_step2, R.id.iv_newbie_guide_commodity, R.id.iv_mine_step1, R.id.iv_mine_step2, R.id.iv_find_school_step1, R.id.iv_find_school_step2, R.id.iv_subject_one_step2, R.id.iv_subject_two_step2, R.id.iv_subject_three_step2, R.id.iv_subject_four_step1})
    public void onViewClicked(View view) {
        // Each case must stay in step with the Glide loads in initShow; for example,
        // iv_sign_up_step1 passes 1, not 3, because it shows list.get(1).
        switch (view.getId()) {
            case R.id.iv_sign_in://0
                showPicDialog = new ShowPicDialog(this, list, 0);
                showPicDialog.show();
                break;
            case R.id.iv_find_school_step1://1
                showPicDialog = new ShowPicDialog(this, list, 1);
                showPicDialog.show();
                break;
            case R.id.iv_find_school_step2://2
                showPicDialog = new ShowPicDialog(this, list, 2);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step1://1
                showPicDialog = new ShowPicDialog(this, list, 1);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step2://3
                showPicDialog = new ShowPicDialog(this, list, 3);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step3://4
                showPicDialog = new ShowPicDialog(this, list, 4);
                showPicDialog.show();
                break;
            case R.id.iv_sign_up_step4://5
                showPicDialog = new ShowPicDialog(this, list, 5);
                showPicDialog.show();
                break;
            case R.id.iv_sign_contract_step1://6
                showPicDialog = new ShowPicDialog(this, list, 6);
                showPicDialog.show();
                break;
            case R.id.iv_sign_contract_step2://7
                showPicDialog = new ShowPicDialog(this, list, 7);
                showPicDialog.show();
                break;
            case R.id.iv_subject_one_step1://8
                showPicDialog = new ShowPicDialog(this, list, 8);
                showPicDialog.show();
                break;
            case R.id.iv_subject_one_step2://9
                showPicDialog = new ShowPicDialog(this, list, 9);
                showPicDialog.show();
                break;
            case R.id.iv_subject_two_step1://10
                showPicDialog = new ShowPicDialog(this, list, 10);
                showPicDialog.show();
                break;
            case R.id.iv_subject_two_step2://11
                showPicDialog = new ShowPicDialog(this, list, 11);
                showPicDialog.show();
                break;
            case R.id.iv_subject_three_step1://12
                showPicDialog = new ShowPicDialog(this, list, 12);
                showPicDialog.show();
                break;
            case R.id.iv_subject_three_step2://13
                showPicDialog = new ShowPicDialog(this, list, 13);
                showPicDialog.show();
                break;
            case R.id.iv_subject_four_step1://14
                showPicDialog = new ShowPicDialog(this, list, 14);
                showPicDialog.show();
                break;
            case R.id.iv_subject_four_step2://15
                showPicDialog = new ShowPicDialog(this, list, 15);
                showPicDialog.show();
                break;
            case R.id.iv_newbie_guide_commodity://16
                showPicDialog = new ShowPicDialog(this, list, 16);
                showPicDialog.show();
                break;
            case R.id.iv_mine_step1://17
                showPicDialog = new ShowPicDialog(this, list, 17);
                showPicDialog.show();
                break;
            case R.id.iv_mine_step2://18
                showPicDialog = new ShowPicDialog(this, list, 18);
                showPicDialog.show();
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
            default:
                break;
        }
    }
}
