package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VisibleDurationEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This holds suspend Retrofit endpoints for the video service. Every path is root-relative, so the
 * base URL only supplies the scheme and host.
 */
public interface VideoService {

    /**
     * Kotlin callers may omit type. In that case it goes through DefaultImpls and is sent as
     * type=0.
     */
    @GET("/video/app-api/v2/video-recommended/collection/{id}")
    @Nullable
    Object getVideoCollection(@Path("id") @NotNull String id,
                              @Query("type") int type,
                              @NotNull Continuation<? super IxrotorResp<List<VideoEntity>>> continuation);

    @POST("/video/app-api/v1/video/collect/collect")
    @Nullable
    Object collectVideo(@Body @NotNull Map<String, Object> requestBody,
                        @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/video/app-api/v2/video-info/random-list")
    @Nullable
    Object getRandomVideos(@Body @NotNull Map<String, Object> requestBody,
                           @NotNull Continuation<? super IxrotorResp<List<VideoEntity>>> continuation);

    /**
     * This shares its path with getVideoTagsByType. This variant sends no type query at all.
     */
    @GET("/video/app-api/v2/video/tags")
    @Nullable
    Object getVideoTags(@NotNull Continuation<? super IxrotorResp<List<VideoCategoryEntity>>> continuation);

    @POST("/video/app-api/v2/video/list")
    @Nullable
    Object getVideoList(@Body @NotNull Map<String, Object> requestBody,
                        @NotNull Continuation<? super IxrotorResp<List<VideoEntity>>> continuation);

    @POST("/video/app-api/v2/video-info/app/report-video-viewing-duration")
    @Nullable
    Object reportVideoViewingDuration(@Body @NotNull Map<String, Object> requestBody,
                                      @NotNull Continuation<? super IxrotorResp<VideoEntity>> continuation);

    @GET("/video/app-api/v2/type/info-list")
    @Nullable
    Object getVideoCategories(@Query("purpose") int videoPurpose,
                              @NotNull Continuation<? super IxrotorResp<List<VideoCategoryEntity>>> continuation);

    @POST("/video/app-api/v2/video-recommended/app/page")
    @Nullable
    Object getRecommendedVideoPage(@Body @NotNull Map<String, Object> requestBody,
                                   @NotNull Continuation<? super IxrotorResp<List<VideoEntity>>> continuation);

    @POST("/video/app-api/v2/video-info/dubbing-info")
    @Nullable
    Object getDubbingInfo(@Body @NotNull Map<String, Object> requestBody,
                          @NotNull Continuation<? super IxrotorResp<VideoEntity>> continuation);

    /**
     * The server sees the same URL as getVideoTags, plus a type query. A null tagType would make
     * Retrofit drop the parameter entirely.
     */
    @GET("/video/app-api/v2/video/tags")
    @Nullable
    Object getVideoTagsByType(@Query("type") @NotNull String tagType,
                           @NotNull Continuation<? super IxrotorResp<List<VideoCategoryEntity>>> continuation);

    @POST("/video/app-api/v2/video/like")
    @Nullable
    Object likeVideo(@Body @NotNull Map<String, Object> requestBody,
                     @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/video/app-api/v2/video-info/app/get")
    @Nullable
    Object getVideo(@Body @NotNull Map<String, Object> requestBody,
                    @NotNull Continuation<? super IxrotorResp<VideoEntity>> continuation);

    @POST("/video/app-api/v2/video-info/app/report-video-indicator-data")
    @Nullable
    Object reportVideoIndicatorData(@Body @NotNull Map<String, Object> requestBody,
                                    @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * The response carries an Integer payload, unlike the other write calls here, which return
     * Object.
     */
    @POST("/video/app-api/v2/video/share")
    @Nullable
    Object shareVideo(@Body @NotNull Map<String, Object> requestBody,
                      @NotNull Continuation<? super IxrotorResp<Integer>> continuation);

    /**
     * This takes no parameters, so any per-user scoping has to come from headers added outside
     * this interface.
     */
    @GET("/video/app-api/v2/video-info/duration/whether-remains")
    @Nullable
    Object getRemainingDuration(@NotNull Continuation<? super IxrotorResp<VisibleDurationEntity>> continuation);

    /**
     * This holds the static helpers for calls that omit Kotlin default arguments. Each bit in mask
     * marks one omitted parameter by its position.
     */
    final class DefaultImpls {
        // Uses type 0 when bit 1 of the mask marks the type argument as omitted.
        public static Object getVideoCollection$default(VideoService service, String id, int type, Continuation continuation, int mask, Object handler) {
            // A non-null handler means a super call with defaults, and that path is rejected
            // outright.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlaylist");
            }
            // Bit 2 is the second parameter, type. For example, mask 2 sends type 0 whatever value
            // was passed, while mask 0 passes type through unchanged.
            return service.getVideoCollection(id, (mask & 2) != 0 ? 0 : type, continuation);
        }
    }
}
