package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for the shuffle step's own route arguments (the base's are injected by its own). */
class `ChannelShuffleFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChannelShuffleFragment
        val args = substitute.arguments ?: return
        substitute.mergeStep = args.getInt("current_merge_step", substitute.mergeStep)
        substitute.mergeType = args.getInt("current_merge_type", substitute.mergeType)
    }
}
