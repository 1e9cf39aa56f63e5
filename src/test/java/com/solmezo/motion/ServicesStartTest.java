/*
 * Tests the application's start-up consent gate and the chat path over the IM, under Robolectric.
 * A consent flag in shared preferences decides whether onCreate brings up the SDKs, and the crash
 * directory's existence is the sign that they ran. The helpers set consent, rerun onCreate, and
 * sign a user into TUIKit, draining the main looper so the callback has fired before its result is
 * read. The chat test sends a message and injects a reply, then checks the unread total while the
 * chat is open and after it is destroyed.
 */
package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.solmezo.motion.ui.message.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** After consent the start-up brings up push, IM and crash reporting, all on this machine; chats run over the IM. */
@RunWith(RobolectricTestRunner.class)
public class ServicesStartTest {

    /**
     * Sets consent in the given store, then calls onCreate again on the application Robolectric
     * already created. The tests pass both store names, and either one alone leads to a working
     * start-up.
     */
    private static MyApplication startAfterConsent(String store) {
        SPUtils.getInstance(store).put("sp_key_private_protocol", true);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    private static File crashDir(MyApplication app) {
        return new File(app.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + File.separator + "YuppCrash");
    }

    /**
     * The callback is posted to the main looper, so the idle below must run before reading. If
     * neither callback fired, result.get(0) throws IndexOutOfBoundsException rather than returning
     * null.
     */
    private static String login(String user) {
        List<String> result = new ArrayList<>();
        TUIKit.login(user, "sig", new IUIKitCallBack() {
            @Override public void onSuccess(Object data) { result.add("ok"); }
            @Override public void onError(String module, int code, String desc) { result.add("error " + code); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result.get(0);
    }

    @Test
    public void startUpWithoutConsentSkipsTheSdks() {
        SPUtils.getInstance("sp_first_open").put("sp_key_private_protocol", false);
        SPUtils.getInstance("sp_base_info").put("sp_key_private_protocol", false);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The directory is removed first so that the assertion reflects only this onCreate.
        crashDir(app).delete();
        app.onCreate();
        assertFalse(crashDir(app).exists());
    }

    @Test
    public void startUpAfterConsentInitialisesTheSdksLocally() {
        MyApplication app = startAfterConsent("sp_base_info");
        assertTrue(crashDir(app).isDirectory());
        assertEquals("ok", login("u1"));
        // The crash report URL resource points at the loopback host, so reports never leave the
        // test machine.
        assertEquals("127.0.0.1", Uri.parse(app.getString(R.string.crash_report_url)).getHost());
    }

    @Test
    public void aChatMessageReachesItsConversation() {
        startAfterConsent("sp_first_open");
        assertEquals("ok", login("u1"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("imID", "u2").putExtra("imType", 1).putExtra("imName", "Friend");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        ChatLayout layout = chat.get().findViewById(R.id.chat_layout);
        LinearLayout input = layout.getInputLayout();
        ((EditText) input.getChildAt(0)).setText("hello");
        // The test relies on the input layout's order: child 0 is the text field and child 1 is
        // the send button.
        input.getChildAt(1).performClick();
        // Injects u2's reply to u1 as if it had arrived from the IM service.
        V2TIMManager.getInstance().sendMessageAsAdmin("u2", "u1", "hi back", null);
        shadowOf(Looper.getMainLooper()).idle();

        List<MessageInfo> shown = layout.getAdapter().getDataSource();
        assertEquals(2, shown.size());
        assertEquals("hello", shown.get(0).getTimMessage().getTextElem().getText());
        assertTrue(shown.get(0).isSelf());
        assertEquals("hi back", shown.get(1).getTimMessage().getTextElem().getText());
        // While the chat screen is open, incoming messages count as read, so the unread total
        // stays 0. After destroy, the next message counts as one unread.
        assertEquals(0, ConversationManagerKit.getInstance().getUnreadTotal());

        chat.pause().stop().destroy();
        V2TIMManager.getInstance().sendMessageAsAdmin("u2", "u1", "are you there?", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ConversationManagerKit.getInstance().getUnreadTotal());
    }
}
