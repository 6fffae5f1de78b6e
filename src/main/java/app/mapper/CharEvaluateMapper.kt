/*
 * Maps a score entity to a CharEvaluateEntity, copying pinyin, hanzi and syllable results and
 * keeping the score grade as text.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateScoreEntity

fun CharEvaluateScoreEntity.toCharEvaluate(): CharEvaluateEntity {
    return CharEvaluateEntity(
        pinyin = pinyin,
        hanzi = hanzi,
        syllableEvaluates = syllableEvaluates,
        _scoreGradeStr = getScoreGrade().toString(),
    )
}
