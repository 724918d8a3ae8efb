package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.master.unblockweb.presentation.intro.IntroContentFragment

class IntroPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    @JvmField
    val pages = ArrayList<IntroContentFragment>()

    /**
     * Position indexes pages directly, so it must stay below the count returned by getCount().
     */
    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    fun addPage(fragment: IntroContentFragment) {
        pages.add(fragment)
    }
}
