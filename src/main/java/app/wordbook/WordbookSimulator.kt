/*
 * Builds a sample wordbook detail by parsing a fixed JSON literal into WordbookEntity with Gson
 * and mapping it through toMainEntity. getDetail delegates to buildDetail, so each call parses
 * again and returns a new object whose only varying field is todayStudiedWordCount.
 */
package app.wordbook

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookMainEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import app.mapper.toMainEntity
import kotlin.random.Random

// Supplies a fixed sample wordbook with a random "studied today" count.
object WordbookSimulator {

    var enabled = false

    fun getDetail(): WordbookMainEntity = buildDetail()

    fun buildDetail(): WordbookMainEntity {
        // The upper bound is exclusive, so the count ranges from 0 to 99.
        val wordCount = Random.nextInt(0, 100)
        LogHelper.logInfo("SimulateWordbookDetail: todayStudiedWordCount=$wordCount")

        val word = GsonUtils.fromJson(
            "{\n     \"id\":\"1690919808654651393\",\n     \"typeName\":\"日常生活\",\n     \"type\":\"161\",\n     \"completes\":\"95\",\n     \"coverImg\":\"https://cdn.example/images/2023-08-14/ec31e420e582417ba21d3aaccd7b2adf.jpg\",\n     \"title\":\"生活\",\n     \"describes\":null,\n     \"introduce\":\"都是生活\",\n     \"sort\":0,\n     \"bsort\":1,\n     \"studyStatus\":null,\n     \"words\":5\n }",
            WordbookEntity::class.java
        )

        // copy keeps every mapped field and replaces only the count; a roll of 42 gives a detail
        // with todayStudiedWordCount 42.
        return word.toMainEntity().copy(todayStudiedWordCount = wordCount)
    }
}
