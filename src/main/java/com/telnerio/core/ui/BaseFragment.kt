/*
 * Empty open Fragment subclass that fragment screens can extend.
 */
package com.telnerio.core.ui

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
