// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written for this app: reports a failed request.
package me.jessyan.rxerrorhandler.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RxErrorHandler {
    private final Application mApplication;

    @Inject
    public RxErrorHandler(Application application) {
        mApplication = application;
    }

    /**
     * Logs the error and tells the user the request failed.
     */
    public void handleError(Throwable error) {
        Log.w("RxErrorHandler", "request failed", error);
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mApplication, "网络请求失败", Toast.LENGTH_SHORT).show());
    }
}
