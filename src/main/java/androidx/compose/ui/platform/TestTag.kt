/*
 * Adds a test tag to an element's semantics, so UI tests can find that node by its tag string.
 */
package androidx.compose.ui.platform

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

/**
 * Attaches [tag] to this element's semantics so tests can find it.
 */
@Stable
public fun Modifier.testTag(tag: String): Modifier = semantics {
    testTag = tag
}
