// Stand-in for XPopup (com.lxj.xpopup) written for this app: popup animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
