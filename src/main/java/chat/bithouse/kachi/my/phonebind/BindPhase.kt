package chat.bithouse.kachi.my.phonebind

/**
 * Steps of the phone-bind screen: loading the binding, the intro, entering number and code, and
 * the bound number.
 */
internal enum class BindPhase { LOADING, INTRO, INPUT, SUCCESS }
