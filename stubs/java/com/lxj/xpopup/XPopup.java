// Stand-in for XPopup (com.lxj.xpopup) written for this app: the builder that shows a custom popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /** The stand-in's sheets are never draggable, so only false is meaningful. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** The app builds a new popup for each showing, so a dismissed one is simply dropped. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** Bottom sheets here always slide in from the bottom. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup;
        }
    }
}
