package chat.bithouse.kachi.biz.gift.fragment

import chat.bithouse.kachi.biz.baseui.views.ViewVisibleListener
import chat.bithouse.kachi.biz.gift.view.BizGiftItemComboView

/**
 * The page's listener on its combo button: the button reports the finished combo to this page.
 */
class GiftContentFragmentGiftComboListener(val fragment: GiftContentFragment) : BizGiftItemComboView.ComboListener

/**
 * The page's listener on its combo button's visibility: hiding the button stops the page's combo.
 */
class GiftContentFragmentGiftComboVisibilityListener(val fragment: GiftContentFragment) : ViewVisibleListener
