/*
 * Loads country entries from a bundled JSON asset and builds a header-plus-rows list for a
 * sectioned display. loadJson parses on the IO dispatcher, stores the full list, then regroups it
 * into countries. Search events filter the stored list and regroup the matches; a toggle reloads
 * from the asset.
 */
package com.cyvarix.taoliapp.settings.country

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.device.I18nExporter
import app.common2.Formatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CountryCodeViewModel : MviViewModel<CountryCodeState, CountryCodeEffect, CountryCodeEvent>() {
    init {
        state = CountryCodeState()
    }

    private fun groupCountries(data: List<CountryCodeEntity>) {
        val groupCountryEntities: MutableList<GroupCountryEntity> = ArrayList()
        // When set, countries are sorted and grouped by their Chinese initial, otherwise by the English one
        val isCn = I18nExporter.isFlagEnabled()
        val sortedBy = data.sortedWith(
            if (isCn) compareBy<CountryCodeEntity>({ it.initial }, { it.pinyin })
            else compareBy<CountryCodeEntity>({ it.eninitial }, { it.enName })
        )
        // groupBy keeps first-occurrence order, so keys A, A, B give header A, two rows, then
        // header B.
        val m = sortedBy.groupBy { if (isCn) it.initial else it.eninitial }
        m.forEach { (chunk, countries) ->
            groupCountryEntities.add(GroupCountryEntity(true, key = chunk))
            // Copying with isCn makes each row's countryName match the current language flag.
            groupCountryEntities.addAll(countries.map { GroupCountryEntity(data = it.copy(isCn = isCn), key = chunk) })
        }
        state = state.copy(countries = groupCountryEntities)
    }

    fun loadJson() {
        viewModelScope.launch {
            val codeEntities = withContext(Dispatchers.IO) {
                Formatter.parser().decodeType<List<CountryCodeEntity>>(
                    ResourceUtils.readAssets2String("data/country.json"),
                    GsonUtils.getListType(CountryCodeEntity::class.java)
                )
            }
            // Stored before grouping so later searches can filter the full list.
            state = state.copy(originCountries = codeEntities)
            groupCountries(codeEntities)
        }

    }

    override fun process(event: CountryCodeEvent) {
        // The base handling runs before this event-specific branch.
        super.process(event)
        when (event) {
            is CountryCodeEvent.SearchEvent -> {
                val countryCodes = state.originCountries
                // Search does nothing until loadJson has filled originCountries.
                if (countryCodes.isEmpty()) return
                val input = event.input
                // Blank input, such as only spaces, restores the full grouped list.
                if (input.isNotBlank()) {
                    val isFlagEnabled = I18nExporter.isFlagEnabled()
                    // Matching ignores case and checks the name for the current language or the
                    // code, so it agrees with countryName.
                    val countriesFound = countryCodes.filter {
                        (if (isFlagEnabled) it.name else it.enName).contains(input, true)
                                || it.code.contains(input, true)
                    }
                    groupCountries(countriesFound)
                } else {
                    groupCountries(countryCodes)
                }
            }

            is CountryCodeEvent.ToggleEvent -> {
                // Reloading rereads the language flag, so sorting, grouping and names follow the
                // new setting.
                loadJson()
            }
        }
    }
}
