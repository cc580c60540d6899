package com.galbedex

/**
 * Carries the scan fragment into ShootFragmentMedia through startFunction.
 */
class StartFunction(val fragment: com.galbedex.ScanFragmentMedia) {

}
