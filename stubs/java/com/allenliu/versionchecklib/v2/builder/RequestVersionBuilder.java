// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: the version request.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {

    String url;
    HttpParams params = new HttpParams();

    public RequestVersionBuilder setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams params) {
        this.params = params;
        return this;
    }

    /** POSTJSON is the only method, and the one DownloadBuilder uses. */
    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        return this;
    }

    /** The request is sent by DownloadBuilder.executeMission. */
    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}
