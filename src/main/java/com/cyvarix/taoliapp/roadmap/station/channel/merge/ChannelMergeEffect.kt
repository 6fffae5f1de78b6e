/*
 * Sealed root for one-off effects of the merge screen; the view model here emits none.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.merge

sealed class ChannelMergeEffect
