/*
 * Contract for turning a media cursor's rows into a list of beans.
 */
package com.galbedex.parsers

import android.database.Cursor

import java.util.ArrayList

interface IParser {
    fun parse(cursor: Cursor): ArrayList<*>
}
