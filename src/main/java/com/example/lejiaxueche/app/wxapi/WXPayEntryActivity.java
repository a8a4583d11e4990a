/*
 * Receives WeChat Pay results. onCreate creates the IWXAPI and passes it the launching intent;
 * onNewIntent does the same for any later intent, and the SDK then calls onResp. For pay
 * responses, code 0 shows a success toast and runs handleSuccess, which reads the stored "type"
 * value to choose between opening MainActivity and posting a NoticeEvent, then finishes. Codes -1
 * and -2 show a toast and finish. Other responses leave the activity open.
 */
package com.example.lejiaxueche.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onNewIntent reuses this instance, so it must be created before any later intent arrives.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);

        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent passed to the SDK.
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //判断是否为支付请求
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

            //根据Code判断结果
            switch (resp.errCode){
                case 0 : //成功
                    ToastUtil.success(this,"支付成功");
                    handleSuccess();
                    break;
                case -1://失败
                    ToastUtil.error(this,"支付失败");
                    finish();
                    break;
                case -2://用户取消
                    ToastUtil.warning(this,"取消支付");
                    finish();
                    break;
                // Codes other than 0, -1 and -2 neither toast nor finish.
                default:

                    break;
            }

        }
    }

    /**
     * 处理成功回调
     */
    private void handleSuccess() {
        //   type 为 1 时跳转到主页
        if (SPUtils.getInt(this,"type",0) == 1)
        {
            toMainPage();
        }
        //   type 为 2 时发送通知事件
        else if (SPUtils.getInt(this,"type",0) == 2){
            EventBus.getDefault().post(new NoticeEvent(7));
        }

        // Runs for every stored type, after navigation or the event post.
        finish();
    }

    private void toMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tells MainActivity to start at index 0.
        intent.putExtra("index",0);
        startActivity(intent);
    }
}
