// Stand-in for CheckVersionLib (com.allenliu.versionchecklib) written for this app: request parameters.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
