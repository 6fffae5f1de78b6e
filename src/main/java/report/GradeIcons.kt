package report

import com.cyvarix.taoliapp.R

/** The badge of a lesson report's grade, 1 (keep practising) to 5 (excellent); any other grade shows the first. */
object GradeIcons {

    fun iconFor(grade: Int): Int = when (grade) {
        2 -> R.drawable.course_report_grade_2
        3 -> R.drawable.course_report_grade_3
        4 -> R.drawable.course_report_grade_4
        5 -> R.drawable.course_report_grade_5
        else -> R.drawable.course_report_grade_1
    }
}
