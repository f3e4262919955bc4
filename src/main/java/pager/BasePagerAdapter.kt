package pager

import androidx.viewpager.widget.PagerAdapter

/** The base of the home cards' pagers: each page is a view built in instantiateItem. */
abstract class BasePagerAdapter : PagerAdapter()
