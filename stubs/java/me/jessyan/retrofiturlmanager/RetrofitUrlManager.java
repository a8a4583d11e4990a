// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), written for this app: routes each request by its Domain-Name header.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * An OkHttp interceptor (added by {@link #with}) takes the "Domain-Name" header off each request
 * and sends it to the scheme, host and port registered for that name with {@link #putDomain};
 * an unknown name leaves the URL as it is. When the system property {@code lej.server} is set,
 * every request goes to that server instead, its path kept.
 */
public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> {
        Request request = chain.request();
        HttpUrl url = request.url();
        String domainName = request.header(DOMAIN_NAME);
        if (domainName != null) {
            HttpUrl domain = mDomains.get(domainName.trim());
            if (domain != null) {
                url = swapHost(url, domain);
            }
        }
        String server = System.getProperty("lej.server");
        if (server != null && !server.isEmpty()) {
            // Empty path segments ("//queryAppVersion") are dropped: the replacement server can't route them.
            url = swapHost(url, HttpUrl.get(server)).newBuilder().encodedPath(url.encodedPath().replaceAll("/+", "/")).build();
        }
        return chain.proceed(request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build());
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    private static HttpUrl swapHost(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
