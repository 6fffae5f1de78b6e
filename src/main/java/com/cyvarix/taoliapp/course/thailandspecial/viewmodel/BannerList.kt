/*
 * Publishes the banner list unchanged through setValue on the model's banner holder.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.teldara.practise.bean.PractiseHomeBannerBean

fun bannerList(model: SpecialExerciseViewModel, bannerList: List<PractiseHomeBannerBean>) {
    model.adBannerListLiveData.setValue(bannerList)
}
