package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.bean.CampusVO

/**
 * The campus of the home page is the campus of bean.
 */
typealias HomeCampusVO = CampusVO
