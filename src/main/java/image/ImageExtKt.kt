/*
 * Three extension functions pass a drawable resource id to ImageLoader, each scoping the request
 * to a different owner: the view's own context, a fragment or an activity.
 */
package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun ImageView.loadViewImage(resId: Int) {
    ImageLoader.with(context).load(resId).into(this)
}

fun Fragment.loadFragmentImage(@DrawableRes resId: Int, imageView: ImageView) {
    ImageLoader.with(this).load(resId).into(imageView)
}

fun FragmentActivity.loadActivityImage(@DrawableRes resId: Int, imageView: ImageView) {
    ImageLoader.with(this).load(resId).into(imageView)
}
