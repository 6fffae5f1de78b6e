/*
 * Returns, on every call, the fragment it was built with.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import androidx.fragment.app.Fragment

class FragmentProducer(
  val `$fragment`: Fragment
) : Function0<Fragment> {
  public override operator fun invoke(): Fragment = `$fragment`
}
