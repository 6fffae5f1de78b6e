package app.mapper

/**
 * Whether an active member's card offers the membership details: every paid membership does; the
 * trial (code [MEMBER_VIP_TYPE_TRIAL]) has no details page of its own.
 */
fun shouldShowVipDetail(vipTypeCode: Int): Boolean = vipTypeCode > 0 && vipTypeCode != MEMBER_VIP_TYPE_TRIAL
