/*
 * Empty marker interface that ArgsManager looks for on the parent fragment or the activity.
 */
package com.galbedex

interface ArgsChangedListener {
}
