package com.github.pelsania.sadapter

/**
 * One row of a section adapter: a section's header (isHeader) or the itemIndex-th item of section sectionIndex.
 */
data class SectionPosition(val isHeader: Boolean, val sectionIndex: Int, val itemIndex: Int)
