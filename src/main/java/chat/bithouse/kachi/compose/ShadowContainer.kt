package chat.bithouse.kachi.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 阴影容器中的示例内容
 */
val shadowContainerContent: @Composable BoxScope.() -> Unit = {
    Text(text = "Shadow container")
}
