/*
 * Splits the gift's image list into URLs and builds one centre-cropped ImageView per page, loaded
 * with Glide. The page's view is itself the object the pager tracks, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package goodsdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.norbelia.total.bean.GoodsDetail

/** The banner of a gift: one page per image of its publicity_map ("|"-separated). */
class GoodsDetailAdapter(private val context: Context) : PagerAdapter() {

    private var images: List<String> = emptyList()

    fun setGoodsList(detail: GoodsDetail) {
        // Blank pieces are dropped, so "a||b|" gives two pages.
        images = detail.main.publicity_map.split("|").filter { it.isNotBlank() }
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(images[position]).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
