package bridge;

import tn.k_2;

/**
 * Keys and result codes exchanged over the bridge. The values are literal wire text, so a change
 * breaks any peer still using the old string.
 */
public final class BridgeKeys {

    @k_2
    public static final String commandKey = "command";

    @k_2
    public static final String requestKey = "request";

    @k_2
    public static final String responseKey = "response";

    @k_2
    public static final String callbackIdKey = "callback_id";

    /**
     * Same text as requestKey, so the two match the same field.
     */
    @k_2
    public static final String requestKeyAlt = "request";

    @k_2
    public static final String modelKey = "model";

    @k_2
    public static final String actionKey = "action";

    @k_2
    public static final String argsKey = "args";

    /**
     * Same text as responseKey.
     */
    @k_2
    public static final String responseKeyAlt = "response";

    @k_2
    public static final String codeKey = "code";

    @k_2
    public static final String messageKey = "message";

    @k_2
    public static final String contentKey = "content";

    /**
     * Result codes: positive means success, zero means no result, and negative means failure.
     */
    public static final int resultOk = 1;

    public static final int resultNone = 0;
    public static final int resultFailed = -1;

    /**
     * Every member is static, so this instance carries no state.
     */
    @k_2
    public static final BridgeKeys instance = new BridgeKeys();

    public static final class NativeBridgeMessages {

        /**
         * The prefix is compared as literal text, so spacing and the arrow must stay exact.
         */
        @k_2
        public static final String nativeCommandPrefix = "__native_command=>";

        /**
         * Dotted paths of page-side functions called by name. The path must name a function that
         * exists in the loaded page.
         */
        @k_2
        public static final String requestJsMethod = "__ixrotor_jxn.requestJs";

        @k_2
        public static final String onNativeResponseMethod = "__ixrotor_jxn.onNativeResponse";

        @k_2
        public static final NativeBridgeMessages instance = new NativeBridgeMessages();

        /**
         * A model name grouped with the action strings that go with it.
         */
        public static final class HanziWriterActions {

            @k_2
            public static final String hanziWriterName = "hanziWriter";

            @k_2
            public static final String switchAction = "switch";

            @k_2
            public static final String playAction = "play";

            @k_2
            public static final String writeAction = "write";

            @k_2
            public static final String clearAction = "clear";

            @k_2
            public static final HanziWriterActions instance = new HanziWriterActions();
        }

        public static final class LifecycleActions {

            @k_2
            public static final String lifecycleName = "lifecycle";

            /**
             * Lifecycle actions use camelCase, unlike the snake_case keys elsewhere, so keep the
             * exact casing.
             */
            @k_2
            public static final String activeAction = "onActive";

            @k_2
            public static final String inactiveAction = "onInactive";

            @k_2
            public static final LifecycleActions instance = new LifecycleActions();
        }

        public static final class ShareActions {

            @k_2
            public static final String shareAction = "share";

            /**
             * getInfoAction and getInfoKey are different strings, so they are not interchangeable.
             */
            @k_2
            public static final String getInfoAction = "getInfo";

            @k_2
            public static final String getInfoKey = "get_info";

            @k_2
            public static final String typeKey = "type";

            @k_2
            public static final String microIntroName = "micro-intro";

            @k_2
            public static final String clickEntryKey = "click_entry";

            @k_2
            public static final String clickPlatformKey = "click_platform";

            @k_2
            public static final String platformTypeKey = "platform_type";

            @k_2
            public static final String platformNameKey = "platform_name";

            @k_2
            public static final ShareActions instance = new ShareActions();
        }

        /**
         * stackName and closeAction hold the same text as the ones in NavigationKeys.
         */
        public static final class StackActions {

            @k_2
            public static final String stackName = "stack";

            @k_2
            public static final String closeAction = "close";

            @k_2
            public static final StackActions instance = new StackActions();
        }

        public static final class VipActions {

            @k_2
            public static final String vipName = "vip";

            /**
             * These use snake_case, like the other vip keys.
             */
            @k_2
            public static final String switchBenefitAction = "switch_benefit";

            @k_2
            public static final String vipTypeKey = "vip_type";

            @k_2
            public static final VipActions instance = new VipActions();
        }
    }

    public static final class ClientKeys {

        /**
         * The client name and platform string that this side reports.
         */
        @k_2
        public static final String clientName = "jxn";

        @k_2
        public static final String platformAndroid = "android";

        @k_2
        public static final ClientKeys instance = new ClientKeys();

        public static final class NavigationKeys {

            @k_2
            public static final String stackName = "stack";

            @k_2
            public static final String closeAction = "close";

            @k_2
            public static final String closeableFlag = "closeable";

            @k_2
            public static final String backableFlag = "backable";

            @k_2
            public static final String enableFlag = "enable";

            @k_2
            public static final NavigationKeys instance = new NavigationKeys();
        }
    }
}
