/*
 * Holds the main activity and declares no behaviour of its own.
 */
package chat.bithouse.kachi.main

private class UpgradeListener(
    private val activity: MainActivity,
)
