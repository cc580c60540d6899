package com.galbedex

/**
 * 主要用于Activity和Fragment拥有者的标志
 */
interface MediaScanerController {
}
