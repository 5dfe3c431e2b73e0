/*
 * Holds one menu row's image resource id, name and arabic text.
 */
package com.pelvelor.masnoondua

data class Menus(
    var img: Int,
    var name: String,
    var arabic: String,

    )
