package adview

import android.view.View
import android.view.ViewGroup

/** Readies an ad's view for a screen's container. */
object ViewHelper {

    /** Takes the view out of any parent it still has, so the container can add it. */
    fun fit(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
