/*
 * Gathers string keys, method paths, feature and action names, and integer result codes into
 * nested holder classes, each with its own stateless singleton instance. Every field is a
 * compile-time constant, so the Java compiler copies the values into the classes that use them,
 * and those classes must be rebuilt after any value changes. Several names share one value, so
 * code that matches by value cannot tell which name was meant.
 */
package bridge;

import org.jetbrains.annotations.NotNull;

public final class BridgeKeys {

    /**
     * Message field names. requestKeyAlt and responseKeyAlt below repeat the values of requestKey
     * and responseKey, so either name of a pair yields the same string.
     */
    @NotNull
    public static final String commandKey = "command";

    @NotNull
    public static final String requestKey = "request";

    @NotNull
    public static final String responseKey = "response";

    /**
     * Uses snake case, unlike the one-word keys around it, so the text must be copied exactly
     * wherever it is matched.
     */
    @NotNull
    public static final String callbackIdKey = "callback_id";

    @NotNull
    public static final String requestKeyAlt = "request";

    @NotNull
    public static final String modelKey = "model";

    @NotNull
    public static final String actionKey = "action";

    @NotNull
    public static final String argsKey = "args";

    @NotNull
    public static final String responseKeyAlt = "response";

    @NotNull
    public static final String codeKey = "code";

    @NotNull
    public static final String messageKey = "message";

    @NotNull
    public static final String contentKey = "content";

    /**
     * Three distinct integer result codes: 1, 0 and -1. Because they are int constants, switch
     * statements may use them as case labels.
     */
    public static final int resultOk = 1;

    public static final int resultNone = 0;
    public static final int resultFailed = -1;

    /**
     * Singleton of the outer holder. It carries no state, since every field is static.
     */
    @NotNull
    public static final BridgeKeys instance = new BridgeKeys();

    /**
     * Strings for the native-bridge path: a command prefix and two dotted method paths, plus
     * nested groups that each pair a feature name with its action or key strings.
     */
    public static final class NativeBridgeMessages {

        /**
         * The prefix includes the trailing =>, so code that checks for or strips it through
         * startsWith or substring also consumes those two characters.
         */
        @NotNull
        public static final String nativeCommandPrefix = "__native_command=>";

        /**
         * This path and onNativeResponseMethod begin with the same object path, so renaming that
         * object means editing both strings.
         */
        @NotNull
        public static final String requestJsMethod = "__ixrotor_jxn.requestJs";

        @NotNull
        public static final String onNativeResponseMethod = "__ixrotor_jxn.onNativeResponse";

        @NotNull
        public static final NativeBridgeMessages instance = new NativeBridgeMessages();

        /**
         * Groups the hanziWriter feature name with four action strings: switch, play, write and
         * clear.
         */
        public static final class HanziWriterActions {

            @NotNull
            public static final String hanziWriterName = "hanziWriter";

            @NotNull
            public static final String switchAction = "switch";

            @NotNull
            public static final String playAction = "play";

            @NotNull
            public static final String writeAction = "write";

            @NotNull
            public static final String clearAction = "clear";

            @NotNull
            public static final HanziWriterActions instance = new HanziWriterActions();
        }

        /**
         * These action values use camel case (onActive, onInactive), while other groups use
         * lowercase or snake case.
         */
        public static final class LifecycleActions {

            @NotNull
            public static final String lifecycleName = "lifecycle";

            @NotNull
            public static final String activeAction = "onActive";

            @NotNull
            public static final String inactiveAction = "onInactive";

            @NotNull
            public static final LifecycleActions instance = new LifecycleActions();
        }

        /**
         * Mixes action names with payload keys. getInfoAction and getInfoKey hold different
         * spellings (getInfo and get_info) and cannot stand in for each other.
         */
        public static final class ShareActions {

            @NotNull
            public static final String shareAction = "share";

            @NotNull
            public static final String getInfoAction = "getInfo";

            @NotNull
            public static final String getInfoKey = "get_info";

            @NotNull
            public static final String typeKey = "type";

            /**
             * Contains a hyphen, unlike the other names in this group.
             */
            @NotNull
            public static final String microIntroName = "micro-intro";

            @NotNull
            public static final String clickEntryKey = "click_entry";

            @NotNull
            public static final String clickPlatformKey = "click_platform";

            @NotNull
            public static final String platformTypeKey = "platform_type";

            @NotNull
            public static final String platformNameKey = "platform_name";

            @NotNull
            public static final ShareActions instance = new ShareActions();
        }

        /**
         * Holds the same values as ClientKeys.NavigationKeys.stackName and closeAction; editing
         * one copy without the other makes them disagree.
         */
        public static final class StackActions {

            @NotNull
            public static final String stackName = "stack";

            @NotNull
            public static final String closeAction = "close";

            @NotNull
            public static final StackActions instance = new StackActions();
        }

        /**
         * Pairs the vip feature name with one action and the vip_type payload key.
         */
        public static final class VipActions {

            @NotNull
            public static final String vipName = "vip";

            @NotNull
            public static final String switchBenefitAction = "switch_benefit";

            @NotNull
            public static final String vipTypeKey = "vip_type";

            @NotNull
            public static final VipActions instance = new VipActions();
        }
    }

    /**
     * Client identity strings: the client name and the Android platform tag.
     */
    public static final class ClientKeys {

        @NotNull
        public static final String clientName = "jxn";

        @NotNull
        public static final String platformAndroid = "android";

        @NotNull
        public static final ClientKeys instance = new ClientKeys();

        /**
         * Repeats the stack name and close action from StackActions and adds three flag names:
         * closeable, backable and enable.
         */
        public static final class NavigationKeys {

            @NotNull
            public static final String stackName = "stack";

            @NotNull
            public static final String closeAction = "close";

            @NotNull
            public static final String closeableFlag = "closeable";

            @NotNull
            public static final String backableFlag = "backable";

            @NotNull
            public static final String enableFlag = "enable";

            @NotNull
            public static final NavigationKeys instance = new NavigationKeys();
        }
    }
}
