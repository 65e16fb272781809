/*
 * Nullable width, height and duration of a media item; the empty constructor leaves all three
 * null.
 */
package com.pelsarix.rallatro.utils.data.models

class MediaInfo {
	var width: Int? = null
	var height: Int? = null
	var duration: Long? = null
	
	constructor(width: Int?, height: Int?, duration: Long?) {
		this.width = width
		this.height = height
		this.duration = duration
	}
	
	constructor()
}
