/*
 * Builds the Retrofit ServiceApi used for server calls, together with the OkHttp interceptors that
 * reshape each request. Every request first passes CommonParamsInterceptor, which appends device,
 * subscription, locale, time and project parameters plus a hex MD5 signature over a fixed set of
 * fields. CacheBypassInterceptor then removes a "sync" parameter from GET requests and makes them
 * revalidate with the server. Both interceptors read the context field while a request is running,
 * so it must hold a usable Context before the first call. Helper methods turn flags and filter
 * numbers into query strings and tell cache-only responses apart from network ones.
 */
package app.network.cache;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.welritix.apps.android.betdata.data.rest.ServiceApi;

import app.core.AppConfig;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionStore;
import app.data.media.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient  {

    static {
        Logger.getTag(ServiceClient.class);
    }
    /**
     * Read on every request for preferences, subscription state and the device id; reassigning it
     * changes what later requests send.
     */
    public Context context;

    /**
     * Created once in the constructor, so all calls through it share the timeouts, cache and
     * interceptors set up there.
     */
    public final ServiceApi service;

    public ServiceClient(File cacheDirectory, Context context) {
        this.context = context;

        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) of stored responses in the given directory.
        Cache cachedOkHttpResponses = new Cache(cacheDirectory, 10 * 1024 * 1024);

        // Interceptors run in the order they are added, so the common parameters are appended
        // first and the cache bypass later sees and keeps them when it rebuilds the URL.
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(cachedOkHttpResponses)
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new CacheBypassInterceptor());

        // The system property "scorefeed.url" overrides the default server address.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("scorefeed.url", "https://www.scorefeed.example/app/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build()
                .create(ServiceApi.class);
    }

    // GET requests carrying "sync" skip the cache and are sent without that parameter.
    private class CacheBypassInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The null check on query() comes first because calling contains on a missing query
            // would throw.
            if ((request.method().equals("GET")) && (request.url().query() != null) && request.url().query().contains("sync")) {
                Request.Builder requestBuilder = request.newBuilder();
                // noCache makes OkHttp validate with the server instead of answering from the
                // stored copy.
                requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());
                requestBuilder.url(rebuildWithoutSync(request));
                // The original method and body are kept; only the URL and the cache header change.
                requestBuilder.method(request.method(), request.body());
                request = requestBuilder.build();
            }
            return chain.proceed(request);
        }
    }

    // Rebuilds the request URL with every query parameter except "sync".
    private HttpUrl rebuildWithoutSync(Request request){
        // Values are collected by position and paired with names in the set's iteration order.
        // counterToSkip advances for every name, including the skipped one, so the indices stay
        // aligned. For example, ?a=1&sync=x&b=2 gives values [1,x,2]; a takes index 0, sync is
        // skipped at 1, and b takes 2, which yields ?a=1&b=2.
        Set<String> nameSet = request.url().queryParameterNames();
        List<String> valuesList = new ArrayList<>();

        int counterToSkip = 0;
        for(int x = 0; x < nameSet.size(); x++) valuesList.add(request.url().queryParameterValue(x));

        List<String> segments = request.url().encodedPathSegments();
        // Only the scheme, host, port and path are copied over; the decoded values are re-added
        // with addQueryParameter, which encodes them again.
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme(request.url().scheme()).host(request.url().host()).port(request.url().port());
        // Segments are already encoded and are added as encoded segments.
        for (String segment : segments) builder.addEncodedPathSegment(segment);

        for(String name: nameSet){
            if(!name.equals("sync"))builder.addQueryParameter(name, valuesList.get(counterToSkip));
            counterToSkip++;
        }

        return builder.build();
    }

    /**
     * True only when OkHttp answered from its cache with no network exchange; a conditional
     * request that reached the server has a networkResponse and returns false.
     */
    public boolean isCachedOnly(Response response) {
        return response.networkResponse() == null && response.cacheResponse() != null;
    }

    /**
     * Static form of isCachedOnly for callers that hold the client as an argument.
     */
    public static boolean checkCached(ServiceClient client, Response response) {
        return client.isCachedOnly(response);
    }

    /**
     * true becomes "true", while false becomes null rather than "false".
     */
    public final String trueToString(boolean value) {
        return value ? Boolean.TRUE.toString() : null;
    }

    // Maps a filter number to its query value; unknown numbers give null.
    public final String filterName(int filter) {
        // There is no case 7, so 7 and any number outside 1 to 8 fall through to null.
        switch (filter) {
            case 1:
                return "all";
            case 2:
                return "active";
            case 3:
                return "today";
            case 4:
                return "livenow";
            case 5:
                return "nextdays";
            case 6:
                return "vip";
            case 8:
                return "onlyX";
            default:
                return null;
        }
    }

    // Tries the stored id, the Android id, the telephony id and a random number in turn; each lookup result is stored.
    private String getDeviceId(Context context) {
        String deviceId = PreferenceStore.getDeviceId(context);
        if (deviceId == null) {
            // "android_id" is the key behind Settings.Secure.ANDROID_ID.
            deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            PreferenceStore.saveDeviceId(context, deviceId);
        }
        if (deviceId == null) {
            // Reached only when both the stored id and the Android id are null.
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            PreferenceStore.saveDeviceId(context, deviceId);
        }
        if (deviceId == null) {
            // The decimal form of a random long, which may begin with a minus sign.
            deviceId = String.valueOf(new Random().nextLong());
            PreferenceStore.saveDeviceId(context, deviceId);
        }
        return deviceId;
    }

    /**
     * Copies each request URL with its path and original encoded query unchanged, then appends the
     * common parameters and, when MD5 is available, the signature.
     */
    private class CommonParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            // The URL is rebuilt from scheme, host and port, then the path and the caller's
            // encoded query are copied, so the caller's parameters come before the common ones.
            HttpUrl.Builder authorizedUrlBuilder = new HttpUrl.Builder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .port(request.url().port());

            List<String> segments = request.url().encodedPathSegments();
            for (String segment : segments) authorizedUrlBuilder.addEncodedPathSegment(segment);

            authorizedUrlBuilder.encodedQuery(request.url().encodedQuery());

            // The URL and the signed text must carry the same timestamp and subscription flag, so
            // each is computed only once here.
            String timestamp = TimeUtil.getTimestamp();
            String subscription = SubscriptionStore.isSubscribed(context) ? "1" : "0";
            String sn_region = PreferenceStore.getLocale(context);
            // HttpUrl.Builder methods return the same builder, so urlBuilder and
            // authorizedUrlBuilder are one object, and every parameter added below appears in the
            // URL built at the end.
            HttpUrl.Builder urlBuilder = authorizedUrlBuilder
                    .addEncodedQueryParameter("dev", DeviceUtil.isTablet(context) ? "3" : "4")
                    .addEncodedQueryParameter("paid", subscription)
                    .addEncodedQueryParameter("formid", "100")
                    .addEncodedQueryParameter("sn", getDeviceId(context))
                    .addEncodedQueryParameter("locale", AppConfig.getInstance().basePath)
                    .addEncodedQueryParameter("tmStamp", timestamp);
            // The "Z" pattern gives an offset such as +0530; the first three characters and the
            // rest are joined with a colon to make +05:30.
            String zoneOffset = new SimpleDateFormat("Z", Locale.getDefault()).format(new Date());
            // utcdif goes through addQueryParameter, so the builder percent-encodes it, while the
            // values added with the encoded variants are inserted as given.
            urlBuilder
                    .addQueryParameter("utcdif", String.format(Locale.getDefault(), "%s:%s", zoneOffset.substring(0, 3), zoneOffset.substring(3)))
                    .addEncodedQueryParameter("dv", "8")
                    .addEncodedQueryParameter("myloc", sn_region)
                    .addEncodedQueryParameter("store", "1");

            urlBuilder.addEncodedQueryParameter("prjID", "football");

            if(request.url().encodedPath().contains("config/config.php")) {
                urlBuilder.addEncodedQueryParameter("ver", "1.0.29");
            }

            // create hash for authorization
            StringBuilder sb = new StringBuilder();
            // The field order and the & separators make up the signed text; changing either
            // changes the digest sent as value.
            sb.append("usr").append("=").append("YOUR_API_USER");
            sb.append("&");
            sb.append("psw").append("=").append("YOUR_API_PASSWORD");
            sb.append("&");
            sb.append("formid").append("=").append("100");
            sb.append("&");
            sb.append("paid").append("=").append(subscription);
            sb.append("&");
            sb.append("tmStamp").append("=").append(timestamp);

            MessageDigest algorithm;
            try {
                algorithm = MessageDigest.getInstance("MD5");
                String txt = sb.toString();
                algorithm.update(txt.getBytes());
                byte[] messageDigest = algorithm.digest();

                StringBuffer hexString = new StringBuffer();
                // Each byte is masked to 0–255 and padded to two hex digits, so 0x0A becomes "0a"
                // and -1 becomes "ff"; the 16-byte MD5 digest yields 32 characters.
                for (byte aMessageDigest : messageDigest) {
                    String h = Integer.toHexString(0xFF & aMessageDigest);
                    while (h.length() < 2)
                        h = "0" + h;
                    hexString.append(h);
                }
                // Added after all the other parameters, as the last one in the query.
                authorizedUrlBuilder.addEncodedQueryParameter("value", hexString.toString());
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the request still goes out, just without the value
                // parameter.
                e.printStackTrace();
            }
            // The rebuilt URL replaces the original one, while the method and body pass through
            // unchanged.
            request = request.newBuilder().url(authorizedUrlBuilder.build()).method(request.method(),request.body()).build();
            return chain.proceed(request);
        }

    }




}
