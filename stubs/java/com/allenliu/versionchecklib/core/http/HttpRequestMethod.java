// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: request methods.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /** POST with the parameters as a JSON object body. */
    POSTJSON
}
