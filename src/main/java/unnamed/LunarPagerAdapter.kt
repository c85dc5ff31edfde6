/*
 * Builds each page as a RecyclerView when the pager needs it and removes it in destroyItem.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jallenia.base.data.model.LunarDate
import com.jallenia.calendar.ui.weatherdetail.adapter.FortyWeatherAdapter
import org.greenrobot.eventbus.EventBus

/**
 * The 40-day pages: each page is a 7-column grid of its days. Each page's adapter is posted on
 * the event bus when made, so the screen can refresh every page when the selection moves.
 */
class LunarPagerAdapter : PagerAdapter() {

    interface Listener

    private var pages: List<List<LunarDate>> = emptyList()
    private var listener: Listener? = null

    fun setData(data: ArrayList<List<LunarDate>>) {
        pages = data
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the page view itself, so a view and its key are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The adapter gets its own mutable copy of the page's days, so changes it makes leave
        // pages untouched.
        val adapter = FortyWeatherAdapter(pages[position].toMutableList())
        val page = RecyclerView(container.context).apply {
            layoutManager = GridLayoutManager(container.context, 7)
            this.adapter = adapter
        }
        container.addView(page)
        // Posted every time a page is made, including when a destroyed page is made again, so
        // subscribers may receive several adapters for the same position.
        EventBus.getDefault().post(adapter)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
