/*
 * Builds a fixed, in-memory practice session with no real data behind it. buildPracticeState is
 * the main entry point. It takes the first ten stem items and the first ten reply items, marks the
 * exercise at currentIndex as current in a status map, adds ten titles, and attaches the single
 * match pager from buildMatchPagers. Every factory returns new lists on each call rather than
 * shared instances. The segment, grid and sample factories feed only certain entries: the reply
 * items at positions 5 and 6, and the stem item at position 5.
 */
package practice.helper

import androidx.collection.ArrayMap
import app.practice.reply.PracticeReplyItem
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.practice.PracticeMatchPager
import com.cyvarix.taoliapp.practice.PracticeState2
import practice.match.PracticeMatchItem
import practice.stem.PracticeStemItem

/**
 * 模拟数据构建
 * @property currentIndex 当前处于第几个习题
 */
object PracticeSimulation {

    /**
     * Zero-based position of the exercise treated as current. With 5, itemStatus[5] becomes 2,
     * currentSegmentIndex becomes 0 and currentMatchPageIndex becomes -1.
     */
    private var currentIndex = 5

    /**
     * Number of titles createTitles produces; it equals the hard-coded total of 10 in
     * buildPracticeState, giving one title per exercise.
     */
    private const val PAGE_SIZE = 10

    /**
     * Wraps all six match items from createPages in one pager with id 999; buildPracticeState
     * copies this list into a mutable one.
     */
    fun buildMatchPagers(): List<PracticeMatchPager> {
        return listOf(
            PracticeMatchPager(
                id = 999,
                items = createPages(),
            )
        )
    }

    /**
     * Returns ten segments whose hanzi strings repeat in two runs of five. With show=false every
     * pinyin is an empty string; reply items use that, while stem items keep the default. Each
     * call builds a new list, so no two items share one instance.
     */
    private fun createMockSegments(show: Boolean = true): MutableList<SegmentCapEntity> {
        return mutableListOf(
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "1111111111"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "2222222222"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "333333333"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "4444444444"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "5555555555"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "1111111111"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "2222222222"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "333333333"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "4444444444"),
            SegmentCapEntity(pinyin = if (show) "nihaonihaonihao" else "", hanzi = "5555555555"),
        )
    }

    fun buildPracticeState(): PracticeState2 {
        val matchPager = buildMatchPagers().toMutableList()

        // subList needs at least ten entries or it throws IndexOutOfBoundsException.
        // createAudioItems has 13, so the last three type-1 stems are dropped. toMutableList
        // copies the view, so the state holds its own list rather than a window onto the source.
        val stemItems = createAudioItems().subList(0, 10).toMutableList()
        // Same cut for replies: of 13 questions, the choice items of types 66, 67 and 68 fall
        // outside the first ten and never reach the state.
        val replyItems = createQuestions().subList(0, 10).toMutableList()

        // Matches the sublist size and PAGE_SIZE, because itemStatus, titles and both item lists
        // are indexed by the same exercise position from 0 to 9.
        val total = 10
        val itemStatus = ArrayMap<Int, Int>()

        // Fills keys 0 through 9. With currentIndex 5 the map is {0:1, …, 5:2, …, 9:1}. If
        // currentIndex were outside 0..9, no entry would get 2.
        for (index in 0 until total) {
            // 当前题目标记为 2，其余为 1
            val state = if (index == currentIndex) 2 else 1
            itemStatus[index] = state
        }

        // Exactly one of these two indexes is -1. At currentIndex 0, match page 0 is active and no
        // segment is selected. At any other index, including 5, segment 0 is selected and the
        // match page index is -1.
        val currentSegmentIndex = if (currentIndex == 0) -1 else 0
        val currentMatchPageIndex = if (currentIndex == 0) 0 else -1
        return PracticeState2(
            total = total,
            titles = createTitles(),
            itemStatus = itemStatus,
            currentSegmentIndex = currentSegmentIndex,
            baseAudioItems = stemItems,
            replyItems = replyItems,
            currentMatchPageIndex = currentMatchPageIndex,
            matchPagers = matchPager,
        )
    }

    /**
     * Produces PAGE_SIZE strings, each a short heading line followed by a second line that repeats
     * the heading eight times. For index 3 that is "标题3", a newline, then "标题3" written eight
     * times in a row.
     */
    private fun createTitles(): MutableList<String> {
        val items = mutableListOf<String>()
        for (index in 0 until PAGE_SIZE) {
            items.add(
                "标题$index" +
                        "\n标题${index}标题${index}标题${index}标题${index}标题${index}标题${index}标题${index}标题${index}"
            )
        }
        return items
    }

    /**
     * Returns 18 grid entries, the same count as the lists from createSegmentLists; both go
     * together into the type-70 replies. The first four carry the single-element index lists 1, 0,
     * 2 and 3, and the other fourteen come from createDefaultItem.
     */
    private fun createItems(): List<PracticeRankItemExtra> {
        return mutableListOf(
            PracticeRankItemExtra(listOf(1)),
            PracticeRankItemExtra(listOf(0)),
            PracticeRankItemExtra(listOf(2)),
            PracticeRankItemExtra(listOf(3)),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
            createDefaultItem(),
        )
    }

    /**
     * Eighteen segment lists of varied shape: single segments with pinyin, two-segment lists where
     * one part has no pinyin, plain Latin words, and ten repeats of one long Latin string.
     */
    private fun createSegmentLists(): List<List<SegmentCapEntity>> {
        return listOf(

            listOf(
                SegmentCapEntity(
                    hanzi = "老婆",
                    pinyin = "lǎopó",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "爱",
                    pinyin = "ài",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "会",
                    pinyin = "huì",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "发财",
                    pinyin = "fācái",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "这个",
                ),
                SegmentCapEntity(
                    hanzi = "世界",
                    pinyin = "shìjiè",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "你好",
                    pinyin = "nǐhǎo",
                ),
                SegmentCapEntity(
                    hanzi = "呀",
                ),
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "Hello",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "World",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
            listOf(
                SegmentCapEntity(
                    hanzi = "HelloWorldHelloWorld",
                )
            ),
        )
    }

    /**
     * Seven entries whose kinds line up by position with createSegmentGroups. Text items sit at 0,
     * 3 and 6, where the groups hold a word; fill items sit at 1, 2, 4 and 5, where the groups
     * hold blankSegment.
     */
    fun createSampleItems(): MutableList<PracticeRankItemExtra> {
        return mutableListOf(
            createTextItem(),
            createFillItem(),
            createFillItem(),
            createTextItem(),
            createFillItem(),
            createFillItem(),
            createTextItem(),
        )
    }

    /**
     * Supplies gridSimulations for the type-4 stem item at position 5, while createSampleItems
     * supplies its listCAPs; both lists have seven entries.
     */
    fun createSegmentGroups(): List<List<SegmentCapEntity>> {
        return mutableListOf(
            listOf(SegmentCapEntity(hanzi = "因为", pinyin = "yinwei")),
            listOf(blankSegment()),
            listOf(blankSegment()),
            listOf(SegmentCapEntity(hanzi = "HappyWife", pinyin = "àilǎopó")),
            listOf(blankSegment()),
            listOf(blankSegment()),
            listOf(SegmentCapEntity(hanzi = "HappyLife", pinyin = "huìfācái")),
        )
    }

    /**
     * The phonetic and translation fields each split into four pipe-separated pieces, one per
     * word, and position defaults to 50.
     */
    private fun createSentence(position: Int = 50): SentenceCapEntity {
        return SentenceCapEntity(
            text = "0",
            phonetic = "lu dao|shui|le|#",
            translation = "轮到|谁|了|？",
            soundMark = "Whose turn is it",
            position = position,
        )
    }

    /**
     * Thirteen reply items. Types 60, 61 and 62 carry two, three and four copies of the
     * pinyin-less mock segments, and types 66 to 68 carry two to four choice labels. Positions 5
     * and 6 are type 70 and get the segment lists and grid entries, so with currentIndex 5 the
     * current exercise is one of these.
     */
    private fun createQuestions(): List<PracticeReplyItem> {
        return listOf(
            PracticeReplyItem(type = 69, status = 0),
            PracticeReplyItem(
                type = 60,
                segments = listOf(createMockSegments(false), createMockSegments(false)),
                status = 0,
            ),
            PracticeReplyItem(type = 69, status = 0),
            PracticeReplyItem(
                type = 61,
                segments = listOf(createMockSegments(false), createMockSegments(false), createMockSegments(false)),
                status = 0,
            ),
            PracticeReplyItem(
                type = 62,
                segments = listOf(
                    createMockSegments(false),
                    createMockSegments(false),
                    createMockSegments(false),
                    createMockSegments(false)
                ),
                status = 0,
            ),
            PracticeReplyItem(
                type = 70,
                listItems = createSegmentLists(),
                gridItems = createItems()
            ),
            PracticeReplyItem(
                type = 70,
                listItems = createSegmentLists(),
                gridItems = createItems()
            ),
            PracticeReplyItem(
                type = 71,
                selects = listOf("A", "B"),
                status = 0,
            ),
            PracticeReplyItem(type = 63, status = 0),
            PracticeReplyItem(
                type = 64,
                status = 0,
            ),
            PracticeReplyItem(
                type = 66,
                selects = listOf("A", "B"),
                status = 0,
            ),
            PracticeReplyItem(
                type = 67,
                selects = listOf("A", "B", "C"),
                status = 0,
            ),
            PracticeReplyItem(
                type = 68,
                selects = listOf("A", "B", "C", "D"),
                status = 0,
            ),
        )
    }

    /**
     * Thirteen stem items of types 1 to 4, only some of them with a playUrl. Position 5 is the
     * type-4 item with grid and sample data, so it sits at the same position as the first type-70
     * reply after the ten-item cut in buildPracticeState.
     */
    private fun createAudioItems(): List<PracticeStemItem> {
        return listOf(
            PracticeStemItem(
                type = 1,
                segments = createMockSegments(),
                playUrl = "mock audio url",
            ),
            PracticeStemItem(type = 1, segments = createMockSegments()),
            PracticeStemItem(type = 1, segments = createMockSegments()),
            PracticeStemItem(
                type = 1,
                segments = createMockSegments(),
                playUrl = "mock audio url"
            ),

            PracticeStemItem(type = 2),
            PracticeStemItem(
                type = 4,
                playUrl = "mock audio url",
                audioTips = "mock audio tips",
                gridSimulations = createSegmentGroups(),
                listCAPs = createSampleItems()
            ),
            PracticeStemItem(
                type = 4,
                playUrl = "mock audio url",
                audioTips = "mock audio tips",
            ),

            PracticeStemItem(
                type = 3,
                playUrl = "mock audio url",
            ),
            PracticeStemItem(
                type = 2,
                playUrl = "mock audio url",
            ),
            PracticeStemItem(
                type = 3,
                playUrl = "mock audio url",
            ),
            PracticeStemItem(
                type = 1,
                segments = createMockSegments()
            ),
            PracticeStemItem(type = 1, segments = createMockSegments()),
            PracticeStemItem(
                type = 1,
                segments = createMockSegments(),
            ),
        )
    }

    /**
     * Six match items in three pairs by type: type 1 carries a word list, type 2 an image url and
     * type 3 an audio url. Within each pair, firstId and secondId point at each other (1↔2, 3↔4,
     * 5↔6), and firstKey runs from 0 to 5 in list order.
     */
    private fun createPages(): List<PracticeMatchItem> {
        val first = PracticeMatchItem(
            type = 1,
            firstId = 1L,
            secondId = 2L,
            firstKey = 0,
            firstList = listOf(
                SegmentCapEntity(hanzi = "爱", pinyin = "ài"),
                SegmentCapEntity(hanzi = "老婆", pinyin = "lǎopó"),
            ),
        )
        return listOf(

            first,
            PracticeMatchItem(
                type = 1,
                firstId = 2L,
                secondId = 1L,
                firstKey = 1,
                firstList = listOf(
                    SegmentCapEntity(hanzi = "会", pinyin = "huì"),
                    SegmentCapEntity(hanzi = "发财", pinyin = "fācái"),
                ),
            ),
            PracticeMatchItem(
                type = 2,
                firstId = 3,
                secondId = 4,
                firstKey = 2,
                firstUrl = "mock img url",
            ),
            PracticeMatchItem(
                type = 2,
                firstId = 4,
                secondId = 3,
                firstKey = 3,
                firstUrl = "mock img url",
            ),
            PracticeMatchItem(
                type = 3,
                firstId = 5,
                secondId = 6,
                firstKey = 4,
                playUrl = "mock audio url",
            ),
            PracticeMatchItem(
                type = 3,
                firstId = 6,
                secondId = 5,
                firstKey = 5,
                playUrl = "mock audio url"
            ),
        )
    }
}
