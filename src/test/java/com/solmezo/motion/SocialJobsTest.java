package com.solmezo.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.device.MirrorHarness;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.solmezo.motion.dialog.TipDialog;
import com.solmezo.motion.mvvm.ui.activity.im.InteractionMessageActivity;
import com.solmezo.motion.mvvm.ui.activity.im.SystemMessageActivity;
import com.solmezo.motion.ui.FriendAllActivity;
import com.solmezo.motion.ui.MySubscriptionActivity;
import com.solmezo.motion.ui.RecommendFriendActivity;
import com.solmezo.motion.ui.ReportUserActivity;
import com.solmezo.motion.ui.TrendsReleaseActivity;
import com.solmezo.motion.ui.WebViewActivity;
import com.solmezo.motion.ui.control.ControlExerciseTogetherActivity;
import com.solmezo.motion.ui.course.InfoSignGroupCourseUserActivity;
import com.solmezo.motion.ui.friend.AddFriendsActivity;
import com.solmezo.motion.ui.friend.MyFriendActivity;
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity;
import com.solmezo.motion.ui.home.HomeActivity;
import com.solmezo.motion.ui.member.InviteCodeActivity;
import com.solmezo.motion.ui.member.PosterListActivity;
import com.solmezo.motion.ui.member.QRCodeInviteActivity;
import com.solmezo.motion.ui.message.ChatActivity;
import com.solmezo.motion.ui.message.ChatGroupInfoActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil;

import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.function.Predicate;

import mirror.BleMirror;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Training together, friends, chat, trends, reports and invitations, from the home tabs of the seed's member Lin (1001). */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends UserFlow {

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

    /** A layout pass of the whole screen, as the (paused) frame clock would run it, and its texts. */
    private static String shown(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(decor);
    }

    /** A notice the backend sends through the IM from one of its accounts, as the message's JSON. */
    private static void notice(String account, String to, String json) {
        V2TIMManager.getInstance().sendMessageAsAdmin(account, to, null, json.getBytes(StandardCharsets.UTF_8));
    }

    /** A web page's call of one of the app's bridge handlers, through the page's end of the bridge. */
    private static void bridge(BridgeWebView page, String handler, String data) {
        ((BridgeWebView.NativeSide) shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative"))
            .send(new com.google.gson.Gson().toJson(java.util.Map.of("handlerName", handler, "data", data)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last tip dialog shown, by a screen or any of its fragments, that shows the text. */
    private static View tip(FragmentManager manager, String text) {
        View found = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TipDialog && f.getView() != null && texts(f.getView()).contains(text)) found = f.getView();
            View inner = f.isAdded() ? tip(f.getChildFragmentManager(), text) : null;
            if (inner != null) found = inner;
        }
        return found;
    }

    /** Taps a button of the tip dialog that shows the text, once it is there. */
    private static void tapTip(FragmentManager manager, String text, int button) throws InterruptedException {
        View[] dialog = {null};
        waitFor(() -> (dialog[0] = tip(manager, text)) != null, text);
        tap(dialog[0].findViewById(button));
    }

    private Predicate<JsonObject> task(int type) {
        return o -> "1001".equals(o.get("userId").getAsString()) && o.get("type").getAsInt() == type;
    }

    /** The picture a sex mark shows, as its resource (0: none). */
    private static int sexMark(ImageView mark) {
        return mark.getDrawable() == null ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static Predicate<JsonObject> from(String user, String key, String value) {
        return o -> user.equals(o.get("userId").getAsString()) && o.has(key) && value.equals(o.get(key).getAsString());
    }

    /**
     * Lin joins the together class in progress (not the one yet to begin) on his mirror; from the mine tab's
     * history he trains a course together, invites two friends into its room and puts the room on the mirror; he invites
     * a friend to a private course.
     */
    @Test
    public void trainTogetherAndInviteFriendsIntoAClass() throws Exception {
        BleMirror mirror = MirrorHarness.bind();
        HomeActivity home = signIn();
        tap(menu(home, "practice_together_(1vn)"));
        CommonFragmentHolderActivity together = open(CommonFragmentHolderActivity.class);
        RecyclerView classes = together.findViewById(R.id.course_list);
        waitFor(() -> row(classes, "Core strength") != null && row(classes, "HIIT fat burn") != null, "the together classes");
        tapAsShown(() -> row(classes, "HIIT fat burn").findViewById(R.id.tv_add_course));
        assertNull(tip(together.getSupportFragmentManager(), "加入课程"));
        java.util.List<?> shown = ((com.solmezo.motion.mvvm.ui.adapter.home.CourseTogetherAdapter) classes.getAdapter()).getList();
        Object before = shown.get(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the tapped row is drawn anew
        tapAsShown(() -> row(classes, "Core strength").findViewById(R.id.tv_add_course));
        tapTip(together.getSupportFragmentManager(), "加入课程", R.id.tv_right);
        waitFor(() -> held("tasks", task(30)).size() == 1, "the class's task");
        String joined = held("tasks", task(30)).get(0).get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(ClassControlJobsTest.frame("030F01", joined)), mirror.frames);
        assertEquals(1, held("togetherUsers", from("1001", "togetherId", "1702")).size());
        assertEquals(4, table("togetherUsers").size());
        // The joined row is fetched again; opened, it lists Lin and Zhou.
        waitFor(() -> shown.get(1) != before, "the joined class fetched again");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the row is drawn anew
        tap(row(classes, "Core strength").findViewById(R.id.img_open));
        assertTrue(texts(row(classes, "Core strength")), texts(row(classes, "Core strength")).matches("(?s).*Zhou.*Lin.*尚有空位.*"));
        tap(together.findViewById(R.id.base_back));
        assertTrue(together.isFinishing());

        // Zhou follows Lin back: Chen and Zhou are his friends.
        server.add("follows", "{\"userId\": 1001, \"targetId\": 1003}");
        RecyclerView history = tab(home, HomeActivity.TAB_MINE).findViewById(R.id.recycler_sports_trajectory_course);
        waitFor(() -> row(history, "Gentle yoga") != null, "the together training in the history");
        tap(row(history, "Gentle yoga").findViewById(R.id.content_layout_2));
        FragmentManager mine = FragmentManager.findFragment(history).getChildFragmentManager();
        tapTip(mine, home.getString(R.string.practice_again), R.id.tv_right);
        tapTip(mine, home.getString(R.string.add_friend_together), R.id.tv_right);
        waitFor(() -> String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
            .contains(MyFriendActivity.class.getSimpleName()), "the friend list opened");
        MyFriendActivity friends = open(MyFriendActivity.class);
        String room = held("invites", from("1001", "courseId", "303")).get(0).get("roomId").getAsString();
        RecyclerView rows = friends.findViewById(R.id.rv_recommend_teacher);
        waitFor(() -> row(rows, "Chen") != null && row(rows, "Zhou") != null, "Chen and Zhou");
        assertEquals(R.mipmap.icon_sex_woman_friend, sexMark(row(rows, "Chen").findViewById(R.id.iv_item_friend_sex)));
        for (String name : new String[] {"Chen", "Zhou"}) {
            tap(row(rows, name).findViewById(R.id.tv_invite));
            waitFor(() -> texts(row(rows, name)).contains(friends.getString(R.string.invited)), name + " invited");
        }
        for (String friend : new String[] {"1002", "1003"}) {
            assertEquals(friend, 1, held("invites", from("1001", "targetId", friend).and(from("1001", "roomId", room))).size());
        }
        tapTip(friends.getSupportFragmentManager(), friends.getString(R.string.together_invite_success), R.id.tv_left);
        waitFor(() -> held("tasks", task(11)).size() == 1, "the room's task");
        String up = held("tasks", task(11)).get(0).get("fakeId").getAsString();
        waitFor(() -> mirror.frames.contains(ClassControlJobsTest.frame("030B01", up)), mirror.frames);
        assertEquals(1, held("roomUsers", from("1001", "roomId", room)).size());
        open(ControlExerciseTogetherActivity.class);

        // A class's invitation (as a bought-out class offers it) lists the users under tabs a user reads, not white on
        // white; a row offers the invite alone, which invites that user.
        FriendAllActivity.Companion.start(home, "501");
        FriendAllActivity invite = open(FriendAllActivity.class);
        com.flyco.tablayout.SlidingTabLayout tabs = invite.findViewById(R.id.tab_invite_friends);
        for (int i = 0; i < tabs.getTabCount(); i++) assertTrue((tabs.getTitleView(i).getCurrentTextColor() & 0xFFFFFF) != 0xFFFFFF);
        RecyclerView[] users = {null};
        waitFor(() -> (users[0] = invite.findViewById(R.id.rv_invite_friends)) != null && row(users[0], "Chen") != null, "Chen to invite");
        View chen = row(users[0], "Chen");
        assertTrue(!chen.findViewById(R.id.btn_item_course_discuss_more).isShown() && !chen.findViewById(R.id.riv_item_course_discuss_head).isShown());
        tap(chen.findViewById(R.id.tv_recommend_fans_attention));
        waitFor(() -> held("invites", from("1001", "courseId", "501")).size() == 1, "Chen invited into the class");
        // The first tab lists whom Lin follows, the second his fans.
        waitFor(() -> users[0].getAdapter().getItemCount() == 3 && row(users[0], "Coach Wang") != null && row(users[0], "Zhou") != null,
            "Chen, Coach Wang and Zhou, whom Lin follows");
        tap((View) tabs.getTitleView(1).getParent());
        RecyclerView fans = ((androidx.fragment.app.FragmentPagerAdapter) ((androidx.viewpager.widget.ViewPager) invite
            .findViewById(R.id.vp_invite_friends)).getAdapter()).getItem(1).requireView().findViewById(R.id.rv_invite_friends);
        waitFor(() -> fans.getAdapter().getItemCount() == 2 && row(fans, "Chen") != null && row(fans, "Zhou") != null, "Chen and Zhou, Lin's fans");

        // A private course's invite (as My courses offers it), sent from the friend list's Add friends: the dialog's start
        // opens the invited course.
        MyFriendActivity.Companion.start(home, new com.solmezo.motion.entity.InviteFriendParam(1, "502", ""));
        tap(open(MyFriendActivity.class).findViewById(R.id.tv_base_title_other));
        AddFriendsActivity add = open(AddFriendsActivity.class);
        RecyclerView found = add.findViewById(R.id.rv_add_friends);
        waitFor(() -> row(found, "Zhou") != null, "Zhou to invite");
        tap(row(found, "Zhou").findViewById(R.id.tv_adapter_add_friend_action));
        tapTip(add.getSupportFragmentManager(), add.getString(R.string.together_invite_success), R.id.tv_left);
        assertEquals("502", nextStarted().getStringExtra("course_id"));
    }

    /**
     * The messages tab shows the backend's notices under system and interaction messages; its search
     * follows a user; My subscriptions offers a chat with each user Lin follows, and from a chat he reports one.
     */
    @Test
    public void followChatWithAndReportAUser() throws Exception {
        HomeActivity home = signIn();
        waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()), "signed in to the IM");
        notice(ConstantUtil.point, "1001", "{\"type\":7,\"data\":{\"content\":\"10 points for your first class\",\"userImage\":\"\"}}");
        notice(ConstantUtil.interaction, "1001", "{\"type\":0,\"data\":{\"fromUserName\":\"Zhou\",\"fromUserId\":\"1003\"}}");
        View messages = tab(home, HomeActivity.TAB_MESSAGE);
        tap(messages.findViewById(R.id.ll_system_message));
        SystemMessageActivity system = open(SystemMessageActivity.class);
        waitFor(() -> shown(system).contains("10 points for your first class"), "points notice");
        // Turned (re-created by the system), the system and interaction messages show their notices again.
        Activity systemTurned = turned(system);
        waitFor(() -> shown(systemTurned).contains("10 points for your first class"), "points notice, turned");
        tap(messages.findViewById(R.id.ll_interaction_message));
        InteractionMessageActivity interaction = open(InteractionMessageActivity.class);
        String zhouFollowed = interaction.getString(R.string.interactive_message_type_0, "Zhou");
        waitFor(() -> shown(interaction).contains(zhouFollowed), "Zhou's follow notice");
        Activity interactionTurned = turned(interaction);
        waitFor(() -> shown(interactionTurned).contains(zhouFollowed), "Zhou's follow notice, turned");
        tap(messages.findViewById(R.id.ll_after_sale_message));
        assertEquals(ChatActivity.class.getName(), nextScreen());

        tap(messages.findViewById(R.id.img_search));
        AddFriendsActivity add = open(AddFriendsActivity.class);
        RecyclerView found = add.findViewById(R.id.rv_add_friends);
        EditText field = add.findViewById(R.id.et_add_friends_search);

        // Zhou follows Lin; Lin not yet him: the search offers to follow him, then a message.
        waitFor(() -> row(found, "Chen") != null, "everyone listed before a search");
        // A row holds the Add friends part alone (none of the other lists' controls, nor their room); Chen's mark is female.
        assertEquals(row(found, "Chen").getHeight(), row(found, "Chen").findViewById(R.id.cl_adapter_add_friend_root).getHeight());
        assertEquals(R.mipmap.healthy_woman_ico, sexMark(row(found, "Chen").findViewById(R.id.iv_sex)));
        search(field, "Zho");
        waitFor(() -> row(found, "Zhou") != null && found.getAdapter().getItemCount() == 1, "Zhou found");
        assertTrue(texts(row(found, "Zhou")).contains(add.getString(R.string.app_concern)));
        tap(row(found, "Zhou").findViewById(R.id.tv_adapter_add_friend_action));
        waitFor(() -> held("follows", from("1001", "targetId", "1003")).size() == 1, "Lin follows Zhou");
        waitFor(() -> texts(row(found, "Zhou")).contains(add.getString(R.string.app_message)), "row offers a message");

        // A name nobody has finds nobody.
        search(field, "Nobody");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().isEmpty(), "no one found");
        // Cleared, the search lists everyone again; a row opens that user's home page.
        tap(add.findViewById(R.id.ib_add_friends_delete));
        waitFor(() -> row(found, "Chen") != null, "everyone listed again");
        tap(row(found, "Chen").findViewById(R.id.cl_adapter_add_friend_root));
        assertEquals(WebViewActivity.class.getName(), nextScreen());

        // My subscriptions: every user Lin follows has the followed row's button, which opens a chat (no unfollow).
        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_me_sub));
        MySubscriptionActivity followed = open(MySubscriptionActivity.class);
        RecyclerView rows = followed.findViewById(R.id.rv_me_sub);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && row(rows, "Coach Wang") != null, "Chen, Coach Wang, Zhou");
        for (String name : new String[] {"Chen", "Coach Wang", "Zhou"}) {
            assertTrue(name, texts(row(rows, name)).contains(followed.getString(R.string.rest_unsubscribe)));
        }
        tap(row(rows, "Coach Wang").findViewById(R.id.btn_item_action));
        ChatActivity chat = open(ChatActivity.class);
        LinearLayout input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) input.getChildAt(0)).setText("See you at the HIIT class");
        tap(input.getChildAt(1));
        waitFor(() -> V2TIMManager.getInstance().getMessages(1, "2001").stream().map(V2TIMMessage::getTextElem)
            .anyMatch(t -> t != null && "See you at the HIIT class".equals(t.getText())), "message sent");

        // The messages tab shown before the chat lists the conversation (its list follows the sent message).
        RecyclerView conversations = ((ConversationLayout) messages.findViewById(R.id.conversation_layout)).getConversationList();
        waitFor(() -> row(conversations, "See you at the HIIT class") != null, "conversation listed");
        // Listed, and opened from the list, under the name the backend holds for him, not his id.
        assertTrue(texts(row(conversations, "See you at the HIIT class")).startsWith("Coach Wang\n"));
        tap(row(conversations, "See you at the HIIT class"));
        assertEquals("Coach Wang", ((ChatLayout) open(ChatActivity.class).findViewById(R.id.chat_layout)).getTitleBar().getText().toString());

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

        // The friends tab: a friend's row shows her picture, which opens her home page, and its chat opens a chat with her.
        tap(((com.google.android.material.tabs.TabLayout) messages.findViewById(R.id.parent_tab_layout)).getTabAt(1).view);
        RecyclerView[] friends = {null};
        waitFor(() -> (friends[0] = messages.findViewById(R.id.friend_list)) != null && row(friends[0], "Chen") != null, "Chen among the friends");
        com.solmezo.motion.databinding.AdapterHomeFriendBinding chen = androidx.databinding.DataBindingUtil.getBinding(row(friends[0], "Chen"));
        assertEquals(R.mipmap.friend_sex_female, sexMark(chen.sexIcon));
        tap(chen.imgIcon);
        assertEquals(WebViewActivity.class.getName(), nextScreen());
        tap(row(friends[0], "Chen").findViewById(R.id.sexText));
        assertEquals("Chen", ((ChatLayout) open(ChatActivity.class).findViewById(R.id.chat_layout)).getTitleBar().getText().toString());
    }

    /**
     * Chen opens the home page of a user she follows (Lin), and the page his list of followed users; there she
     * follows one she does not yet (Coach Wang), whose row then offers a chat. A coach's picture opens his home page.
     * A booked class's group chat (the group is the class's: its coach and those who booked it). Chen, who booked
     * the group class 501 and not the private one 502, is kept out of 502's chat; her message in 501's reaches the
     * coach and no one else, and the chat's title lists the two members.
     */
    @Test
    public void followFromAnotherUsersListAndAClassGroupChat() throws Exception {
        enterCode("13800000002");
        HomeActivity home = open(HomeActivity.class);
        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_me_sub));
        MySubscriptionActivity mine = open(MySubscriptionActivity.class);
        RecyclerView followed = mine.findViewById(R.id.rv_me_sub);
        waitFor(() -> row(followed, "Lin") != null, "Chen follows Lin");
        tap(row(followed, "Lin").findViewById(R.id.item_user_home));
        WebViewActivity page = open(WebViewActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bridge(page.findViewById(R.id.html_web_view), "jsCallJump", "{\"type\":10,\"id\":\"1001\"}");
        MySubscriptionActivity his = open(MySubscriptionActivity.class);
        RecyclerView rows = his.findViewById(R.id.rv_me_sub);
        waitFor(() -> row(rows, "Coach Wang") != null, "Lin's followed users");
        assertTrue(texts(row(rows, "Coach Wang")).contains(his.getString(R.string.subscribe)));
        tap(row(rows, "Coach Wang").findViewById(R.id.btn_item_action));
        waitFor(() -> held("follows", from("1002", "targetId", "2001")).size() == 1, "Chen follows Coach Wang");
        waitFor(() -> texts(row(rows, "Coach Wang")).contains(his.getString(R.string.rest_unsubscribe)), "row offers a chat");
        // A coach's page, opened by his coach record (3), opens from his picture his home page: his user id's (2003).
        server.add("coaches", "{\"id\": 3, \"userId\": 2003, \"name\": \"Coach Zhao\", \"head\": \"http://127.0.0.1:1/zhao.png\", \"description\": \"\"}");
        com.solmezo.motion.ui.InfoPrivateTeacherActivity coach = Robolectric.buildActivity(com.solmezo.motion.ui.InfoPrivateTeacherActivity.class,
            new android.content.Intent(home, com.solmezo.motion.ui.InfoPrivateTeacherActivity.class).putExtra("id", "3").putExtra("tagID", "")).setup().get();
        waitFor(() -> shows(coach.findViewById(R.id.iv_head)), "the coach's picture");
        tap(coach.findViewById(R.id.iv_head));
        assertTrue(nextStarted().getStringExtra("urlString").contains("userId=2003"));

        waitFor(() -> "1002".equals(V2TIMManager.getInstance().getLoginUser()), "signed in to the IM");
        InfoSignGroupCourseUserActivity.Companion.launch(home, "502", 1, 0);
        InfoSignGroupCourseUserActivity other = open(InfoSignGroupCourseUserActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(other.findViewById(R.id.ib_include_chat));
        waitFor(() -> toastSays(other.getString(R.string.chat_error_partake)), "not in 502's chat");
        assertNull(nextStarted());

        // the coach has greeted the class
        V2TIMManager.getInstance().login("2001", "sig", null);
        V2TIMManager.getInstance().sendGroupTextMessage("Welcome to the class", "501", 0, null);
        V2TIMManager.getInstance().login("1002", "sig", null);
        InfoSignGroupCourseUserActivity.Companion.launch(home, "501", 1, 0);
        InfoSignGroupCourseUserActivity booked = open(InfoSignGroupCourseUserActivity.class);
        // the user opens the chat from the class's page once it shows the class (the chat takes its name from it)
        waitFor(() -> shows(booked.findViewById(R.id.tv_title)), "the class's page");
        tap(booked.findViewById(R.id.ib_include_chat));
        ChatActivity chat = open(ChatActivity.class);
        // his message is labelled with his name, not his id
        RecyclerView messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        waitFor(() -> row(messages, "Welcome to the class") != null, "the coach's message");
        assertTrue(texts(row(messages, "Welcome to the class")), texts(row(messages, "Welcome to the class")).contains("Coach Wang\n"));
        LinearLayout input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        ((EditText) input.getChildAt(0)).setText("Bring a towel");
        tap(input.getChildAt(1));
        for (String user : new String[] {"2001", "1001"}) {
            V2TIMManager.getInstance().login(user, "sig", null);
            assertEquals(user, "2001".equals(user), V2TIMManager.getInstance().getMessages(V2TIMConversation.V2TIM_GROUP, "501")
                .stream().anyMatch(m -> "Bring a towel".equals(m.getTextElem().getText())));
        }

        View title = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar();
        waitFor(() -> shows(title), "the chat's title");
        tap(title);
        ChatGroupInfoActivity info = open(ChatGroupInfoActivity.class);
        assertEquals("群成员(2)", ((TextView) info.findViewById(R.id.tv_chat_group_member_count)).getText().toString());
        RecyclerView members = info.findViewById(R.id.rv_chat_group_user);
        assertTrue(row(members, "Coach Wang") != null && row(members, "Chen") != null);
    }

    /** The trends page's "post" opens the release screen; an empty post is refused, a text is posted. */
    @Test
    public void postATrend() throws Exception {
        HomeActivity home = signIn();
        // The page's "post" button calls the tab's handler through the page's end of the bridge.
        bridge(tab(home, HomeActivity.TAB_TRENDS).findViewById(R.id.bw_home_trends), "jsCallEventSendingDynamic", "");
        TrendsReleaseActivity release = open(TrendsReleaseActivity.class);
        tap(release.findViewById(R.id.tv_base_title_other));
        assertTrue(texts(ShadowToast.getLatestToast().getView())
            .contains(release.getString(R.string.trends_cotent_or_image_must_required)));
        ((EditText) release.findViewById(R.id.et_trends_release)).setText("Ran 5 km before work");
        tap(release.findViewById(R.id.tv_base_title_other));
        waitFor(release::isFinishing, "posted");
        assertEquals(1, held("trends", from("1001", "contentText", "Ran 5 km before work")).size());
        // Two pictures picked in order are posted in that order: the first uploaded (its lower id) comes first.
        bridge(tab(home, HomeActivity.TAB_TRENDS).findViewById(R.id.bw_home_trends), "jsCallEventSendingDynamic", "");
        TrendsReleaseActivity photos = open(TrendsReleaseActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rv_trends_release);
        waitFor(() -> grid.getChildCount() == 1, "the add tile");
        java.lang.reflect.Field opened = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        opened.setAccessible(true);
        opened.set(null, 0L);
        app.media.ClickThrottle.lastClickTime = 0;
        grid.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : new String[] {"first", "second"}) {
            java.io.File file = java.io.File.createTempFile(name, ".png");
            java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            picked.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(file.getPath(), "image/png"));
            picked.get(picked.size() - 1).setId(picked.size());
            picked.get(picked.size() - 1).setRealPath(file.getPath());
        }
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(photos.findViewById(R.id.tv_base_title_other));
        waitFor(photos::isFinishing, "photos posted");
        java.util.List<JsonObject> posted = held("trends", t -> !t.get("contentPhotoSrclist").getAsString().isEmpty());
        String[] urls = posted.get(posted.size() - 1).get("contentPhotoSrclist").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(String.join(",", urls), urls[0].compareTo(urls[1]) < 0);
    }

    /**
     * The mine tab's invite row shows how many the user brought in and his QR card's code; a poster library lists
     * its posters; his invite code is copied to share.
     */
    @Test
    public void inviteFriends() throws Exception {
        HomeActivity home = signIn();
        tap(tab(home, HomeActivity.TAB_MINE).findViewById(R.id.ll_recommend));
        RecommendFriendActivity recommend = open(RecommendFriendActivity.class);
        TextView brought = recommend.findViewById(R.id.tv_recommend_friend_number);
        waitFor(() -> "1".equals(brought.getText().toString()), "Zhou came through Lin");
        tap(recommend.findViewById(R.id.iv_recommend_friend_1));
        QRCodeInviteActivity card = open(QRCodeInviteActivity.class);
        assertEquals("P1001", ((TextView) card.findViewById(R.id.tv_qr_code_promotion)).getText().toString());
        RecyclerView libraries = recommend.findViewById(R.id.rv_poster_library);
        tap(row(libraries, recommend.getString(R.string.RecommendedToFriendsFrame3)).findViewById(R.id.btn_share));
        PosterListActivity posters = open(PosterListActivity.class);
        RecyclerView list = posters.findViewById(R.id.rv_poster_list);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, "the library's two posters");
        tap(recommend.findViewById(R.id.iv_recommend_friend_2));
        InviteCodeActivity code = open(InviteCodeActivity.class);
        assertEquals("P1001", ((TextView) code.findViewById(R.id.tv_invite_code_code)).getText().toString());
        tap(code.findViewById(R.id.btn_invite_code_copy));
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("P1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Signed in to the IM, the app gives Lin's IM profile the gender his account holds (a man's, 1). */
    @Test
    public void givesTheImProfileTheUsersGender() throws Exception {
        signIn();
        waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()), "signed in to the IM");
        int[] gender = {0};
        waitFor(() -> {
            V2TIMManager.getInstance().getUsersInfo(java.util.List.of("1001"), new com.tencent.imsdk.v2.V2TIMValueCallback<>() {
                public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMUserFullInfo> infos) { gender[0] = infos.get(0).getGender(); }
                public void onError(int code, String desc) { }
            });
            return gender[0] == 1;
        }, "Lin's IM gender");
    }
}
