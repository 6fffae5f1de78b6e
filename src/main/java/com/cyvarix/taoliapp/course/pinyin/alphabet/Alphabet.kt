package com.cyvarix.taoliapp.course.pinyin.alphabet

import androidx.collection.ArrayMap
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import app.mapper.PinyinEntityFactory

/**
 * Keys 1, 2 and 3 hold initials, tones and finals; each builder tags its filler, placeholder and
 * section rows with that same number.
 */
fun buildGroups(): ArrayMap<Int, List<PinyinEntity>> {
    val groups = ArrayMap<Int, List<PinyinEntity>>()

    groups[1] = buildInitials()
    groups[2] = buildTones()
    groups[3] = buildFinals()

    return groups
}

/**
 * Placeholders close the g-k-h, j-q-x and z-c-s rows at four cells each, so every family starts a
 * new row of a four-wide grid.
 */
fun buildInitials(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    data.add(PinyinEntityFactory.createInitialEntity("b", R.raw.audio_pinyin_initial_b))
    data.add(PinyinEntityFactory.createInitialEntity("p", R.raw.audio_pinyin_initial_p))
    data.add(PinyinEntityFactory.createInitialEntity("m", R.raw.audio_pinyin_initial_m))
    data.add(PinyinEntityFactory.createInitialEntity("f", R.raw.audio_pinyin_initial_f))

    data.add(PinyinEntityFactory.createInitialEntity("d", R.raw.audio_pinyin_initial_d))
    data.add(PinyinEntityFactory.createInitialEntity("t", R.raw.audio_pinyin_initial_t))
    data.add(PinyinEntityFactory.createInitialEntity("n", R.raw.audio_pinyin_initial_n))
    data.add(PinyinEntityFactory.createInitialEntity("l", R.raw.audio_pinyin_initial_l))

    data.add(PinyinEntityFactory.createInitialEntity("g", R.raw.audio_pinyin_initial_g))
    data.add(PinyinEntityFactory.createInitialEntity("k", R.raw.audio_pinyin_initial_k))
    data.add(PinyinEntityFactory.createInitialEntity("h", R.raw.audio_pinyin_initial_h))
    data.add(PinyinEntityFactory.createPlaceholderEntity(1))

    data.add(PinyinEntityFactory.createInitialEntity("j", R.raw.audio_pinyin_initial_j))
    data.add(PinyinEntityFactory.createInitialEntity("q", R.raw.audio_pinyin_initial_q))
    data.add(PinyinEntityFactory.createInitialEntity("x", R.raw.audio_pinyin_initial_x))
    data.add(PinyinEntityFactory.createPlaceholderEntity(1))

    data.add(PinyinEntityFactory.createInitialEntity("z", R.raw.audio_pinyin_initial_z))
    data.add(PinyinEntityFactory.createInitialEntity("c", R.raw.audio_pinyin_initial_c))
    data.add(PinyinEntityFactory.createInitialEntity("s", R.raw.audio_pinyin_initial_s))
    data.add(PinyinEntityFactory.createPlaceholderEntity(1))

    data.add(PinyinEntityFactory.createInitialEntity("zh", R.raw.audio_pinyin_initial_zh))
    data.add(PinyinEntityFactory.createInitialEntity("ch", R.raw.audio_pinyin_initial_ch))
    data.add(PinyinEntityFactory.createInitialEntity("sh", R.raw.audio_pinyin_initial_sh))
    data.add(PinyinEntityFactory.createInitialEntity("r", R.raw.audio_pinyin_initial_r))

    // The list is 26 cells long before padding: 21 initials, 3 placeholders, then y and w on their
    // own row.
    data.add(PinyinEntityFactory.createInitialEntity("y", R.raw.audio_pinyin_initial_y))
    data.add(PinyinEntityFactory.createInitialEntity("w", R.raw.audio_pinyin_initial_w))

    // Pad the grid with filler cells
    for (i in 1 until 9) {
        data.add(PinyinEntityFactory.createFillEntity(1))
    }

    return data
}

/**
 * There are five tones of "ma", in order first to fourth and then neutral, each with a label for
 * the cell.
 */
fun buildTones(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    data.add(
        PinyinEntityFactory.createDescribedEntity(
            "mā", R.raw.audio_pinyin_tone_ma1, "1st"
        )
    )
    data.add(
        PinyinEntityFactory.createDescribedEntity(
            "má", R.raw.audio_pinyin_tone_ma2, "2nd"
        )
    )
    data.add(
        PinyinEntityFactory.createDescribedEntity(
            "mǎ", R.raw.audio_pinyin_tone_ma3, "3rd"
        )
    )
    data.add(
        PinyinEntityFactory.createDescribedEntity(
            "mà", R.raw.audio_pinyin_tone_ma4, "4th"
        )
    )
    data.add(
        PinyinEntityFactory.createDescribedEntity(
            "ma", R.raw.audio_pinyin_tone_ma, "neutral"
        )
    )

    // Pad the grid with filler cells
    for (i in 1 until 33) {
        data.add(PinyinEntityFactory.createFillEntity(2))
    }

    return data
}

/**
 * Each section header is followed by finals laid out in rows, and placeholders pad a short row so
 * the next group starts a new line.
 */
fun buildFinals(): List<PinyinEntity> {
    val data = mutableListOf<PinyinEntity>()

    // The headers are views of type 1 in AlphabetAdapter, which are treated as fixed rows.
    data.add(
        PinyinEntityFactory.createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_1),
            3
        )
    )

    data.add(PinyinEntityFactory.createToneEntity("a", R.raw.audio_pinyin_final_a))
    data.add(PinyinEntityFactory.createToneEntity("o", R.raw.audio_pinyin_final_o))
    data.add(PinyinEntityFactory.createToneEntity("e", R.raw.audio_pinyin_final_e))
    data.add(PinyinEntityFactory.createToneEntity("i", R.raw.audio_pinyin_final_i))
    data.add(PinyinEntityFactory.createToneEntity("u", R.raw.audio_pinyin_final_u))
    data.add(PinyinEntityFactory.createToneEntity("ü", R.raw.audio_pinyin_final_ux))

    data.add(
        PinyinEntityFactory.createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_2),
            3
        )
    )

    data.add(PinyinEntityFactory.createToneEntity("ai", R.raw.audio_pinyin_final_ai))
    data.add(PinyinEntityFactory.createToneEntity("ao", R.raw.audio_pinyin_final_ao))
    data.add(PinyinEntityFactory.createToneEntity("an", R.raw.audio_pinyin_final_an))
    data.add(PinyinEntityFactory.createToneEntity("ang", R.raw.audio_pinyin_final_ang))
    data.add(PinyinEntityFactory.createToneEntity("ou", R.raw.audio_pinyin_final_ou))
    data.add(PinyinEntityFactory.createToneEntity("ong", R.raw.audio_pinyin_final_ong))
    // The two placeholders after the six a/o finals make up a row of eight, so the e/i finals that
    // follow begin a fresh row.
    data.add(PinyinEntityFactory.createPlaceholderEntity(3))
    data.add(PinyinEntityFactory.createPlaceholderEntity(3))

    data.add(PinyinEntityFactory.createToneEntity("ei", R.raw.audio_pinyin_final_ei))
    data.add(PinyinEntityFactory.createToneEntity("en", R.raw.audio_pinyin_final_en))
    data.add(PinyinEntityFactory.createToneEntity("eng", R.raw.audio_pinyin_final_eng))
    data.add(PinyinEntityFactory.createToneEntity("er", R.raw.audio_pinyin_final_er))
    data.add(PinyinEntityFactory.createToneEntity("in", R.raw.audio_pinyin_final_in))
    data.add(PinyinEntityFactory.createToneEntity("ing", R.raw.audio_pinyin_final_ing))

    data.add(
        PinyinEntityFactory.createSectionEntity(
            getFormattedString(R.string.course_pinyin_alphabet_cat_final_sub_3),
            3
        )
    )

    data.add(PinyinEntityFactory.createToneEntity("ia", R.raw.audio_pinyin_final_ia))
    data.add(PinyinEntityFactory.createToneEntity("iao", R.raw.audio_pinyin_final_iao))
    data.add(PinyinEntityFactory.createToneEntity("ian", R.raw.audio_pinyin_final_ian))
    data.add(PinyinEntityFactory.createToneEntity("iang", R.raw.audio_pinyin_final_iang))
    data.add(PinyinEntityFactory.createToneEntity("ie", R.raw.audio_pinyin_final_ie))
    data.add(PinyinEntityFactory.createToneEntity("iu", R.raw.audio_pinyin_final_iu))
    data.add(PinyinEntityFactory.createToneEntity("iong", R.raw.audio_pinyin_final_iong))
    // One placeholder takes the seven i-finals to eight, so the u-finals begin on a new row.
    data.add(PinyinEntityFactory.createPlaceholderEntity(3))

    data.add(PinyinEntityFactory.createToneEntity("ua", R.raw.audio_pinyin_final_ua))
    data.add(PinyinEntityFactory.createToneEntity("uai", R.raw.audio_pinyin_final_uai))
    data.add(PinyinEntityFactory.createToneEntity("uan", R.raw.audio_pinyin_final_uan))
    data.add(PinyinEntityFactory.createToneEntity("uang", R.raw.audio_pinyin_final_uang))
    data.add(PinyinEntityFactory.createToneEntity("ui", R.raw.audio_pinyin_final_ui))
    data.add(PinyinEntityFactory.createToneEntity("un", R.raw.audio_pinyin_final_un))
    data.add(PinyinEntityFactory.createToneEntity("uo", R.raw.audio_pinyin_final_uo))
    data.add(PinyinEntityFactory.createToneEntity("ueng", R.raw.audio_pinyin_final_ueng))

    // The ü finals are the last row, three wide with no padding.
    data.add(PinyinEntityFactory.createToneEntity("üe", R.raw.audio_pinyin_final_uxe))
    data.add(PinyinEntityFactory.createToneEntity("üan", R.raw.audio_pinyin_final_uxan))
    data.add(PinyinEntityFactory.createToneEntity("ün", R.raw.audio_pinyin_final_uxn))

    return data
}
