/*
 * Sealed base type; its subclasses must be declared in this package and module.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.explain

sealed class ChannelExplainEffect
