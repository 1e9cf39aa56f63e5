package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.solmezo.motion.ui.RecommendFriendActivity;
import com.solmezo.motion.ui.ReportUserActivity;
import com.solmezo.motion.ui.TrendsReleaseActivity;
import com.solmezo.motion.ui.friend.AddFriendsActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.member.InviteCodeActivity;
import com.solmezo.motion.ui.message.ChatActivity;
import com.solmezo.motion.ui.message.ChatGroupInfoActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21-J25: friends, chat, trends, reports and invitations, from the home tabs of the seed's member Lin (1001). */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends UserFlow {

    /** The home screen on one of its tabs, as its tab bar shows it. */
    private static View tab(HomeActivity home, int tab) {
        HomeActivity.Companion.startWithTab(home, tab, -1);
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shown.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).requireView();
    }

    /** The shown row of a list that holds the text. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Predicate<JsonObject> from(String user, String key, String value) {
        return o -> user.equals(o.get("userId").getAsString()) && o.has(key) && value.equals(o.get(key).getAsString());
    }

    /** J22 + J21 + J24: the messages tab's search adds a user as a friend, chats with another and reports him. */
    @Test
    public void findAddChatWithAndReportAUser() throws Exception {
        // A fresh install: the IM holds no one signed in; the consent given at the first start starts the SDKs.
        V2TIMManager.getInstance().logout(null);
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdks();
        HomeActivity home = signIn();
        tap(tab(home, 104).findViewById(R.id.img_search));
        AddFriendsActivity add = open(AddFriendsActivity.class);
        RecyclerView found = add.findViewById(R.id.rv_add_friends);
        EditText field = add.findViewById(R.id.et_add_friends_search);

        // Zhou follows Lin; Lin not yet him: the search offers to follow him back.
        search(field, "Zho");
        waitFor(() -> row(found, "Zhou") != null && found.getAdapter().getItemCount() == 1, "Zhou found");
        assertTrue(texts(row(found, "Zhou")).contains(add.getString(R.string.app_concern)));
        tap(row(found, "Zhou").findViewById(R.id.tv_adapter_add_friend_action));
        waitFor(() -> held("follows", from("1001", "targetId", "1003")).size() == 1, "Lin follows Zhou");
        waitFor(() -> !texts(row(found, "Zhou")).contains(add.getString(R.string.app_concern)), "row follows");

        // A name nobody has finds nobody.
        search(field, "Nobody");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().isEmpty(), "no one found");

        // Coach Wang, whom Lin follows, gets a message.
        search(field, "Coach");
        waitFor(() -> row(found, "Coach Wang") != null, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData());
        assertTrue(texts(row(found, "Coach Wang")).contains(add.getString(R.string.app_message)));
        waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()), "signed in to the IM");
        tap(row(found, "Coach Wang").findViewById(R.id.tv_adapter_add_friend_action));
        ChatActivity chat = open(ChatActivity.class);
        LinearLayout input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) input.getChildAt(0)).setText("See you at the HIIT class");
        tap(input.getChildAt(1));
        waitFor(() -> V2TIMManager.getInstance().getMessages(1, "2001").stream().map(V2TIMMessage::getTextElem)
            .anyMatch(t -> t != null && "See you at the HIIT class".equals(t.getText())), "message sent");

        // The messages tab lists the conversation.
        RecyclerView conversations = ((ConversationLayout) tab(home, 104).findViewById(R.id.conversation_layout)).getConversationList();
        waitFor(() -> row(conversations, "See you at the HIIT class") != null, "conversation listed");

        // From the chat, a report: too short a reason is refused, a full one is held.
        tap(chat.findViewById(R.id.tv_chat_report));
        ReportUserActivity report = open(ReportUserActivity.class);
        EditText reason = report.findViewById(R.id.et_trends_release);
        reason.setText("spam");
        tap(report.findViewById(R.id.tv_base_title_other));
        reason.setText("Sends advertising in every message");
        tap(report.findViewById(R.id.tv_base_title_other));
        waitFor(report::isFinishing, "report sent");
        assertEquals(1, held("reports", from("1001", "targetId", "2001")).size());
        assertEquals("Sends advertising in every message",
            held("reports", from("1001", "targetId", "2001")).get(0).get("explain").getAsString());
    }

    /** A group chat's title opens the group's info (the members the IM holds). */
    @Test
    public void aGroupChatsTitleOpensItsInfo() {
        Intent group = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
            .putExtra("imID", "501").putExtra("imType", 2).putExtra("imName", "Morning group");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, group).setup().get();
        tap(((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar());
        open(ChatGroupInfoActivity.class);
    }

    /** J23: the trends page's "post" opens the release screen; an empty post is refused, a text is posted. */
    @Test
    @SuppressWarnings("unchecked")
    public void postATrend() throws Exception {
        HomeActivity home = signIn();
        BridgeWebView page = tab(home, 102).findViewById(R.id.bw_home_trends);
        // The page's "post" button calls the handler the tab registered.
        Field handlers = BridgeWebView.class.getDeclaredField("messageHandlers");
        handlers.setAccessible(true);
        ((Map<String, BridgeHandler>) handlers.get(page)).get("jsCallEventSendingDynamic").handler("", data -> { });
        TrendsReleaseActivity release = open(TrendsReleaseActivity.class);
        tap(release.findViewById(R.id.tv_base_title_other));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!release.isFinishing());
        ((EditText) release.findViewById(R.id.et_trends_release)).setText("Ran 5 km before work");
        tap(release.findViewById(R.id.tv_base_title_other));
        waitFor(release::isFinishing, "posted");
        assertEquals(1, held("trends", from("1001", "contentText", "Ran 5 km before work")).size());
    }

    /** J25: the mine tab's invite row shows how many the user brought in; his invite code is copied to share. */
    @Test
    public void inviteFriends() throws Exception {
        HomeActivity home = signIn();
        tap(tab(home, 103).findViewById(R.id.ll_recommend));
        RecommendFriendActivity recommend = open(RecommendFriendActivity.class);
        TextView brought = recommend.findViewById(R.id.tv_recommend_friend_number);
        waitFor(() -> "1".equals(brought.getText().toString()), "Zhou came through Lin");
        tap(recommend.findViewById(R.id.iv_recommend_friend_2));
        InviteCodeActivity code = open(InviteCodeActivity.class);
        assertEquals("P1001", ((TextView) code.findViewById(R.id.tv_invite_code_code)).getText().toString());
        tap(code.findViewById(R.id.btn_invite_code_copy));
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("P1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
