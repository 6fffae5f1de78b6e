/*
 * Converts between named result codes and their integer values, grouped by area: user, network,
 * message, file, cache file, call, room, push, group, conversation, friend and database. Each
 * constant keeps its integer in one field, which the private constructor sets and value() reads
 * back. The static getZIMErrorCode goes the other way: it tests an int against each constant's
 * code in a fixed order and returns the first match. Any code it does not recognise comes back as
 * FAILED, so a caller that needs the exact number has to keep the original int. The enum holds no
 * other state, and its methods need no particular call order.
 */
package im.zego.zim.enums;

/**
 * Codes are 0 and 1 for the two generic results. All others are seven-digit values from 6000001
 * up, and the hundreds digit marks the area: 6000001-6000016 user, 6000101-6000124 network and
 * login, 60002xx message, file, cache and call, 60003xx room, 60004xx push, 60005xx group, 60006xx
 * conversation, 60007xx database, 60008xx friend. Declaration order does not follow numeric order:
 * the constants at the end (6000277-6000286) fall among the call codes. Two constants,
 * NETWORK_SERVER_ERROR_REQUEST_TIMEOUT and REQUEST_TIMEOUT, both carry 6000105.
 */
public enum ZIMErrorCode {

    //*************************用户模块相关错误码*****************************
    /**业务成功*/
    SUCCESS(0),
    /**业务失败*/
    FAILED(1),
    /**传入的参数非法*/
    PARAM_INVALID(6000001),
    /**没有初始化就开始调用 zim 业务*/
    NO_INIT(6000002),
    /**传入的 AppID 非法，导致 SDK 业务执行失败*/
    INVALID_APPID(6000003),
    /**短时间内，触发 SDK 多次接口*/
    TRIGGER_SDK_FREQUENCY_LIMIT(6000004),
    /**短时间内，触发 server 某路径多次请求*/
    TRIGGER_SERVER_FREQUENCY_LIMIT(6000005),
    /**  获取 IM 主服务器地址时，切换主服务器报错*/
    SWITCH_SERVER_ERROR(6000006),
    /**  通用业务错误，此时，有错误返回给上层。对应 zego 后台返回 errorinfo */
    IM_SERVER_ERROR(6000007),
    /** SDK 描述的错误，此时，有错误返回给上层，SDK 数据库操作出错 */
    DATABASE_ERROR(6000008),
    /**  wss 连接断开*/
    IM_SERVER_DISCONNECT(6000009),
    /**  上传日志失败*/
    UPLOAD_LOG_FAILED(6000010),
    /**要查询的用户不存在*/
    USER_NOT_EXIST(6000011),
    /**用户查询过于频繁，超过查询限制*/
    USER_INFO_QUERIED_LIMIT(6000012),
    /**通用server业务错误，此时，有错误返回给上层，server的请求包中cmd不合法*/
    UNSUPPORTED_REQUEST(6000013),
    /**当前appid下日活跃用户超出上限*/
    EXCEED_DAU_LIMIT(6000015),
    /**当前appid下月活跃用户超出上限*/
    EXCEED_MAU_LIMIT(6000016),
    //*******************************用户模块end*****************************

    //*************************网络协议相关*****************************
    /**一般性的server错误返回*/
    NETWORK_COMMON_ERROR(6000101),
    /**网络请求超时*/
    NETWORK_SERVER_ERROR_REQUEST_TIMEOUT(6000105),
    /**登录时请求server错误*/
    NETWORK_SERVER_ERROR(6000102),
    /**用户token不合法，登录失败*/
    TOKEN_INVALID(6000103),
    /**网络连接异常，登录失败*/
    NETWORK_ERROR(6000104),
    /**网络请求超时，影响登录*/
    REQUEST_TIMEOUT(6000105),
    /**token 过期*/
    TOKEN_EXPIRED(6000106),
    /**token 版本错误*/
    TOKEN_VERSION_ERROR(6000107),
    /**距离过期剩余时间太短*/
    TOKEN_TIME_IS_TOO_SHORT(6000108),
    /**当前用户已经登录*/
    USER_HAS_ALREADY_LOGGED(6000111),
    /**当前用户没有登录*/
    USER_IS_NOT_LOGGED(6000121),
    /**当前用户已经登出*/
    USER_HAS_ALREADY_LOGGED_OUT(6000122),
    /**用户离线*/
    USER_OFFLINE(6000123),
    /**用户ID 不正确，对应 appid 没有该 userid*/
    USER_ID_ERROR(6000124),
    //*******************************网络协议相关end*****************************

    //*******************************消息相关错误*****************************
    /**一般的消息错误，具体的错误信息以显示的 msg 为准.*/
    MESSAGE_COMMON_ERROR(6000201),
    /**通用消息请求业务错误，此时，有错误返回给上层，对应 zego 后台返回 errorinfo */
    MESSAGE_SERVER_ERROR(6000202),
    /**广播消息，单聊，群消息预发送失败，网络请求超时*/
    SEND_MESSAGE_FAILED(6000203),
    /**群未建立成功导致发送消息失败，之前未进入群或者进入群失败*/
    TARGET_DOES_NOT_EXIST(6000204),
    /** 编辑消息错误码*/
    EDIT_MESSAGE_FAILED(6000205),
    /** 消息因被取消而发送失败*/
    SEND_MESSAGE_FAILED_FOR_CANCELLED(6000206),
    /**不支持取消发送在传消息，或者消息已经发送成功*/
    CANCEL_SENDING_MESSAGE_FAILED(6000207),
    //***********************消息相关end*****************************

    //*******************************文件相关*****************************
    /** 文件错误*/
    FILE_ERROR(6000210),
    /** 文件不存在*/
    FILE_NOT_EXIST(6000211),
    /** 文件请求业务错误，对应 zego 后台返回 errorinfo。*/
    FILE_SERVER_ERROR(6000212),
    /** 文件类型不支持*/
    FILE_TYPE_UNSUPPORTED(6000213),
    /** 文件大小非法*/
    FILE_SIZE_INVALID(6000214),
    /** 语音文件不支持传入该时长*/
    FILE_DURATION_INVALID(6000215),
    /** 文件权限错误*/
    FILE_PERMISSION_DENIED(6000216),
    /** 文件下载发生错误*/
    FILE_DOWNLOAD_FAILED(6000217),
    /** 文件下载过于频繁*/
    FILE_DOWNLOAD_LIMIT(6000218),
    /** 文件未找到下载 url*/
    FILE_DOWNLOAD_URL_NOT_FOUND(6000219),
    /** http 请求服务器错误 包括下载 http 以及上传 http 请求下载 http 请求服务器错误*/
    DOWNLOAD_HTTP_REQUEST_SERVER_ERROR(6000220),
    /** 接收方接收到消息后，上传文件审核结果报错，这时候接收方需要特定处理。审核结果不通过*/
    AUDIT_REJECTED(6000221),
    /** 接收方接收到消息后，上传文件审核结果报错，这时候接收方需要特定处理。文件审核失败*/
    AUDIT_FAILED(6000222),
    /** 自定义消息敏感词错误*/
    AUDIT_CUSTOM_SENT_REJECTED(6000230),
    /** 被禁言错误(全员禁言或者指定用户禁言)*/
    MUTED_ERROR(6000231),
    //******************************* 文件相关end *****************************

    /**********************缓存文件相关******************/
    /**缓存文件错误 -- 打开文件FD失败 */
    CACHE_FILE_OPEN_FAILED(6000240),
    /**缓存文件错误 -- 导出导入过程中 */
    CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY(6000241),
    /**缓存文件错误 -- 该缓存只接受本人的 */
    CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF(6000242),
    /**缓存文件错误 -- 导出文件出错 */
    CACHE_FILE_EXPORT_FAILED(6000243),
    /**缓存文件错误 -- 导入文件出错 */
    CACHE_FILE_IMPORT_FAILED(6000244),
    /**缓存文件错误 -- json解析错误 */
    CACHE_FILE_JSON_PARSE_FAILED(6000245),
    /**文件相关-- 连接的server错误 */
    FILE_CONNECT_ERROR(6000251),
    /**文件相关-- http 错误 */
    FILE_HTTP_ERROR(6000252),
    /**文件相关-- 文件校验失败 */
    FILE_VERIFICATION_ERROR(6000253),
    /**文件相关-- 客户端错误 */
    FILE_CLIENT_ERROR(6000254),

    //*******************************音视频通话相关错误*****************************
    /** 一般性的音视频通话信令错误*/
    CALL_ERROR(6000270),
    /** 取消呼叫错误*/
    CANCEL_CALL_ERROR(6000271),
    /** 音视频通话信令业务错误，错误返回给上层，对应 zego 后台返回 errorinfo*/
    CALL_SERVER_ERROR(6000272),
    /** 取消呼叫错误，用户非邀请者，无法取消呼叫*/
    NOT_INVITOR(6000273),
    /** 接受/拒绝邀请错误，用户非被邀请者，无法接受/拒绝呼叫*/
    NOT_INVITEE(6000274),
    /** 发起邀请时，通话 id 已经存在*/
    CALL_ALREADY_EXISTS(6000275),
    /**通话不存在，在接受/拒绝/取消邀请时，对应的 callid 不存在，或者已经接受/拒绝/取消*/
    CALL_DOES_NOT_EXIST(6000276),
    /***呼叫邀请中传入的用户不存在*/
    CALL_INVITE_USER_DOES_NOT_EXIST(6000281),
    //******************************* 音视频通话相关end *****************************

    //*************************房间模块相关错误码*****************************
    /**通用业务操作错误，例如：房间操作时没有登录*/
    ROOM_COMMON_ERROR(6000301),
    /**通用server业务错误，此时，有错误返回给上层。对应 zego 后台返回 errorinfo*/
    ROOM_SERVER_ERROR(6000302),
    /**创建房间错误*/
    CREATE_ROOM_ERROR(6000303),
    /** 进入房间错误*/
    JOIN_ROOM_ERROR(6000304),
    /** 离开房间错误*/
    LEAVE_ROOM_ERROR(6000306),
    /** 要查询的多个用户成员信息不存在，或者不在当前房间内*/
    MEMBER_QUERY_FAILED(6000310),
    /** 要查询的多个用户成员信息通通不存在或者不在当前房间内*/
    MEMBER_QUERY_FAILED_COMPLETELY(6000311),
    /** 用户已经存在房间内，进入房间失败*/
    USER_IS_ALREADY_IN_THE_ROOM(6000320),
    /**  用户不在房间内，操作房间失败*/
    USER_IS_NOT_IN_THE_ROOM(6000321),
    /** 房间不存在，操作房间失败*/
    ROOM_DOES_NOT_EXIST(6000322),
    /** 创建的房间之前已经存在*/
    THE_ROOM_ALREADY_EXISTS(6000323),
    /**  超过同时连接的房间数量限制*/
    THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT(6000324),
    /**  超过已登录房间的数量限制*/
    THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT(6000325),
    /**  房间正在连接中*/
    THE_ROOM_IS_CONNECTING(6000326),
    /**  房间属性通用错误*/
    ROOM_ATTRIBUTES_COMMON_ERROR(6000330),
    /**  要操作的多个房间属性操作全部失败*/
    ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY(6000331),
    /**  要操作的多个房间属性部分失败*/
    ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY(6000332),
    /**  要查询的多个房间属性通通不存在*/
    ROOM_ATTRIBUTES_QUERY_FAILED(6000333),
    /**  房间属性数量超过上限*/
    THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT(6000334),
    /**  房间属性键值长度超过上限*/
    THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000335),
    /**  房间属性内容长度超过上限*/
    THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000336),
    /**  一次请求中的所有房间属性的value值长度超过上限*/
    THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000337),
    /**  房间成员属性通用错误*/
    ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR(6000350),
    /**  一次请求中的房间成员属性的value值长度超过上限*/
    THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000351),
    /**  一次请求中的房间成员属性的key长度超过上限*/
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT(6000352),
    /**  一次请求中的房间成员属性的value长度超过上限*/
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000353),
    /**  一次请求中的房间成员数量超过上限*/
    THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000357),
    //*******************************房间模块end*****************************

    //*******************************离线推送相关*****************************
    /**推送消息错误，离线推送 pushid 非法*/
    PUSH_ID_INVALID(6000401),
    //******************************* 推送消息end*****************************

    //*******************************群组相关*****************************
    /**通用请求业务错误，此时，有错误返回给上层对于 zego 后台返回 errorinfo。*/
    GROUP_COMMON_ERROR(6000501),
    /**返回包code==0（服务器处理成功），但是errorinfo不为空*/
    GROUP_SERVER_ERROR(6000502),
    /** 创建群错误*/
    CREATE_GROUP_ERROR(6000503),
    /** 解散群错误*/
    DISMISS_GROUP_ERROR(6000504),
    /** 加入群错误*/
    JOIN_GROUP_ERROR(6000505),
    /** 离开群错误*/
    LEAVE_GROUP_ERROR(6000506),
    /** 请出群成员错误*/
    KICK_OUT_GROUP_MEMBER_ERROR(6000507),
    /** 邀请某人进群错误*/
    INVITE_USER_INTO_GROUP_ERROR(6000508),
    /** 群主转移错误*/
    TRANSFER_OWNER_ERROR(6000509),
    /** 更新群信息错误*/
    UPDATE_GROUP_INFO_ERROR(6000510),
    /** 查询群信息错误*/
    QUERY_GROUP_INFO_ERROR(6000511),
    /** 群属性操作失败，对应 zego 后台返回 errorinfo*/
    GROUP_ATTRIBUTES_OPERATION_FAILED(6000512),
    /** 要查询的多个群属性通通不存在*/
    ATTRIBUTES_QUERY_FAILED(6000513),
    /** 更新群成员信息错误*/
    UPDATE_GROUP_MEMBER_INFO_ERROR(6000514),
    /** 查询群成员信息错误*/
    QUERY_GROUP_MEMBER_INFO_ERROR(6000515),
    /** 查询群列表错误*/
    QUERY_GROUP_LIST_ERROR(6000516),
    /** 查询群成员列表错误*/
    QUERY_GROUP_MEMBER_LIST_ERROR(6000517),
    /** 用户不在群内，操作群失败*/
    USER_IS_NOT_IN_THE_GROUP(6000521),
    /** 用户已在群内*/
    MEMBER_IS_ALREADY_IN_THE_GROUP(6000522),
    /** 要操作的对象不存在*/
    DOES_NOT_EXIST(6000523),
    /** 群已经存在*/
    GROUP_ALREADY_EXISTS(6000524),
    /** 群成员达到上限*/
    GROUP_MEMBER_HAS_REACHED_LIMIT(6000525),
    /** 群属性不存在*/
    GROUP_ATTRIBUTE_DOES_NOT_EXIST(6000526),
    /** 群已被解散*/
    GROUP_WITH_DISMISSED(6000527),
    /** 群属性数量超过上限*/
    THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT(6000531),
    /** 群属性键值长度超过上限*/
    THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000532),
    /** 群属性内容长度超过上限*/
    THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000533),
    /** 一次请求中的所有群属性的value值长度超过上限*/
    THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000534),
    /** 无对应操作权限*/
    NO_CORRESPONDING_OPERATION_AUTHORITY(6000541),
    /** 禁止加入群*/
    FORBID_JOIN_GROUP_ERROR(6000542),
    //******************************* 群组相关end *****************************

    //*******************************会话相关*****************************
    /**通用请求业务错误，此时，有错误返回给上层，对应 zego 后台返回 errorinfo*/
    CONVERSATION_COMMON_ERROR(6000601),
    /**返回包ec==0（服务器处理成功），但是errorinfo不为空*/
    CONVERSATION_SERVER_ERROR(6000602),
    /**会话不存在*/
    CONVERSATION_DOES_NOT_EXIST(6000603),
    /**会话置顶列表达到上限*/
    CONVERSATION_PINNED_LIST_REACHED_LIMIT(6000604),
    //******************************会话相关end *****************************

    //******************************好友相关 *****************************
    /** 超过好友数量上限*/
    FRIENDS_NUM_LIMIT(6000801),
    /**好友申请不是初始状态*/
    FRIEND_APPLICATION_STATUS_ERROR(6000802),
    /**已经是好友*/
    IS_ALREADY_YOUR_FRIEND(6000803),
    /**被拉黑的用户已经存在*/
    ALREADY_ADD_TO_BLACKLIST(6000804),
    /**不能自己拉黑自己*/
    CANNOT_ADD_SELF_TO_BLACKLIST(6000805),
    /**被删除的黑名单用户不存在*/
    ALREADY_DELETE_FROM_BLACKLIST(6000806),
    /**被拉黑的用户不存在*/
    USER_NOT_IN_BLACKLIST(6000807),
    /**拉黑超出上限*/
    BLACKLIST_LIST_QUANTITY_LIMIT(6000808),
    /** 好友操作超出限制*/
    FRIEND_OPERATION_LIMIT_EXCEEDED(6000809),
    /** 不能自己添加自己*/
    CANNOT_ADD_SELF_TO_FRIEND_LIST(6000810),
    /** 未注册用户*/
    FRIEND_ARE_UNREGISTERED(6000811),
    /**  不是您的好友*/
    NOT_YOUR_FRIEND(6000812),
    /** 不能自己删除自己*/
    CANNOT_DELETE_SELF(6000813),
    /** 好友申请已经过期*/
    FRIEND_APPLICATION_EXPIRED(6000814),
    /** 写入黑名单失败*/
    ADD_BLACKLIST_FAIL(6000815),
    /** 删除黑名单失败*/
    DEL_BLACKLIST_FAIL(6000816),

    //******************************好友相关end *****************************

    //******************************获取数据库相关 *****************************
    /**数据库错误， SDK 描述的错误，此时，有错误返回给上层，SDK 数据库操作时，打开数据库出错*/
    OPEN_DATABASE_ERROR(6000701),
    /**数据库错误，SDK 描述的错误，此时，有错误返回给上层，更新数据库失败或者有新的插入 */
    MODIFY_DATABASE_ERROR(6000702),
    /**数据库错误，SDK 描述的错误，此时，有错误返回给上层，SDK 数据库删除违法*/
    DELETE_DATABASE_ERROR(6000703),
    /**数据库错误，SDK 描述的错误，此时，有错误返回给上层，SDK 进行数据库查询业务时语句出错*/
    SELETE_DATABASE_ERROR(6000704),
    //******************************数据库相关end *****************************

    /** 已读回执错误*/
    RECEIPT_READ_ERROR(6000277),
    /** 已经过了撤回最大时限*/
    MESSAGE_EXCEEDS_REVOKE_TIME(6000278),
    /** 消息已被撤回错误*/
    MESSAGE_HAS_BEEN_REVOKED(6000279),
    /**  消息表情类型已经存在错误*/
    MESSAGE_REACTION_TYPE_EXISTED(6000280),
    /**{群消息回复 ZIMMessageReceiptInfo 超过限制上限}{resultlist size exceed limit}*/
    MESSAGE_RECEIPT_LIMIT(6000282),
    /*{传入的用户在通话中}{users in the call}*/
    USER_ALREADY_IN_THE_CALL(6000283),
    // 消息错误，发送者已经被加入黑名单
    SENDER_IN_BLACKLIST(6000284),
    // 编辑消息错误，没有相应的操作权限
    EDIT_NO_CORRESPONDING_OPERATION_AUTHORITY(6000285),
    //已经过了编辑最大时限
    MESSAGE_EXCEEDS_EDIT_TIME(6000286);


    /**
     * Integer code for this constant. It is assigned once, in the constructor, and then only read,
     * by value() and by the comparisons in getZIMErrorCode. Because two constants share 6000105,
     * the field cannot be assumed unique across the enum.
     */
    private int value;

    /**
     * Runs once per constant when the enum class initialises, receiving the number written in that
     * constant's parentheses. Enum constructors are private whether or not the keyword is written,
     * so no code outside the constant list can create a code.
     */
    private ZIMErrorCode(int value){
        // After this store the code never changes, so value() returns the same number for the life
        // of the program.
        this.value = value;
    }

    public static ZIMErrorCode getZIMErrorCode(int value){
        // Everything in the chain is an int comparison against a field of an already-initialised
        // constant. The try block wraps the whole lookup, so any exception raised inside leaves
        // through the catch below.
        try {
            // 0 is checked first, so the commonest result is decided after a single comparison.
            // Example: getZIMErrorCode(0) returns SUCCESS immediately.
            if (SUCCESS.value == value) return SUCCESS;
            // An explicit 1 matches here and returns FAILED. FAILED is also the fallback for
            // unknown codes, so the returned constant alone cannot show whether the input was 1 or
            // unrecognised.
            if (FAILED.value == value) return FAILED;
            // The user block (6000001-6000016) follows in declaration order. 6000014 belongs to no
            // constant, so it falls through to the fallback.
            if (PARAM_INVALID.value == value) return PARAM_INVALID;
            if (NO_INIT.value == value) return NO_INIT;
            if (INVALID_APPID.value == value) return INVALID_APPID;
            if (TRIGGER_SDK_FREQUENCY_LIMIT.value == value) return TRIGGER_SDK_FREQUENCY_LIMIT;
            if (TRIGGER_SERVER_FREQUENCY_LIMIT.value == value) return TRIGGER_SERVER_FREQUENCY_LIMIT;
            if (SWITCH_SERVER_ERROR.value == value) return SWITCH_SERVER_ERROR;
            if (IM_SERVER_ERROR.value == value) return IM_SERVER_ERROR;
            if (DATABASE_ERROR.value == value) return DATABASE_ERROR;
            if (IM_SERVER_DISCONNECT.value == value) return IM_SERVER_DISCONNECT;
            if (UPLOAD_LOG_FAILED.value == value) return UPLOAD_LOG_FAILED;
            if (USER_NOT_EXIST.value == value) return USER_NOT_EXIST;
            if (USER_INFO_QUERIED_LIMIT.value == value) return USER_INFO_QUERIED_LIMIT;
            if (UNSUPPORTED_REQUEST.value == value) return UNSUPPORTED_REQUEST;
            if (EXCEED_DAU_LIMIT.value == value) return EXCEED_DAU_LIMIT;
            if (EXCEED_MAU_LIMIT.value == value) return EXCEED_MAU_LIMIT;
            // The network and login block starts here. Its codes are tested in declaration order
            // except for the shared timeout value handled next.
            if (NETWORK_COMMON_ERROR.value == value) return NETWORK_COMMON_ERROR;
            // 6000105 matches on this line first, so getZIMErrorCode(6000105) always yields
            // NETWORK_SERVER_ERROR_REQUEST_TIMEOUT. REQUEST_TIMEOUT, declared with the same
            // number, has no check in this chain, and this method never returns it. Code that
            // compares a looked-up result with REQUEST_TIMEOUT by identity will not match, while
            // comparing value() numbers will.
            if (NETWORK_SERVER_ERROR_REQUEST_TIMEOUT.value == value) return NETWORK_SERVER_ERROR_REQUEST_TIMEOUT;
            if (NETWORK_SERVER_ERROR.value == value) return NETWORK_SERVER_ERROR;
            if (TOKEN_INVALID.value == value) return TOKEN_INVALID;
            // 6000104 is tested here, after 6000102 and 6000103. All three values differ, so the
            // order among them does not change any result.
            if (NETWORK_ERROR.value == value) return NETWORK_ERROR;
            if (TOKEN_EXPIRED.value == value) return TOKEN_EXPIRED;
            if (TOKEN_VERSION_ERROR.value == value) return TOKEN_VERSION_ERROR;
            if (TOKEN_TIME_IS_TOO_SHORT.value == value) return TOKEN_TIME_IS_TOO_SHORT;
            // The logged-in and logged-out states use 6000111, 6000121 and 6000122. A value in the
            // gaps, such as 6000112, matches nothing here and ends as FAILED.
            if (USER_HAS_ALREADY_LOGGED.value == value) return USER_HAS_ALREADY_LOGGED;
            if (USER_IS_NOT_LOGGED.value == value) return USER_IS_NOT_LOGGED;
            if (USER_HAS_ALREADY_LOGGED_OUT.value == value) return USER_HAS_ALREADY_LOGGED_OUT;
            if (USER_OFFLINE.value == value) return USER_OFFLINE;
            if (USER_ID_ERROR.value == value) return USER_ID_ERROR;
            // The message block starts here (6000201-6000207). Only the send and cancel checks are
            // out of declaration order.
            if (MESSAGE_COMMON_ERROR.value == value) return MESSAGE_COMMON_ERROR;
            if (MESSAGE_SERVER_ERROR.value == value) return MESSAGE_SERVER_ERROR;
            if (SEND_MESSAGE_FAILED.value == value) return SEND_MESSAGE_FAILED;
            if (TARGET_DOES_NOT_EXIST.value == value) return TARGET_DOES_NOT_EXIST;
            if (EDIT_MESSAGE_FAILED.value == value) return EDIT_MESSAGE_FAILED;
            // 6000207 is tested before 6000206. The two codes are distinct, so swapping these
            // lines changes only how many comparisons each lookup takes, not which constant it
            // returns.
            if (CANCEL_SENDING_MESSAGE_FAILED.value == value) return CANCEL_SENDING_MESSAGE_FAILED;
            if (SEND_MESSAGE_FAILED_FOR_CANCELLED.value == value) return SEND_MESSAGE_FAILED_FOR_CANCELLED;
            // The file block (6000210-6000231) begins. Its order differs from the declarations,
            // where AUDIT_REJECTED comes after the download codes. Since no two of these values
            // are equal, each returns the constant declared with it.
            if (FILE_ERROR.value == value) return FILE_ERROR;
            if (FILE_NOT_EXIST.value == value) return FILE_NOT_EXIST;
            if (FILE_SERVER_ERROR.value == value) return FILE_SERVER_ERROR;
            if (FILE_TYPE_UNSUPPORTED.value == value) return FILE_TYPE_UNSUPPORTED;
            if (FILE_SIZE_INVALID.value == value) return FILE_SIZE_INVALID;
            if (FILE_DURATION_INVALID.value == value) return FILE_DURATION_INVALID;
            if (FILE_PERMISSION_DENIED.value == value) return FILE_PERMISSION_DENIED;
            // 6000221 is tested before the download codes 6000217-6000220. Example:
            // getZIMErrorCode(6000221) stops here as AUDIT_REJECTED after 45 comparisons.
            if (AUDIT_REJECTED.value == value) return AUDIT_REJECTED;
            if (FILE_DOWNLOAD_FAILED.value == value) return FILE_DOWNLOAD_FAILED;
            if (FILE_DOWNLOAD_LIMIT.value == value) return FILE_DOWNLOAD_LIMIT;
            if (FILE_DOWNLOAD_URL_NOT_FOUND.value == value) return FILE_DOWNLOAD_URL_NOT_FOUND;
            if (DOWNLOAD_HTTP_REQUEST_SERVER_ERROR.value == value) return DOWNLOAD_HTTP_REQUEST_SERVER_ERROR;
            if (AUDIT_FAILED.value == value) return AUDIT_FAILED;
            // 6000230 and 6000231 close the file-related run. Values 6000223-6000229 have no
            // constant and become FAILED.
            if (AUDIT_CUSTOM_SENT_REJECTED.value == value) return AUDIT_CUSTOM_SENT_REJECTED;
            if (MUTED_ERROR.value == value) return MUTED_ERROR;
            if (CALL_ERROR.value == value) return CALL_ERROR;
            if (CANCEL_CALL_ERROR.value == value) return CANCEL_CALL_ERROR;
            if (CALL_SERVER_ERROR.value == value) return CALL_SERVER_ERROR;
            if (NOT_INVITOR.value == value) return NOT_INVITOR;
            if (NOT_INVITEE.value == value) return NOT_INVITEE;
            if (CALL_ALREADY_EXISTS.value == value) return CALL_ALREADY_EXISTS;
            if (CALL_DOES_NOT_EXIST.value == value) return CALL_DOES_NOT_EXIST;
            if (CALL_INVITE_USER_DOES_NOT_EXIST.value == value) return CALL_INVITE_USER_DOES_NOT_EXIST;
            // The room block starts (6000301-6000357). Anything in 6000300-6000399 not listed
            // here, for example 6000305, ends as FAILED.
            if (ROOM_COMMON_ERROR.value == value) return ROOM_COMMON_ERROR;
            if (ROOM_SERVER_ERROR.value == value) return ROOM_SERVER_ERROR;
            if (CREATE_ROOM_ERROR.value == value) return CREATE_ROOM_ERROR;
            if (JOIN_ROOM_ERROR.value == value) return JOIN_ROOM_ERROR;
            if (LEAVE_ROOM_ERROR.value == value) return LEAVE_ROOM_ERROR;
            if (MEMBER_QUERY_FAILED.value == value) return MEMBER_QUERY_FAILED;
            if (MEMBER_QUERY_FAILED_COMPLETELY.value == value) return MEMBER_QUERY_FAILED_COMPLETELY;
            if (USER_IS_ALREADY_IN_THE_ROOM.value == value) return USER_IS_ALREADY_IN_THE_ROOM;
            // The two blacklist failure codes (6000815, 6000816) sit in the middle of the room
            // checks. Their values fall outside every room code, so this placement only costs room
            // lookups after this point two extra comparisons.
            if (ADD_BLACKLIST_FAIL.value == value) return ADD_BLACKLIST_FAIL;
            if (DEL_BLACKLIST_FAIL.value == value) return DEL_BLACKLIST_FAIL;
            // The room checks resume with 6000321, right after the two blacklist lines.
            if (USER_IS_NOT_IN_THE_ROOM.value == value) return USER_IS_NOT_IN_THE_ROOM;
            if (ROOM_DOES_NOT_EXIST.value == value) return ROOM_DOES_NOT_EXIST;
            if (THE_ROOM_ALREADY_EXISTS.value == value) return THE_ROOM_ALREADY_EXISTS;
            if (THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT.value == value) return THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT;
            if (THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT.value == value) return THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT;
            if (THE_ROOM_IS_CONNECTING.value == value) return THE_ROOM_IS_CONNECTING;
            // The room-attribute codes (6000330-6000337) and then the member-attribute codes
            // (6000350-6000357) follow. 6000354-6000356 are not declared, so they end as FAILED.
            if (ROOM_ATTRIBUTES_COMMON_ERROR.value == value) return ROOM_ATTRIBUTES_COMMON_ERROR;
            if (ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value == value) return ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY;
            if (ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY.value == value) return ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
            if (ROOM_ATTRIBUTES_QUERY_FAILED.value == value) return ROOM_ATTRIBUTES_QUERY_FAILED;
            if (THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT.value == value) return THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            if (THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value == value) return THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            if (ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR.value == value) return ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR;
            if (THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value == value) return THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            if (THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value == value) return THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            // The push block has one code, 6000401. Every other 60004xx value falls through.
            if (PUSH_ID_INVALID.value == value) return PUSH_ID_INVALID;
            if (GROUP_COMMON_ERROR.value == value) return GROUP_COMMON_ERROR;
            if (GROUP_SERVER_ERROR.value == value) return GROUP_SERVER_ERROR;
            if (CREATE_GROUP_ERROR.value == value) return CREATE_GROUP_ERROR;
            if (DISMISS_GROUP_ERROR.value == value) return DISMISS_GROUP_ERROR;
            if (JOIN_GROUP_ERROR.value == value) return JOIN_GROUP_ERROR;
            if (LEAVE_GROUP_ERROR.value == value) return LEAVE_GROUP_ERROR;
            if (KICK_OUT_GROUP_MEMBER_ERROR.value == value) return KICK_OUT_GROUP_MEMBER_ERROR;
            if (INVITE_USER_INTO_GROUP_ERROR.value == value) return INVITE_USER_INTO_GROUP_ERROR;
            if (TRANSFER_OWNER_ERROR.value == value) return TRANSFER_OWNER_ERROR;
            if (UPDATE_GROUP_INFO_ERROR.value == value) return UPDATE_GROUP_INFO_ERROR;
            if (QUERY_GROUP_INFO_ERROR.value == value) return QUERY_GROUP_INFO_ERROR;
            if (GROUP_ATTRIBUTES_OPERATION_FAILED.value == value) return GROUP_ATTRIBUTES_OPERATION_FAILED;
            if (ATTRIBUTES_QUERY_FAILED.value == value) return ATTRIBUTES_QUERY_FAILED;
            if (UPDATE_GROUP_MEMBER_INFO_ERROR.value == value) return UPDATE_GROUP_MEMBER_INFO_ERROR;
            if (QUERY_GROUP_MEMBER_INFO_ERROR.value == value) return QUERY_GROUP_MEMBER_INFO_ERROR;
            if (QUERY_GROUP_LIST_ERROR.value == value) return QUERY_GROUP_LIST_ERROR;
            if (QUERY_GROUP_MEMBER_LIST_ERROR.value == value) return QUERY_GROUP_MEMBER_LIST_ERROR;
            if (USER_IS_NOT_IN_THE_GROUP.value == value) return USER_IS_NOT_IN_THE_GROUP;
            if (MEMBER_IS_ALREADY_IN_THE_GROUP.value == value) return MEMBER_IS_ALREADY_IN_THE_GROUP;
            // DOES_NOT_EXIST is the group-range value 6000523. Despite its general name, no other
            // area's missing-object code reaches it.
            if (DOES_NOT_EXIST.value == value) return DOES_NOT_EXIST;
            if (GROUP_ALREADY_EXISTS.value == value) return GROUP_ALREADY_EXISTS;
            if (GROUP_MEMBER_HAS_REACHED_LIMIT.value == value) return GROUP_MEMBER_HAS_REACHED_LIMIT;
            if (GROUP_ATTRIBUTE_DOES_NOT_EXIST.value == value) return GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            if (THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT.value == value) return THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            if (THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) return THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            if (THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) return THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            if (NO_CORRESPONDING_OPERATION_AUTHORITY.value == value) return NO_CORRESPONDING_OPERATION_AUTHORITY;
            if (FORBID_JOIN_GROUP_ERROR.value == value) return FORBID_JOIN_GROUP_ERROR;
            // The conversation block (6000601-6000604) is checked here.
            if (CONVERSATION_COMMON_ERROR.value == value) return CONVERSATION_COMMON_ERROR;
            if (CONVERSATION_SERVER_ERROR.value == value) return CONVERSATION_SERVER_ERROR;
            if (CONVERSATION_DOES_NOT_EXIST.value == value) return CONVERSATION_DOES_NOT_EXIST;
            if (CONVERSATION_PINNED_LIST_REACHED_LIMIT.value == value) return CONVERSATION_PINNED_LIST_REACHED_LIMIT;
            // The database block (6000701-6000704) comes before the friend and miscellaneous
            // codes, although it is declared after the friend constants.
            if (OPEN_DATABASE_ERROR.value == value) return OPEN_DATABASE_ERROR;
            if (MODIFY_DATABASE_ERROR.value == value) return MODIFY_DATABASE_ERROR;
            if (DELETE_DATABASE_ERROR.value == value) return DELETE_DATABASE_ERROR;
            if (SELETE_DATABASE_ERROR.value == value) return SELETE_DATABASE_ERROR;
            // The last-declared constants are checked from here. Their codes 6000277-6000286 lie
            // numerically inside the 60002xx message and call range, so a value such as 6000279
            // reaches this line only after every earlier block has failed to match.
            if (RECEIPT_READ_ERROR.value == value) return RECEIPT_READ_ERROR;
            if (MESSAGE_EXCEEDS_REVOKE_TIME.value == value) return MESSAGE_EXCEEDS_REVOKE_TIME;
            if (MESSAGE_HAS_BEEN_REVOKED.value == value) return MESSAGE_HAS_BEEN_REVOKED;
            if (MESSAGE_REACTION_TYPE_EXISTED.value == value) return MESSAGE_REACTION_TYPE_EXISTED;
            if (MESSAGE_RECEIPT_LIMIT.value == value) return MESSAGE_RECEIPT_LIMIT;
            // The group code 6000527 is checked here rather than with the group block. Its value
            // is unique, so getZIMErrorCode(6000527) still returns GROUP_WITH_DISMISSED, just
            // after more comparisons.
            if (GROUP_WITH_DISMISSED.value == value) return GROUP_WITH_DISMISSED;
            if (USER_ALREADY_IN_THE_CALL.value == value) return USER_ALREADY_IN_THE_CALL;
            // 6000801, the first friend code, is tested here, separated from the rest of its block
            // by the three message-related checks that follow.
            if (FRIENDS_NUM_LIMIT.value == value) return FRIENDS_NUM_LIMIT;
            if (SENDER_IN_BLACKLIST.value == value) return SENDER_IN_BLACKLIST;
            if (EDIT_NO_CORRESPONDING_OPERATION_AUTHORITY.value == value) return EDIT_NO_CORRESPONDING_OPERATION_AUTHORITY;
            if (MESSAGE_EXCEEDS_EDIT_TIME.value == value) return MESSAGE_EXCEEDS_EDIT_TIME;
            if (FRIEND_APPLICATION_STATUS_ERROR.value == value) return FRIEND_APPLICATION_STATUS_ERROR;
            if (IS_ALREADY_YOUR_FRIEND.value == value) return IS_ALREADY_YOUR_FRIEND;
            if (ALREADY_ADD_TO_BLACKLIST.value == value) return ALREADY_ADD_TO_BLACKLIST;
            if (CANNOT_ADD_SELF_TO_BLACKLIST.value == value) return CANNOT_ADD_SELF_TO_BLACKLIST;
            if (ALREADY_DELETE_FROM_BLACKLIST.value == value) return ALREADY_DELETE_FROM_BLACKLIST;
            if (USER_NOT_IN_BLACKLIST.value == value) return USER_NOT_IN_BLACKLIST;
            if (BLACKLIST_LIST_QUANTITY_LIMIT.value == value) return BLACKLIST_LIST_QUANTITY_LIMIT;
            if (FRIEND_OPERATION_LIMIT_EXCEEDED.value == value) return FRIEND_OPERATION_LIMIT_EXCEEDED;
            if (CANNOT_ADD_SELF_TO_FRIEND_LIST.value == value) return CANNOT_ADD_SELF_TO_FRIEND_LIST;
            if (FRIEND_ARE_UNREGISTERED.value == value) return FRIEND_ARE_UNREGISTERED;
            if (NOT_YOUR_FRIEND.value == value) return NOT_YOUR_FRIEND;
            if (CANNOT_DELETE_SELF.value == value) return CANNOT_DELETE_SELF;
            if (FRIEND_APPLICATION_EXPIRED.value == value) return FRIEND_APPLICATION_EXPIRED;
            // The cache-file codes (6000240-6000245) are tested here, after every other area, even
            // though they are declared near the file block.
            if (CACHE_FILE_OPEN_FAILED.value == value) return CACHE_FILE_OPEN_FAILED;
            if (CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY.value == value) return CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY;
            if (CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF.value == value) return CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF;
            if (CACHE_FILE_EXPORT_FAILED.value == value) return CACHE_FILE_EXPORT_FAILED;
            if (CACHE_FILE_IMPORT_FAILED.value == value) return CACHE_FILE_IMPORT_FAILED;
            if (CACHE_FILE_JSON_PARSE_FAILED.value == value) return CACHE_FILE_JSON_PARSE_FAILED;
            // The last four checks cover 6000251-6000254. The file codes 6000246-6000250 have no
            // constant and reach the fallback.
            if (FILE_CONNECT_ERROR.value == value) return FILE_CONNECT_ERROR;
            if (FILE_HTTP_ERROR.value == value) return FILE_HTTP_ERROR;
            if (FILE_VERIFICATION_ERROR.value == value) return FILE_VERIFICATION_ERROR;
            if (FILE_CLIENT_ERROR.value == value) return FILE_CLIENT_ERROR;

            // Reached when no check above matched. Example: getZIMErrorCode(6000999) returns
            // FAILED after all 161 comparisons, and value() on the result gives 1, not 6000999.
            return FAILED;
        }catch (Exception e){
            // Any exception raised in the try block is replaced by a RuntimeException with this
            // fixed message. The caught exception is not attached as its cause, so a caller sees
            // only this message.
            throw new RuntimeException("The enumeration cannot be found");
        }
    }

    /**
     * Returns the integer stored for this constant. getZIMErrorCode(c.value()) gives back c for
     * every constant except REQUEST_TIMEOUT, whose 6000105 maps to
     * NETWORK_SERVER_ERROR_REQUEST_TIMEOUT.
     */
    public int value(){
        return value;
    }
}
