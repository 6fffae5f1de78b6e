package com.cyvarix.taoliapp.course.thailandspecial.adapter;

/**
 * 这个类是一个空白类型
 */
final public class UnitCourseDetailAdapterKt {
}
