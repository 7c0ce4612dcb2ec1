/*
 * OkHttp interceptor that rewrites each outgoing request's URL to carry shared parameters: the app
 * name, the current time in milliseconds, the user token and a signature over them. The HTTP
 * method and body are copied to the new request, so only the query string changes.
 */
package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.network.bean.BasicNameValuePair;
import com.alvovik.taskdaily.domain.network.bean.NameValuePair;
import com.alvovik.taskdaily.utils.MD5Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ClassName: ParamsInterceptor
 */
public class ParamsInterceptor implements Interceptor {

    private static final String _APP = "_app";
    private static final String _TIME = "_time";
    private static final String _SIGN = "_sign";
    private static final String _TOKEN = "_token";

    private static final String APP_NAME = "task_app";
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl newUrl = addExtraParameters(request);

        Request newRequest = request.newBuilder()
                .url(newUrl)
                .method(request.method(), request.body())
                .build();
        return chain.proceed(newRequest);
    }


    /**
     * 增加公共参数
     */
    private HttpUrl addExtraParameters(Request original) {
        HttpUrl originalUrl = original.url();
        // Each name is read once with its first value, so a name repeated in the query ends up
        // with a single value after the rewrite.
        Set<String> paramNames = originalUrl.queryParameterNames();
        List<NameValuePair> requestParams = new ArrayList();
        for (String name : paramNames) {
            requestParams.add(new BasicNameValuePair(name, originalUrl.queryParameter(name)));
        }
        List<NameValuePair> allParams = joinBaseParameters(requestParams);
        HttpUrl.Builder newUrlBuilder = originalUrl.newBuilder();
        // Removing before adding stops a name from appearing twice; if the caller already set
        // _time, the old copy is added and then replaced by the new one, which comes later in the
        // list.
        for (NameValuePair parameter : allParams) {
            newUrlBuilder.removeAllQueryParameters(parameter.getName());
            newUrlBuilder.addQueryParameter(parameter.getName(), parameter.getValue());
        }
        return newUrlBuilder.build();
    }

    /**
     * 注入参数
     */
    private List<NameValuePair> joinBaseParameters(List<NameValuePair> parameters) {
        String time = String.valueOf(System.currentTimeMillis());
        parameters.add(new BasicNameValuePair(_APP, APP_NAME));
        parameters.add(new BasicNameValuePair(_TIME, time));
        parameters.add(new BasicNameValuePair(_TOKEN, TaskApp.getInstance().getToken()));
        StringBuilder sbKeyValue = new StringBuilder();
        // Only non-null values are joined, in list order and with no separators; for id=5 and
        // name=a the string is 5a followed by task_app, the time and the token.
        for (NameValuePair parameter : parameters) {
            if (parameter.getValue() != null) {
                sbKeyValue.append(parameter.getValue());
            }
        }
        // The sign is the MD5 of the app name, the time, SIGN_SECRET and the MD5 of the joined
        // values, so it depends on every value and the time. The _sign pair is added afterwards
        // and is not part of its own input.
        String sign = MD5Util.md5(APP_NAME + time + SIGN_SECRET + (MD5Util.md5(sbKeyValue.toString())));
        parameters.add(new BasicNameValuePair(_SIGN, sign));
        return parameters;
    }
}
