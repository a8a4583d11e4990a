package com.example.lejiaxueche.app.utils;

import android.content.Context;

import com.example.lejiaxueche.mvp.ui.dialog.ShowPicDialog;

import java.util.List;

/**
 * 弹窗工具
 */
public class DialogUtils {

    /**
     * 查看图片
     * Opens the picture viewer over all the given URLs, starting at the first.
     */
    public static void showDialog(Context context, List<String> urls) {
        new ShowPicDialog(context, urls, 0).show();
    }
}
