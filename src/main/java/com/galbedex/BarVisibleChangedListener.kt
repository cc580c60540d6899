/*
 * Empty marker interface that BarManager looks for on the parent fragment or the activity.
 */
package com.galbedex

interface BarVisibleChangedListener {
}
