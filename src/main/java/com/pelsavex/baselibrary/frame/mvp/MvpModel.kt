/*
 * Model side of the MVP contract; its only call is onDestroy.
 */
package com.pelsavex.baselibrary.frame.mvp

interface MvpModel {
    fun onDestroy()
}
