/*
 * Consumption state of a gift view; isAllIdle checks every view for IDLE.
 */
package chat.bithouse.kachi.biz.gift.smallgift.giftconsumer;

/**
 * 礼物消费状态变量
 */
public enum SmallGiftStatus {

    IDLE,
    /**
     * combo正在消费礼物
     */
    COMBOING,
    /**
     * 新礼物上场
     */
    CONSUMING
}
