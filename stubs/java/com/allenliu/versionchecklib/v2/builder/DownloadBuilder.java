// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: POSTs the version request and shows the app's dialogs.
// The APK download is a plain stand-in: it saves the file under the download path and installs nothing (installing is a device function).
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownloadBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    /** Routed like the app's other requests (to lej.server when it is set). */
    private final OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private String apkPath;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        apkPath = path;
        return this;
    }

    /**
     * Sends the parameters as a JSON body. The listener is called on the main thread; when it
     * returns UIData the app's version dialog is shown.
     */
    public void executeMission(Context context) {
        RequestBody body = RequestBody.create(JSON, new JSONObject(request.params).toString());
        client.newCall(new Request.Builder().url(request.url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                String result = ok ? response.body().string() : "HTTP " + response.code();
                response.close();
                main.post(() -> {
                    if (!ok) {
                        listener.onRequestVersionFailure(result);
                        return;
                    }
                    UIData uiData = listener.onRequestVersionSuccess(DownloadBuilder.this, result);
                    if (uiData != null) {
                        showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    /** The app's layout wires its buttons by the ids versionchecklib_version_dialog_commit / _cancel. */
    private void showVersionDialog(Context context, UIData uiData) {
        // Requires a custom version dialog listener; CheckVersionLib shows its own default dialog
        // when none is set, while this stub has no fallback.
        Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        dialog.show();
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context, uiData);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
    }

    private void download(Context context, UIData uiData) {
        Dialog dialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        dialog.show();
        downloadingDialogListener.updateUI(dialog, 0, uiData);
        client.newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> finish(dialog, uiData, false));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean saved = false;
                try {
                    if (response.isSuccessful()) {
                        File dir = new File(apkPath);
                        dir.mkdirs();
                        try (FileOutputStream out = new FileOutputStream(new File(dir, "update.apk"))) {
                            out.write(response.body().bytes());
                        }
                        saved = true;
                    }
                } finally {
                    response.close();
                    boolean done = saved;
                    main.post(() -> finish(dialog, uiData, done));
                }
            }
        });
    }

    /**
     * Progress goes from 0 straight to 100, and only when the file is saved; CheckVersionLib calls
     * updateUI with the progress while the file downloads.
     */
    private void finish(Dialog dialog, UIData uiData, boolean saved) {
        if (saved) {
            downloadingDialogListener.updateUI(dialog, 100, uiData);
        }
        dialog.dismiss();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
