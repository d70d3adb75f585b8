/*
 * Trending tool record; defaulted fields give a no-argument constructor.
 */
package com.soldavia.mytechtools.data

data class trendingdata(
    val img:String = "",
    val title:String = "",
    val price:String = "",
    val description:String = "",
    val link:String = "",
)
