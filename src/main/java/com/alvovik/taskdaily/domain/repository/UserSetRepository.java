/*
 * Reactive contract for the current user's settings: read the profile, change the password,
 * nickname or phone, and upload an avatar as a multipart part.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface UserSetRepository {

  Observable<UserBean> getUserInfo();

  Observable<Object> updatePwd(String oldPwd, String newPwd);

  Observable<Object> updateUserName(String nickName);

  Observable<BaseRespBean> uploadAvatar(MultipartBody.Part avatar);

  Observable<Object> updatePhone(String newPhone, String oldPhone);

}
