/*
 * Once the like request returns, applies the chosen like state; the response itself is ignored.
 */
package com.cyvarix.taoliapp.course.micro.video

class ReserveLikeHandler(
    private val model: MicroVideoDetailViewModel,
    private val like: Boolean,
) {
    suspend operator fun invoke(response: Any?) {
        model.updateLikeState(like = like)
    }
}
