/*
 * Base of the details-list rows; each row's itemType selects its adapter layout.
 */
package chat.bithouse.kachi.dynamic.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class DynamicDetailsUIState : MultiItemEntity
