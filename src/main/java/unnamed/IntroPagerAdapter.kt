package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k
import com.master.unblockweb.presentation.intro.IntroPage

class IntroPagerAdapter(fragmentManager: FragmentManager) : k(fragmentManager) {
    @JvmField
    val pages = ArrayList<IntroPage>()

    /**
     * Position indexes pages directly, so it must stay below the count returned by d().
     */
    override fun s(position: Int): Fragment = pages[position]

    override fun d(): Int = pages.size

    fun addPage(fragment: IntroPage) {
        pages.add(fragment)
    }
}
