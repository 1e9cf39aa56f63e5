// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62, V2TIMManager). The served SDK
// does its work in libImSDK.so, built for Android's libc only (it needs libandroid.so/liblog.so):
// on a JVM on Linux, also under Robolectric, its classes load but the library does not, and
// V2TIMManager.initSDK throws UnsatisfiedLinkError (NativeManager.nativeSetUserConfig); its
// service is Tencent's cloud besides. This class is that service, in memory: users sign in with a
// user id and a non-empty signature, and each user's one-to-one and group conversations keep
// their messages; a message sent to a user is stored in the sender's conversation and in the
// receiver's, where it counts as unread until read. A group is a class's: the app's backend makes
// it and adds the class's coach and those who book it, and the service asks the backend for them
// (groupService) each time the group is used. The accounts are the backend's too: a profile's name
// and picture are the ones it holds (profileService), asked each time a profile is read. Callbacks
// run on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    public static final int ERR_SVR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong msgSeq = new AtomicLong();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** userID -> (conversationID -> conversation), in order of creation. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private volatile String groupService;
    private volatile String profileService;
    private final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private int sdkAppID;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public synchronized boolean initSDK(int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        return sdkAppID > 0;
    }

    public String getVersion() {
        return "5.1.62";
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (sdkAppID <= 0) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else {
                loginUser = userID;
                profile(userID);
            }
        }
        answer(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        int code = 0;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
            }
            loginUser = null;
        }
        answer(callback, code, "not logged in");
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (getLoginUser() == null) {
            answer(callback, null, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userID : userIDList) {
            infos.add(account(userID));
        }
        answer(callback, infos, 0, null);
    }

    /** Stores the signed-in user's name, picture and gender (the name and picture the backend holds still win when read). */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        int code = 0;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
            } else {
                V2TIMUserFullInfo self = profile(loginUser);
                self.setNickname(info.getNickname());
                self.setFaceUrl(info.getFaceUrl());
                self.setGender(info.getGender());
            }
        }
        answer(callback, code, "not logged in");
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, V2TIMConversation.V2TIM_C2C, userID, new V2TIMTextElem(text), null, callback);
    }

    /**
     * What the IM service's administration interface does for the app's backend: sends a text
     * (or, when text is null, custom data) message from any account to a user, e.g. a notice
     * from the "point" account. Returns the message id, null when an account is missing.
     */
    public String sendMessageAsAdmin(String fromUserID, String toUserID, String text, byte[] customData) {
        return send(fromUserID, V2TIMConversation.V2TIM_C2C, toUserID,
                text != null ? new V2TIMTextElem(text) : null,
                text == null ? new V2TIMCustomElem(customData) : null, null);
    }

    /** Where the backend answers a group's members, the group id appended (TUIKit.init tells it). */
    public void setGroupService(String url) {
        groupService = url;
    }

    /** Where the backend answers an account's name and picture, the user id appended (TUIKit.init tells it). */
    public void setProfileService(String url) {
        profileService = url;
    }

    /** The backend's answer (its "data") at the service's address with the id appended; null when it has none. */
    private static Object ask(String service, String id) {
        if (service == null || id == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(service + URLEncoder.encode(id, "UTF-8")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).opt("data");
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The group's members as the backend holds them now; null for a group it doesn't know. */
    List<String> groupMembers(String groupID) {
        Object data = ask(groupService, groupID);
        if (!(data instanceof JSONArray)) {
            return null;
        }
        List<String> members = new ArrayList<>();
        for (int i = 0; i < ((JSONArray) data).length(); i++) {
            members.add(((JSONArray) data).optString(i));
        }
        return members;
    }

    /** A copy of the user's profile with the name and picture the backend holds now (as they were when it can't tell). */
    V2TIMUserFullInfo account(String userID) {
        Object data = ask(profileService, userID);
        synchronized (this) {
            V2TIMUserFullInfo info = profile(userID);
            if (data instanceof JSONObject) {
                JSONObject user = (JSONObject) data;
                info.setNickname(user.isNull("nickName") ? null : user.optString("nickName"));
                info.setFaceUrl(user.isNull("headImgUrl") ? null : user.optString("headImgUrl"));
            }
            return info.copy();
        }
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(null, V2TIMConversation.V2TIM_GROUP, groupID, new V2TIMTextElem(text), null, callback);
    }

    public synchronized void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public synchronized void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    /** The signed-in user's conversations, newest message first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = new ArrayList<>();
        if (loginUser != null) {
            list.addAll(conversationsOf(loginUser).values());
        }
        list.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    /** The messages of one of the signed-in user's conversations, oldest first. */
    public synchronized List<V2TIMMessage> getMessages(int type, String targetID) {
        if (loginUser == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(conversation(loginUser, type, targetID).messages);
    }

    public synchronized void markAsRead(int type, String targetID) {
        if (loginUser != null) {
            for (V2TIMMessage message : conversation(loginUser, type, targetID).messages) {
                message.read = true;
            }
        }
    }

    public synchronized void deleteConversation(String conversationID) {
        if (loginUser != null) {
            conversationsOf(loginUser).remove(conversationID);
        }
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    private String send(String from, int type, String targetID, V2TIMTextElem text, V2TIMCustomElem custom,
                        V2TIMValueCallback<V2TIMMessage> callback) {
        List<V2TIMAdvancedMsgListener> listeners;
        List<V2TIMMessage> received = new ArrayList<>();
        V2TIMMessage sent;
        List<String> members = type == V2TIMConversation.V2TIM_GROUP ? groupMembers(targetID) : null;
        // the message carries its sender's name as the backend holds it when it is sent
        String named = from != null ? from : getLoginUser();
        String nickName = named == null ? null : account(named).getNickname();
        synchronized (this) {
            String sender = from != null ? from : loginUser;
            if (sender == null) {
                answer(callback, null, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (targetID == null || targetID.isEmpty()) {
                answer(callback, null, ERR_INVALID_PARAMETERS, "receiver is empty");
                return null;
            }
            List<String> receivers = new ArrayList<>();
            if (type == V2TIMConversation.V2TIM_GROUP) {
                if (members == null || !members.contains(sender)) {
                    answer(callback, null, ERR_SVR_GROUP_NOT_FOUND, "group not found or not a member");
                    return null;
                }
                receivers.addAll(members);
                receivers.remove(sender);
            } else if (!targetID.equals(sender)) {
                receivers.add(targetID);
            }
            String msgID = sender + "-" + msgSeq.incrementAndGet();
            long now = System.currentTimeMillis() / 1000;
            boolean group = type == V2TIMConversation.V2TIM_GROUP;
            sent = new V2TIMMessage(msgID, sender, group ? null : targetID, group ? targetID : null, now, text, custom);
            sent.nickName = nickName;
            sent.read = true;
            conversation(sender, type, targetID).messages.add(sent);
            for (String receiver : receivers) {
                V2TIMMessage copy = new V2TIMMessage(msgID, sender, group ? null : sender, group ? targetID : null, now, text, custom);
                copy.nickName = nickName;
                conversation(receiver, type, group ? targetID : sender).messages.add(copy);
                profile(receiver);
                if (receiver.equals(loginUser)) {
                    received.add(copy);
                }
            }
            listeners = new ArrayList<>(msgListeners);
        }
        answer(callback, sent, 0, null);
        for (V2TIMMessage message : received) {
            mainHandler.post(() -> {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            });
        }
        return sent.getMsgID();
    }

    private Map<String, V2TIMConversation> conversationsOf(String userID) {
        Map<String, V2TIMConversation> map = conversations.get(userID);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(userID, map);
        }
        return map;
    }

    private V2TIMConversation conversation(String owner, int type, String targetID) {
        V2TIMConversation created = new V2TIMConversation(type, targetID);
        Map<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation existing = map.get(created.getConversationID());
        if (existing != null) {
            return existing;
        }
        map.put(created.getConversationID(), created);
        return created;
    }

    private static long lastTime(V2TIMConversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).getTimestamp();
    }

    void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    <T> void answer(V2TIMValueCallback<T> callback, T value, int code, String desc) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess(value);
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
