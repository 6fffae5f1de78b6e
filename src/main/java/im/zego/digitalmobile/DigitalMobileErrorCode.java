/*
 * Defines the lip-sync SDK's error codes as enum constants, each carrying a fixed integer that
 * listeners receive as a plain int. Apart from Success and UnknownError, the constants fall into
 * blocks of ten starting at -200000, one block per failure area: parameters, network, download,
 * file, lifecycle and backend. fromCode maps a received integer back to its constant.
 */
package im.zego.digitalmobile;

/**
 * 数字人对口型错误码
 */
public enum DigitalMobileErrorCode {
    /**
     * 成功
     */
    Success (0),

    /**
     * 参数错误
     */
    InvalidParam (-200000),

    /**
     * 数字人ID无效
     */
    InvalidDigitalHumanId (-200001),

    /**
     * 无效token
     */
    InvalidToken (-200002),

    /**
     * 无效用户id
     */
    InvalidUserId (-200003),

    /**
     * 无效的 Url
     */
    InvalidUrl (-200004),

    ///////////////////////////////////////////////////////////////////////
    // 网络错误
    //////////////////////////////////////////////////////////////////////

    /**
     * 网络错误
     */
    NetworkError (-200010),

    /**
     * 网络请求超时
     */
    Timeout (-200011),

    /**
     * 网络连接丢失
     */
    NetworkConnectionLost (-200012),

    /**
     * 无法连接服务器
     */
    CannotConnectToHost (-200013),

    /**
     * 网络请求失败
     */
    NetworkRequestFailed (-200014),

    ///////////////////////////////////////////////////////////////////////
    // 下载错误
    ///////////////////////////////////////////////////////////////////////

    /**
     * 无效的渲染信息
     */
    InvalidRenderInfo (-200021),

    /**
     * 下载失败
     */
    DownloadFailed (-200022),

    /**
     * 文件复制失败
     */
    FileCopyFailed (-200023),

    /**
     * 资源解压失败
     */
    ResourceExtractFailed (-200024),

    /**
     * 资源下载失败
     */
    MaterialDownloadFailed (-200025),

    ///////////////////////////////////////////////////////////////////////
    // 文件错误
    ///////////////////////////////////////////////////////////////////////

    /**
     * 文件错误
     */
    FileOperation (-200030),

    /**
     * 缓存目录不存在
     */
    CacheDirNotFound (-200031),

    /**
     * 缓存删除失败
     */
    CacheDeleteFailed (-200032),

    ///////////////////////////////////////////////////////////////////////
    // 操作与生命周期错误
    ///////////////////////////////////////////////////////////////////////

    /**
     * 内部错误
     */
    InternalError (-200040),

    /**
     * 操作被取消
     */
    OperationCancelled (-200041),

    /**
     * start操作重复调用
     */
    StartDuplicatedError (-200042),

    ///////////////////////////////////////////////////////////////////////
    // 业务服务错误
    ///////////////////////////////////////////////////////////////////////

    /**
     * 服务错误
     */
    BackendError (-200050),

    /**
     * 服务请求失败
     */
    BackendRequestFailed (-200051),

    /**
     * 服务请求返回错误
     */
    BackendResponseInvalid (-200052),

    ///////////////////////////////////////////////////////////////////////
    // 未知错误
    ///////////////////////////////////////////////////////////////////////

    /**
     * 未知错误
     */
    UnknownError (200003);

    /**
     * Stores the integer that callbacks such as onError report; each constant passes its literal
     * here once, when the enum is initialised.
     */
    DigitalMobileErrorCode(int code) {
        this.code = code;
    }

    /**
     * Public and final, so callers read the raw value directly; every value declared in this enum
     * is distinct, so an integer maps back to at most one constant.
     */
    public final int code;

    /**
     * Reverse lookup by a linear scan over values() in declaration order, returning the first
     * constant whose code equals the argument; for example fromCode(-200011) yields Timeout.
     */
    public static DigitalMobileErrorCode fromCode(int code) {
        for (DigitalMobileErrorCode errorCode : DigitalMobileErrorCode.values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        // Reached for any integer not declared above, such as -200099 or 1, so callers must handle
        // a null result rather than expect UnknownError.
        return null;
    }
}
