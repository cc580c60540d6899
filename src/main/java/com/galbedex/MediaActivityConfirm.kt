package com.galbedex

/**
 * Holds the selected flag together with its activity. It has no behavior of its own.
 */
internal class MediaActivityConfirm(val selected:Boolean,val activity: MediaActivity){
}
