/*
 * Feeds a ViewPager2 from a list of fragment instances that are already built, and createFragment
 * hands back the stored instance instead of making a new one. Item ids come from each fragment's
 * hashCode, and containsItem answers from fragmentIds, so every method that changes fragments
 * changes fragmentIds to match. The list is held by reference, so changes made through the adapter
 * are seen by whoever passed it in.
 */
package com.jallenia.calendar.ui.weather.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeFragmentPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragmentList: MutableList<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var fragments:MutableList<Fragment> = fragmentList
    private val fragmentIds:MutableList<Long> = mutableListOf()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The id follows the fragment instead of the slot, so after an insert or a removal an id still
     * points at the same fragment.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragmentIds.contains(itemId)

    /**
     * This also empties the caller's list, since fragments holds that same object.
     */
    fun clear(){
        fragments.clear()
        fragmentIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Fragments not in the list are skipped, and one refresh covers all the removals.
     */
    fun removeFragments(fs: List<Fragment>){
        fs.forEach {
            if(fragments.contains(it)){
                fragments.remove(it)
                fragmentIds.remove(it.hashCode().toLong())
            }
        }
        notifyDataSetChanged()
    }

    fun addFragment(fs: Fragment){
        fragments.add(fs)
        fragmentIds.add(fs.hashCode().toLong())
        // Only the new last slot is announced, which matches the append above.
        notifyItemInserted(fragments.size -1)
    }

    /**
     * The list is replaced, and so are the recorded ids.
     */
    fun setFragments(fs: MutableList<Fragment>){
        this.fragments = fs
        fragmentIds.clear()
        fs.forEach {
            fragmentIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    fun getFragments(): List<Fragment> {
        return fragments
    }

    /**
     * The id goes at the end of fragmentIds; its order does not matter, because containsItem only
     * checks membership.
     */
    fun insertFragment(f: Fragment,position: Int){
        fragments.add(position, f)
        fragmentIds.add(f.hashCode().toLong())
        notifyDataSetChanged()
    }

}
