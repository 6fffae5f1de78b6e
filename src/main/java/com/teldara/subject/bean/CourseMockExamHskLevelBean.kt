/*
 * Immutable value pairing a non-null level id with its non-null title.
 */
package com.teldara.subject.bean

data class CourseMockExamHskLevelBean(val id: String, val title: String) {
}
