package unnamed

/** Common supertype of room data parsed from server payloads. */
open class BaseData
