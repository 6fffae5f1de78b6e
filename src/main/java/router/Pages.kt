/*
 * Groups route entries by screen area. Each open call either builds a route by path with a "from"
 * source extra and navigates, or hands off to an AppRoutes entry. The nested objects only give
 * call sites a readable path such as Pages.Skill.Reading.open, and they hold no state.
 */
package router

import app.route.AppRoutes
import app.route.RouterExt

/**
 * The pages the school home page (NewHomeFragment) opens, each through its route: the study-abroad
 * agent, the HSK real-question lists by skill, the word book and the system course's unit page.
 */
object Pages {
    object StudyAbroad {
        fun open(agentId: String, source: String) {
            // The agent id and the caller's source travel as string extras under agent_id and
            // from.
            RouterExt.build("/app/digital_human/study_abroad").withString("agent_id", agentId)
                .withString("from", source).navigation()
        }
    }

    object Skill {
        object Listening {
            /**
             * Listening goes to a listening course route, while the other three skills share the
             * hskreal/list prefix.
             */
            fun open(source: String) = RouterExt.build("/app/listencourse").withString("from", source).navigation()
        }

        object Reading {
            fun open(source: String) = RouterExt.build("/app/hskreal/list/read").withString("from", source).navigation()
        }

        object Writing {
            fun open(source: String) = RouterExt.build("/app/hskreal/list/write").withString("from", source).navigation()
        }

        object Oral {
            fun open(source: String) = RouterExt.build("/app/hskreal/list/oral").withString("from", source).navigation()
        }
    }

    object Wordbook {
        object Detail {
            fun open(from: String, bookId: String?) = AppRoutes.BrashWordsRoute.BrashWordsIndexRoute.open(from, bookId)
        }

        object Select {
            fun open(isFromMyBook: Boolean) = AppRoutes.BrashWordsRoute.BookListRoute.open(isFromMyBook)
        }
    }

    object Course {
        object Center {
            object Lesson {
                object Detail {
                    /**
                     * The grade is passed as the target HSK level and productType as the product
                     * tag, by named arguments.
                     */
                    fun open(courseId: String?, productId: String?, productType: String?, grade: String, source: String) =
                        AppRoutes.CourseRoutes.SystemCourseRoutes.UnitRoutes.SystemCourseUnitRoutes.open(
                            courseId, productId, targetHskLevel = grade, from = source, productTag = productType
                        )
                }
            }
        }
    }
}
