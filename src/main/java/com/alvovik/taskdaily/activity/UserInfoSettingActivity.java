/*
 * Shows and edits the signed-in user's profile (avatar, name, phone) and offers password change
 * and logout. On create the screen registers itself with the injected presenter and asks for the
 * user info, which comes back through setUserData. Name edits and avatar uploads go out through
 * the presenter and come back through setChangeSuc, which reloads the info, and uploadSuccess. An
 * avatar is picked from the gallery or taken by camera, cropped square, then uploaded as a
 * multipart part. The camera output, the crop output and the upload all use one file, avatar.jpg
 * in the app's external pictures folder, so each crop overwrites the last.
 */
package com.alvovik.taskdaily.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;
import com.soundcloud.android.crop.Crop;
import com.alvovik.taskdaily.interactor.UserSetView;
import com.alvovik.taskdaily.present.UserSetPresent;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoSettingActivity extends BaseActivity implements UserSetView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Filled by initializeInjector; onCreate depends on it already being set.
     */
    @Inject
    UserSetPresent present;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before the request so the reply has a screen to go to.
        present.setView(this);
        present.getUserInfo();
    }

    @Override
    public void setUserData(UserBean userBean) {
        // With an empty avatar URL nothing is loaded and the layout's own image stays; otherwise
        // the image is clipped to a circle.
        if(!TextUtils.isEmpty(userBean.getAvatar())){
            Glide.with(this).load(userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
        }
        tvUserName.setText(userBean.getUserName());
        tvPhone.setText(userBean.getPhone());

    }

    @Override
    public void uploadSuccess(BaseRespBean baseRespBean) {
        // A reply with no avatar URL leaves the current image in place.
        if(baseRespBean!=null&&!TextUtils.isEmpty(baseRespBean.getAvatar())){
            Glide.with(this).load(baseRespBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
        }
    }

    //此处在做拍照和从相册中选择
    private void showWayDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // The clicked index i follows this array: 0 opens the gallery, any other index takes the
        // camera path.
        String[] items={"从相册中选择","拍照"};
        builder.setItems(items, (dialogInterface, i) -> {
            if(i==0){
                Intent galleryIntent=new Intent(Intent.ACTION_PICK, null);
                galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(galleryIntent, PHOTO_REQ_CODE);
                dialogInterface.dismiss() ;
            }else{
                // Without camera permission this tap only asks for it, and no photo is taken.
                if(ContextCompat.checkSelfPermission(getApplication(),Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED){
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动系统相机
                    // The camera app writes the full image into this content URI, so its result
                    // intent carries no data to read.
                    Uri outputUri = FileProvider.getUriForFile(UserInfoSettingActivity.this, "com.alvovik.taskdaily.fileprovider", new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg"));
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    startActivityForResult(cameraIntent, CAMARA_REQ_CODE);
                    dialogInterface.dismiss() ;
                }else {
                    ActivityCompat.requestPermissions(UserInfoSettingActivity.this,new String[]{Manifest.permission.CAMERA},1);
                }
            }
        });
        builder.create().show();
    }

    private void upLoadFile(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        present.uploadAvatar(body);
    }


    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera shot (2).
     */
    private static final int PHOTO_REQ_CODE = 1;
    private static final int CAMARA_REQ_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results return here, before the super call at the end.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 裁剪完成
        if (requestCode == Crop.REQUEST_CROP) {
            // After a crop this file holds the cropped square written by cropPhoto.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg");

            Uri avatarUri = FileProvider.getUriForFile(UserInfoSettingActivity.this, "com.alvovik.taskdaily.fileprovider", file);
            if (avatarUri != null) {
                upLoadFile(file);
            }

        } else if (requestCode == PHOTO_REQ_CODE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();//得到所选图片的uri
            cropPhoto(uri);
        } else if (requestCode == CAMARA_REQ_CODE) {
            // The photo is read back from the file the camera wrote through EXTRA_OUTPUT, not from
            // data.
            cropPhoto(FileProvider.getUriForFile(UserInfoSettingActivity.this, "com.alvovik.taskdaily.fileprovider", new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg")));
        } else {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            Bitmap bitmap = extras.getParcelable("data");
            ivAvatar.setImageBitmap(bitmap);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void cropPhoto(Uri uri) {
        // Crops to a square and writes the result to avatar.jpg; Crop.start sends it back to
        // onActivityResult with Crop.REQUEST_CROP.
        Crop.of(uri, Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg"))).asSquare().start(this);
    }

    /**
     * Wired by UserInfoSettingActivity_ViewBinding, which drops rapid repeat clicks before calling
     * this.
     */
    @OnClick({R.id.ll_avatar, R.id.ll_nick_name, R.id.ll_password, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                showWayDialog();
                break;
            case R.id.ll_nick_name:
                showEditTitle();
                break;
            case R.id.ll_password:
                startActivity(new Intent(UserInfoSettingActivity.this, ChangePwdActivity.class));
                break;
            case R.id.tv_logout://退出登录
                NoticeDialog noticeDialog = new NoticeDialog(this);
                noticeDialog.setDialogInfo("确认退出？", "", new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onCancel() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        noticeDialog.dismiss();
                        // An empty token takes the user out of the signed-in state before the
                        // login screen opens.
                        TaskApp.getInstance().setToken("");
                        // Every open screen finishes, as on login's back key, so the next login opens a new main screen.
                        sendBroadcast(new Intent("intent_action_exit_app"));
                        startActivity(new Intent(UserInfoSettingActivity.this, LoginActivity.class));
                        SharedPreferencesUtils.putLong("sp_collect_tip", -1);
                    }
                });
                noticeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * A trimmed empty name only shows a toast and sends nothing; a saved name comes back through
     * setChangeSuc.
     */
    private void showEditTitle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoSettingActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_group_name,
                findViewById(R.id.ll_main));
        builder.setView(dialogView);
        final EditText etNickName = dialogView.findViewById(R.id.et_name);
        builder.setTitle("修改昵称");
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            String name = etNickName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入");
                return;
            }
            present.updateUserName(name);

        });
        builder.create().show();

    }

    @Override
    public void setChangeSuc() {
        // Reloads the profile so the screen shows the saved values.
        present.getUserInfo();
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills the @Inject fields, including present, from the view component.
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info_set;
    }
}
