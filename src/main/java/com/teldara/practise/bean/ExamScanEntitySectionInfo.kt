/*
 * Names a section together with its PractiseBean exercises and a list of integer triples.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class ExamScanEntitySectionInfo(
    val name: String,
    val exercises: List<PractiseBean>,
    val indexTriples: List<Triple<Int, Int, Int>>,
) : IProguard
