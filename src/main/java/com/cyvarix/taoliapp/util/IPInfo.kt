/*
 * Holds an IP geolocation lookup response for Gson, with every field nullable and defaulting to an
 * empty string when it is absent.
 */
package com.cyvarix.taoliapp.util

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class IPInfo(
    var status: String? = "",
    var country: String? = "",
    var countryCode: String? = "",
    var region: String? = "",
    var regionName: String? = "",
    var city: String? = "",
    var zip: String? = "",
    var lat: String? = "",
    var lon: String? = "",
    var timezone: String? = "",
    var isp: String? = "",
    var org: String? = "",
    @SerializedName("as") var asText: String? = "",
    var query: String? = ""
) : IProguard
