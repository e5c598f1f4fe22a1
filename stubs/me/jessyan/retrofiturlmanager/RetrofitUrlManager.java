// Stand-in for the unserved RetrofitUrlManager library (me.jessyan.retrofiturlmanager): per-request base URL by domain name.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A request carrying the header "Domain-Name: NAME" is sent to the base URL put under NAME
 * (scheme, host, port and path prefix replaced); the header itself is removed.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (domainName != null && url != null) {
            domains.put(domainName, url);
        }
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl old = request.url();
        HttpUrl.Builder urlBuilder = old.newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port());
        for (int i = old.pathSize() - 1; i >= 0; i--) {
            urlBuilder.removePathSegment(i);
        }
        for (String segment : domain.pathSegments()) {
            if (!segment.isEmpty()) {
                urlBuilder.addPathSegment(segment);
            }
        }
        for (String segment : old.pathSegments()) {
            urlBuilder.addPathSegment(segment);
        }
        return builder.url(urlBuilder.build()).build();
    }
}
