/*
 * A Room row keyed by a string id that holds a type code, a text timestamp and a JSON payload.
 */
package com.teldara.basedatabase.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.cyvarix.taoliapp.fx.common.IProguard

@Entity
data class IxroTorTimeEntry(
    @PrimaryKey var id: String,
    var type: Int,
    var timestamp: String,
    var json: String
) : IProguard
