package eh

import android.view.View
import com.cyvarix.taoliapp.feat.domain.entity.ExampleSentence
import java.lang.ref.WeakReference

/** Rows of a word study card's content list (WordStudyContentAdapter picks a provider by the row's class). */
class TranslationItem(val translation: String, val attachViewRef: WeakReference<View>?)

class PictureItem(val url: String)

class ExampleTitleItem(val title: String)

/** One example sentence of the word [word]; [index] is its place among the word's examples. */
class ExampleSentenceItem(val index: Int, val word: String?, val exampleSentence: ExampleSentence?)
