/*
 * Opens word details in one of two ways. startWithBean sends the chosen bean in the intent and the
 * word map through WordCache. startWithWords sends a request id, the word and a word list as
 * extras. onCreate copies the map from WordCache.load into wordBeans and uses setData only when
 * both the bean and a non-empty map are present; otherwise it builds the fragment from the string
 * extras.
 */
package com.cyvarix.taoliapp.translation.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.commit

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityViewVocabularyDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.translation.fragment.ViewVocabularyDetailsFragment
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import com.cyvarix.taoliapp.wordbook.hanzi.WordCache

class ViewVocabularyDetailsActivity : BaseActivity<BaseViewModel, ActivityViewVocabularyDetailsBinding>() {
    companion object {
        const val TAG = "ViewVocabularyDetailsActivity"

        const val EXTRA_REQUEST_ID = "requestId"
        const val EXTRA_LANG = "lang"
        const val EXTRA_WORD = "word"
        const val EXTRA_WORDS = "words"

        const val EXTRA_WORD_BEAN = "WORD_BEAN"

        /**
         * If bean is null or the map ends up empty, onCreate takes the fallback branch. That
         * branch reads extras this method never sets, so the fragment gets an empty request id, an
         * empty word and an empty list.
         */
        fun startWithBean(activity: Activity, lang: String, bean: WordDataBean?, wordBeans: LinkedHashMap<String, WordDataBean>?) {
            // The word map is handed over through WordCache rather than the intent
            WordCache.save(wordBeans)

            val intent = Intent(activity, ViewVocabularyDetailsActivity::class.java)
            intent.putExtra(EXTRA_LANG, lang)
            intent.putExtra(EXTRA_WORD_BEAN, bean)
            activity.startActivity(intent)
        }

        fun startWithWords(activity: Activity, requestId: String, lang: String, word: String, words: List<String>) {
            val intent = Intent(activity, ViewVocabularyDetailsActivity::class.java)
            intent.putExtra(EXTRA_REQUEST_ID, requestId)
            intent.putExtra(EXTRA_LANG, lang)
            intent.putExtra(EXTRA_WORD, word)
            // putStringArrayListExtra takes an ArrayList, so the List is copied into one.
            intent.putStringArrayListExtra(EXTRA_WORDS, ArrayList(words))
            activity.startActivity(intent)
        }
    }

    /**
     * Filled only from WordCache.load in onCreate. The linked map keeps the loaded entries in
     * their insertion order.
     */
    val wordBeans = linkedMapOf<String, WordDataBean>()

    var fragment : ViewVocabularyDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wordBean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_WORD_BEAN, WordDataBean::class.java)
        } else{
            intent.getSerializableExtra(EXTRA_WORD_BEAN) as? WordDataBean
        }

        val cacheData = WordCache.load()
        // An empty cache leaves wordBeans as it was, which is empty on a fresh instance, and that
        // sends onCreate to the fallback branch.
        if(cacheData.isNotEmpty()) {
            wordBeans.clear()
            wordBeans.putAll(cacheData)
        }

        val lang = intent.getStringExtra(EXTRA_LANG) ?: ""

        // Both the bean and the words must be present. For example, a non-null bean with an empty
        // cache still falls back to newInstanceWithWords.
        if(wordBean != null && wordBeans.isNotEmpty()){
            supportFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)

                fragment = ViewVocabularyDetailsFragment.newInstance().apply {
                    setData(lang, wordBean, wordBeans)
                }

                replace(
                    R.id.viewVocabularyDetailsFcv,
                    fragment!!,
                    "ViewVocabularyDetailsFragment"
                )
            }
        } else {
            val requestId = intent.getStringExtra(EXTRA_REQUEST_ID) ?: ""
            val word = intent.getStringExtra(EXTRA_WORD) ?: ""
            // A missing list becomes an empty ArrayList, so the fragment never receives null for
            // words.
            val words = intent.getStringArrayListExtra(EXTRA_WORDS) ?: arrayListOf()

            supportFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)

                fragment = ViewVocabularyDetailsFragment.newInstanceWithWords(requestId, lang, word, words)

                replace(
                    R.id.viewVocabularyDetailsFcv,
                    fragment!!,
                    "ViewVocabularyDetailsFragment"
                )
            }
        }
    }

    override fun onDestroy() {
        // The cache is cleared before super.onDestroy unless the configuration is changing, so a
        // recreated activity (for example after rotation) still finds the cached words.
        if (!isChangingConfigurations) {
            WordCache.clearCache()
        }
        super.onDestroy()
    }
}
