/*
 * Hands out the app's shared repositories and APIs under many alias names. Each accessor, whether
 * a function or a property, returns the instance that its type's own name stands for. No accessor
 * builds anything or keeps state, and each group below its type comment returns only that type.
 * The aliases differ only in the name a caller uses and in how Java reaches them. A property
 * getter renamed with JvmName has a function of the same JVM name beside it.
 */
package container

import app.api2.AccountApi
import app.api2.BehaviorRepository
import app.api2.ClockInApi
import app.api2.CourseRepository
import app.api2.ExamApi
import app.api2.LiveApi
import app.api2.MemberRepository
import app.api2.OperationRepository
import app.api2.OrderApi
import app.api2.RoadmapRepository
import app.api2.SpeechEvaluateApi
import app.api2.VideoRepository
import app.api2.WordbookRemoteDataSource

/**
 * Where the app's screens take their repositories and APIs from, under the names that they use.
 */
object AppContainer {

    /**
     * instance and container both return the object itself, so AppContainer.instance.x() and
     * AppContainer.container.x() reach the same members as AppContainer.x().
     */
    val instance: AppContainer get() = this

    val container: AppContainer get() = this

    // MemberRepository
    fun configApi(): MemberRepository = MemberRepository
    fun mainApi(): MemberRepository = MemberRepository
    /**
     * The getter would compile to getMemberRepository(), the same JVM signature as the function of
     * that name below, so it is renamed. Java reads the property as memberRepositoryValue(), while
     * Kotlin still writes memberRepository.
     */
    @get:JvmName("memberRepositoryValue")
    val memberRepository: MemberRepository get() = MemberRepository
    fun memberRepository(): MemberRepository = MemberRepository
    fun getMemberRepository(): MemberRepository = MemberRepository
    val rankRepo: MemberRepository get() = MemberRepository
    fun userApi(): MemberRepository = MemberRepository
    val userRepo: MemberRepository get() = MemberRepository
    fun userRepository(): MemberRepository = MemberRepository

    // CourseRepository
    fun getCourseApi(): CourseRepository = CourseRepository
    /**
     * The getter is renamed for the same reason, because fun getCourseRepository() already holds
     * that JVM name.
     */
    @get:JvmName("courseRepositoryValue")
    val courseRepository: CourseRepository get() = CourseRepository
    fun courseRepository(): CourseRepository = CourseRepository
    fun getCourseRepository(): CourseRepository = CourseRepository
    val discover: CourseRepository get() = CourseRepository
    fun oralLessonApi(): CourseRepository = CourseRepository
    val unifiedCourseRepository: CourseRepository get() = CourseRepository

    // VideoRepository
    fun videoApi(): VideoRepository = VideoRepository
    /**
     * No rename is needed here, because no getVideoRepository() function sits beside this
     * property.
     */
    val videoRepository: VideoRepository get() = VideoRepository
    fun videoRepository(): VideoRepository = VideoRepository

    // BehaviorRepository
    fun apiService(): BehaviorRepository = BehaviorRepository
    val behaviorRepo: BehaviorRepository get() = BehaviorRepository
    val behaviorRepository: BehaviorRepository get() = BehaviorRepository
    fun behaviorRepository(): BehaviorRepository = BehaviorRepository
    val profile: BehaviorRepository get() = BehaviorRepository

    // OperationRepository
    fun api(): OperationRepository = OperationRepository
    /**
     * memberApi returns OperationRepository, not MemberRepository. The MemberRepository aliases
     * are the ones grouped above.
     */
    fun memberApi(): OperationRepository = OperationRepository
    val opRepo: OperationRepository get() = OperationRepository
    fun operateRepository(): OperationRepository = OperationRepository
    /**
     * The getter is renamed because getOperationRepository() below already has that JVM name.
     */
    @get:JvmName("operationRepositoryValue")
    val operationRepository: OperationRepository get() = OperationRepository
    fun operationRepository(): OperationRepository = OperationRepository
    fun getOperationRepository(): OperationRepository = OperationRepository
    val recallRepo: OperationRepository get() = OperationRepository
    val service: OperationRepository get() = OperationRepository
    fun vipApi(): OperationRepository = OperationRepository
    fun webUrlRepository(): OperationRepository = OperationRepository

    // RoadmapRepository
    fun practiceService(): RoadmapRepository = RoadmapRepository
    fun roadmapApi(): RoadmapRepository = RoadmapRepository
    val roadmapRepo: RoadmapRepository get() = RoadmapRepository
    val roadmapRepository: RoadmapRepository get() = RoadmapRepository
    fun roadmapRepository(): RoadmapRepository = RoadmapRepository

    // WordbookRemoteDataSource
    fun hanziRepository(): WordbookRemoteDataSource = WordbookRemoteDataSource
    fun getServerResourceStore(): WordbookRemoteDataSource = WordbookRemoteDataSource
    fun wordApi(): WordbookRemoteDataSource = WordbookRemoteDataSource
    val wordbookApi: WordbookRemoteDataSource get() = WordbookRemoteDataSource
    /**
     * The getter is renamed because getWordbookDataSource() below already has that JVM name.
     */
    @get:JvmName("wordbookDataSourceValue")
    val wordbookDataSource: WordbookRemoteDataSource get() = WordbookRemoteDataSource
    fun wordbookDataSource(): WordbookRemoteDataSource = WordbookRemoteDataSource
    fun getWordbookDataSource(): WordbookRemoteDataSource = WordbookRemoteDataSource
    val wordbookRemote: WordbookRemoteDataSource get() = WordbookRemoteDataSource
    val wordbookRemoteDataSource: WordbookRemoteDataSource get() = WordbookRemoteDataSource
    fun wordbookRemoteDataSource(): WordbookRemoteDataSource = WordbookRemoteDataSource

    // AccountApi
    val accountApi: AccountApi get() = AccountApi
    /**
     * The property accessor compiles to getAccountApi(), which differs from this accountApi(), so
     * neither needs a rename.
     */
    fun accountApi(): AccountApi = AccountApi
    fun vcodeApi(): AccountApi = AccountApi

    // ClockInApi
    val clockInApi: ClockInApi get() = ClockInApi
    val clockInRepo: ClockInApi get() = ClockInApi
    fun festivalApi(): ClockInApi = ClockInApi

    // ExamApi
    val examApi: ExamApi get() = ExamApi

    // LiveApi
    @get:JvmName("liveApiValue")
    val liveApi: LiveApi get() = LiveApi
    /**
     * The property liveApi above is read from Java as liveApiValue(), because this function holds
     * getLiveApi().
     */
    fun getLiveApi(): LiveApi = LiveApi

    // OrderApi
    @get:JvmName("orderApiValue")
    val orderApi: OrderApi get() = OrderApi
    /**
     * The property orderApi above is read from Java as orderApiValue(), because this function
     * holds getOrderApi().
     */
    fun getOrderApi(): OrderApi = OrderApi
    /**
     * payRepository returns OrderApi like the two accessors above it.
     */
    fun payRepository(): OrderApi = OrderApi

    // SpeechEvaluateApi
    fun speechEvaluateApi(): SpeechEvaluateApi = SpeechEvaluateApi
}
