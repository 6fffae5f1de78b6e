/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.practice

abstract class PracticeHolder
