/*
 * Shows sign-up class types as selectable cards. Each card has a car picture chosen by licence
 * class, a name, the current price and remarks. When the train fee exceeds the display fee, it
 * also shows the struck-through original price and the saving. Prices below one are printed as raw
 * doubles to keep their decimals, while larger ones go through BigDecimalUtils with scale 0. A
 * card is drawn as selected only when the bean's selected flag and the stored position agree.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SignUpClassTypeAdapter extends BaseQuickAdapter<ClassTypeBean.ClassInfoBean, BaseViewHolder> {
    private Context context;
    //    记录被选择的位置
    private int position = -1;
    /**
     * One car picture per licence class; Glide loads it when a row's driver type matches.
     */
    private String url_C1 = "https://api.appserver.example/static/pictures/my/lw/stu/car/c1new.png";
    private String url_C2 = "https://api.appserver.example/static/pictures/my/lw/stu/car/c2new.png";
    private String url_B1 = "https://api.appserver.example/static/pictures/my/lw/stu/car/b1new.png";
    private String url_B2 = "https://api.appserver.example/static/pictures/my/lw/stu/car/b2new.png";
    private String url_A1 = "https://api.appserver.example/static/pictures/my/lw/stu/car/a1new.png";
    private String url_A2 = "https://api.appserver.example/static/pictures/my/lw/stu/car/a2new.png";
    private String url_A3 = "https://api.appserver.example/static/pictures/my/lw/stu/car/a3new.png";
    private String url_D = "https://api.appserver.example/static/pictures/my/lw/stu/car/dnew.png";
    private String url_E = "https://api.appserver.example/static/pictures/my/lw/stu/car/enew.png";
    private String url_F = "https://api.appserver.example/static/pictures/my/lw/stu/car/fnew.png";

    public SignUpClassTypeAdapter(Context context, List<ClassTypeBean.ClassInfoBean> classInfoBeans) {
        super(R.layout.item_signupnow_classtype, classInfoBeans);
        this.context = context;
        // Taps on the check box reach the host's child-click listener. Convert still resets the
        // box's checked state from data on each bind, so the tick follows the stored selection
        // rather than the raw tap.
        addChildClickViewIds(R.id.CB_button);
    }

    /**
     * Rebinds all rows so the previously chosen card loses its highlight. The initial -1 leaves no
     * card chosen.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassTypeBean.ClassInfoBean classInfoBeans) {
        CheckBox checkBox = baseViewHolder.getView(R.id.CB_button);
        ImageView imageView = baseViewHolder.getView(R.id.iv_car_image);
        // The driver type must not be null, because switching on a null string throws.
        String driverType = classInfoBeans.getDriver_type();

        switch (driverType) {
            case "C1":
                Glide.with(context).load(url_C1).into(imageView);
                break;
            case "C2":
                Glide.with(context).load(url_C2).into(imageView);
                break;
            case "B1":
                Glide.with(context).load(url_B1).into(imageView);
                break;
            case "B2":
                Glide.with(context).load(url_B2).into(imageView);
                break;
            case "A1":
                Glide.with(context).load(url_A1).into(imageView);
                break;
            case "A2":
                Glide.with(context).load(url_A2).into(imageView);
                break;
            case "A3":
                Glide.with(context).load(url_A3).into(imageView);
                break;
            case "D":
                Glide.with(context).load(url_D).into(imageView);
                break;
            case "E":
                Glide.with(context).load(url_E).into(imageView);
                break;
            case "F":
                Glide.with(context).load(url_F).into(imageView);
                break;
            default:
                // Clearing the request stops a reused row from keeping another class's picture
                // when the driver type is unknown.
                Glide.with(context).clear(imageView);
        }
        baseViewHolder.setText(R.id.tv_classType_name, classInfoBeans.getClass_type());
        // Example: a display fee of 0.01 shows as "¥0.01". A fee of 3999.0 is instead passed
        // through roundByScale with scale 0 rather than printed as the raw double.
        if (classInfoBeans.getDisplayFee() >= 0  && classInfoBeans.getDisplayFee() < 1 ) {
            baseViewHolder.setText(R.id.tv_class_price_now, "¥" + classInfoBeans.getDisplayFee());
        } else {
            baseViewHolder.setText(R.id.tv_class_price_now, "¥" +BigDecimalUtils.roundByScale(classInfoBeans.getDisplayFee(), 0));
        }
        baseViewHolder.setText(R.id.tv_class_remarks, classInfoBeans.getRemarks());

        String trainFee;
        // The original fee follows the display fee's range, not its own, so both prices on one
        // card are formatted the same way.
        if (classInfoBeans.getDisplayFee() >= 0  && classInfoBeans.getDisplayFee() < 1) {
            trainFee = classInfoBeans.getTrainFee() +"";
        } else {
            trainFee =  BigDecimalUtils.roundByScale(classInfoBeans.getTrainFee(), 0);
        }
        // Example: a train fee of 4500 and a display fee of 3999 give a difference of 501, so the
        // struck-through original price and the reduction label appear. A difference of zero or
        // less hides both.
        double price_difference =  BigDecimalUtils.subtract(classInfoBeans.getTrainFee(),classInfoBeans.getDisplayFee());
        if  (price_difference > 0){
            System.out.println(price_difference);
            if (classInfoBeans.getDisplayFee() >= 0  && classInfoBeans.getDisplayFee() < 1) {
                baseViewHolder.setText(R.id.tv_reduction, "优惠" + price_difference);
            } else {
                baseViewHolder.setText(R.id.tv_reduction, "优惠" +  BigDecimalUtils.roundByScale(price_difference,0));
            }
            baseViewHolder.setVisible(R.id.tv_class_price_pre, true);    //设置显示状态
            // The strikethrough span covers the whole string, currency sign included.
            SpannableString spanString = new SpannableString("¥" + trainFee);//                横线
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            baseViewHolder.setVisible(R.id.tv_reduction, true);   //设置显示状态
            baseViewHolder.setText(R.id.tv_class_price_pre, spanString);
        } else {
            baseViewHolder.setVisible(R.id.tv_class_price_pre, false);
            baseViewHolder.setVisible(R.id.tv_reduction, false);   //设置显示状态
        }

//判断选中的位置
        LinearLayout rootView = baseViewHolder.getView(R.id.rootView);
        // Both conditions must hold. The stored position picks the row, and the bean flag must
        // also be set. A row whose flag stays true therefore still loses its highlight once
        // another position is chosen.
        if (classInfoBeans.isSelected() && position == baseViewHolder.getAdapterPosition()) {
            checkBox.setChecked(true);
            rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_corner25_orange_stroke));
        } else {
            checkBox.setChecked(false);
            rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_corner25));
        }
    }
}
