package com.cyvarix.taoliapp.roadmap.station.channel

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for the route arguments that every channel step fragment on this base reads. */
class `SingleChannelWrapperFragment2$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SingleChannelWrapperFragment2<*>
        // A missing argument keeps the field's current value.
        val args = substitute.arguments ?: return
        substitute.studyState = args.getInt("study_state", substitute.studyState)
        substitute.studyAgain = args.getBoolean("is_study_again", substitute.studyAgain)
        substitute.episodesJson = args.getString("episodes_json", substitute.episodesJson)
    }
}
