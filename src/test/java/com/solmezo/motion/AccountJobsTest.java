/*
 * Drives the app's real sign-in, profile, settings and account screens under Robolectric against
 * the test server that UserFlow provides, and checks the results in the server's tables, its
 * request log and the "sp_base_info" preferences. Helpers read SMS codes out of the log, type text
 * and let the main looper run, find views by their text, feed a picture to the picker's result
 * listener and wait for uploads to finish. Several steps depend on the order of calls, because the
 * next started activity is taken to be the screen that was just opened. Server state such as the
 * blacklist and version rows is added before the screens that load it.
 */
package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmezo.motion.dialog.TipDialog;
import com.solmezo.motion.mvvm.ui.activity.BaseUserInfoActivity;
import com.solmezo.motion.mvvm.ui.activity.PhoneEditActivity;
import com.solmezo.motion.ui.BlackListActivity;
import com.solmezo.motion.ui.PrivateSettingActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.login.SignInActivity;
import com.solmezo.motion.ui.login.SignInVerificationActivity;
import com.solmezo.motion.ui.mine.SettingActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in, a new user's first profile, account and settings, from the sign-in screen on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends UserFlow {

    /**
     * This scans the users table for the first row whose field, as a string, equals value, and
     * returns null when no row matches or the field is missing; the cancellation check waits on
     * that null.
     */
    private JsonObject user(String field, String value) {
        for (com.google.gson.JsonElement u : table("users")) {
            if (u.getAsJsonObject().has(field) && value.equals(u.getAsJsonObject().get(field).getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The code screen for this number, with the SMS code the server sent it. */
    private SignInVerificationActivity codeScreen(String mobile) throws Exception {
        // setup() runs the sign-in screen through create, start and resume. The test then ticks
        // the agreement, asks for a code and opens the code screen from the activity that was
        // started.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_sign_in_phone)).setText(mobile);
        tap(signIn.findViewById(R.id.iv_sign_in_agreement));
        tap(signIn.findViewById(R.id.btn_sign_in_get_verification));
        SignInVerificationActivity screen = open(SignInVerificationActivity.class);
        // Waiting for the SMS line in the log means the caller can read the code right away.
        waitFor(() -> code(mobile) != null);
        return screen;
    }

    private String code(String mobile) {
        // Every match is scanned and the last one kept, so after several requests the newest code
        // for the number wins.
        Matcher m = Pattern.compile("SMS to " + mobile + ": code (\\d+)").matcher(log());
        String last = null;
        while (m.find()) last = m.group(1);
        return last;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idling the main looper lets any work the text change posted run before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root showing this text. */
    private static View withText(View root, String text) {
        // This is a depth-first search in child order that returns the first view whose text
        // exactly equals the given text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the gallery and picks a picture there. */
    private static void pickPicture(View opener) throws Exception {
        // The gallery lets one opening through every 800 ms of the clock, which starts anew in each test.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A last click time of 0 puts every clock reading outside the 800 ms window, so the tap
        // below opens the gallery.
        last.set(null, 0L);
        tap(opener);
        File png = File.createTempFile("avatar", ".png");
        // The picked file is a temporary .png with a short byte header; it is passed straight to
        // the selector's result listener, as a completed gallery pick would be.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the picked picture's upload (the server's answer, then the put to storage) run to its end. */
    private void settle() throws Exception {
        // After the upload call returns 200, ten rounds advance the looper by 200 ms and sleep 150
        // ms of real time, about 2 s of clock in all, so the storage put and its main-thread
        // callbacks can finish.
        waitFor(() -> log().contains("/api/oss/v3/app/upload -> 200"));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(150);
        }
    }

    private static View popup() {
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // When no popup has been shown, an empty new View is returned, so callers get no text and
        // no views instead of a null.
        return shown == null ? new View(RuntimeEnvironment.getApplication()) : shown.getContentView();
    }

    /** Confirms the picker dialog on top with its OK. */
    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        // This taps the view whose text is exactly "OK" inside the latest dialog's window.
        tap(withText(picker.getWindow().getDecorView(), "OK"));
    }

    /** A wrong code keeps the user on the code screen; the right one signs in and reports the phone. */
    @Test
    public void signInWithTheSmsCode() throws Exception {
        SignInVerificationActivity screen = codeScreen(MOBILE);
        // If the real code happens to be 000000 the test types 111111, so this first attempt is
        // always wrong.
        type(screen, R.id.et_verification_code, "000000".equals(code(MOBILE)) ? "111111" : "000000");
        tap(screen.findViewById(R.id.tv_verification_finish));
        // The check waits for the login request's logged answer, 10003, before asserting that the
        // screen stayed and nobody was signed in.
        waitFor(() -> log().contains("/api/user/v3/app/login/sms -> 10003"));
        assertFalse(screen.isFinishing());
        assertFalse(SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in"));

        type(screen, R.id.et_verification_code, code(MOBILE));
        tap(screen.findViewById(R.id.tv_verification_finish));
        waitFor(screen::isFinishing);
        HomeActivity home = open(HomeActivity.class);
        // The terminal details reach the user row after sign-in, and their os field must begin
        // with "android".
        waitFor(() -> user("mobile", MOBILE).has("terminal"));
        assertTrue(user("mobile", MOBILE).getAsJsonObject("terminal").get("os").getAsString().startsWith("android"));
        // 1001 is the server id of the MOBILE user; accountAndSettings reads the same row by that
        // id.
        assertEquals("1001", SPUtils.getInstance("sp_base_info").getString("sp_key_id"));
        assertTrue(!home.isFinishing());
    }

    /** A new number reaches the profile form, which wants a picture first, then saves the profile and goes home. */
    @Test
    public void newUserFillsInTheFirstProfile() throws Exception {
        String mobile = "13800000099";
        SignInVerificationActivity screen = codeScreen(mobile);
        type(screen, R.id.et_verification_code, code(mobile));
        tap(screen.findViewById(R.id.tv_verification_finish));
        // Signing in with this number leads on to the profile form, which is opened from the
        // activity that was started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BaseUserInfoActivity form = open(BaseUserInfoActivity.class);

        type(form, R.id.et_nick_name, "Mia");
        tap(form.findViewById(R.id.btn_user_base_info_next));
        pickPicture(form.findViewById(R.id.iv_user_base_info_head));
        settle();
        // After the picture upload alone, no profile update has been sent yet.
        assertFalse(log().contains("/api/user/v2/app/updateInfo"));
        tap(form.findViewById(R.id.rb_sex_male));
        tap(form.findViewById(R.id.tv_birthday));
        // The picker is confirmed on its default day, which the birth assertion below shows to be
        // 1990-01-01.
        confirmPicker();
        tap(form.findViewById(R.id.btn_user_base_info_next));
        waitFor(form::isFinishing);
        JsonObject saved = user("mobile", mobile);
        assertEquals("Mia", saved.get("nickName").getAsString());
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals("1990-01-01", saved.get("birth").getAsString());
        assertTrue(saved.get("headImgUrl").getAsString().contains("/avatars/"));
        open(HomeActivity.class);
        assertTrue(SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in"));
    }

    /** The settings screen, from the mine tab's gear. */
    private SettingActivity settings(HomeActivity home, String mobile) throws Exception {
        HomeActivity.Companion.startWithTab(home, HomeActivity.TAB_MINE, -1);
        // startWithTab starts a new HomeActivity, which is built here from that started intent.
        HomeActivity mine = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        Fragment tab = mine.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        waitFor(() -> tab.getView() != null);
        tap(tab.requireView().findViewById(R.id.iv_setting));
        SettingActivity settings = open(SettingActivity.class);
        // The phone row showing the number means the settings screen has loaded the user.
        waitFor(() -> mobile.contentEquals(((TextView) settings.findViewById(R.id.tv_phone)).getText()));
        return settings;
    }

    /** Taps the right-hand button of the tip dialog the screen shows. */
    private static void confirm(androidx.fragment.app.FragmentActivity screen) throws Exception {
        // The one-element array lets the lambda hand the button out. Each poll scans the fragments
        // again, and the last TipDialog with a view wins.
        View[] button = {null};
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof TipDialog && f.getView() != null) button[0] = f.requireView().findViewById(R.id.tv_right);
            }
            return button[0] != null;
        });
        tap(button[0]);
    }

    private int posts(String path) {
        // n occurrences split the log into n + 1 pieces, so one post gives 2 - 1 = 1. The trailing
        // space keeps longer paths that start the same way from matching.
        return log().split("POST /api/" + path + " ").length - 1;
    }

    /**
     * The profile (an empty name is refused), who may see me, the blacklist, then log out; signed in again, a
     * new phone number (a registered one is refused), and with it the account's cancellation.
     */
    @Test
    public void accountAndSettings() throws Exception {
        for (String target : new String[] {"1002", "1003"}) {
            // Each row is keyed "1001>target", so user 1001 starts with two blocked users.
            server.add("blacklist", "{\"key\": \"1001>" + target + "\", \"userId\": \"1001\", \"targetId\": \"" + target + "\"}");
        }
        HomeActivity home = signIn();
        SettingActivity settings = settings(home, MOBILE);

        type(settings, R.id.tv_name, " ");
        // The save with a blank name is expected to be refused; the single info post asserted
        // below shows it sent nothing.
        tap(settings.findViewById(R.id.tv_base_title_other));
        type(settings, R.id.tv_name, "Lin Wei");
        type(settings, R.id.tv_desc, "Mornings");
        // The birthday row opens the picker on the stored day; two years back, the month and day start anew.
        tap(settings.findViewById(R.id.ll_birthday));
        com.evvero.picker.widget.LinkageWheelLayout wheels = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                com.evvero.picker.widget.LinkageWheelLayout.class, new ArrayList<>()).get(0);
        // The first wheel moves two positions back, and the assertion on birth below checks the
        // day that results.
        wheels.getFirstWheelView().scrollTo(wheels.getFirstWheelView().getCurrentPosition() - 2);
        confirmPicker();
        pickPicture(settings.findViewById(R.id.ll_head));
        settle();
        tap(settings.findViewById(R.id.tv_base_title_other));
        waitFor(() -> "Lin Wei".equals(user("id", "1001").get("nickName").getAsString()));
        waitFor(() -> posts("user/v3/app/info") > 0);
        // Exactly one info post proves that only the save with the valid name reached the server.
        assertEquals(1, posts("user/v3/app/info"));
        assertEquals("Mornings", user("id", "1001").get("content").getAsString());
        assertEquals("1990-01-01", user("id", "1001").get("birth").getAsString());
        String avatar = user("id", "1001").get("headImgUrl").getAsString();
        // The stored avatar URL points at the local test server.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:"));

        // Who may see me: the third choice is sent, and the settings screen hands it on the next visit.
        settings = settings(home, MOBILE);
        tap(settings.findViewById(R.id.ll_private1));
        PrivateSettingActivity privacy = open(PrivateSettingActivity.class);
        tap(privacy.findViewById(R.id.rb_3));
        // The third choice is stored on the server as privateType 2.
        waitFor(() -> user("id", "1001").has("privateType") && user("id", "1001").get("privateType").getAsInt() == 2);
        // Each switch has its own word.
        View invite = (View) privacy.findViewById(R.id.sv_invite_info).getParent();
        View searchable = (View) privacy.findViewById(R.id.sv_search_phone).getParent();
        // Both switch rows must be shown and must carry different texts.
        assertTrue(texts(invite), shows(invite) && shows(searchable) && !texts(invite).equals(texts(searchable)));
        // A final copy is needed so the lambda can use it; each poll taps the privacy row again
        // until the started intent carries seeMe 2.
        SettingActivity shown = settings;
        waitFor(() -> {
            tap(shown.findViewById(R.id.ll_private1));
            return nextStarted().getIntExtra("seeMe", -1) == 2;
        });

        // The blacklist: two blocked users listed, one removed.
        tap(privacy.findViewById(R.id.private_set_ll_1));
        BlackListActivity blacklist = open(BlackListActivity.class);
        RecyclerView rows = blacklist.findViewById(R.id.rv_black_list);
        waitFor(() -> rows.getChildCount() == 2);
        String listed = texts(rows);
        assertTrue(listed, listed.contains("Chen") && listed.contains("Zhou"));
        // The row to remove is the one holding the name that appears first in the list's combined
        // text, position 0 or 1.
        tap(rows.findViewHolderForAdapterPosition(listed.indexOf("Chen") < listed.indexOf("Zhou") ? 0 : 1)
                .itemView.findViewById(R.id.btn_item_action));
        waitFor(() -> table("blacklist").size() == 1);
        assertEquals("1003", table("blacklist").get(0).getAsJsonObject().get("targetId").getAsString());
        waitFor(() -> rows.getChildCount() == 1 && !texts(rows).contains("Chen"), texts(rows));

        // A newer version: once agreed to, its apk is downloaded and handed to the installer.
        String apk = "http://127.0.0.1:" + server.port() + "/apk/motion-1.1.0.apk";
        HttpURLConnection upload = (HttpURLConnection) new URL(apk).openConnection();
        upload.setRequestMethod("PUT");
        upload.setDoOutput(true);
        upload.getOutputStream().write("apk 1.1.0".getBytes());
        assertEquals(200, upload.getResponseCode());
        server.add("versions", "{\"id\": \"2\", \"appid\": \"com.solmezo.motion\", \"version\": 2, \"name\": \"1.1.0\","
            + " \"title\": \"Faster start\", \"content\": \"\", \"fileName\": \"motion-1.1.0.apk\", \"filePath\": \"" + apk + "\","
            + " \"force\": false, \"htmlPath\": \"\", \"type\": \"2\", \"active\": true}");
        // Clearing the queue of started activities makes the next one peeked the installer intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(settings.findViewById(R.id.ll_teacher3));
        confirm(settings);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "the installer");
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.solmezo.motion.utilcode.fileprovider", install.getData().getAuthority());
        // The download lands in the app's external Downloads folder, named by the URI's last
        // segment, and must hold exactly the bytes that were uploaded.
        File downloaded = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        assertEquals("apk 1.1.0", new String(Files.readAllBytes(downloaded.toPath())));

        tap(settings.findViewById(R.id.btn_exit));
        confirm(settings);
        assertEquals(SignInActivity.class.getName(), nextScreen());
        // Logging out opens sign-in and clears the signed-in flag.
        assertFalse(SPUtils.getInstance("sp_base_info").getBoolean("sp_key_is_sign_in"));

        // A new phone number: a registered one gets no code; a free one is taken, and the user signs in with it.
        settings = settings(signIn(), MOBILE);
        tap(settings.findViewById(R.id.ll_phone));
        PhoneEditActivity phone = open(PhoneEditActivity.class);
        type(phone, R.id.phone_input, "13800000002");
        tap(phone.findViewById(R.id.submit_text));
        // For the registered number only the existence check is answered; the assertion below
        // shows no SMS went to it.
        waitFor(() -> log().contains("GET /api/user/v3/app/mobile/exist -> 200"));
        String fresh = "13800000077";
        type(phone, R.id.phone_input, fresh);
        tap(phone.findViewById(R.id.submit_text));
        waitFor(() -> code(fresh) != null);
        assertTrue(!log().contains("SMS to 13800000002"));
        type(phone, R.id.code_input, code(fresh));
        tap(phone.findViewById(R.id.phone_label));
        // The user row's mobile changes to the new number once the code is accepted.
        waitFor(() -> fresh.equals(user("id", "1001").get("mobile").getAsString()));
        // The test waits for the popup's success text, then taps its button, which leads to
        // sign-in.
        waitFor(() -> texts(popup()).contains("修改成功"));
        tap(popup().findViewById(R.id.iv_btn));
        assertEquals(SignInActivity.class.getName(), nextScreen());

        // Cancelling the account removes the user and signs out.
        enterCode(fresh);
        settings = settings(open(HomeActivity.class), fresh);
        tap(settings.findViewById(R.id.btn_cancellation));
        confirm(settings);
        // After cancellation user() finds no row for 1001 and returns null.
        waitFor(() -> user("id", "1001") == null);
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && SignInActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** A newer screen's request that finds the session expired leads back to sign-in. */
    @Test
    public void anExpiredSessionLeadsBackToSignIn() throws Exception {
        // A stored token of "expired" makes the screen's first request come back 401.
        SPUtils.getInstance("sp_base_info").put("sp_key_token", "expired");
        Robolectric.buildActivity(com.solmezo.motion.mvvm.ui.activity.AllFunctionActivity.class).setup();
        waitFor(() -> log().contains("/api/user/v3/app/menu/allMenuList -> 401"), log());
        boolean[] signIn = {false};
        // The flag stays true once any poll has seen sign-in as the next screen, whatever later
        // polls return.
        waitFor(() -> signIn[0] |= SignInActivity.class.getName().equals(nextScreen()), "sent to sign-in");
    }
}
