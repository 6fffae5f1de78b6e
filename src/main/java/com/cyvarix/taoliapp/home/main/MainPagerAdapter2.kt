/*
 * Supplies four fixed ViewPager2 pages. The home, practise and subject fragments come from the
 * providers given to setProviders, and the mine page is always a new MineFragment. A page whose
 * provider is null at the time it is created gets an empty Fragment instead. setProviders replaces
 * all three providers at once, nulls included, and then notifies the adapter.
 */
package com.cyvarix.taoliapp.home.main

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.feat.router.provider.IPractiseProvide
import com.cyvarix.taoliapp.feat.router.provider.IStartHomeProvide
import com.cyvarix.taoliapp.feat.router.provider.ISubjectProvide
import com.cyvarix.taoliapp.user.mine.MineFragment

class MainPagerAdapter2(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    
    companion object {
        private const val TAG = "MainPagerAdapter2"
        
        /**
         * The count must match the four position constants below, which run from 0 to 3, and any
         * other position falls to an empty Fragment.
         */
        private const val PAGE_COUNT = 4
        private const val PAGE_HOME = 0
        private const val PAGE_PRACTISE = 1
        private const val PAGE_SUBJECT = 2
        private const val PAGE_MINE = 3
    }
    
    private var homeProvide: IStartHomeProvide? = null
    private var practiseProvide: IPractiseProvide? = null
    private var subjectProvide: ISubjectProvide? = null
    
    override fun getItemCount(): Int = PAGE_COUNT
    
    @SuppressLint("NotifyDataSetChanged")
    fun setProviders(homeProvide: IStartHomeProvide?, practiseProvide: IPractiseProvide?, subjectProvide: ISubjectProvide?) {
        this.homeProvide = homeProvide
        this.practiseProvide = practiseProvide
        this.subjectProvide = subjectProvide
        notifyDataSetChanged()
    }
    
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_HOME -> {
                homeProvide?.homeFragment ?: Fragment()
            }

            PAGE_PRACTISE -> {
                practiseProvide?.practiseHomeFragment ?: Fragment()
            }
            
            PAGE_SUBJECT -> {
                subjectProvide?.subjectHomeFragment ?: Fragment()
            }
            
            PAGE_MINE -> {
                MineFragment()
            }
            
            else -> Fragment()
        }
    }
}
