/*
 * Builds the fixed content of the pinyin alphabet screen as three lists of PinyinEntity, which
 * buildGroups stores in an ArrayMap under keys 1 to 3: initials, tone samples and finals. Each
 * builder appends entries in display order and pairs each playable entry with a raw audio
 * resource. Placeholder, fill and section entries shape the layout, and the integer passed to
 * those factories equals the key the list is stored under. Nothing is cached, so each call
 * rebuilds every list, and buildFinals resolves its section titles from string resources at that
 * time.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import androidx.collection.ArrayMap
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import app.mapper.*

fun buildGroups(): ArrayMap<Int, List<PinyinEntity>> {
    // Keys 1, 2 and 3 are the group numbers, and the same numbers are passed to the placeholder,
    // fill and section factories in the matching builder, so renumbering a group means changing
    // both places.
    val groups = ArrayMap<Int, List<PinyinEntity>>()

    groups[1] = buildInitials()
    groups[2] = buildTones()
    groups[3] = buildFinals()

    return groups
}

/**
 * Initials are added in runs of four, and the three runs that are one letter short end with a
 * placeholder, so b, d, g, j, z, zh and y land at indexes 0, 4, 8, 12, 16, 20 and 24.
 */
fun buildInitials(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    data.add(createInitialEntity("b", R.raw.audio_pinyin_initial_b))
    data.add(createInitialEntity("p", R.raw.audio_pinyin_initial_p))
    data.add(createInitialEntity("m", R.raw.audio_pinyin_initial_m))
    data.add(createInitialEntity("f", R.raw.audio_pinyin_initial_f))

    data.add(createInitialEntity("d", R.raw.audio_pinyin_initial_d))
    data.add(createInitialEntity("t", R.raw.audio_pinyin_initial_t))
    data.add(createInitialEntity("n", R.raw.audio_pinyin_initial_n))
    data.add(createInitialEntity("l", R.raw.audio_pinyin_initial_l))

    data.add(createInitialEntity("g", R.raw.audio_pinyin_initial_g))
    data.add(createInitialEntity("k", R.raw.audio_pinyin_initial_k))
    data.add(createInitialEntity("h", R.raw.audio_pinyin_initial_h))
    data.add(createPlaceholderEntity(1))

    data.add(createInitialEntity("j", R.raw.audio_pinyin_initial_j))
    data.add(createInitialEntity("q", R.raw.audio_pinyin_initial_q))
    data.add(createInitialEntity("x", R.raw.audio_pinyin_initial_x))
    data.add(createPlaceholderEntity(1))

    data.add(createInitialEntity("z", R.raw.audio_pinyin_initial_z))
    data.add(createInitialEntity("c", R.raw.audio_pinyin_initial_c))
    data.add(createInitialEntity("s", R.raw.audio_pinyin_initial_s))
    data.add(createPlaceholderEntity(1))

    data.add(createInitialEntity("zh", R.raw.audio_pinyin_initial_zh))
    data.add(createInitialEntity("ch", R.raw.audio_pinyin_initial_ch))
    data.add(createInitialEntity("sh", R.raw.audio_pinyin_initial_sh))
    data.add(createInitialEntity("r", R.raw.audio_pinyin_initial_r))

    // y and w sit at indexes 24 and 25, leaving this last run two short of four.
    data.add(createInitialEntity("y", R.raw.audio_pinyin_initial_y))
    data.add(createInitialEntity("w", R.raw.audio_pinyin_initial_w))

    // Pad the grid with filler cells
    for (i in 1 until 9) {
        // The range 1 until 9 excludes 9, so this adds eight fill entries of group 1 and takes the
        // list from 26 to 34 entries.
        data.add(createFillEntity(1))
    }

    return data
}

/**
 * All five tone samples use the syllable ma with a different tone mark, and the third argument
 * gives each one its ordinal label, such as "1st" or "neutral".
 */
fun buildTones(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    data.add(
        createDescribedEntity(
            "mā", R.raw.audio_pinyin_tone_ma1, "1st"
        )
    )
    data.add(
        createDescribedEntity(
            "má", R.raw.audio_pinyin_tone_ma2, "2nd"
        )
    )
    data.add(
        createDescribedEntity(
            "mǎ", R.raw.audio_pinyin_tone_ma3, "3rd"
        )
    )
    data.add(
        createDescribedEntity(
            "mà", R.raw.audio_pinyin_tone_ma4, "4th"
        )
    )
    data.add(
        createDescribedEntity(
            "ma", R.raw.audio_pinyin_tone_ma, "neutral"
        )
    )

    // Pad the grid with filler cells
    for (i in 1 until 33) {
        // The range 1 until 33 runs 32 times, so the list grows from 5 to 37 entries, and
        // everything after the neutral tone is padding.
        data.add(createFillEntity(2))
    }

    return data
}

/**
 * Finals are grouped under three section entries whose titles come from string resources through
 * getFormattedString, and each group's entries run until the next section entry.
 */
fun buildFinals(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    data.add(
        createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_1),
            3
        )
    )

    data.add(createToneEntity("a", R.raw.audio_pinyin_final_a))
    data.add(createToneEntity("o", R.raw.audio_pinyin_final_o))
    data.add(createToneEntity("e", R.raw.audio_pinyin_final_e))
    data.add(createToneEntity("i", R.raw.audio_pinyin_final_i))
    data.add(createToneEntity("u", R.raw.audio_pinyin_final_u))
    data.add(createToneEntity("ü", R.raw.audio_pinyin_final_ux))

    data.add(
        createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_2),
            3
        )
    )

    data.add(createToneEntity("ai", R.raw.audio_pinyin_final_ai))
    data.add(createToneEntity("ao", R.raw.audio_pinyin_final_ao))
    data.add(createToneEntity("an", R.raw.audio_pinyin_final_an))
    data.add(createToneEntity("ang", R.raw.audio_pinyin_final_ang))
    data.add(createToneEntity("ou", R.raw.audio_pinyin_final_ou))
    data.add(createToneEntity("ong", R.raw.audio_pinyin_final_ong))
    // Two placeholders bring the ai to ong run from six to eight entries, the same length as the
    // ua to ueng run, while the ei to ing run that follows holds six.
    data.add(createPlaceholderEntity(3))
    data.add(createPlaceholderEntity(3))

    data.add(createToneEntity("ei", R.raw.audio_pinyin_final_ei))
    data.add(createToneEntity("en", R.raw.audio_pinyin_final_en))
    data.add(createToneEntity("eng", R.raw.audio_pinyin_final_eng))
    data.add(createToneEntity("er", R.raw.audio_pinyin_final_er))
    data.add(createToneEntity("in", R.raw.audio_pinyin_final_in))
    data.add(createToneEntity("ing", R.raw.audio_pinyin_final_ing))

    data.add(
        createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_3),
            3
        )
    )

    data.add(createToneEntity("ia", R.raw.audio_pinyin_final_ia))
    data.add(createToneEntity("iao", R.raw.audio_pinyin_final_iao))
    data.add(createToneEntity("ian", R.raw.audio_pinyin_final_ian))
    data.add(createToneEntity("iang", R.raw.audio_pinyin_final_iang))
    data.add(createToneEntity("ie", R.raw.audio_pinyin_final_ie))
    data.add(createToneEntity("iu", R.raw.audio_pinyin_final_iu))
    data.add(createToneEntity("iong", R.raw.audio_pinyin_final_iong))
    // One placeholder brings the seven entries from ia to iong up to eight.
    data.add(createPlaceholderEntity(3))

    data.add(createToneEntity("ua", R.raw.audio_pinyin_final_ua))
    data.add(createToneEntity("uai", R.raw.audio_pinyin_final_uai))
    data.add(createToneEntity("uan", R.raw.audio_pinyin_final_uan))
    data.add(createToneEntity("uang", R.raw.audio_pinyin_final_uang))
    data.add(createToneEntity("ui", R.raw.audio_pinyin_final_ui))
    data.add(createToneEntity("un", R.raw.audio_pinyin_final_un))
    data.add(createToneEntity("uo", R.raw.audio_pinyin_final_uo))
    data.add(createToneEntity("ueng", R.raw.audio_pinyin_final_ueng))

    data.add(createToneEntity("üe", R.raw.audio_pinyin_final_uxe))
    data.add(createToneEntity("üan", R.raw.audio_pinyin_final_uxan))
    data.add(createToneEntity("ün", R.raw.audio_pinyin_final_uxn))

    return data
}
