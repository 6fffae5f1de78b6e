package com.cyvarix.taoliapp.fx.common

/**
 * Marker for classes whose names and members must survive shrinking (beans read by Gson,
 * events, entities); it declares nothing.
 */
interface IProguard
