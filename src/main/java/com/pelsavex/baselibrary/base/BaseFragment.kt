package com.pelsavex.baselibrary.base

import androidx.fragment.app.Fragment

/**
 * Fragment base of the library's presenter fragments.
 */
abstract class BaseFragment : Fragment()
