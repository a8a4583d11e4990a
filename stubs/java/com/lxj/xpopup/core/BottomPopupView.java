// Stand-in for XPopup (com.lxj.xpopup) written for this app: a popup shown as a bottom sheet.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }
}
