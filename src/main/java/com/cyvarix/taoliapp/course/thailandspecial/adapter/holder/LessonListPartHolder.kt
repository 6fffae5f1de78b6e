/*
 * Binds one lesson part row in a RecyclerView list. It wires the row's click and report callbacks,
 * then sets the row's views from the wrapped part and its optional module. The module type (0 when
 * the module chain is missing) and the part type choose the icon, the content text and the report
 * title. These come from three private lookup tables, and their fallback branches mean any unknown
 * combination still gets a question-count text and the subject icon. Holders are created through
 * `from` and re-bound as rows are recycled.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonPartWrap
import com.cyvarix.taoliapp.databinding.ItemLessonListPartBinding
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import app.strings.StringResources.getString

class LessonListPartHolder(
    private val binding: ItemLessonListPartBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Click listeners are installed again on every bind, so a recycled holder reports the current
     * item rather than the one it showed before.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        item: LessonPartWrap,
        onItemClick: ((View, Int, LessonPartWrap) -> Unit)? = null,
        onReportClick: ((View, Int, LessonPartWrap) -> Unit)? = null
    ) {
        binding.apply {
            // 练习内容点击事件
            itemPartCl.throttleClick(300L) {
                // `layoutPosition` is read when the click happens, not when the row is bound, so
                // the callback receives the row's position at click time.
                onItemClick?.invoke(it, layoutPosition, item)
            }
            // 练习报告点击事件
            partReportFl.throttleClick {
                onReportClick?.invoke(it, layoutPosition, item)
            }

            // 模块信息
            val moduleWrap = item.lessonModuleWrap?.get()
            val module = moduleWrap?.lessonModule
            val tmpModuleType = module?.type
            // Falls back to 0 when the wrap, its `get()` result, the module or its type is null,
            // so a part without module data is shown with the module-0 icon and text rules.
            val moduleType =
                if (item.lessonModuleWrap != null && moduleWrap != null && module != null && tmpModuleType != null) {
                    tmpModuleType
                } else {
                    0
                }

            val part = item.lessonPart
            val partType = part.type

            // 状态：0-锁定 2-学习中 3-已完成
            when (part.status) {
                // Only statuses 0, 2 and 3 have an icon; 1 and any other value pass resource 0,
                // which clears the image so a recycled row does not keep a stale lock or finish
                // icon.
                0 -> {
                    partStateIv.setImageResource(R.drawable.course_lock_icon2)
                }

                1 -> {
                    partStateIv.setImageResource(0)
                }

                2 -> {
                    partStateIv.setImageResource(R.drawable.course_learning2)
                }

                3 -> {
                    partStateIv.setImageResource(R.drawable.course_finish2)
                }

                else -> {
                    partStateIv.setImageResource(0)
                }
            }

            // 练习名称
            partNameTv.text = part.name ?: ""
            // 练习图标
            partContentIv.setImageResource(getContentImageRes(moduleType, partType))

            // 内容
            partContentTv.text =
                getPartContentText(moduleType, partType, part.sum ?: 0.0)

            // 报告
            partReportFl.visibility =
                if (part.reportId.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The report title is set even when the report frame above is GONE because `reportId`
            // is null or empty.
            partReportTv.text = getPartReportText(moduleType, part.type)

            // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
            // height as the others.
            partLine.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
        }
    }


    /**
     * Part counts are truncated with `toInt()`, so a sum of 12.9 shows as "12". A null sum arrives
     * here as 0.0. For example, module 0 with part type 0 uses the practise word-count tip, while
     * module 1 or 2 with part type 2 uses that same tip.
     */
    private fun getPartContentText(moduleType: Int, partType: Int?, sum: Double): String {
        return when (moduleType) {
            0 -> {
                when (partType) {
                    0 -> {
                        getString(
                            com.teldara.practise.R.string.practice_question_word_number_tip, sum.toInt().toString()
                        )
                    }

                    1 -> {
                        getString(R.string.question_num, sum.toInt().toString())
                    }

                    2 -> {
                        getString(R.string.question_num, sum.toInt().toString())
                    }

                    else -> {
                        getString(R.string.question_num, sum.toInt().toString())
                    }
                }
            }

            1, 2 -> {
                when (partType) {
                    0 -> {
                        // This is the only branch that keeps the decimal, so a sum of 2.5 with
                        // module 1 or 2 and part type 0 shows "2.5" in the minute text.
                        getString(R.string.minute_num, sum.toString())
                    }

                    1 -> {
                        getString(R.string.question_num, sum.toInt().toString())
                    }

                    2 -> {
                        getString(
                            com.teldara.practise.R.string.practice_question_word_number_tip, sum.toInt().toString()
                        )
                    }

                    else -> {
                        getString(R.string.question_num, sum.toInt().toString())
                    }
                }
            }

            3 -> {
                getString(R.string.question_num, sum.toInt().toString())
            }

            else -> {
                getString(R.string.question_num, sum.toInt().toString())
            }
        }
    }

    /**
     * Only module type 2 with part type 0 gets the read-follow report title; every other
     * combination, including a null part type, uses the station report title.
     */
    private fun getPartReportText(moduleType: Int, partType: Int?): String {
        return when (moduleType) {
            2 -> {
                when (partType) {
                    0 -> {
                        getString(R.string.read_follow_report)
                    }

                    1 -> {
                        getString(R.string.roadmap_station_report_title)
                    }

                    else -> {
                        getString(R.string.roadmap_station_report_title)
                    }
                }
            }

            else -> {
                getString(R.string.roadmap_station_report_title)
            }
        }
    }

    /**
     * Module 0, 1 and 2 share the subject and hanzi icons for part types 1 and 2. Part type 0
     * differs: module 0 shows the word icon and module 1 or 2 shows the time icon. For module 3
     * and unknown modules, only part type 2 shows the hanzi icon and every other part type gets
     * the subject icon.
     */
    private fun getContentImageRes(moduleType: Int, partType: Int?): Int {
        return when (moduleType) {
            0 -> {
                when (partType) {
                    0 -> {
                        R.drawable.course_word_icon2
                    }

                    1 -> {
                        R.drawable.course_subject_icon2
                    }

                    2 -> {
                        R.drawable.ic_course_unit_write_han_zi2
                    }

                    else -> {
                        R.drawable.course_subject_icon2
                    }
                }
            }

            1, 2 -> {
                when (partType) {
                    0 -> {
                        R.drawable.course_time_icon2
                    }

                    1 -> {
                        R.drawable.course_subject_icon2
                    }

                    2 -> {
                        R.drawable.ic_course_unit_write_han_zi2
                    }

                    else -> {
                        R.drawable.course_subject_icon2
                    }
                }
            }

            3 -> {
                when (partType) {
                    2 -> {
                        R.drawable.ic_course_unit_write_han_zi2
                    }

                    else -> {
                        R.drawable.course_subject_icon2
                    }
                }
            }

            else -> {
                when (partType) {
                    2 -> {
                        R.drawable.ic_course_unit_write_han_zi2
                    }

                    else -> {
                        R.drawable.course_subject_icon2
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "LessonListPartHolder"

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the holder's view
         * itself.
         */
        fun from(parent: ViewGroup): LessonListPartHolder {
            val binding = ItemLessonListPartBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LessonListPartHolder(binding)
        }
    }

}
