/*
 * Drives the account screens under Robolectric against a local server reached through RetrofitApi:
 * registration, login and the splash route, the Mine tab header and entries, the profile's rename,
 * avatar pick, crop and upload, and logout, plus the password and phone change screens. Each test
 * clicks real views and reads the toasts the screens show. It then checks the outcome with
 * NetService calls sent straight to the same server. Helpers type text, click and wait for a
 * toast, find the next started screen in the activity or the application, and read the model Glide
 * loaded into an ImageView. Tests that build MainActivity keep its controller in main so that
 * closeMain tears it down.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.newPhone;
import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovik.taskdaily.activity.AboutActivity;
import com.alvovik.taskdaily.activity.AdHsActivity;
import com.alvovik.taskdaily.activity.ChangePhoneActivity;
import com.alvovik.taskdaily.activity.ChangePwdActivity;
import com.alvovik.taskdaily.activity.LoginActivity;
import com.alvovik.taskdaily.activity.MapperActivity;
import com.alvovik.taskdaily.activity.MessageActivity;
import com.alvovik.taskdaily.activity.RegisterActivity;
import com.alvovik.taskdaily.activity.SplashActivity;
import com.alvovik.taskdaily.activity.StatisticsActivity;
import com.alvovik.taskdaily.activity.SuggestActivity;
import com.alvovik.taskdaily.activity.UserInfoSettingActivity;
import com.alvovik.taskdaily.activity.WelcomeSetActivity;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bumptech.glide.request.Request;
import com.soundcloud.android.crop.Crop;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: register, log in, the Mine tab header, the profile, password and phone, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The Robolectric application. Screens started with the application context rather than an
     * activity are recorded in its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new test instance starts with this null. Only tests that build MainActivity set it.
     */
    private ActivityController<MainActivity> main;

    /**
     * Calls TestSupport.server() first so the server is up before the Retrofit service is fetched.
     * Tests use the result to set up or check server state outside the UI.
     */
    private NetService net() throws Exception {
        TestSupport.server();
        return RetrofitApi.getInstance().getService(NetService.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it shows (or the server's reply it waits for). */
    private static String click(Activity a, int id) {
        // Reset first so that a toast left by an earlier click cannot satisfy the wait. The text
        // is read from tv_toast_message because the app's toasts use their own view.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** The next screen the activity started, by itself or through ARouter with the app context. */
    private Intent next(Activity a) {
        // Each getNextStartedActivity call removes the intent it returns. A second call for the
        // same click therefore gives null.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private String nextStarted(Activity a) {
        Intent next = next(a);
        // Gives null when nothing was started, so an assertion compares against null instead of
        // throwing on a missing component.
        return next == null ? null : next.getComponent().getClassName();
    }

    @After
    public void closeMain() {
        // Only the tests that built MainActivity reach this teardown.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The URL Glide shows in the view, once it has loaded it. */
    private static Object shownImage(ImageView view) throws Exception {
        // Glide keeps the view's current Request under this tag id. The wait polls until that
        // request reports that it is complete.
        int tag = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        waitFor("the image", () -> view.getTag(tag) instanceof Request && ((Request) view.getTag(tag)).isComplete());
        // The loaded model is read by reflection from the request's model field. For a URL load
        // this is the URL string, which tests compare with the avatar value the server returns.
        Field model = view.getTag(tag).getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag(tag));
    }

    private static UserInfoSettingActivity profile() {
        // setup() runs create, start, resume and visible, so the screen's first requests are
        // already under way when this returns.
        return Robolectric.buildActivity(UserInfoSettingActivity.class).setup().get();
    }

    /**
     * Builds a 48 by 48 JPEG of one solid colour. Index i paints pixel (i % 48, i / 48), so i = 50
     * paints column 2 of row 1. Different colours give different bytes, which lets a test tell two
     * uploads apart.
     */
    private static byte[] jpeg(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void registerFromLoginFinishesBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_register).performClick();
        Intent next = next(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_password_confirm, "secret1");
        assertEquals("注册成功，请登录", click(register, R.id.tv_register));
        assertTrue(register.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals(1001, net().login(phone, "secret1").blockingFirst().getStatus().getCode());
    }

    @Test
    public void registerRefusesEmptyFieldsMismatchAndATakenPhone() throws Exception {
        // The phone is registered beforehand so that the last click, with every field filled and
        // matching, reaches the taken-phone refusal. Each earlier click checks one missing or
        // mismatched field, in the order the screen validates them.
        String phone = newPhone();
        net().register(phone, "secret1").blockingFirst();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("请输入账号", click(register, R.id.tv_register));
        type(register, R.id.et_phone, phone);
        assertEquals("请输入密码", click(register, R.id.tv_register));
        type(register, R.id.et_password, "secret1");
        assertEquals("请输入确认密码", click(register, R.id.tv_register));
        type(register, R.id.et_password_confirm, "secret2");
        assertEquals("两次输入密码不匹配", click(register, R.id.tv_register));
        type(register, R.id.et_password_confirm, "secret1");
        assertEquals("该手机号已注册", click(register, R.id.tv_register));
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginStoresTheUserOpensMainAndTheNextLaunchGoesToMain() throws Exception {
        // The login must store the user id in TaskApp and as the push alias. The second half then
        // lets SplashActivity route a logged-in user straight to MainActivity.
        String phone = newPhone();
        net().register(phone, "secret1").blockingFirst();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "secret1");
        assertEquals("登录成功", click(login, R.id.tv_login));
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        UserBean me = net().getUserInfo().blockingFirst().getResult();
        assertEquals(phone, me.getPhone());
        String id = String.valueOf(me.getUserId());
        assertEquals(id, TaskApp.getInstance().getSavedUserId());
        assertEquals(id, app.getSharedPreferences("mipush_stand_in", 0).getString("alias", null));

        // Setting is_launch_secret to true skips the privacy dialog that LaunchTest sees on a
        // first start. The granted permissions let the splash proceed without asking for them.
        SharedPreferencesUtils.putBoolean("is_launch_secret", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the route to main", splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordAndBackFinishesEveryScreen() throws Exception {
        String phone = newPhone();
        net().register(phone, "secret1").blockingFirst();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请输入账号", click(login, R.id.tv_login));
        type(login, R.id.et_phone, phone);
        // A password of only spaces is refused as empty, so the screen trims input before checking
        // it.
        type(login, R.id.et_password, "  ");
        assertEquals("请输入密码", click(login, R.id.tv_login));
        type(login, R.id.et_password, "secret2");
        assertEquals("密码错误", click(login, R.id.tv_login));
        assertFalse(login.isFinishing());
        assertFalse(TaskApp.getInstance().isLogin());

        // A second screen is built to show that back on the login screen finishes every open
        // activity, not only itself. Idling the main looper lets those finish calls run.
        AboutActivity other = Robolectric.buildActivity(AboutActivity.class).setup().get();
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * Uploads a JPEG as a multipart part named image straight to the server and returns the avatar
     * URL the server assigns. A test can later compare that URL with what Glide shows.
     */
    private String uploadAvatar(int rgb) throws Exception {
        return net().uploadAvatar(MultipartBody.Part.createFormData("image", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), jpeg(rgb)))).blockingFirst().getResult().getAvatar();
    }

    @Test
    public void mineTabShowsNameAndAvatarAndOpensItsEntries() throws Exception {
        String phone = newPhone();
        TestSupport.loginNewUser(phone);
        net().updateUserName("阿明").blockingFirst();
        String avatar = uploadAvatar(0x3366cc);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        TextView nick = home.findViewById(R.id.tv_nick_name);
        ImageView image = home.findViewById(R.id.iv_avatar);
        waitFor("the name", () -> "阿明".equals(nick.getText().toString()));
        assertEquals(avatar, shownImage(image));

        // entries and screens are parallel arrays: entries[i] must open screens[i], so both need
        // the same length and order.
        int[] entries = {R.id.ll_user_info, R.id.tv_message, R.id.tv_statistics, R.id.tv_about_us, R.id.tv_down_hs,
                R.id.tv_welcome, R.id.tv_suggest, R.id.tv_reg_user};
        Class<?>[] screens = {UserInfoSettingActivity.class, MessageActivity.class, StatisticsActivity.class,
                AboutActivity.class, AdHsActivity.class, WelcomeSetActivity.class, SuggestActivity.class, MapperActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted(home));
        }
        home.findViewById(R.id.tv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
    }

    @Test
    public void profileShowsTheUserRenamesUploadsAGalleryAvatarAndLogsOut() throws Exception {
        // Walks the profile screen in the order a user would: the loaded phone and avatar, a
        // rename, a gallery avatar that is cropped and uploaded, then logout.
        String phone = newPhone();
        TestSupport.loginNewUser(phone);
        String old = uploadAvatar(0x3366cc);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        UserInfoSettingActivity profile = profile();
        assertEquals("编辑个人资料", ((TextView) profile.findViewById(R.id.toolbar_title)).getText().toString());
        TextView name = profile.findViewById(R.id.tv_username);
        waitFor("the phone", () -> phone.equals(((TextView) profile.findViewById(R.id.tv_phone)).getText().toString()));
        assertEquals(old, shownImage(profile.findViewById(R.id.iv_avatar)));

        profile.findViewById(R.id.ll_nick_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(" 小红 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the new name", () -> "小红".equals(name.getText().toString()));

        profile.findViewById(R.id.ll_avatar).performClick();
        // Item 0 of the avatar dialog is the gallery choice, and the screen must answer it with an
        // ACTION_PICK request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returning a content URI as the pick result makes the screen start the crop with that URI
        // as its source, which cropAndUpload checks.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        byte[] photo = jpeg(0xcc3333);
        String url = cropAndUpload(profile, picked, photo);
        assertEquals(url, shownImage(profile.findViewById(R.id.iv_avatar)));

        profile.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation first. Confirming must clear the login and open
        // LoginActivity, and after the looper runs, it must close both the profile and the main
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(TaskApp.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(profile));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profile.isFinishing());
        assertTrue("the main screen beneath closes too", main.get().isFinishing());
    }

    /** Answers the crop screen as android-crop does (the square written to its output) and waits for the upload. */
    private String cropAndUpload(UserInfoSettingActivity profile, Uri source, byte[] photo) throws Exception {
        // Expects the crop request to take the picked or captured image as its source and to write
        // into avatar.jpg under the app's external Pictures directory. The test writes the photo
        // bytes there itself before returning RESULT_OK.
        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(source, crop.intent.getData());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.fromFile(new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg")), out);
        Files.write(new File(out.getPath()).toPath(), photo);
        ImageView avatar = profile.findViewById(R.id.iv_avatar);
        Drawable shown = avatar.getDrawable();
        NetService net = net();
        // The avatar from before the upload is recorded so that the wait can detect the change.
        // The check after the result asserts that the ImageView keeps its old drawable until the
        // uploaded one loads.
        String before = net.getUserInfo().blockingFirst().getResult().getAvatar();
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        assertSame("the picture stays until the upload's replaces it", shown, avatar.getDrawable());
        String[] url = new String[1];
        // Polls the server until its avatar differs from before. Each reply is stored in url[0]
        // because a lambda cannot assign a local variable.
        waitFor("the upload", () -> !(url[0] = net.getUserInfo().blockingFirst().getResult().getAvatar()).equals(before));
        // The stored file name is the last path segment of the URL. Matching its bytes against
        // photo shows the uploaded file is the crop output unchanged.
        assertArrayEquals(photo, TestSupport.server().store().file(url[0].substring(url[0].lastIndexOf('/') + 1)));
        return url[0];
    }

    @Test
    public void cameraAvatarAsksForThePermissionThenCropsTheShotInPlace() throws Exception {
        TestSupport.loginNewUser(newPhone());
        UserInfoSettingActivity profile = profile();
        profile.findViewById(R.id.ll_avatar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // only the permission is asked for, no camera starts
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(profile).getNextStartedActivityForResult().intent.getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.ll_avatar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result carries no data intent, so the screen has to use the output URI it set
        // itself.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropAndUpload(profile, shot, jpeg(0x33cc33));
    }

    @Test
    public void changePasswordSendsTheOldAndTheNewPassword() throws Exception {
        String phone = newPhone();
        TestSupport.loginNewUser(phone);
        UserInfoSettingActivity profile = profile();
        profile.findViewById(R.id.ll_password).performClick();
        Intent next = next(profile);
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
        type(change, R.id.et_old_pwd, "pw123456");
        type(change, R.id.et_new_pwd, "newpw789");
        type(change, R.id.et_confirm_pwd, "newpw789");
        assertEquals("修改成功", click(change, R.id.tv_confirm));
        assertTrue(change.isFinishing());
        assertEquals(1001, net().login(phone, "newpw789").blockingFirst().getStatus().getCode());
        assertEquals("密码错误", net().login(phone, "pw123456").blockingFirst().getStatus().getMsg());
    }

    @Test
    public void changePhoneSendsTheNewAndTheOldPhone() throws Exception {
        // The screen fills the old phone from the server, so the test waits for it before typing.
        // After the change, the account logs in with the new phone and the unchanged password.
        String phone = newPhone();
        TestSupport.loginNewUser(phone);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(app, ChangePhoneActivity.class)).setup().get();
        waitFor("the current phone", () -> phone.equals(((EditText) change.findViewById(R.id.et_old_phone)).getText().toString()));
        String newPhone = newPhone();
        type(change, R.id.et_new_phone, newPhone);
        assertEquals("修改成功", click(change, R.id.tv_confirm));
        assertTrue(change.isFinishing());
        assertEquals(newPhone, net().getUserInfo().blockingFirst().getResult().getPhone());
        assertEquals(1001, net().login(newPhone, "pw123456").blockingFirst().getStatus().getCode());
    }

    @Test
    public void passwordAndPhoneChangesRefuseEmptyFieldsAMismatchAWrongPasswordAndATakenPhone() throws Exception {
        // taken belongs to another account so that the phone change can reach the taken-phone
        // refusal. The wrong old password passes every check on the screen and is refused only by
        // the server.
        String taken = newPhone(), mine = newPhone();
        net().register(taken, "secret1").blockingFirst();
        TestSupport.loginNewUser(mine);
        ChangePwdActivity pwd = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        assertEquals("请输入原密码", click(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_old_pwd, "wrong99");
        assertEquals("请输入新密码", click(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_new_pwd, "newpw789");
        assertEquals("请再次输入新密码", click(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_confirm_pwd, "newpw780");
        assertEquals("两次输入的密码不一致", click(pwd, R.id.tv_confirm));
        type(pwd, R.id.et_confirm_pwd, "newpw789");
        assertEquals("原密码错误", click(pwd, R.id.tv_confirm));
        assertFalse(pwd.isFinishing());

        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // Waits for the filled-in old phone so that the late reply cannot overwrite the blank
        // typed into that field below.
        waitFor("the current phone", () -> phone.<EditText>findViewById(R.id.et_old_phone).length() > 0);
        assertEquals("请输入新手机号", click(phone, R.id.tv_confirm));
        type(phone, R.id.et_new_phone, taken);
        // The blank old phone is refused only once a new phone is present, which shows the
        // new-phone field is checked first and that spaces count as empty.
        type(phone, R.id.et_old_phone, " ");
        assertEquals("请输入原手机号", click(phone, R.id.tv_confirm));
        type(phone, R.id.et_old_phone, mine);
        assertEquals("该手机号已被注册", click(phone, R.id.tv_confirm));
        assertFalse(phone.isFinishing());
    }
}
