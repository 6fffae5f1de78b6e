/*
 * A sealed root type, so the compiler limits where its subclasses may be declared.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

sealed class ChannelExplainBase
