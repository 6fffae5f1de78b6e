/*
 * Base for MVI fragments built around one channel episode. onCreate runs the superclass setup,
 * injects the route arguments into the Autowired fields, then decodes episodesJson as a list and
 * keeps its first element in episode.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.route.injectFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.gson.reflect.TypeToken
import app.common2.Formatter
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

abstract class SingleChannelViewBindingFragment2<VB:ViewBinding,STATE:Any,EFFECT:Any,EVENT:Any,VM:MviViewModel<STATE,EFFECT,EVENT>>:MviFragment2<VB,STATE,EFFECT,EVENT,VM>() {


    @JvmField
    @Autowired(name = "study_state")
    var studyState = 0

    @JvmField
    @Autowired(name = "is_study_again")
    var studyAgain = false

    /**
     * Assigned only in onCreate. If decoding yields null or an empty list it stays unset, and
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var episode: RxChannelEpisodeEntity

    @JvmField
    @Autowired(name = "episodes_json")
    var episodesJson:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before decoding, because episodesJson keeps its declared default until
        // injection fills it.
        injectFragment()
        // The first entry of the episode list passed in the route arguments
        (Formatter.jsonHelper().decodeType<List<RxChannelEpisodeEntity>>(episodesJson, object:
                TypeToken<List<RxChannelEpisodeEntity>>() {}.getType()
            ))?.firstOrNull()?.let { episode = it }

    }
}
