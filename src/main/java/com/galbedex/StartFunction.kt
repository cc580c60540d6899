/*
 * Gives the ScanStartFunction interface access to a ScanFragmentMedia as its fragment.
 */
package com.galbedex

class StartFunction(override val fragment: com.galbedex.ScanFragmentMedia) : ScanStartFunction {

}
