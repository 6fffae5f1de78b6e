/*
 * Declares the public contract of the lip-sync SDK. A caller attaches a ZegoPreviewView, calls
 * start with a digital human ID and a listener, feeds the player's raw video frames and SEI data
 * through the two on... methods, and calls stop at the end. Results come back through
 * ZegoDigitalMobileListener, whose onError integer can be translated with
 * DigitalMobileErrorCode.fromCode. Frames are described by the nested format enum and parameter
 * class.
 */
package im.zego.digitalmobile;

import java.nio.ByteBuffer;

public interface IZegoDigitalMobile {
    /**
     * Pixel formats of incoming frames; getZegoVideoFrameFormat and value() convert between a
     * constant and its integer.
     */
    enum ZegoVideoFrameFormat {
        Unknown(0),
        I420(1),
        NV12(2),
        NV21(3),
        BGRA32(4),
        RGBA32(5),
        ARGB32(6),
        ABGR32(7),
        I422(8),
        BGR24(9),
        RGB24(10);

        private final int value;

        ZegoVideoFrameFormat(int value)
        {
            this.value = value;
        }

        /**
         * 通过视频帧格式value找到对应enum.
         *
         * @return 返回对应enum.
         */
        public static ZegoVideoFrameFormat getZegoVideoFrameFormat(int value) {
            // Compares the argument against each constant's number in turn; for example 2 returns
            // NV12 and 11 falls through to null. Any exception raised in this block is rethrown as
            // a RuntimeException with a fixed message and without the original cause.
            try {
                if (Unknown.value() == value) {
                    return Unknown;
                } else if (I420.value == value) {
                    return I420;
                } else if (NV12.value == value) {
                    return NV12;
                } else if (NV21.value == value) {
                    return NV21;
                } else if (BGRA32.value == value) {
                    return BGRA32;
                } else if (RGBA32.value == value) {
                    return RGBA32;
                } else if (ARGB32.value == value) {
                    return ARGB32;
                } else if (ABGR32.value == value) {
                    return ABGR32;
                } else if (I422.value == value) {
                    return I422;
                } else if (BGR24.value == value) {
                    return BGR24;
                } else if (RGB24.value == value) {
                    return RGB24;
                } else {
                    return null;
                }
            } catch (Exception e) {
                throw new RuntimeException(
                        "The enumeration cannot be found");
            }
        }

        /**
         * 枚举值的上报.
         */
        public int value() {
            return value;
        }

    }

    /**
     * Mutable holder describing one frame, passed alongside the plane buffers to
     * onRemoteVideoFrameRawData.
     */
    public class ZegoVideoFrameParam {
        public ZegoVideoFrameFormat format;
        public int width;
        public int height;
        /**
         * The array reference is final and always has four slots, one per possible plane; its
         * contents stay writable, and slots that are never set keep the default zero.
         */
        public final int[] strides = new int[4];
        public int rotation;
    };

    /**
     * Listener passed to start; onError receives a raw int code rather than a
     * DigitalMobileErrorCode constant.
     */
    public interface ZegoDigitalMobileListener {
        /**
         * 对口型SDK启动成功回调
         */
        void onDigitalMobileStartSuccess();

        /**
         *  SurfaceView 首帧绘制回调
         */
        void onSurfaceFirstFrameDraw();

        /**
         * 对口型SDK启动错误回调
         * @param code 错误码
         * @param description 错误描述
         */
        void onError(int code, String description);
    }

    /**
     * 设置 SurfaceView
     * @param previewView 预览view
     */
    void attach(ZegoPreviewView previewView);

    /**
     * 启动对口型SDK
     *
     * @param digitalHumanId 数字人ID,从业务后台申请获取
     * @param listener 用来监听对口型SDK的回调
     */
    void start(String digitalHumanId, ZegoDigitalMobileListener listener);

    /**
     * 停止对口型SDK
     */
    void stop();

    /**
     * 获取渲染View
     * @return previewView 预览view
     */
    ZegoPreviewView getPreviewView();

    /**
     * 从SDK中获取拉流的视频帧数据
     *
     * @param planes  视频帧数据
     * @param strides 每一个 plane 的步幅（字节数）
     * @param param 视频帧参数
     * @param streamId 流ID
     */
    void onRemoteVideoFrameRawData(ByteBuffer[] planes, int[] strides, ZegoVideoFrameParam param, String streamId);

    /**
     * 从SDK中获取拉流的sei数据
     *
     * @param streamId 流ID
     * @param data  SEI数据
     */
    void onPlayerSyncRecvSEI(String streamId, byte[] data);
}
