/*
 * Builds RxJava map functions that unwrap server response envelopes. Any status code other than
 * 1001 becomes an ApiException that ends the stream with an error.
 */
package com.alvovik.taskdaily.domain.network.handler;

import com.alvovik.taskdaily.bean.ResponseBody;
import com.alvovik.taskdaily.bean.ResponseEmptyBody;
import com.alvovik.taskdaily.domain.network.exception.ApiException;

import io.reactivex.functions.Function;

public class NetworkResultHandler {

  public static <T> Function<ResponseBody<T>, T> handlerResult() {
    return bean -> {
      if (bean.getStatus().getCode() == 1001) {
        return bean.getResult();
      } else {
        throw new ApiException(bean.getStatus().getCode(),bean.getStatus().getMsg());
      }
    };
  }

  public static Function<ResponseEmptyBody,Object> handlerEmptyResult() {
    return bean -> {
      if (bean.getStatus().getCode() == 1001) {
        // An empty body has no payload, so the envelope itself is emitted as the success signal.
        return bean;
      } else {
        throw new ApiException(bean.getStatus().getCode(),bean.getStatus().getMsg());
      }
    };
  }


}
