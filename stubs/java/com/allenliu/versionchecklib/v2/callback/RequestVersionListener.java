// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: answer of the version request.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    /** Returns what the version dialog shows, or null for no update. */
    UIData onRequestVersionSuccess(DownloadBuilder builder, String result);

    void onRequestVersionFailure(String message);
}
