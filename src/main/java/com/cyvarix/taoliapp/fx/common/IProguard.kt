package com.cyvarix.taoliapp.fx.common

/**
 * Marker for classes whose names and members must survive shrinking (beans read by Gson,
 * events, entities); it declares nothing of its own. Entities travel in intent extras as
 * Serializable (an order to its details page, a hanzi to its detail page), hence the supertype.
 */
interface IProguard : java.io.Serializable
