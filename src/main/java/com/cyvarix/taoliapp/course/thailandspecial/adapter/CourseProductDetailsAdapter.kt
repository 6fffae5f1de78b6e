/*
 * Turns one CourseProductDetails into an ordered list of section models and shows them in a
 * multi-type RecyclerView adapter, with one registered provider per section. update builds the
 * list in a fixed order. It skips sections whose source data is empty and limits some sections to
 * certain values of the business-type integer. It then records each section's tab title and row
 * index in dataTabMap, copies the list into innerDataList and passes it to setList. getItemType
 * maps each model class to a constant from the companion object, and the providers' click
 * callbacks are forwarded to the public listener properties.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.View

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductAvatarListModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductDetailsModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductDetailsTitleModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductFileMaterialModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductFreebiesModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductPriceModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductScheduleModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductTeacherModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductTitleModel
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductAvatarListProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductDetailsProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductDetailsTitleProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductFileMaterialProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductFreebiesProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductNormalProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductPriceProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductScheduleProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductTeacherProvider
import com.cyvarix.taoliapp.course.thailandspecial.adapter.provider.CourseProductTitleProvider
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetailsTabBean
import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTable
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTeacher
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType

import app.strings.ResourceStrings

class CourseProductDetailsAdapter : BaseProviderMultiAdapter<Any>() {

    /**
     * Holds the same elements that update last passed to setList, so getItemType2 and isEmpty
     * answer from this adapter's own list; it stays empty until the first update.
     */
    private val innerDataList = arrayListOf<Any>()

    /**
     * Passed to the freebies provider at construction. It reads onItemClickListener at the moment
     * of each click, so a listener assigned or replaced later still receives the event; while the
     * listener is null, a click does nothing.
     */
    private val innerItemClickListener: (View, Int, Int) -> Unit = { view, viewId, position ->
        onItemClickListener?.invoke(view, viewId, position)
    }

    /**
     * Reads onItemFileMaterialClickListener at click time, the same way as the lambda above.
     */
    private val onFileMaterialItemClick: (position: Int, data: CourseFile) -> Unit =
        { position, data ->
            onItemFileMaterialClickListener?.invoke(position, data)
        }

    /**
     * Reads onItemCourseScheduleClickListener at click time; nothing happens while it is null.
     */
    private val onCourseScheduleItemClick: (position: Int, data: CourseProductTable) -> Unit =
        { position, data ->
            onItemCourseScheduleClickListener?.invoke(position, data)
        }

    /**
     * Reads onItemCourseTeacherClickListener at click time; nothing happens while it is null.
     */
    private val onTeacherItemClick: (position: Int, data: CourseProductTeacher) -> Unit =
        { position, data ->
            onItemCourseTeacherClickListener?.invoke(position, data)
        }

    /**
     * Kotlin initializes properties and init blocks in declaration order. The forwarding lambdas
     * are declared above this block, so they are already set when handed to the providers;
     * declared below it, they would still be null here.
     */
    init {
        addItemProvider(CourseProductPriceProvider())
        addItemProvider(CourseProductTitleProvider())
        addItemProvider(CourseProductAvatarListProvider())
        addItemProvider(CourseProductFreebiesProvider(innerItemClickListener))
        addItemProvider(CourseProductFileMaterialProvider(onFileMaterialItemClick))
        addItemProvider(CourseProductScheduleProvider(onCourseScheduleItemClick))
        addItemProvider(CourseProductDetailsTitleProvider())
        addItemProvider(CourseProductDetailsProvider())
        addItemProvider(CourseProductTeacherProvider(onTeacherItemClick))
        addItemProvider(CourseProductNormalProvider())
    }


    var onItemClickListener: ((view: View, viewId: Int, position: Int) -> Unit)? = null

    var onItemFileMaterialClickListener: ((position: Int, data: CourseFile) -> Unit)? = null

    var onItemCourseScheduleClickListener: ((position: Int, data: CourseProductTable) -> Unit)? =
        null

    var onItemCourseTeacherClickListener: ((position: Int, data: CourseProductTeacher) -> Unit)? =
        null

    /**
     * update adds this row only for the system-course business type, and it does so right after
     * the title row.
     */
    private fun createCourseProductAvatarList(details: CourseProductDetails): CourseProductAvatarListModel {
        return CourseProductAvatarListModel().also {
            it.avatarList = details.avatarList
            it.studyNum = details.studyNum
        }
    }


    /**
     * Returns null for a null or empty description, which makes update skip both the details row
     * and its title row.
     */
    private fun createCourseProductDetails(details: CourseProductDetails): CourseProductDetailsModel? {
        if (details.description.isNullOrEmpty()) return null
        return CourseProductDetailsModel(details.description)
    }

    /**
     * Ignores details; update adds this title only when createCourseProductDetails returns
     * non-null, directly before the details row.
     */
    private fun createCourseProductDetailsTitle(details: CourseProductDetails): CourseProductDetailsTitleModel {
        return CourseProductDetailsTitleModel()
    }

    /**
     * Returns null when files is null or empty, so no file row appears.
     */
    private fun createCourseProductFileMaterial(details: CourseProductDetails): CourseProductFileMaterialModel? {
        if (details.files.isNullOrEmpty()) return null
        return CourseProductFileMaterialModel(details.files)
    }

    /**
     * Returns null for a null or empty gift list; otherwise it assigns that same list to the new
     * model.
     */
    private fun createCourseProductFreebies(details: CourseProductDetails): CourseProductFreebiesModel? {
        val giftList = details.giftList
        if (giftList.isNullOrEmpty()) {
            return null
        }
        return CourseProductFreebiesModel().also {
            it.giftList = giftList
        }
    }

    /**
     * Always produced and always placed at row 0; it also stores the business type on the model.
     */
    private fun createCourseProductPrice(
        details: CourseProductDetails,
        jumpProductDetailsBusinessType: Int,
    ): CourseProductPriceModel {
        return CourseProductPriceModel().also {
            it.learningPeopleNum = details.studyNum
            it.currency = details.currency
            it.oriPrice = details.oriPrice
            it.disPrice = details.disPrice
            it.level = details.level
            it.jumpProductDetailsBusinessType = jumpProductDetailsBusinessType
        }
    }

    /**
     * The flag is true only when isBuy equals 1, and any other value gives false; returns null for
     * a null or empty course list.
     */
    private fun createCourseProductSchedule(details: CourseProductDetails): CourseProductScheduleModel? {
        if (details.courses.isNullOrEmpty()) return null
        return CourseProductScheduleModel(
            details.isBuy == 1,
            details.courses
        )
    }

    /**
     * Returns null for a null or empty teacher list.
     */
    private fun createCourseProductTeacher(details: CourseProductDetails): CourseProductTeacherModel? {
        if (details.teachers.isNullOrEmpty()) return null
        return CourseProductTeacherModel(details.teachers)
    }

    private fun createCourseProductTitle(details: CourseProductDetails): CourseProductTitleModel {
        return CourseProductTitleModel().also {
            it.name = details.name
        }
    }

    /**
     * Keyed by item type, each entry holding a tab title and the row index of that section.
     * Entries are rebuilt on every update, so a section missing from a later update has no entry.
     */
    val dataTabMap = mutableMapOf<Int, CourseProductDetailsTabBean>()

    // Maps each section type to its tab title and its position in the list
    private fun setDataMap(list: ArrayList<Any>) {
        // Cleared first, so a section absent from this update keeps no stale entry from the
        // previous one.
        dataTabMap.clear()
        // Each index is the row position in the final list. For a skills course with gifts, files,
        // a description and teachers but no schedule, the rows are price 0, title 1, freebies 2,
        // file 3, details title 4, details 5, teacher 6. Avatar rows match no branch and get no
        // entry. Price and title share one tab title, and so do details and details title.
        list.forEachIndexed { index, any ->
            when (any) {
                is CourseProductPriceModel -> {
                    dataTabMap[PRICE] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.title_nav_course), PRICE, index
                    )
                }

                is CourseProductTitleModel -> {
                    dataTabMap[TITLE] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.title_nav_course), TITLE, index
                    )
                }

                is CourseProductFreebiesModel -> {
                    dataTabMap[FREEBIES] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.product_details_gif_title), FREEBIES, index
                    )
                }

                is CourseProductFileMaterialModel -> {
                    dataTabMap[COURSE_FILE] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(com.teldara.subject.R.string.course_skills_course_file), COURSE_FILE, index
                    )
                }

                is CourseProductScheduleModel -> {
                    dataTabMap[COURSE_SCHEDULE] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(com.teldara.subject.R.string.course_skills_course_schedule), COURSE_SCHEDULE, index
                    )
                }

                is CourseProductDetailsModel -> {
                    dataTabMap[DETAILS] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.word_detail), DETAILS, index
                    )
                }

                is CourseProductDetailsTitleModel -> {
                    dataTabMap[DETAILS_TITLE] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.word_detail), DETAILS_TITLE, index
                    )
                }

                is CourseProductTeacherModel -> {
                    dataTabMap[COURSE_TEACHER] = CourseProductDetailsTabBean(
                        ResourceStrings.getString(R.string.product_details_teacher_title), COURSE_TEACHER, index
                    )
                }
            }
        }
    }

    /**
     * Chooses the type by the element's class; an element of any class not listed maps to NORMAL.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (data[position]) {
            is CourseProductPriceModel -> {
                PRICE
            }

            is CourseProductTitleModel -> {
                TITLE
            }

            is CourseProductAvatarListModel -> {
                AVATAR_LIST
            }

            is CourseProductDetailsModel -> {
                DETAILS
            }

            is CourseProductFreebiesModel -> {
                FREEBIES
            }

            is CourseProductFileMaterialModel -> {
                COURSE_FILE
            }

            is CourseProductScheduleModel -> {
                COURSE_SCHEDULE
            }

            is CourseProductDetailsTitleModel -> {
                DETAILS_TITLE
            }

            is CourseProductTeacherModel -> {
                COURSE_TEACHER
            }

            else -> {
                NORMAL
            }
        }
    }

    /**
     * Reads innerDataList rather than the adapter's data. It returns NORMAL before any update;
     * otherwise position must lie in 0 until the list size.
     */
    fun getItemType2(position: Int): Int {
        if (isEmpty()) return NORMAL
        return getItemType(innerDataList, position)
    }

    fun isEmpty() = innerDataList.isEmpty()

    /**
     * Rebuilds every section from scratch on each call. The order of the adds below is the
     * on-screen order and fixes the indices stored in dataTabMap.
     */
    fun update(details: CourseProductDetails, jumpProductDetailsBusinessType: Int) {
        val list = arrayListOf<Any>()

        list.add(createCourseProductPrice(details, jumpProductDetailsBusinessType))
        list.add(createCourseProductTitle(details))

        // The avatar row is checked against JumpPdfBusinessType.TYPE_SYSTEM_COURSE.type, while the
        // skills-course checks below use JumpProductDetailsBusinessType.
        if (JumpPdfBusinessType.TYPE_SYSTEM_COURSE.type == jumpProductDetailsBusinessType) {
            list.add(createCourseProductAvatarList(details))
        }

        createCourseProductFreebies(details)?.apply {
            list.add(this)
        }

        // File material and then schedule are added only for the skills-course type, and each is
        // still skipped when its data is empty.
        if (JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type == jumpProductDetailsBusinessType) {
            createCourseProductFileMaterial(details)?.apply {
                list.add(this)
            }
            createCourseProductSchedule(details)?.apply {
                list.add(this)
            }
        }

        // The title row goes in before the details row, so the two appear together or not at all.
        createCourseProductDetails(details)?.apply {
            list.add(createCourseProductDetailsTitle(details))
            list.add(this)
        }

        // The teacher row comes last and appears only for skills courses.
        if (JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type == jumpProductDetailsBusinessType) {

            createCourseProductTeacher(details)?.apply {
                list.add(this)
            }

        }


        // Runs on the finished list, so the stored indices match the rows handed to setList.
        setDataMap(list)

        // Clearing before addAll keeps innerDataList equal to this update's list instead of
        // appending to the previous one.
        innerDataList.clear()
        innerDataList.addAll(list)

        setList(list)
    }

    companion object {
        /**
         * View-type ids returned by getItemType. All values are distinct, and NORMAL is the
         * fallback for elements of any other class.
         */
        const val NORMAL = 1001

        const val PRICE = 1002

        const val TITLE = 1003

        /**
         * 赠品
         */
        const val FREEBIES = 1004

        const val DETAILS = 1005

        const val DETAILS_TITLE = 1006

        const val AVATAR_LIST = 1007

        const val COURSE_FILE = 1008

        /**
         * 课表
         */
        const val COURSE_SCHEDULE = 1009

        /**
         * 老师
         */
        const val COURSE_TEACHER = 1010
    }
}
