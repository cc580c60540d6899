/*
 * Holds a MainActivity reference and defines no behaviour of its own.
 */
package chat.bithouse.kachi.main

class MainUpgradeListener(
    val activity: MainActivity,
)
