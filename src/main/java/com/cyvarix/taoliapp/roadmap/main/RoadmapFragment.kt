/*
 * Holds only a file-private tag string, visible inside this file alone.
 */
package com.cyvarix.taoliapp.roadmap.main

private const val TAG = "RoadmapFragment"
