/*
 * Callbacks for taps in the tool list.
 */
package unnamed

import com.jallenia.calendar.ui.my.adapter.MyItemListModel
import com.jallenia.calendar.ui.my.adapter.MyItemModel

/**
 * Taps in the tool list (MyAdapter): a tool, or the "more" entry of a group.
 */
interface MyItemListener {
    fun onItemListClick(model: MyItemListModel)

    fun onItemClick(model: MyItemModel)
}

/**
 * The same taps, where the group's "more" entry leads to all tools.
 */
interface MyItemClickListener : MyItemListener {
    fun onMoreToolsClick(model: MyItemListModel)

    /**
     * Implementers of MyItemClickListener need only onMoreToolsClick and onItemClick, since a
     * group's tap lands in onMoreToolsClick.
     */
    override fun onItemListClick(model: MyItemListModel) = onMoreToolsClick(model)
}
