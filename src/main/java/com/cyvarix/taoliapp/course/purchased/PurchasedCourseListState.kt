/*
 * Root type for the purchased-course list's states, declaring no members of its own.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class PurchasedCourseListState
