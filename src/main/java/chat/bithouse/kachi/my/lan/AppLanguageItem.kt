/*
 * Holds one language choice: its display label, its code, and whether it is currently selected.
 */
package chat.bithouse.kachi.my.lan

data class AppLanguageItem(val label: String, val code: String, val selected: Boolean)
