/*
 * Shows a bottom popup for choosing one of several products and starting payment. The header
 * (picture, name, description and price) always shows the product at index. index starts at the
 * last entry and changes when a cell in the two-column product grid is tapped, and the adapter's
 * highlighted position is moved to match. The purchase button sends that same product to
 * PaySureActivity and closes the popup. The product list must hold at least one entry, because the
 * last index is read as soon as the views are built.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.ui.activity.PaySureActivity;
import com.example.lejiaxueche.mvp.ui.adapter.ProductTypeAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class PrePayProductDialog extends BottomPopupView {

    private ImageView imageProduct;
    private ImageView imageClose;
    private TextView productName;
    private TextView benefit;
    private TextView price;
    private RecyclerView rvProduct;
    private RecyclerView rvDiscountPackage;
    private Button btnPurchase;
    private List<ProductBean> productBean;
    /**
     * Position in productBean of the selected product; the header, the grid highlight and the
     * purchase step all use it.
     */
    private int index;
    private ProductTypeAdapter productTypeAdapter;

    public PrePayProductDialog(@NonNull Context context, List<ProductBean> productBean) {
        super(context);
        this.productBean = productBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pre_pay_product;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        imageProduct = findViewById(R.id.iv_product);
        imageClose = findViewById(R.id.iv_close);
        productName = findViewById(R.id.tv_product_name);
        benefit = findViewById(R.id.tv_benefit);
        price = findViewById(R.id.tv_price);
        rvProduct = findViewById(R.id.rv_product_type);
        rvDiscountPackage = findViewById(R.id.rv_discount_package);
        btnPurchase = findViewById(R.id.btn_purchase);

        // The default selection is the last product; for example, three products give index 2.
        index = productBean.size() - 1;
        setTopSelected();

        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnPurchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toPaySurePage();
            }
        });

        productTypeAdapter = new ProductTypeAdapter(getContext(), R.layout.item_product_type, productBean);
        rvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvProduct.setAdapter(productTypeAdapter);
        // Highlights the same default entry that the header already shows.
        productTypeAdapter.setPosition(productBean.size() - 1);
        productTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // index must be set before setTopSelected, which reads it to refresh the header.
                index = position;
                setTopSelected();
                productTypeAdapter.setPosition(position);
            }
        });
    }

    private void setTopSelected(){
        Glide.with(getContext()).load(productBean.get(index).getProductPicturePath()).into(imageProduct);
        productName.setText(productBean.get(index).getProductName());
        benefit.setText(productBean.get(index).getProductDesc());
        // The price is the fee rounded at scale 2 through BigDecimalUtils, with a yuan sign in
        // front.
        price.setText("¥" + BigDecimalUtils.roundByScale(productBean.get(index).getFee(), 2));
    }

    private void toPaySurePage(){
        Intent intent = new Intent(getContext(), PaySureActivity.class);
        // The selected product object goes to the payment screen with showBasic false, and
        // totalPrice carries the same rounded fee that the header shows.
        intent.putExtra("selectedProduct", productBean.get(index));
        intent.putExtra("showBasic", false);
        intent.putExtra("totalPrice", BigDecimalUtils.roundByScale(productBean.get(index).getFee(), 2));
        getContext().startActivity(intent);
        dialog.dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the window height; for example, a 2000 px window allows 1600
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }
}
