package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a given theme and layout. The layout is set in the constructor, so callers can look
 * up its views right after creating it (the update dialogs fill in tv_msg and the progress views).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
