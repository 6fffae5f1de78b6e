// Stand-in for the ZEGO ZIM SDK (im.zego.zim): the IM client. With no server here, log-in and sending report a network
// error, and history is empty, unless a test has called connect(): then log-in succeeds, sent messages are stored per
// conversation and history queries read them back.
package im.zego.zim;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentFullCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReceivedInfo;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageSentStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZIM {
    private static ZIM instance;
    private static boolean connected;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<ZIMMessage>> conversations = new HashMap<>();
    private ZIMEventHandler eventHandler;
    private ZIMUserInfo user;
    private long nextMessageId = 1;

    private ZIM() {
    }

    /** Lets a test stand for a reachable ZIM server; false (the start) is no connection. */
    public static void connect(boolean reachable) {
        connected = reachable;
    }

    /**
     * Ignores config and application, so no appID or appSign is checked, unlike the SDK; every
     * call returns the same instance until destroy() clears it.
     */
    public static synchronized ZIM create(ZIMAppConfig config, Application application) {
        if (instance == null) {
            instance = new ZIM();
        }
        return instance;
    }

    public static synchronized ZIM getInstance() {
        return instance;
    }

    public void destroy() {
        synchronized (ZIM.class) {
            if (instance == this) {
                instance = null;
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void setEventHandler(ZIMEventHandler handler) {
        eventHandler = handler;
    }

    private static ZIMError noConnection() {
        return new ZIMError(ZIMErrorCode.NETWORK_ERROR, "no connection to the ZIM server");
    }

    /**
     * Never reaches a server: the token is ignored, and the outcome comes only from the connect()
     * flag, posted to the main looper.
     */
    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        final ZIMError result = connected ? new ZIMError() : noConnection();
        if (connected) {
            user = userInfo;
        }
        handler.post(() -> callback.onLoggedIn(result));
    }

    public void logout() {
        user = null;
    }

    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType,
                            ZIMMessageSendConfig config, ZIMMessageSentFullCallback callback) {
        // The send config is ignored and the message is kept in this instance's memory instead of
        // being sent; any message type succeeds once connect(true) and login have run.
        Messages.prepare(message, user == null ? "" : user.userID, toConversationID, conversationType, nextMessageId++);
        callback.onMessageAttached(message);
        final ZIMError result;
        if (connected && user != null) {
            Messages.sent(message, ZIMMessageSentStatus.SUCCESS);
            List<ZIMMessage> list = conversations.get(toConversationID);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(toConversationID, list);
            }
            list.add(message);
            result = new ZIMError();
        } else {
            Messages.sent(message, ZIMMessageSentStatus.FAILED);
            result = noConnection();
        }
        handler.post(() -> callback.onMessageSent(message, result));
    }

    /**
     * Reads only messages sent or received through this instance, keyed by conversation ID alone,
     * so conversationType is ignored.
     */
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType,
                                    ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        final ArrayList<ZIMMessage> page = new ArrayList<>();
        final ZIMError result;
        if (connected && user != null) {
            List<ZIMMessage> all = conversations.get(conversationID);
            if (all != null) {
                int end = all.size();
                int start = 0;
                if (config.nextMessage != null) {
                    int at = all.indexOf(config.nextMessage);
                    if (at >= 0) {
                        if (config.reverse) {
                            end = at;
                        } else {
                            start = at + 1;
                        }
                    }
                }
                int count = config.count > 0 ? config.count : end - start;
                if (config.reverse) {
                    start = Math.max(start, end - count);
                } else {
                    end = Math.min(end, start + count);
                }
                page.addAll(all.subList(start, Math.max(start, end)));
            }
            result = new ZIMError();
        } else {
            result = noConnection();
        }
        handler.post(() -> callback.onMessageQueried(conversationID, conversationType, page, result));
    }

    /**
     * A test's own call standing for the server: a message from [fromUserID] (a peer, such as the agent's robot)
     * reaches the logged-in user, joins that conversation's history and goes to the event handler.
     */
    public void receivePeerMessage(String fromUserID, ZIMMessage message) {
        Messages.prepare(message, fromUserID, fromUserID, ZIMConversationType.PEER, nextMessageId++);
        Messages.set(message, "direction", ZIMMessageDirection.RECEIVE);
        Messages.sent(message, ZIMMessageSentStatus.SUCCESS);
        List<ZIMMessage> list = conversations.get(fromUserID);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(fromUserID, list);
        }
        list.add(message);
        final ArrayList<ZIMMessage> received = new ArrayList<>();
        received.add(message);
        handler.post(() -> {
            if (eventHandler != null) {
                eventHandler.onPeerMessageReceived(this, received, new ZIMMessageReceivedInfo(), fromUserID);
            }
        });
    }

    /** Sets the fields a message gets when it is sent, which the app cannot set (as the SDK does, by reflection). */
    private static final class Messages {
        static void prepare(ZIMMessage m, String sender, String conversationID, ZIMConversationType type, long id) {
            set(m, "messageID", id);
            set(m, "localMessageID", id);
            set(m, "senderUserID", sender);
            set(m, "conversationID", conversationID);
            set(m, "conversationType", type);
            set(m, "direction", ZIMMessageDirection.SEND);
            set(m, "sentStatus", ZIMMessageSentStatus.SENDING);
            set(m, "timestamp", System.currentTimeMillis());
        }

        static void sent(ZIMMessage m, ZIMMessageSentStatus status) {
            set(m, "sentStatus", status);
        }

        static void set(ZIMMessage m, String name, Object value) {
            try {
                java.lang.reflect.Field f = ZIMMessage.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(m, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
