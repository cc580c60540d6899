/*
 * Three distinct integer constants that label the loading, error and content UI states.
 */
package chat.bithouse.kachi.main.discover.bean

const val STATE_LOADING = 1

const val STATE_ERROR = 2

const val STATE_CONTENT = 3
