/*
 * A Room row keyed by a string id that stores its payload as JSON text.
 */
package com.teldara.basedatabase.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.cyvarix.taoliapp.fx.common.IProguard

@Entity
data class IxroTorBaseEntry(
    @PrimaryKey var id: String,
    var json: String
) : IProguard
