/*
 * Four enums list the choices on the room stress-test panel: scenario, load preset, speaking
 * ripple level and ride mode. Each value holds the label shown for it.
 */
package chat.bithouse.kachi.room.stress

/** 压测项目，按声明顺序排成面板上的复选框。 */
enum class RoomStressScenario(val label: String) {
    JOIN("进房"), CHAT("公屏"), GIFT("送礼"), SEAT("上下麦"), SPEAK("说话"), RIDE("座驾"), AVATAR_FRAME("头像框")
}

/** 压测强度。 */
enum class RoomStressPreset(val label: String) { LOW("低"), MEDIUM("中"), HIGH("高") }

/** 说话呼吸灯档位。 */
enum class RoomStressRippleLevel(val label: String) { LOW("低"), MEDIUM("中"), HIGH("高") }

/** 进场座驾：随机，或按输入的 name 指定。 */
enum class RoomStressRideMode(val label: String) { RANDOM("随机"), SPECIFIED("指定") }
